// Stand-in for the host platform: account book lookups.
package nc.vo.gateway60.accountbook;

import java.util.Collection;

import nc.bs.dao.BaseDAO;
import nc.jdbc.framework.SQLParameter;
import nc.vo.org.AccountingBookVO;
import nc.vo.org.SetOfBookVO;
import nc.vo.pub.BusinessException;

public class AccountBookUtil {

	/** Main (default) book type of a financial org. */
	private static final int MAIN_BOOK = 1;

	public static AccountingBookVO getAccountingBookVOByPrimaryKey(String pk_accountingbook) throws BusinessException {
		if (pk_accountingbook == null) {
			return null;
		}
		return new BaseDAO().retrieveByPK(AccountingBookVO.class, pk_accountingbook);
	}

	public static SetOfBookVO getSetOfBookVOByPk_accountingBook(String pk_accountingbook) throws BusinessException {
		AccountingBookVO book = getBook(pk_accountingbook);
		SetOfBookVO setOfBook = book.getPk_setofbook() == null ? null
				: new BaseDAO().retrieveByPK(SetOfBookVO.class, book.getPk_setofbook());
		if (setOfBook == null) {
			throw new BusinessException("set of books not found for account book: " + pk_accountingbook);
		}
		return setOfBook;
	}

	public static String getPk_orgByAccountBookPk(String pk_accountingbook) throws BusinessException {
		return getBook(pk_accountingbook).getPk_relorg();
	}

	public static String getPk_org(String pk_accountingbook) throws BusinessException {
		return getPk_orgByAccountBookPk(pk_accountingbook);
	}

	public static String[] getDefaultPk_Accountingbooks(String[] pk_orgs) throws BusinessException {
		if (pk_orgs == null) {
			return new String[0];
		}
		String[] pks = new String[pk_orgs.length];
		for (int i = 0; i < pk_orgs.length; i++) {
			SQLParameter param = new SQLParameter();
			param.addParam(pk_orgs[i]);
			param.addParam(MAIN_BOOK);
			pks[i] = firstPk(new BaseDAO().retrieveByClause(AccountingBookVO.class,
					"pk_relorg = ? and accounttype = ? order by code", param));
		}
		return pks;
	}

	public static String getAccountingbookVOByPk_OrgAndPk_Book(String pk_org, String pk_setofbook) throws BusinessException {
		SQLParameter param = new SQLParameter();
		param.addParam(pk_org);
		param.addParam(pk_setofbook);
		return firstPk(new BaseDAO().retrieveByClause(AccountingBookVO.class,
				"pk_relorg = ? and pk_setofbook = ? order by code", param));
	}

	private static AccountingBookVO getBook(String pk_accountingbook) throws BusinessException {
		AccountingBookVO book = getAccountingBookVOByPrimaryKey(pk_accountingbook);
		if (book == null) {
			throw new BusinessException("account book not found: " + pk_accountingbook);
		}
		return book;
	}

	private static String firstPk(Collection<?> books) {
		if (books == null || books.isEmpty()) {
			return null;
		}
		return ((AccountingBookVO) books.iterator().next()).getPk_accountingbook();
	}
}
