// Stand-in for the host platform: the web voucher form.
package nccloud.dto.gl.lightgl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import nc.vo.gl.pubvoucher.CashflowCaseVO;
import nc.vo.gl.pubvoucher.DetailVO;
import nc.vo.gl.pubvoucher.VoucherVO;
import nc.vo.glcom.ass.AssVO;
import nc.vo.pub.BusinessException;
import nc.vo.pub.lang.UFDate;
import nc.vo.pub.lang.UFDouble;

public class VoucherWebVO {
	// Fields of a common (formula) voucher, read directly by the callers.
	public ValueObject pk_commnvclass;
	public ValueObject pk_commonvoucher;
	public ValueObject commoncode;
	public ValueObject commonsummary;

	private ValueObject pk_voucher;
	private ValueObject pk_accountingbook;
	private ValueObject prepareddate;
	private ValueObject year;
	private ValueObject period;
	private ValueObject pk_vouchertype;
	private ValueObject pk_prepared;
	private ValueObject num;
	private ValueObject attachment;
	private ValueObject pk_exratetype2;
	private List<VoucherWebDetail> details;

	public ValueObject getPk_voucher() {
		return pk_voucher;
	}

	public void setPk_voucher(ValueObject pk_voucher) {
		this.pk_voucher = pk_voucher;
	}

	public ValueObject getPk_accountingbook() {
		return pk_accountingbook;
	}

	public void setPk_accountingbook(ValueObject pk_accountingbook) {
		this.pk_accountingbook = pk_accountingbook;
	}

	public ValueObject getPrepareddate() {
		return prepareddate;
	}

	public void setPrepareddate(ValueObject prepareddate) {
		this.prepareddate = prepareddate;
	}

	public ValueObject getYear() {
		return year;
	}

	public void setYear(ValueObject year) {
		this.year = year;
	}

	public ValueObject getPeriod() {
		return period;
	}

	public void setPeriod(ValueObject period) {
		this.period = period;
	}

	public ValueObject getPk_vouchertype() {
		return pk_vouchertype;
	}

	public void setPk_vouchertype(ValueObject pk_vouchertype) {
		this.pk_vouchertype = pk_vouchertype;
	}

	public ValueObject getPk_prepared() {
		return pk_prepared;
	}

	public void setPk_prepared(ValueObject pk_prepared) {
		this.pk_prepared = pk_prepared;
	}

	public ValueObject getNum() {
		return num;
	}

	public void setNum(ValueObject num) {
		this.num = num;
	}

	public ValueObject getAttachment() {
		return attachment;
	}

	public void setAttachment(ValueObject attachment) {
		this.attachment = attachment;
	}

	public ValueObject getPk_exratetype2() {
		return pk_exratetype2;
	}

	public void setPk_exratetype2(ValueObject pk_exratetype2) {
		this.pk_exratetype2 = pk_exratetype2;
	}

	public List<VoucherWebDetail> getDetails() {
		return details;
	}

	public void setDetails(List<VoucherWebDetail> details) {
		this.details = details;
	}

	/**
	 * The host voucher with its details. The single original amount (and quantity) of a line goes
	 * to the credit side when the line has a local credit amount and no local debit amount, else
	 * to the debit side. Totals are the sums of the local amounts.
	 */
	public VoucherVO toVoucherVO() throws BusinessException {
		VoucherVO voucher = new VoucherVO();
		voucher.setPk_voucher(text(pk_voucher));
		voucher.setPk_accountingbook(text(pk_accountingbook));
		voucher.setPrepareddate(date(prepareddate));
		voucher.setYear(text(year));
		voucher.setPeriod(text(period));
		voucher.setPk_vouchertype(text(pk_vouchertype));
		voucher.setPk_prepared(text(pk_prepared));
		voucher.setNo(integer(num));
		Integer attachments = integer(attachment);
		voucher.setAttachment(attachments == null ? Integer.valueOf(0) : attachments);
		voucher.setPk_exratetype2(text(pk_exratetype2));

		UFDouble totaldebit = UFDouble.ZERO_DBL;
		UFDouble totalcredit = UFDouble.ZERO_DBL;
		List<DetailVO> lines = new ArrayList<DetailVO>();
		if (details != null) {
			for (VoucherWebDetail webDetail : details) {
				DetailVO detail = toDetailVO(webDetail, lines.size() + 1, voucher.getPk_voucher());
				totaldebit = totaldebit.add(detail.getLocaldebitamount());
				totalcredit = totalcredit.add(detail.getLocalcreditamount());
				lines.add(detail);
			}
		}
		voucher.setDetails(lines.toArray(new DetailVO[lines.size()]));
		voucher.setTotaldebit(totaldebit);
		voucher.setTotalcredit(totalcredit);
		if (!lines.isEmpty())
			voucher.setExplanation(lines.get(0).getExplanation());
		return voucher;
	}

