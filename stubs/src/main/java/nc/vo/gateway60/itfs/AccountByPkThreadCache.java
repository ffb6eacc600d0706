// Stand-in for the host platform: per-thread account lookups (read through to the store, no caching).
package nc.vo.gateway60.itfs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import nc.bs.dao.BaseDAO;
import nc.jdbc.framework.SQLParameter;
import nc.vo.bd.account.AccountVO;
import nc.vo.gateway60.accountbook.AccountBookUtil;
import nc.vo.org.AccountingBookVO;
import nc.vo.pub.BusinessException;

public class AccountByPkThreadCache {

	private static final ThreadLocal<AccountByPkThreadCache> INSTANCE = ThreadLocal.withInitial(AccountByPkThreadCache::new);

	public static AccountByPkThreadCache getInstance() {
		return INSTANCE.get();
	}

	/** The book's account with the code, or null. The version date is not used: the store keeps one version. */
	public AccountVO getAccountVOByCode(String pk_accountingbook, String code, String versionDate) throws BusinessException {
		AccountVO[] found = getAccountVOByCodes(pk_accountingbook, new String[] { code }, versionDate);
		return found.length == 0 ? null : found[0];
	}

	public AccountVO getAccountVO(String pk_accasoa) throws BusinessException {
		AccountVO[] found = getAccountVO(new String[] { pk_accasoa }, null);
		return found.length == 0 ? null : found[0];
	}

	/** The accounts found, in the order of the pks; unknown pks are left out. */
	public AccountVO[] getAccountVO(String[] pk_accasoas, String versionDate) throws BusinessException {
		List<AccountVO> result = new ArrayList<AccountVO>();
		if (pk_accasoas != null) {
			for (String pk : pk_accasoas) {
				AccountVO account = first("pk_accasoa = ?", pk);
				if (account != null) {
					result.add(account);
				}
			}
		}
		return result.toArray(new AccountVO[0]);
	}

	/** The book's accounts with the codes, in the order of the codes; unknown codes are left out. */
	public AccountVO[] getAccountVOByCodes(String pk_accountingbook, String[] codes, String versionDate) throws BusinessException {
		List<AccountVO> result = new ArrayList<AccountVO>();
		AccountingBookVO book = AccountBookUtil.getAccountingBookVOByPrimaryKey(pk_accountingbook);
		String pk_accchart = book == null ? null : book.getPk_curraccchart();
		if (codes != null && pk_accchart != null) {
			for (String code : codes) {
				AccountVO account = first("pk_accchart = ? and code = ?", pk_accchart, code);
				if (account != null) {
					result.add(account);
				}
			}
		}
		return result.toArray(new AccountVO[0]);
	}

	private static AccountVO first(String where, String... values) throws BusinessException {
		SQLParameter param = new SQLParameter();
		for (String value : values) {
			if (value == null) {
				return null;
			}
			param.addParam(value);
		}
		Collection<?> found = new BaseDAO().retrieveByClause(AccountVO.class, where, param);
		return found.isEmpty() ? null : (AccountVO) found.iterator().next();
	}
}
