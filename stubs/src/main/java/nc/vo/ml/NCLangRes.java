// Stand-in for the host platform: a resource accessor that returns the id itself, with any parameters appended.
package nc.vo.ml;

public class NCLangRes {
	public String getStrByID(String module, String id) {
		return id;
	}

	public String getStrByID(String module, String id, String defaultValue, String[] params) {
		return params == null || params.length == 0 ? id : id + " " + String.join(",", params);
	}
}
