// Stand-in for the host platform: an attribute of a metadata class.
package nc.md.model;

public interface IAttribute {

	String getName();
}
