// Stand-in for the host platform: sets the invocation context of a REST call from its headers.
package nccloud.api.rest.utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nc.bs.dao.BaseDAO;
import nc.bs.framework.common.InvocationInfoProxy;
import nc.jdbc.framework.SQLParameter;
import nc.vo.pub.BusinessException;
import nc.vo.pub.BusinessRuntimeException;
import nc.vo.pub.lang.UFDate;
import nc.vo.sm.UserVO;

public class NCCRestUtils {
	public static String emptyJSONString = "{}";

	private static final ThreadLocal<Map<String, String>> HEADERS = ThreadLocal.withInitial(HashMap::new);

	/** Called by the host's request filter with the request's headers. */
	public static void setRequestHeaders(Map<String, String> headers) {
		HEADERS.set(headers);
	}

	public static void initInvocationInfo() {
		Map<String, String> headers = HEADERS.get();
		String usercode = headers.get("usercode");
		SQLParameter param = new SQLParameter();
		String where = "1 = 1 order by user_code";
		if (usercode != null) {
			where = "user_code = ?";
			param.addParam(usercode);
		}
		List<UserVO> users;
		try {
			users = (List<UserVO>) new BaseDAO().retrieveByClause(UserVO.class, where, param);
		} catch (BusinessException e) {
			throw new BusinessRuntimeException(e.getMessage(), e);
		}
		if (users.isEmpty()) {
			throw new BusinessRuntimeException("unknown user: " + usercode);
		}
		InvocationInfoProxy info = InvocationInfoProxy.getInstance();
		info.setUserId(users.get(0).getCuserid());
		info.setGroupId(users.get(0).getPk_group());
		String busidate = headers.get("busidate");
		info.setBizDateTime(busidate == null ? System.currentTimeMillis() : new UFDate(busidate).getMillis());
	}
}
