// Stand-in for the host platform: maintains account systems.
package nc.itf.bd.accsystem;

import nc.vo.bd.accsystem.AccSystemVO;
import nc.vo.pub.BusinessException;

public interface IAccSystemService {

	AccSystemVO insertVO(AccSystemVO vo) throws BusinessException;

	AccSystemVO updateVO(AccSystemVO vo) throws BusinessException;

	void deleteVO(AccSystemVO vo) throws BusinessException;
}
