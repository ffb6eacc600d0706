// Stand-in for the host platform: queries account charts.
package nc.itf.bd.accchart;

import nc.vo.bd.accchart.AccChartVO;
import nc.vo.pub.BusinessException;

public interface IAccChartQryService {

	AccChartVO[] queryVOsByPKs(String[] pks) throws BusinessException;

	AccChartVO[] queryVOsByCondition(String condition) throws BusinessException;
}
