// Stand-in for the host platform: queries account systems.
package nc.itf.bd.accsystem;

import nc.vo.bd.accsystem.AccSystemVO;
import nc.vo.pub.BusinessException;

public interface IAccSystemQryService {

	AccSystemVO queryAccSystemVOByPK(String pk_accsystem) throws BusinessException;
}
