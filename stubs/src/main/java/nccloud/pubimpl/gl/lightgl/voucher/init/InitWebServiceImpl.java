// Stand-in for the host platform: the opening-balance build service over the store (gl_initbalance, gl_initbuild).
package nccloud.pubimpl.gl.lightgl.voucher.init;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nc.bs.dao.BaseDAO;
import nc.jdbc.framework.SQLParameter;
import nc.jdbc.framework.processor.MapListProcessor;
import nc.vo.gateway60.accountbook.AccountBookUtil;
import nc.vo.org.AccountingBookVO;
import nc.vo.pub.BusinessException;

import nccloud.dto.gl.lightgl.BatchOpResultWebVO;
import nccloud.pubimpl.gl.util.JsonUtils;
import nccloud.pubitf.gl.lightgl.voucher.init.IInitWebService;

public class InitWebServiceImpl implements IInitWebService {

	/** Builds (tallies) the opening balances of the book's year (request keys pk_accountingbook, year). */
	@Override
	public void initBuild(Map<String, Object> param) throws BusinessException {
		AccountingBookVO book = book(JsonUtils.getStrNULL(param.get("pk_accountingbook")));
		String year = year(param.get("year"), book);
		if (isBuilt(book, year)) {
			throw new BusinessException("opening balances already built: " + book.getCode() + " " + year);
		}
		Map<String, Object> sums = query("select coalesce(sum(debitamount), 0) debit, coalesce(sum(creditamount), 0) credit"
				+ " from gl_initbalance where pk_accountingbook = ? and year = ?", book.getPk_accountingbook(), year).get(0);
		BigDecimal debit = new BigDecimal(sums.get("debit").toString());
		BigDecimal credit = new BigDecimal(sums.get("credit").toString());
		if (debit.compareTo(credit) != 0) {
			throw new BusinessException("opening debit " + debit.stripTrailingZeros().toPlainString()
					+ " not equal to credit " + credit.stripTrailingZeros().toPlainString() + ": " + book.getCode() + " " + year);
		}
		update("insert into gl_initbuild (pk_accountingbook, year) values (?, ?)", book.getPk_accountingbook(), year);
	}

	@Override
	public void cancelInitBuild(Map<String, String> param) throws BusinessException {
		Map<String, ?> map = param;
		AccountingBookVO book = book(JsonUtils.getStrNULL(map.get("pk_accountingbook")));
		String year = year(map.get("year"), book);
		if (!isBuilt(book, year)) {
			throw new BusinessException("opening balances not built: " + book.getCode() + " " + year);
		}
		update("delete from gl_initbuild where pk_accountingbook = ? and year = ?", book.getPk_accountingbook(), year);
	}

	/** Builds each book of the list pk_accountingbook; one result per book. */
	@Override
	public List<BatchOpResultWebVO> batchInitBuild(Map<String, Object> param) throws BusinessException {
		String[] pks = JsonUtils.getStrArray(param.get("pk_accountingbook"));
		if (pks == null) {
			throw new BusinessException("no account books given (pk_accountingbook)");
		}
		List<BatchOpResultWebVO> results = new ArrayList<BatchOpResultWebVO>(pks.length);
		for (String pk : pks) {
			BatchOpResultWebVO result = new BatchOpResultWebVO();
			result.setPk_accountingbook(pk);
			Map<String, Object> one = new HashMap<String, Object>(param);
			one.put("pk_accountingbook", pk);
			try {
				AccountingBookVO book = book(pk);
				result.setCode(book.getCode());
				result.setName(book.getName());
				initBuild(one);
				result.setSuccess(true);
			} catch (BusinessException e) {
				result.setMessage(e.getMessage());
			}
			results.add(result);
		}
		return results;
	}

	/** Clears the opening balances of the book's year; refused while they are built. */
	@Override
	public void clearInitData(Map<String, Object> param) throws BusinessException {
		AccountingBookVO book = book(JsonUtils.getStrNULL(param.get("pk_accountingbook")));
		String year = year(param.get("year"), book);
		if (isBuilt(book, year)) {
			throw new BusinessException("opening balances are built, cancel the build first: " + book.getCode() + " " + year);
		}
		update("delete from gl_initbalance where pk_accountingbook = ? and year = ?", book.getPk_accountingbook(), year);
	}

	@Override
	public Map<String, Object> queryAccountingBook(String pk_accountingbook, String year) throws BusinessException {
		AccountingBookVO book = book(pk_accountingbook);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("pk_accountingbook", book.getPk_accountingbook());
		map.put("code", book.getCode());
		map.put("name", book.getName());
		map.put("year", year(year, book));
		map.put("isInitBuild", isBuilt(book, year(year, book)));
		return map;
	}

	private static AccountingBookVO book(String pk_accountingbook) throws BusinessException {
		AccountingBookVO book = AccountBookUtil.getAccountingBookVOByPrimaryKey(pk_accountingbook);
		if (book == null) {
			throw new BusinessException("account book not found: " + pk_accountingbook);
		}
		return book;
	}

	/** The requested year, else the year the book starts in. */
	private static String year(Object year, AccountingBookVO book) {
		String value = JsonUtils.getStrNULL(year);
		return value != null || book.getBeginperiod() == null ? value : book.getBeginperiod().substring(0, 4);
	}

	private static boolean isBuilt(AccountingBookVO book, String year) throws BusinessException {
		return !query("select year from gl_initbuild where pk_accountingbook = ? and year = ?",
				book.getPk_accountingbook(), year).isEmpty();
	}

	private static List<Map<String, Object>> query(String sql, Object... values) throws BusinessException {
		return (List<Map<String, Object>>) new BaseDAO().executeQuery(sql, params(values), new MapListProcessor());
	}

	private static void update(String sql, Object... values) throws BusinessException {
		new BaseDAO().executeUpdate(sql, params(values));
	}

	private static SQLParameter params(Object... values) {
		SQLParameter param = new SQLParameter();
		for (Object value : values) {
			param.addParam(value);
		}
		return param;
	}
}
