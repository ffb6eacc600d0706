// Stand-in for the host platform: account queries of the ledger.
package nc.vo.gateway60.itfs;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import nc.bs.dao.BaseDAO;
import nc.jdbc.framework.SQLParameter;
import nc.jdbc.framework.processor.BeanListProcessor;
import nc.jdbc.framework.processor.ColumnListProcessor;
import nc.vo.bd.account.AccountVO;
import nc.vo.bd.account.pub.AccountGLSimpleVO;
import nc.vo.pub.BusinessException;

public class AccountUtilGL {

	/**
	 * Accounts of the books' charts in a code range (the end code includes its sub accounts) and
	 * a level range (0 or empty: no bound); allEndLevel adds the leaf accounts below the end
	 * level; off-balance accounts (outflag) only when asked. The version is not used: the store
	 * keeps one version. Ordered by code.
	 */
	public static AccountGLSimpleVO[] querySimpleAccountVOs(String[] pk_accountingbooks, String startCode, String endCode,
			String startLevel, String endLevel, boolean allEndLevel, boolean includeOffChartAcc, String powerCond,
			String subjVersion) throws BusinessException {
		if (pk_accountingbooks == null || pk_accountingbooks.length == 0) {
			return new AccountGLSimpleVO[0];
		}
		StringBuilder sql = new StringBuilder("select bd_accasoa.pk_accasoa, bd_accasoa.code, bd_accasoa.name,"
				+ " bd_accasoa.pk_accchart from bd_account bd_accasoa"
				+ " join accountingbookvo b on b.pk_curraccchart = bd_accasoa.pk_accchart where b.pk_accountingbook in (");
		SQLParameter param = new SQLParameter();
		for (int i = 0; i < pk_accountingbooks.length; i++) {
			sql.append(i == 0 ? "?" : ", ?");
			param.addParam(pk_accountingbooks[i]);
		}
		sql.append(")");
		if (!isEmpty(startCode)) {
			sql.append(" and bd_accasoa.code >= ?");
			param.addParam(startCode);
		}
		if (!isEmpty(endCode)) {
			sql.append(" and (bd_accasoa.code <= ? or bd_accasoa.code like ?)");
			param.addParam(endCode);
			param.addParam(endCode + "%");
		}
		if (!includeOffChartAcc) {
			sql.append(" and coalesce(bd_accasoa.outflag, ?) <> ?");
			param.addParam("N");
			param.addParam("Y");
		}
		if (!isEmpty(powerCond)) {
			sql.append(" and (").append(powerCond).append(")");
		}
		sql.append(" order by bd_accasoa.code");
		List<AccountVO> accounts = (List<AccountVO>) new BaseDAO().executeQuery(sql.toString(), param,
				new BeanListProcessor(AccountVO.class));

		int from = toLevel(startLevel);
		int to = toLevel(endLevel);
		Map<String, AccountGLSimpleVO> result = new LinkedHashMap<String, AccountGLSimpleVO>();
		Map<String, int[]> schemes = new LinkedHashMap<String, int[]>();
		for (AccountVO account : accounts) {
			int[] scheme = schemes.get(account.getPk_accchart());
			if (scheme == null) {
				scheme = getChartLevelScheme(account.getPk_accchart());
				schemes.put(account.getPk_accchart(), scheme);
			}
			int level = levelOf(account.getCode(), scheme);
			boolean inRange = (from <= 0 || level >= from) && (to <= 0 || level <= to);
			boolean extraLeaf = allEndLevel && to > 0 && level > to && isLeaf(account, accounts);
			if ((inRange || extraLeaf) && !result.containsKey(account.getPk_accasoa())) {
				result.put(account.getPk_accasoa(), toSimple(account));
			}
		}
		return result.values().toArray(new AccountGLSimpleVO[0]);
	}

	/** The accounts found, in the order of the pks; unknown pks are left out; null when none. */
	public static AccountVO[] queryAccountVosByPks(String[] pk_accasoas, String subjVersion, boolean includeSub)
			throws BusinessException {
		AccountVO[] accounts = AccountByPkThreadCache.getInstance().getAccountVO(pk_accasoas, subjVersion);
		return accounts.length == 0 ? null : accounts;
	}

