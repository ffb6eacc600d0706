// Stand-in for the host platform: data changed by someone else since it was read.
package nc.bs.uif2;

import nc.vo.pub.BusinessRuntimeException;

public class VersionConflictException extends BusinessRuntimeException {
	private static final long serialVersionUID = 1L;

	public VersionConflictException(String message) {
		super(message);
	}
}
