// Stand-in for the host platform: which data-permission table holds each resource's permitted docs.
package nc.uap.rbac.core.dataperm;

import java.util.HashMap;
import java.util.Map;

public class DataPermSplitTableConfig {
	// key: resourceCode + "." + operationCode
	private final Map<String, String> tableNames;

	public DataPermSplitTableConfig(Map<String, String> tableNames) {
		this.tableNames = tableNames == null ? new HashMap<String, String>() : tableNames;
	}

	/** Table name, or null when the resource has no data permission for the operation. */
	public String getDataPermSplitTableNameByResourceCode(String resourceCode, String operationCode) {
		return tableNames.get(resourceCode + "." + operationCode);
	}
}
