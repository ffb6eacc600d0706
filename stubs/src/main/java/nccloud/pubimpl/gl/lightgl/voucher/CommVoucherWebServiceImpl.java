// Stand-in for the host platform: the common (formula) voucher query service over the store.
package nccloud.pubimpl.gl.lightgl.voucher;

import java.util.List;
import java.util.Map;

import nc.bs.dao.BaseDAO;
import nc.jdbc.framework.SQLParameter;
import nc.jdbc.framework.processor.MapListProcessor;
import nc.vo.gl.commonvoucher.CommnvClassVO;
import nc.vo.pub.BusinessException;

import nccloud.dto.gl.lightgl.ValueObject;
import nccloud.dto.gl.lightgl.VoucherWebVO;
import nccloud.pubitf.gl.lightgl.voucher.ICommVoucherWebService;

public class CommVoucherWebServiceImpl implements ICommVoucherWebService {

	/** Each voucher's columns, its class as "commnvclass" and its lines as "details". */
	@Override
	public List<Map<String, Object>> queryCommnvoucher(String pk_accountingbook) throws BusinessException {
		BaseDAO dao = new BaseDAO();
		List<Map<String, Object>> vouchers = query(
				"select * from gl_commonvoucher where pk_accountingbook = ? order by commoncode", pk_accountingbook);
		for (Map<String, Object> voucher : vouchers) {
			voucher.put("commnvclass", dao.retrieveByPK(CommnvClassVO.class, (String) voucher.get("pk_commnvclass")));
			voucher.put("details", query("select pk_commonvoucher_b, detailindex, explanation, pk_accasoa, pk_currtype,"
					+ " cast(localdebitamount as decimal(28,2)) localdebitamount,"
					+ " cast(localcreditamount as decimal(28,2)) localcreditamount from gl_commonvoucher_b where pk_commonvoucher = ?"
					+ " order by detailindex", (String) voucher.get("pk_commonvoucher")));
		}
		return vouchers;
	}

	@Override
	public VoucherWebVO[] queryByClass(String pk_commnvclass) throws BusinessException {
		List<Map<String, Object>> rows = query(
				"select * from gl_commonvoucher where pk_commnvclass = ? order by commoncode", pk_commnvclass);
		VoucherWebVO[] vos = new VoucherWebVO[rows.size()];
		for (int i = 0; i < vos.length; i++) {
			Map<String, Object> row = rows.get(i);
			vos[i] = new VoucherWebVO();
			vos[i].pk_commnvclass = value(row, "pk_commnvclass");
			vos[i].pk_commonvoucher = value(row, "pk_commonvoucher");
			vos[i].commoncode = value(row, "commoncode");
			vos[i].commonsummary = value(row, "commonsummary");
			vos[i].setPk_accountingbook(value(row, "pk_accountingbook"));
			vos[i].setPk_vouchertype(value(row, "pk_vouchertype"));
		}
		return vos;
	}

	private static ValueObject value(Map<String, Object> row, String key) {
		return new ValueObject(null, row.get(key), 0);
	}

	private static List<Map<String, Object>> query(String sql, String value) throws BusinessException {
		SQLParameter param = new SQLParameter();
		param.addParam(value);
		return (List<Map<String, Object>>) new BaseDAO().executeQuery(sql, param, new MapListProcessor());
	}
}
