// Stand-in for the host platform: maintains account charts and the groups of policy charts.
package nc.impl.bd.accchart;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.function.Function;

import nc.bs.dao.BaseDAO;
import nc.impl.bd.DocRules;
import nc.itf.bd.accchart.IAccChartQryService;
import nc.itf.bd.accchart.IAccChartService;
import nc.jdbc.framework.SQLParameter;
import nc.vo.bd.accchart.AccChartVO;
import nc.vo.bd.accchart.AccPlyChartVO;
import nc.vo.pub.BusinessException;

public class AccChartServiceImpl implements IAccChartService, IAccChartQryService {
	private static final Function<AccChartVO, String[]> KEYS = vo -> new String[] { vo.getPk_accchart(),
			vo.getCode(), vo.getPk_org() };

	@Override
	public void insertAccChartVO(AccChartVO vo) throws BusinessException {
		DocRules.checkCode(AccChartVO.class, KEYS, vo, "pk_org", new HashSet<String>());
		BaseDAO dao = new BaseDAO();
		dao.insertVO(vo);
		if (vo.getPolicygroups() != null) {
			for (AccPlyChartVO group : vo.getPolicygroups()) {
				group.setPk_accchart(vo.getPk_accchart());
				dao.insertVO(group);
			}
		}
	}

	@Override
	public void updateAccChartVO(AccChartVO vo) throws BusinessException {
		DocRules.existing(AccChartVO.class, vo.getPk_accchart());
		DocRules.checkCode(AccChartVO.class, KEYS, vo, "pk_org", new HashSet<String>());
		new BaseDAO().updateVO(vo);
	}

	@Override
	public void deleteAccChartVO(AccChartVO vo) throws BusinessException {
		DocRules.existing(AccChartVO.class, vo.getPk_accchart());
		SQLParameter param = new SQLParameter();
		param.addParam(vo.getPk_accchart());
		new BaseDAO().executeUpdate("delete from accplychartvo where pk_accchart = ?", param);
		new BaseDAO().deleteByPK(AccChartVO.class, vo.getPk_accchart());
	}

	/** The charts found, in the order of the pks; unknown pks are left out. */
	@Override
	public AccChartVO[] queryVOsByPKs(String[] pks) throws BusinessException {
		List<AccChartVO> found = new ArrayList<AccChartVO>();
		for (String pk : pks) {
			AccChartVO vo = new BaseDAO().retrieveByPK(AccChartVO.class, pk);
			if (vo != null) {
				found.add(vo);
			}
		}
		return found.toArray(new AccChartVO[0]);
	}

	/** The charts meeting the where-clause, run as the caller wrote it. */
	@Override
	public AccChartVO[] queryVOsByCondition(String condition) throws BusinessException {
		Collection<AccChartVO> found = new BaseDAO().retrieveByClause(AccChartVO.class, condition);
		return found.toArray(new AccChartVO[0]);
	}
}
