// Stand-in for the host platform: the multi-language resources (gives the resource id back, decodes nothing).
package nc.vo.ml;

public class NCLangRes4VoTransl {
	private static final NCLangRes RES = new NCLangRes();

	public static NCLangRes getNCLangRes() {
		return RES;
	}
}
