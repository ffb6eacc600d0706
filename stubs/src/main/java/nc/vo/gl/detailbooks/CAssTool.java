// Stand-in for the host platform: assist entry helpers of detail ledgers.
package nc.vo.gl.detailbooks;

import nc.vo.gl.accbook.AssBookVO;
import nc.vo.pub.BusinessException;

public class CAssTool {

	/**
	 * The entry with its subordinate documents included. The stand-in's assist documents have no
	 * hierarchy, so the entry's own values already cover it: a copy is returned.
	 */
	public static AssBookVO containSubDocsTackle(AssBookVO assvo, String pk_org) throws BusinessException {
		if (assvo == null) {
			throw new BusinessException("invalid assist entry: null");
		}
		return new AssBookVO(assvo);
	}
}
