// Stand-in for the host platform: the voucher store (vouchers, detail lines, assist values) and its state changes.
package nc.impl.gl.voucher;

import java.util.List;

import nc.bs.dao.BaseDAO;
import nc.jdbc.framework.SQLParameter;
import nc.jdbc.framework.processor.BeanListProcessor;
import nc.jdbc.framework.processor.ColumnListProcessor;
import nc.vo.gl.pubvoucher.DetailVO;
import nc.vo.gl.pubvoucher.OperationResultVO;
import nc.vo.gl.pubvoucher.VoucherVO;
import nc.vo.glcom.ass.AssVO;
import nc.vo.pub.BusinessException;
import nc.vo.pub.lang.UFBoolean;

public class VoucherStore {
	public static final int SIGN = 0, CHECK = 1, TALLY = 2;
	/** Per action: user column, date column, state word. */
	private static final String[][] ACTIONS = { { "pk_casher", "signdate", "signed" },
			{ "pk_checked", "checkeddate", "checked" }, { "pk_manager", "tallydate", "tallied" } };
	private static final String ORDER = " order by pk_accountingbook, year, period, pk_vouchertype, no";

	/** The stored voucher (with its lines when withDetail), or null. */
	public static VoucherVO load(String pk_voucher, boolean withDetail) throws BusinessException {
		VoucherVO voucher = pk_voucher == null ? null : new BaseDAO().retrieveByPK(VoucherVO.class, pk_voucher);
		if (voucher != null && withDetail)
			fillDetails(voucher);
		return voucher;
	}

	public static VoucherVO[] query(String where, SQLParameter param, boolean withDetail) throws BusinessException {
		List<VoucherVO> list = (List<VoucherVO>) new BaseDAO().retrieveByClause(VoucherVO.class, where + ORDER, param);
		for (VoucherVO voucher : list) {
			if (withDetail)
				fillDetails(voucher);
		}
		return list.toArray(new VoucherVO[list.size()]);
	}

	private static void fillDetails(VoucherVO voucher) throws BusinessException {
		BaseDAO dao = new BaseDAO();
		List<DetailVO> details = (List<DetailVO>) dao.retrieveByClause(DetailVO.class, "pk_voucher = ? order by detailindex",
				params(voucher.getPk_voucher()));
		for (DetailVO detail : details) {
			List<AssVO> ass = (List<AssVO>) dao.executeQuery("select * from gl_detail_ass where pk_detail = ? order by assindex",
					params(detail.getPk_detail()), new BeanListProcessor(AssVO.class));
			detail.setAss(ass.isEmpty() ? null : ass.toArray(new AssVO[ass.size()]));
		}
		voucher.setDetails(details.toArray(new DetailVO[details.size()]));
	}

	/** Stores a new voucher and its lines (new pks). */
	public static void insert(VoucherVO voucher) throws BusinessException {
		voucher.setPk_voucher(null);
		new BaseDAO().insertVO(voucher);
		insertDetails(voucher);
	}

	/** Replaces the stored voucher's header and lines. */
	public static void update(VoucherVO voucher) throws BusinessException {
		new BaseDAO().updateVO(voucher);
		deleteDetails(voucher.getPk_voucher());
		insertDetails(voucher);
	}

	public static void delete(String pk_voucher) throws BusinessException {
		deleteDetails(pk_voucher);
		new BaseDAO().deleteByPK(VoucherVO.class, pk_voucher);
	}

	private static void insertDetails(VoucherVO voucher) throws BusinessException {
		BaseDAO dao = new BaseDAO();
		for (DetailVO detail : voucher.getDetails()) {
			detail.setPk_voucher(voucher.getPk_voucher());
			detail.setPk_detail(null);
			dao.insertVO(detail);
			AssVO[] ass = detail.getAss() == null ? new AssVO[0] : detail.getAss();
			for (int i = 0; i < ass.length; i++) {
				dao.executeUpdate("insert into gl_detail_ass (pk_detail, assindex, pk_voucher, m_classid, pk_checktype,"
						+ " checktypecode, checktypename, pk_checkvalue, checkvaluecode, checkvaluename)"
						+ " values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
						params(detail.getPk_detail(), i, voucher.getPk_voucher(), ass[i].getM_classid(),
								ass[i].getPk_Checktype(), ass[i].getChecktypecode(), ass[i].getChecktypename(),
								ass[i].getPk_Checkvalue(), ass[i].getCheckvaluecode(), ass[i].getCheckvaluename()));
			}
		}
	}

	private static void deleteDetails(String pk_voucher) throws BusinessException {
		new BaseDAO().executeUpdate("delete from gl_detail_ass where pk_voucher = ?", params(pk_voucher));
		new BaseDAO().executeUpdate("delete from gl_detail where pk_voucher = ?", params(pk_voucher));
	}

	/** The next free number of the voucher's book, voucher type, year and period. */
	public static int nextNo(VoucherVO voucher) throws BusinessException {
		List<Object> max = (List<Object>) new BaseDAO().executeQuery("select coalesce(max(no), 0) from gl_voucher"
				+ " where pk_accountingbook = ? and pk_vouchertype = ? and year = ? and period = ?",
				params(voucher.getPk_accountingbook(), voucher.getPk_vouchertype(), voucher.getYear(), voucher.getPeriod()),
				new ColumnListProcessor());
		return ((Number) max.get(0)).intValue() + 1;
	}

	/**
	 * Signs, checks or tallies the stored voucher (on), or undoes it, as the user at the date; answers why
	 * it is refused, or null when done.
	 */
	public static String act(VoucherVO voucher, int action, boolean on, String user, String date)
			throws BusinessException {
		String[] cols = ACTIONS[action];
		String doneBy = action == SIGN ? voucher.getPk_casher()
				: action == CHECK ? voucher.getPk_checked() : voucher.getPk_manager();
		if (on && UFBoolean.TRUE.equals(voucher.getDiscardflag()))
			return "it is abandoned";
		if (on == (doneBy != null))
			return on ? "it is already " + cols[2] : "it is not " + cols[2];
		if (action == TALLY && on && voucher.getPk_checked() == null)
			return "it is not checked";
		if (action == CHECK && !on && voucher.getPk_manager() != null)
			return "it is tallied";
		new BaseDAO().executeUpdate("update gl_voucher set " + cols[0] + " = ?, " + cols[1] + " = ? where pk_voucher = ?",
				params(on ? user : null, on ? date : null, voucher.getPk_voucher()));
		return null;
	}

	/** The outcome for one voucher: done (reason null) or failed with the reason. */
	public static OperationResultVO result(String pk_voucher, VoucherVO voucher, String reason) {
		OperationResultVO result = new OperationResultVO();
		result.m_strPK = pk_voucher;
		result.m_intSuccess = reason == null ? 0 : 2;
		if (reason != null)
			result.m_strDescription = "Voucher " + (voucher == null ? pk_voucher : voucher.getNo()) + ": " + reason + ". ";
		return result;
	}

	public static SQLParameter params(Object... values) {
		SQLParameter param = new SQLParameter();
		for (Object value : values)
			param.addParam(value);
		return param;
	}
}
