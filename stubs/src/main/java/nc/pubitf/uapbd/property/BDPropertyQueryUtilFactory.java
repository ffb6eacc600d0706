// Stand-in for the host platform: gives the attribute query of a document class (md_attribute rows).
package nc.pubitf.uapbd.property;

public class BDPropertyQueryUtilFactory {

	/** The same md_attribute query as the pmpub factory's. */
	public static IBDPropertyQuery getBDPropertyQuery(String classid) {
		return nc.pubitf.pmpub.property.BDPropertyQueryUtilFactory.getBDPropertyQuery(classid)::getAttributes;
	}
}
