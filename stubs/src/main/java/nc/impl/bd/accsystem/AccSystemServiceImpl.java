// Stand-in for the host platform: maintains account systems and their account types.
package nc.impl.bd.accsystem;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import nc.bs.dao.BaseDAO;
import nc.impl.bd.DocRules;
import nc.itf.bd.accsystem.IAccSystemQryService;
import nc.itf.bd.accsystem.IAccSystemService;
import nc.jdbc.framework.SQLParameter;
import nc.vo.bd.accsystem.AccSystemVO;
import nc.vo.bd.accsystem.AccTypeVO;
import nc.vo.pub.BusinessException;
import nc.vo.pub.VOStatus;

public class AccSystemServiceImpl implements IAccSystemService, IAccSystemQryService {
	private static final Function<AccSystemVO, String[]> KEYS = vo -> new String[] { vo.getPk_accsystem(),
			vo.getCode(), vo.getPk_org() };

	@Override
	public AccSystemVO insertVO(AccSystemVO vo) throws BusinessException {
		DocRules.checkCode(AccSystemVO.class, KEYS, vo, "pk_org", new HashSet<String>());
		new BaseDAO().insertVO(vo);
		saveTypes(vo);
		return queryAccSystemVOByPK(vo.getPk_accsystem());
	}

	@Override
	public AccSystemVO updateVO(AccSystemVO vo) throws BusinessException {
		DocRules.existing(AccSystemVO.class, vo.getPk_accsystem());
		DocRules.checkCode(AccSystemVO.class, KEYS, vo, "pk_org", new HashSet<String>());
		new BaseDAO().updateVO(vo);
		saveTypes(vo);
		return queryAccSystemVOByPK(vo.getPk_accsystem());
	}

	@Override
	public void deleteVO(AccSystemVO vo) throws BusinessException {
		DocRules.existing(AccSystemVO.class, vo.getPk_accsystem());
		new BaseDAO().executeUpdate("delete from acctypevo where pk_accsystem = ?", param(vo.getPk_accsystem()));
		new BaseDAO().deleteByPK(AccSystemVO.class, vo.getPk_accsystem());
	}

	@Override
	public AccSystemVO queryAccSystemVOByPK(String pk_accsystem) throws BusinessException {
		AccSystemVO vo = new BaseDAO().retrieveByPK(AccSystemVO.class, pk_accsystem);
		if (vo != null) {
			vo.setAcctypes(types(pk_accsystem).toArray(new AccTypeVO[0]));
		}
		return vo;
	}

	/**
	 * The types sent become the system's types: a type without a pk takes the stored one with the same
	 * ccode (so accounts keep their type), deleted rows (status 3) and stored types not sent are removed.
	 * No types sent: the stored ones stay.
	 */
	private void saveTypes(AccSystemVO vo) throws BusinessException {
		if (vo.getAcctypes() == null) {
			return;
		}
		BaseDAO dao = new BaseDAO();
		Map<String, AccTypeVO> stored = new HashMap<String, AccTypeVO>();
		for (AccTypeVO type : types(vo.getPk_accsystem())) {
			stored.put(type.getCcode(), type);
		}
		Set<String> kept = new HashSet<String>();
		for (AccTypeVO type : vo.getAcctypes()) {
			type.setPk_accsystem(vo.getPk_accsystem());
			if (type.getStatus() == VOStatus.DELETED) {
				continue;
			}
			AccTypeVO old = stored.get(type.getCcode());
			if ((type.getPk_acctype() == null || type.getPk_acctype().isEmpty()) && old != null) {
				type.setPk_acctype(old.getPk_acctype());
			}
			if (type.getPk_acctype() != null && dao.retrieveByPK(AccTypeVO.class, type.getPk_acctype()) != null) {
				dao.updateVO(type);
			} else {
				dao.insertVO(type);
			}
			kept.add(type.getPk_acctype());
		}
		for (AccTypeVO type : stored.values()) {
			if (!kept.contains(type.getPk_acctype())) {
				dao.deleteVO(type);
			}
		}
	}

	private static Collection<AccTypeVO> types(String pk_accsystem) throws BusinessException {
		return new BaseDAO().retrieveByClause(AccTypeVO.class, "pk_accsystem = ? order by length(ccode), ccode",
				param(pk_accsystem));
	}

	private static SQLParameter param(String value) {
		SQLParameter param = new SQLParameter();
		param.addParam(value);
		return param;
	}
}