	/** Accounts of the book's chart that carry every one of the assist types, ordered by code. */
	public static AccountGLSimpleVO[] queryAccByAss(String[] pk_checktypes, String pk_accountingbook, String subjVersion)
			throws BusinessException {
		if (pk_checktypes == null || pk_checktypes.length == 0) {
			return new AccountGLSimpleVO[0];
		}
		StringBuilder sql = new StringBuilder("select a.pk_accasoa, a.code, a.name from bd_account a"
				+ " join accountingbookvo b on b.pk_curraccchart = a.pk_accchart where b.pk_accountingbook = ?");
		SQLParameter param = new SQLParameter();
		param.addParam(pk_accountingbook);
		for (String pk_checktype : pk_checktypes) {
			sql.append(" and exists (select 1 from accassvo s where s.pk_accasoa = a.pk_accasoa and s.pk_entity = ?)");
			param.addParam(pk_checktype);
		}
		sql.append(" order by a.code");
		List<AccountGLSimpleVO> found = (List<AccountGLSimpleVO>) new BaseDAO().executeQuery(sql.toString(), param,
				new BeanListProcessor(AccountGLSimpleVO.class));
		return found.toArray(new AccountGLSimpleVO[0]);
	}

	/** Code length of each account level, from the code rule ("4/2/2") of the book's account system. */
	public static int[] getLevelScheme(String pk_accountingbook) throws BusinessException {
		SQLParameter param = new SQLParameter();
		param.addParam(pk_accountingbook);
		List<Object> rules = (List<Object>) new BaseDAO().executeQuery("select s.acccoderule from accountingbookvo b"
				+ " join accchartvo c on c.pk_accchart = b.pk_curraccchart"
				+ " join accsystemvo s on s.pk_accsystem = c.pk_accsystem where b.pk_accountingbook = ?", param,
				new ColumnListProcessor());
		if (rules.isEmpty() || rules.get(0) == null) {
			throw new BusinessException("no account code rule for account book: " + pk_accountingbook);
		}
		return parseRule(rules.get(0).toString());
	}

	private static int[] getChartLevelScheme(String pk_accchart) throws BusinessException {
		SQLParameter param = new SQLParameter();
		param.addParam(pk_accchart);
		List<Object> rules = (List<Object>) new BaseDAO().executeQuery("select s.acccoderule from accchartvo c"
				+ " join accsystemvo s on s.pk_accsystem = c.pk_accsystem where c.pk_accchart = ?", param,
				new ColumnListProcessor());
		return rules.isEmpty() || rules.get(0) == null ? new int[0] : parseRule(rules.get(0).toString());
	}

	private static int[] parseRule(String rule) {
		List<Integer> lengths = new ArrayList<Integer>();
		for (String part : rule.split("[/\\-,.\\s]+")) {
			if (!part.isEmpty()) {
				lengths.add(Integer.valueOf(part));
			}
		}
		int[] scheme = new int[lengths.size()];
		for (int i = 0; i < scheme.length; i++) {
			scheme[i] = lengths.get(i);
		}
		return scheme;
	}

	/** 1 for a code as long as the first level, and so on; one past the scheme for longer codes. */
	private static int levelOf(String code, int[] scheme) {
		int length = 0;
		for (int i = 0; i < scheme.length; i++) {
			length += scheme[i];
			if (code.length() <= length) {
				return i + 1;
			}
		}
		return scheme.length + 1;
	}

	private static boolean isLeaf(AccountVO account, List<AccountVO> accounts) {
		for (AccountVO other : accounts) {
			if (other != account && account.getPk_accchart().equals(other.getPk_accchart())
					&& other.getCode().length() > account.getCode().length()
					&& other.getCode().startsWith(account.getCode())) {
				return false;
			}
		}
		return true;
	}

	private static int toLevel(String level) {
		if (isEmpty(level)) {
			return 0;
		}
		try {
			return Integer.parseInt(level.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static AccountGLSimpleVO toSimple(AccountVO account) {
		AccountGLSimpleVO simple = new AccountGLSimpleVO();
		simple.setPk_accasoa(account.getPk_accasoa());
		simple.setCode(account.getCode());
		simple.setName(account.getName());
		return simple;
	}

	private static boolean isEmpty(String s) {
		return s == null || s.trim().isEmpty();
	}
}