	private static DetailVO toDetailVO(VoucherWebDetail web, int position, String pk_voucher)
			throws BusinessException {
		DetailVO detail = new DetailVO();
		String pk = text(web.getPk_voucher());
		detail.setPk_voucher(pk == null ? pk_voucher : pk);
		detail.setPk_detail(text(web.getPk_detail()));
		Integer index = integer(web.getDetailindex());
		detail.setDetailindex(index == null || index.intValue() == 0 ? Integer.valueOf(position) : index);
		detail.setPk_unit(text(web.getPk_unit()));
		detail.setPk_liabilitycenter(text(web.getPk_liabilitycenter()));
		detail.setPk_liabilitycenter_v(text(web.getPk_liabilitycenter_v()));
		detail.setExplanation(text(web.getExplanation()));
		detail.setPk_accasoa(text(web.getPk_accasoa()));
		detail.setPk_currtype(text(web.getPk_currtype()));

		detail.setLocaldebitamount(amount(web.getLocaldebitamount()));
		detail.setLocalcreditamount(amount(web.getLocalcreditamount()));
		detail.setGroupdebitamount(amount(web.getGroupdebitamount()));
		detail.setGroupcreditamount(amount(web.getGroupcreditamount()));
		detail.setGlobaldebitamount(amount(web.getGlobaldebitamount()));
		detail.setGlobalcreditamount(amount(web.getGlobalcreditamount()));
		UFDouble original = amount(web.getAmount());
		UFDouble quantity = amount(web.getDebitquantity());
		boolean credit = isZero(detail.getLocaldebitamount()) && !isZero(detail.getLocalcreditamount());
		detail.setDebitamount(credit ? UFDouble.ZERO_DBL : original);
		detail.setCreditamount(credit ? original : UFDouble.ZERO_DBL);
		detail.setDebitquantity(credit ? UFDouble.ZERO_DBL : quantity);
		detail.setCreditquantity(credit ? quantity : UFDouble.ZERO_DBL);

		detail.setExcrate2(decimal(web.getExcrate2()));
		detail.setExcrate3(decimal(web.getExcrate3()));
		detail.setExcrate4(decimal(web.getExcrate4()));
		detail.setPrice(decimal(web.getPrice()));
		detail.setBusidate(date(web.getBusidate()));
		detail.setPk_exratetype2(text(web.getPk_exratetype2()));
		detail.setExratedate2(date(web.getExratedate2()));
		detail.setFreevalue1(text(web.getFreevalue1()));
		detail.setFreevalue2(text(web.getFreevalue2()));
		detail.setFreevalue3(text(web.getFreevalue3()));
		detail.setFreevalue4(text(web.getFreevalue4()));
		detail.setFreevalue5(text(web.getFreevalue5()));
		detail.setFreevalue6(text(web.getFreevalue6()));
		detail.setFreevalue7(text(web.getFreevalue7()));
		detail.setFreevalue8(text(web.getFreevalue8()));
		detail.setFreevalue9(text(web.getFreevalue9()));
		detail.setFreevalue10(text(web.getFreevalue10()));
		detail.setFreevalue11(text(web.getFreevalue11()));
		detail.setFreevalue12(text(web.getFreevalue12()));
		detail.setFreevalue13(text(web.getFreevalue13()));
		detail.setFreevalue14(text(web.getFreevalue14()));
		detail.setFreevalue15(text(web.getFreevalue15()));
		detail.setFreevalue16(text(web.getFreevalue16()));
		detail.setFreevalue17(text(web.getFreevalue17()));
		detail.setFreevalue18(text(web.getFreevalue18()));
		detail.setFreevalue19(text(web.getFreevalue19()));
		detail.setFreevalue20(text(web.getFreevalue20()));
		detail.setFreevalue21(text(web.getFreevalue21()));
		detail.setFreevalue22(text(web.getFreevalue22()));
		detail.setFreevalue23(text(web.getFreevalue23()));
		detail.setFreevalue24(text(web.getFreevalue24()));
		detail.setFreevalue25(text(web.getFreevalue25()));
		detail.setFreevalue26(text(web.getFreevalue26()));
		detail.setFreevalue27(text(web.getFreevalue27()));
		detail.setFreevalue28(text(web.getFreevalue28()));
		detail.setFreevalue29(text(web.getFreevalue29()));
		detail.setFreevalue30(text(web.getFreevalue30()));

		if (web.getAss() != null) {
			List<AssVO> assList = new ArrayList<AssVO>(web.getAss().size());
			for (String[] item : web.getAss()) {
				if (item == null)
					continue;
				AssVO ass = new AssVO();
				ass.setM_classid(item(item, 0));
				ass.setPk_Checktype(item(item, 1));
				ass.setChecktypecode(item(item, 2));
				ass.setChecktypename(item(item, 3));
				ass.setPk_Checkvalue(item(item, 4));
				ass.setCheckvaluecode(item(item, 5));
				ass.setCheckvaluename(item(item, 6));
				assList.add(ass);
			}
			detail.setAss(assList.toArray(new AssVO[assList.size()]));
		}
		if (web.getCashflow() != null) {
			List<CashflowCaseVO> cases = new ArrayList<CashflowCaseVO>(web.getCashflow().size());
			for (Map<String, ValueObject> row : web.getCashflow()) {
				if (row == null)
					continue;
				CashflowCaseVO cashflow = new CashflowCaseVO();
				cashflow.setPk_cashflow_main(text(row.get("pk_cashflow_main")));
				cashflow.setPk_cashflow_ass(text(row.get("pk_cashflow_ass")));
				cashflow.setPk_innercorp(text(row.get("pk_innercorp")));
				cashflow.setPk_unit(text(row.get("pk_unit")));
				String currtype = text(row.get("pk_currtype"));
				cashflow.setPk_currtype(currtype == null ? detail.getPk_currtype() : currtype);
				cashflow.setOccamount(amount(row.get("occamount")));
				cashflow.setLocalamount(amount(row.get("localamount")));
				cashflow.setGroupamount(amount(row.get("groupamount")));
				cashflow.setGlobalamount(amount(row.get("globalamount")));
				cases.add(cashflow);
			}
			detail.setCashflow(cases.toArray(new CashflowCaseVO[cases.size()]));
		}
		return detail;
	}

