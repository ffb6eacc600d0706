// Stand-in for the host platform: the few rules base documents share (unknown pk, code used in the same org, batch save).
package nc.impl.bd;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Function;

import nc.bs.dao.BaseDAO;
import nc.jdbc.framework.SQLParameter;
import nc.vo.bd.meta.BatchOperateVO;
import nc.vo.pub.BusinessException;

public class DocRules {

	/** The stored document with the pk; an unknown pk is refused. */
	public static <T> T existing(Class<T> c, String pk) throws BusinessException {
		T vo = pk == null || pk.isEmpty() ? null : new BaseDAO().retrieveByPK(c, pk);
		if (vo == null) {
			throw new BusinessException("Unknown pk of " + c.getSimpleName() + ": " + pk);
		}
		return vo;
	}

	/**
	 * Refuses a code that another document of the same scope already uses. keys gives {pk, code, scope
	 * value}; scopeCol is the scope's column (null: the whole table); documents with a pk in ignored
	 * are not counted (they are deleted in the same unit).
	 */
	public static <T> void checkCode(Class<T> c, Function<T, String[]> keys, T vo, String scopeCol,
			Set<String> ignored) throws BusinessException {
		String[] k = keys.apply(vo);
		SQLParameter param = new SQLParameter();
		param.addParam(k[1]);
		if (scopeCol != null) {
			param.addParam(k[2]);
		}
		Collection<T> found = new BaseDAO().retrieveByClause(c, scopeCol == null ? "code = ?" : "code = ? and "
				+ scopeCol + " = ?", param);
		for (T other : found) {
			String pk = keys.apply(other)[0];
			if (!pk.equals(k[0]) && !ignored.contains(pk)) {
				throw new BusinessException("Code already used in the same org: " + k[1]);
			}
		}
	}

	/**
	 * Applies a batch as one unit: every rule is checked first, then the deletes, updates and adds are
	 * written in that order. The batch is answered with the saved VOs (adds carry their new pks).
	 */
	public static <T> BatchOperateVO batchSave(BatchOperateVO batch, Class<T> c, String scopeCol,
			Function<T, String[]> keys) throws BusinessException {
		Set<String> deleted = new HashSet<String>();
		for (Object o : nn(batch.getDelObjs())) {
			String pk = keys.apply(c.cast(o))[0];
			existing(c, pk);
			deleted.add(pk);
		}
		Set<String> codes = new HashSet<String>();
		for (Object[] objs : new Object[][] { nn(batch.getUpdObjs()), nn(batch.getAddObjs()) }) {
			for (Object o : objs) {
				String[] k = keys.apply(c.cast(o));
				if (objs == batch.getUpdObjs()) {
					existing(c, k[0]);
				}
				if (!codes.add(k[2] + "/" + k[1])) {
					throw new BusinessException("Code already used in the same org: " + k[1]);
				}
				checkCode(c, keys, c.cast(o), scopeCol, deleted);
			}
		}
		BaseDAO dao = new BaseDAO();
		for (Object o : nn(batch.getDelObjs())) {
			dao.deleteVO(o);
		}
		for (Object o : nn(batch.getUpdObjs())) {
			dao.updateVO(o);
		}
		for (Object o : nn(batch.getAddObjs())) {
			dao.insertVO(o);
		}
		return batch;
	}

	private static Object[] nn(Object[] objs) {
		return objs == null ? new Object[0] : objs;
	}
}
