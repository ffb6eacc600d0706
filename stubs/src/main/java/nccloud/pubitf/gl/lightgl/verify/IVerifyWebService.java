// Stand-in for the host platform: the verification (age analysis) query service.
package nccloud.pubitf.gl.lightgl.verify;

import java.util.Map;

import nc.vo.pub.BusinessException;

public interface IVerifyWebService {

	/**
	 * Age analysis; result key totalVO holds a List of row maps.
	 */
	Map<String, Object> onQuery(Map<String, Object> condition) throws BusinessException;
}
