// Stand-in for the host platform: data-permission lookups for vouchers.
package nc.vo.gl.power;

import java.util.List;

import nc.bs.dao.BaseDAO;
import nc.jdbc.framework.SQLParameter;
import nc.jdbc.framework.processor.ColumnListProcessor;
import nc.vo.pub.BusinessException;

public class VoucherPowerUtils {

	/**
	 * The name of the table that lists the documents (column pk_doc) the user may use for the
	 * bean and operation, or null when no data permission is configured for them.
	 */
	public static String getDataPermProfileTableNameByBeanID(String cuserid, String beanId, String operation,
			String pk_group) throws BusinessException {
		SQLParameter param = new SQLParameter();
		param.addParam(cuserid);
		param.addParam(beanId);
		param.addParam(operation);
		param.addParam(pk_group);
		List<?> names = (List<?>) new BaseDAO().executeQuery(
				"select tablename from sm_datapermprofile where cuserid = ? and resourceid = ? and operation = ? and pk_group = ?",
				param, new ColumnListProcessor());
		return names == null || names.isEmpty() ? null : (String) names.get(0);
	}
}
