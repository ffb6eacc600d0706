// Stand-in for the host platform: data-permission configuration over the store (sm_datapermprofile).
package nc.impl.uap.rbac;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nc.bs.dao.BaseDAO;
import nc.itf.uap.rbac.datapermission.IDataPermissionInnerQueryService;
import nc.jdbc.framework.SQLParameter;
import nc.jdbc.framework.processor.MapListProcessor;
import nc.uap.rbac.core.dataperm.DataPermSplitTableConfig;
import nc.vo.pub.BusinessException;

public class DataPermissionInnerQueryServiceImpl implements IDataPermissionInnerQueryService {

	/** The permission tables of the user's profiles, by resource and operation; none configured: no limits. */
	@Override
	public DataPermSplitTableConfig getDataPermSplitConfig(String pk_user, String pk_group) throws BusinessException {
		SQLParameter param = new SQLParameter();
		param.addParam(pk_user);
		param.addParam(pk_group);
		List<Map<String, Object>> rows = (List<Map<String, Object>>) new BaseDAO().executeQuery(
				"select resourceid, operation, tablename from sm_datapermprofile where cuserid = ? and pk_group = ?", param,
				new MapListProcessor());
		Map<String, String> tables = new HashMap<String, String>();
		for (Map<String, Object> row : rows) {
			tables.put(row.get("resourceid") + "." + row.get("operation"), (String) row.get("tablename"));
		}
		return new DataPermSplitTableConfig(tables);
	}
}
