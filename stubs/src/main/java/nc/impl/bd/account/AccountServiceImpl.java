// Stand-in for the host platform: maintains the accounts of account charts with their assist items.
package nc.impl.bd.account;

import java.util.Collection;
import java.util.HashSet;
import java.util.function.Function;

import nc.bs.dao.BaseDAO;
import nc.impl.bd.DocRules;
import nc.itf.bd.account.IAccountService;
import nc.itf.bd.account.IAccountVersionQry;
import nc.jdbc.framework.SQLParameter;
import nc.vo.bd.account.AccAssVO;
import nc.vo.bd.account.AccountVO;
import nc.vo.pub.BusinessException;
import nc.vo.pub.VOStatus;

/** An account's codes are unique in its chart; the voucher side finds it by pk_accasoa (= pk_account). */
public class AccountServiceImpl implements IAccountService, IAccountVersionQry {
	private static final Function<AccountVO, String[]> KEYS = vo -> new String[] { vo.getPk_account(),
			vo.getCode(), vo.getPk_accchart() };

	@Override
	public AccountVO[] insert(AccountVO vo) throws BusinessException {
		DocRules.checkCode(AccountVO.class, KEYS, vo, "pk_accchart", new HashSet<String>());
		BaseDAO dao = new BaseDAO();
		String pk = dao.insertVO(vo);
		if (vo.getPk_accasoa() == null || vo.getPk_accasoa().isEmpty()) {
			vo.setPk_accasoa(pk);
			dao.updateVO(vo);
		}
		saveAss(vo);
		return load(vo.getPk_account());
	}

	@Override
	public AccountVO[] update(AccountVO vo) throws BusinessException {
		DocRules.existing(AccountVO.class, vo.getPk_account());
		DocRules.checkCode(AccountVO.class, KEYS, vo, "pk_accchart", new HashSet<String>());
		new BaseDAO().updateVO(vo);
		saveAss(vo);
		return load(vo.getPk_account());
	}

	@Override
	public void delete(AccountVO vo) throws BusinessException {
		vo = DocRules.existing(AccountVO.class, vo.getPk_account());
		new BaseDAO().executeUpdate("delete from accassvo where pk_accasoa = ?", param(vo.getPk_accasoa()));
		new BaseDAO().deleteVO(vo);
	}

	/** The chart's accounts meeting the where-clause (run as written), with their assist items. */
	@Override
	public AccountVO[] queryByCondition(String pk_accchart, String condition) throws BusinessException {
		return withAss(new BaseDAO().retrieveByClause(AccountVO.class, "pk_accchart = ?"
				+ (condition == null || condition.trim().isEmpty() ? "" : " and (" + condition + ")"), param(pk_accchart)));
	}

	private AccountVO[] withAss(Collection<AccountVO> found) throws BusinessException {
		for (AccountVO vo : found) {
			Collection<AccAssVO> ass = new BaseDAO().retrieveByClause(AccAssVO.class, "pk_accasoa = ?",
					param(vo.getPk_accasoa()));
			vo.setAccass(ass.toArray(new AccAssVO[0]));
		}
		return found.toArray(new AccountVO[0]);
	}

	/** Assist items marked new are added, deleted ones removed, updated ones written. */
	private void saveAss(AccountVO vo) throws BusinessException {
		BaseDAO dao = new BaseDAO();
		for (AccAssVO ass : vo.getAccass() == null ? new AccAssVO[0] : vo.getAccass()) {
			ass.setPk_accasoa(vo.getPk_accasoa());
			if (ass.getStatus() == VOStatus.NEW) {
				dao.insertVO(ass);
			} else if (ass.getStatus() == VOStatus.DELETED) {
				dao.deleteVO(ass);
			} else if (ass.getStatus() == VOStatus.UPDATED) {
				dao.updateVO(ass);
			}
		}
	}

	private AccountVO[] load(String pk_account) throws BusinessException {
		return withAss(new BaseDAO().retrieveByClause(AccountVO.class, "pk_account = ?", param(pk_account)));
	}

	private static SQLParameter param(String value) {
		SQLParameter param = new SQLParameter();
		param.addParam(value);
		return param;
	}
}
