// Stand-in for the host platform: the base of the REST resources it serves.
package nccloud.ws.rest.resource;

public abstract class AbstractNCCRestResource {
	public abstract String getModule();
}
