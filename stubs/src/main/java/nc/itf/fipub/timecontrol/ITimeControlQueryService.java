// Stand-in for the host platform: age-period (time control) scheme query service.
package nc.itf.fipub.timecontrol;

import nc.vo.fipub.timecontrol.TimeCtrlVO;
import nc.vo.pub.BusinessException;

public interface ITimeControlQueryService {

	TimeCtrlVO[] queryTimeCtrlByCode(String code) throws BusinessException;
}
