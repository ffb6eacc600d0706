// Stand-in for the host platform: the common (formula) voucher class service over the store.
package nccloud.pubimpl.gl.lightgl.voucher;

import java.util.Collection;

import nc.bs.dao.BaseDAO;
import nc.jdbc.framework.SQLParameter;
import nc.vo.gl.commonvoucher.CommnvClassVO;
import nc.vo.pub.BusinessException;

import nccloud.pubitf.gl.lightgl.voucher.ICommVoucherClassWebService;

public class CommVoucherClassWebServiceImpl implements ICommVoucherClassWebService {

	@Override
	public void saveCommnvClassVO(CommnvClassVO vo) throws BusinessException {
		new BaseDAO().insertVO(vo);
	}

	@Override
	public CommnvClassVO[] queryComClass(String pk_accountingbook) throws BusinessException {
		SQLParameter param = new SQLParameter();
		param.addParam(pk_accountingbook);
		Collection<CommnvClassVO> vos = new BaseDAO().retrieveByClause(CommnvClassVO.class, "pk_accountingbook = ?",
				param);
		return vos.toArray(new CommnvClassVO[0]);
	}

	/** Deletes the class with its common vouchers and their lines; an unknown class is refused. */
	@Override
	public void deleteByCommnvclassVO(CommnvClassVO vo) throws BusinessException {
		BaseDAO dao = new BaseDAO();
		if (dao.retrieveByPK(CommnvClassVO.class, vo.getPk_commnvclass()) == null) {
			throw new BusinessException("common voucher class not found: " + vo.getPk_commnvclass());
		}
		SQLParameter param = new SQLParameter();
		param.addParam(vo.getPk_commnvclass());
		dao.executeUpdate("delete from gl_commonvoucher_b where pk_commonvoucher in "
				+ "(select pk_commonvoucher from gl_commonvoucher where pk_commnvclass = ?)", param);
		dao.executeUpdate("delete from gl_commonvoucher where pk_commnvclass = ?", param);
		dao.deleteByPK(CommnvClassVO.class, vo.getPk_commnvclass());
	}
}
