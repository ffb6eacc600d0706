// Stand-in for the host platform: user-defined document class check.
package nc.vo.fipub.freevalue.util;

import java.util.List;

import nc.bs.dao.BaseDAO;
import nc.jdbc.framework.SQLParameter;
import nc.jdbc.framework.processor.ColumnListProcessor;
import nc.vo.fipub.utils.StrTools;
import nc.vo.pub.BusinessException;

public class FreeValueDefUtil {

	/** Component of the metadata classes of user-defined documents (md_class.componentid). */
	public static final String DEFDOC_COMPONENT = "defdoctype";

	private static final FreeValueDefUtil INSTANCE = new FreeValueDefUtil();

	public static FreeValueDefUtil getInstance() {
		return INSTANCE;
	}

	/** True when the class id is a user-defined document class. */
	public boolean isDefDoc(String classid) throws BusinessException {
		if (StrTools.isEmptyStr(classid)) {
			return false;
		}
		SQLParameter param = new SQLParameter();
		param.addParam(classid);
		param.addParam(DEFDOC_COMPONENT);
		List<?> ids = (List<?>) new BaseDAO().executeQuery(
				"select id from md_class where id = ? and componentid = ?", param, new ColumnListProcessor());
		return ids != null && !ids.isEmpty();
	}
}
