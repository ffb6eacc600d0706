// Stand-in for the host platform: age-period schemes read from the store.
package nc.impl.fipub.timecontrol;

import java.util.Collection;

import nc.bs.dao.BaseDAO;
import nc.itf.fipub.timecontrol.ITimeControlQueryService;
import nc.jdbc.framework.SQLParameter;
import nc.vo.fipub.timecontrol.TimeCtrlBVO;
import nc.vo.fipub.timecontrol.TimeCtrlVO;
import nc.vo.pub.BusinessException;

public class TimeControlQueryServiceImpl implements ITimeControlQueryService {

	/** The schemes with the code, each with its bands; empty when the code is unknown. */
	@Override
	public TimeCtrlVO[] queryTimeCtrlByCode(String code) throws BusinessException {
		Collection<TimeCtrlVO> found = new BaseDAO().retrieveByClause(TimeCtrlVO.class, "code = ?", param(code));
		for (TimeCtrlVO vo : found) {
			vo.setItems(queryItems(vo.getPk_timectrl()));
		}
		return found.toArray(new TimeCtrlVO[0]);
	}

	/** The bands of a scheme in their order. */
	public static TimeCtrlBVO[] queryItems(String pk_timectrl) throws BusinessException {
		Collection<TimeCtrlBVO> items = new BaseDAO().retrieveByClause(TimeCtrlBVO.class,
				"pk_timectrl = ? order by itemno", param(pk_timectrl));
		return items.toArray(new TimeCtrlBVO[0]);
	}

	private static SQLParameter param(String value) {
		SQLParameter param = new SQLParameter();
		param.addParam(value);
		return param;
	}
}
