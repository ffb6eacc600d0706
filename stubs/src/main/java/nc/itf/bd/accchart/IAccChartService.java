// Stand-in for the host platform: maintains account charts.
package nc.itf.bd.accchart;

import nc.vo.bd.accchart.AccChartVO;
import nc.vo.pub.BusinessException;

public interface IAccChartService {

	void insertAccChartVO(AccChartVO vo) throws BusinessException;

	void updateAccChartVO(AccChartVO vo) throws BusinessException;

	void deleteAccChartVO(AccChartVO vo) throws BusinessException;
}
