// Stand-in for the host platform: data-permission configuration of a user.
package nc.itf.uap.rbac.datapermission;

import nc.uap.rbac.core.dataperm.DataPermSplitTableConfig;
import nc.vo.pub.BusinessException;

public interface IDataPermissionInnerQueryService {

	DataPermSplitTableConfig getDataPermSplitConfig(String pk_user, String pk_group) throws BusinessException;
}