	private static String item(String[] item, int index) {
		return index < item.length ? item[index] : null;
	}

	private static boolean isZero(UFDouble value) {
		return value == null || value.toBigDecimal().signum() == 0;
	}

	/**
	 * The value as text; null for no value or an empty text. Whole numbers lose their ".0".
	 */
	private static String text(ValueObject vo) {
		Object value = vo == null ? null : vo.getValue();
		if (value == null)
			return null;
		if (value instanceof Double || value instanceof Float || value instanceof BigDecimal) {
			BigDecimal number = new BigDecimal(value.toString());
			return number.signum() == 0 ? "0" : number.stripTrailingZeros().toPlainString();
		}
		String text = value.toString().trim();
		return text.isEmpty() ? null : text;
	}

	private static UFDouble decimal(ValueObject vo) throws BusinessException {
		String text = text(vo);
		if (text == null)
			return null;
		try {
			return new UFDouble(new BigDecimal(text));
		} catch (NumberFormatException e) {
			throw new BusinessException("invalid number: " + text, e);
		}
	}

	private static UFDouble amount(ValueObject vo) throws BusinessException {
		UFDouble value = decimal(vo);
		return value == null ? UFDouble.ZERO_DBL : value;
	}

	private static Integer integer(ValueObject vo) throws BusinessException {
		String text = text(vo);
		if (text == null)
			return null;
		try {
			return Integer.valueOf(new BigDecimal(text).intValueExact());
		} catch (ArithmeticException | NumberFormatException e) {
			throw new BusinessException("invalid integer: " + text, e);
		}
	}

	private static UFDate date(ValueObject vo) throws BusinessException {
		String text = text(vo);
		if (text == null)
			return null;
		try {
			return new UFDate(text);
		} catch (RuntimeException e) {
			throw new BusinessException("invalid date: " + text, e);
		}
	}
}
