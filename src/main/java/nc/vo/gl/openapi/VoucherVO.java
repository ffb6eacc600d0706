/*
 * Turns a voucher described by business codes (account book, voucher type, preparer, account,
 * currency, unit, auxiliary check types and values, cash flow items) into the platform voucher
 * object. toVoucherVO reads the header fields and each DetailVO, resolves every code to a primary
 * key through DocTransferUtil and the other lookup helpers, and wraps each value in a ValueObject
 * on a VoucherWebVO with one VoucherWebDetail per entry. It then hands the filled VoucherWebVO to
 * its own toVoucherVO for the final conversion. The inner classes AssVO and CashflowcaseVO hang
 * off each DetailVO, and toVoucherVO reads their private fields directly. An unknown account code
 * or auxiliary value code aborts the whole conversion with a BusinessException.
 */
package nc.vo.gl.openapi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nc.gl.utils.GLMultiLangUtil;
import nc.pub.gl.util.DocTransferUtil;
import nc.pubitf.bd.accessor.IGeneralAccessor;
import nc.vo.bd.accassitem.AccAssItemVO;
import nc.vo.bd.accessor.IBDData;
import nc.vo.bd.account.AccountVO;
import nc.vo.fipub.freevalue.account.proxy.AccAssGL;
import nc.vo.fipub.freevalue.util.FreeValueDefUtil;
import nc.vo.fipub.utils.StrTools;
import nc.vo.gateway60.accountbook.AccountBookUtil;
import nc.vo.gateway60.itfs.AccountByPkThreadCache;
import nc.vo.glcom.ass.AssAccessorManager;
import nc.vo.pub.BusinessException;
import nc.vo.pub.lang.UFDate;
import nc.vo.sm.UserVO;

import nccloud.dto.gl.lightgl.ValueObject;
import nccloud.dto.gl.lightgl.VoucherWebDetail;
import nccloud.dto.gl.lightgl.VoucherWebVO;
import nccloud.impl.platform.common.util.StringUtils;

public class VoucherVO {
	private String pk_voucher;// 主键
	private String accbookCode;// 核算账簿编码
	private String prepareddate;// 制单日期
	private String year;// 年度
	private String period;// 期间
	private String vouchertype;// 凭证类别
	private String prepared;// 制单人
	/**
	 * Stays 0 when never set; toVoucherVO passes it through unchanged.
	 */
	private int num;// 凭证号
	private int attachment = 0;// 附件数
	private String exratetype2Code;//组2汇率类型
	/**
	 * toVoucherVO calls size() on this list, so it must be set first; an empty list gives a
	 * voucher with no entries, and list order becomes entry order.
	 */
	private List<DetailVO> detail;

	/**
	 * Builds the result in one pass: header fields first, then one detail per entry in list order,
	 * each resolved code stored as a key. The per-entry lookups reuse the account book key and the
	 * preparation date resolved here. Nothing on this object is changed, and an exception part way
	 * through leaves no partial result.
	 */
	public nc.vo.gl.pubvoucher.VoucherVO toVoucherVO() throws BusinessException {
		VoucherWebVO newVoucherWebVO = new VoucherWebVO();
		// Each value goes in the second ValueObject argument with null first and 0 last; the
		// explanation further down is the one field that also fills the first argument.
		newVoucherWebVO.setPk_voucher(new ValueObject(null, this.pk_voucher, 0));

		// The lookup takes and returns an array, and only index 0 is used; that book key is reused
		// for every entry's account lookup and organisation lookup.
		String[] pk_accountingbook = DocTransferUtil.getAccountingbookPKs(new String[] { this.accbookCode });
		newVoucherWebVO.setPk_accountingbook(new ValueObject(null, pk_accountingbook[0], 0));
		// The date string goes through UFDate and back to a string, so it must parse as a UFDate;
		// it is parsed again per entry for the account lookup.
		newVoucherWebVO
				.setPrepareddate(new ValueObject(null, new UFDate(this.prepareddate).toString(), 0));
		newVoucherWebVO.setYear(new ValueObject(null, this.year, 0));
		newVoucherWebVO.setPeriod(new ValueObject(null, this.period, 0));

		String pk_vouchertype = DocTransferUtil.getVoucherTypePKByCode(this.vouchertype);
		newVoucherWebVO.setPk_vouchertype(new ValueObject(null, pk_vouchertype, 0));
		// prepared holds a user code, not a key; the user's primary key is what gets stored as the
		// preparer.
		UserVO userVO = DocTransferUtil.getUserVO(this.prepared);
		newVoucherWebVO.setPk_prepared(new ValueObject(null, userVO.getPrimaryKey(), 0));
		newVoucherWebVO.setNum(new ValueObject(null, this.num, 0));
		newVoucherWebVO.setAttachment(new ValueObject(null, this.attachment, 0));
		// Header-level rate type; each entry resolves its own rate type code separately further
		// down.
		String pk_exratetype2 = DocTransferUtil.getExrateTypePkByCode(this.exratetype2Code);
		newVoucherWebVO.setPk_exratetype2(new ValueObject(null, pk_exratetype2, 0));
		List<VoucherWebDetail> details = new ArrayList<>(this.detail.size());
		for (DetailVO detail : this.detail) {
			VoucherWebDetail newVoucherWebDetail = new VoucherWebDetail();
			// Entry keys and index are copied as given, with no lookup.
			newVoucherWebDetail
					.setPk_voucher(new ValueObject(null, detail.pk_voucher, 0));
			newVoucherWebDetail
					.setPk_detail(new ValueObject(null, detail.pk_detail, 0));
			
			newVoucherWebDetail
			.setDetailindex(new ValueObject(null, detail.detailindex, 0));

			// The unit is optional: when the code is empty pk_unit stays unset, and then the cash
			// flow maps built below carry no pk_unit either.
			if (!StrTools.isEmptyStr(detail.unitCode)) {
				String[] pk_unit = DocTransferUtil.getUnitPK(new String[] { detail.unitCode });
				newVoucherWebDetail.setPk_unit(new ValueObject(null, pk_unit[0], 0));
			}
			// When the lookup returns null both centre fields stay unset without an error;
			// otherwise index 0 fills pk_liabilitycenter and index 1 fills pk_liabilitycenter_v.
			if(!StrTools.isEmptyStr(detail.liabilitycenterCode)) {
				String[] pk_liabilitycenter = DocTransferUtil.getLiabilitycenterPK(detail.liabilitycenterCode);
				if(pk_liabilitycenter != null) {
					newVoucherWebDetail.setPk_liabilitycenter(new ValueObject(null, pk_liabilitycenter[0], 0));
					newVoucherWebDetail.setPk_liabilitycenter_v(new ValueObject(null, pk_liabilitycenter[1], 0));
				}
			}
			newVoucherWebDetail.setExplanation(new ValueObject(detail.explanation,detail.explanation, 0));
			// The account is found by book key, account code and the preparation date in standard
			// form, so the same code can resolve differently for different preparation dates.
			AccountVO account = AccountByPkThreadCache.getInstance().getAccountVOByCode(pk_accountingbook[0],
					detail.accountCode, new UFDate(this.prepareddate).toStdString());
			
			// An unknown account code stops the whole voucher, not just this entry.
			if (account == null) {
				throw new BusinessException("会计科目不存在：" + detail.accountCode);
			}
			newVoucherWebDetail.setPk_accasoa(new ValueObject(null, account.getPk_accasoa(), 0));

			// Unlike the unit, the currency code has no emptiness check before lookup.
			String[] pk_currtype = DocTransferUtil.getCurrtypePKByCode(new String[] { detail.currtypeCode });
			newVoucherWebDetail.setPk_currtype(new ValueObject(null, pk_currtype[0], 0));
			newVoucherWebDetail.setAmount(new ValueObject(null, detail.amount, 0));
			// Quantity is always written as debit quantity; no credit quantity is set here,
			// whichever side the amounts are on.
			newVoucherWebDetail.setDebitquantity(new ValueObject(null, detail.quantity, 0));

			// Debit and credit amounts at local, group and global level are copied as supplied;
			// nothing is derived or balanced here.
			newVoucherWebDetail.setLocaldebitamount(new ValueObject(null, detail.localdebitamount, 0));
			newVoucherWebDetail.setGroupdebitamount(new ValueObject(null, detail.groupdebitamount, 0));
			newVoucherWebDetail
					.setGlobaldebitamount(new ValueObject(null, detail.globaldebitamount, 0));

			newVoucherWebDetail.setLocalcreditamount(new ValueObject(null, detail.localcreditamount, 0));
			newVoucherWebDetail.setGroupcreditamount(new ValueObject(null, detail.groupcreditamount, 0));
			newVoucherWebDetail
					.setGlobalcreditamount(new ValueObject(null, detail.globalcreditamount, 0));

			// The three rates map by position: locRate to excrate2, groupRate to excrate3,
			// globalRate to excrate4.
			newVoucherWebDetail.setExcrate2(new ValueObject(null, detail.locRate, 0));
			newVoucherWebDetail.setExcrate3(new ValueObject(null, detail.groupRate, 0));
			newVoucherWebDetail.setExcrate4(new ValueObject(null, detail.globalRate, 0));
			
			newVoucherWebDetail.setPrice(new ValueObject(null, detail.price, 0));
			
			// busidate is passed as the raw string, unlike the preparation date, which is parsed.
			newVoucherWebDetail.setBusidate(new ValueObject(null, detail.busidate, 0));
			
			// Resolved from the entry's own code, independent of the header rate type.
			String pk_exratetype2Detail = DocTransferUtil.getExrateTypePkByCode(detail.exratetype2Code);
			newVoucherWebDetail.setPk_exratetype2(new ValueObject(null, pk_exratetype2Detail, 0));
			
			newVoucherWebDetail.setExratedate2(new ValueObject(null, detail.exratedate2, 0));
			
			// Derived from the account book, so it is the same for every entry; it is used only to
			// scope the auxiliary value lookup below.
			String pk_org = AccountBookUtil.getPk_orgByAccountBookPk(pk_accountingbook[0]);
			// A null or empty list leaves the entry's ass unset rather than setting an empty list.
			if (detail.ass != null && detail.ass.size() > 0) {
				List<String[]> assList = new ArrayList<>(detail.ass.size());
				for (AssVO assvo : detail.ass) {
					// Slot layout: 0 class id, 1 check type key, 2 check type code, 3
					// multi-language check type name, 4 value key, 5 value code, 6 value name.
					String[] assArr = new String[7];
					// Only the first returned check type item is used.
					AccAssItemVO[] item = DocTransferUtil.getAccAssItem(new String[] { assvo.checktypecode });
					// The class id of the check type picks the branch below.
					String classid = AccAssGL.getClassidByCheckTypePk(item[0].getPk_accassitem());
					assArr[0] = classid;
					assArr[1] = item[0].getPk_accassitem();
					assArr[2] = item[0].getCode();
					assArr[3] = GLMultiLangUtil.getMultiName(item[0]);

					// For the class ids isDefDoc accepts, the value code itself fills key, code
					// and name, with no lookup; for example a value code "A1" gives "A1" in slots
					// 4, 5 and 6.
					if (FreeValueDefUtil.getInstance().isDefDoc(classid)) {
						assArr[4] = assvo.checkvaluecode;
						assArr[5] = assvo.checkvaluecode;
						assArr[6] = assvo.checkvaluecode;
					} else {
						AssAccessorManager manager = new AssAccessorManager();
						IGeneralAccessor accessor = manager.getDBAccess(classid);
						// Other class ids go through the accessor for that class, looking the
						// value up by code within the book's organisation.
						IBDData data = accessor.getDocByCode(pk_org, assvo.checkvaluecode);
						// An unknown value code stops the whole voucher.
						if (data == null) {
							throw new BusinessException("invalid checkvaluecode:" + assvo.checkvaluecode);
						}
						assArr[4] = data.getPk();
						assArr[5] = data.getCode();
						// The name object is turned into a string for slot 6.
						assArr[6] = data.getName().toString();
					}
					assList.add(assArr);
				}

				newVoucherWebDetail.setAss(assList);
			}
			
			// A null or empty list leaves cashflow unset on the entry.
			if (detail.cashflow != null && detail.cashflow.size() > 0) {
				List<Map<String, ValueObject>> list = new ArrayList<>(detail.cashflow.size());
				
				for (CashflowcaseVO caseVO : detail.cashflow) {
					// Each cash flow row becomes a map keyed by field name; the main item, sub
					// item and inner unit keys appear only when their codes are non-empty.
					Map<String, ValueObject> map = new HashMap<>();
					if(!StringUtils.isEmpty(caseVO.mainCode)) {
						String[] mainpk = DocTransferUtil.getCashflowPKByCode(new String[] { caseVO.mainCode });
						ValueObject pk_cashflow_main = new ValueObject();
						pk_cashflow_main.setValue(mainpk[0]);
						map.put("pk_cashflow_main", pk_cashflow_main);
					}
					if(!StringUtils.isEmpty(caseVO.subCode)) {
						String[] subpk = DocTransferUtil.getCashflowPKByCode(new String[] { caseVO.subCode });
						ValueObject pk_cashflow_ass = new ValueObject();
						pk_cashflow_ass.setValue(subpk[0]);
						map.put("pk_cashflow_ass", pk_cashflow_ass);
					}
					if(!StringUtils.isEmpty(caseVO.innercorpCode)) {
						// The inner unit code is resolved with the same unit lookup used for the
						// entry's unit.
						String[] corppk = DocTransferUtil.getUnitPK(new String[] { caseVO.innercorpCode });
						ValueObject pk_innercorp = new ValueObject();
						pk_innercorp.setValue(corppk[0]);
						map.put("pk_innercorp", pk_innercorp);
					}
					
					// Unit and currency are copied from the entry built above, so those steps must
					// stay before this loop; a row has no pk_unit when the entry had no unit code.
					if(newVoucherWebDetail.getPk_unit()!=null) {
						ValueObject pk_unit = new ValueObject();
						pk_unit.setValue(newVoucherWebDetail.getPk_unit().getValue());
						map.put("pk_unit", pk_unit);
					}
					if(newVoucherWebDetail.getPk_currtype()!=null) {
						ValueObject currtype = new ValueObject();
						currtype.setValue(newVoucherWebDetail.getPk_currtype().getValue());
						map.put("pk_currtype", currtype);
					}
					// The four amounts are always put, and are 0.0 when the row never set them.
					ValueObject occamount = new ValueObject();
					occamount.setValue(caseVO.amount);
					map.put("occamount", occamount);
					ValueObject localamount = new ValueObject();
					localamount.setValue(caseVO.localamount);
					map.put("localamount", localamount);
					ValueObject groupamount = new ValueObject();
					groupamount.setValue(caseVO.groupamount);
					map.put("groupamount", groupamount);
					ValueObject globalamount = new ValueObject();
					globalamount.setValue(caseVO.globalamount);
					map.put("globalamount", globalamount);
					list.add(map);
				}
				newVoucherWebDetail.setCashflow(list);
			}
			
			// Free values 1 to 30 are copied verbatim, with no code lookup.
			newVoucherWebDetail.setFreevalue1(new ValueObject(null, detail.freevalue1, 0));
			newVoucherWebDetail.setFreevalue2(new ValueObject(null, detail.freevalue2, 0));
			newVoucherWebDetail.setFreevalue3(new ValueObject(null, detail.freevalue3, 0));
			newVoucherWebDetail.setFreevalue4(new ValueObject(null, detail.freevalue4, 0));
			newVoucherWebDetail.setFreevalue5(new ValueObject(null, detail.freevalue5, 0));
			newVoucherWebDetail.setFreevalue6(new ValueObject(null, detail.freevalue6, 0));
			newVoucherWebDetail.setFreevalue7(new ValueObject(null, detail.freevalue7, 0));
			newVoucherWebDetail.setFreevalue8(new ValueObject(null, detail.freevalue8, 0));
			newVoucherWebDetail.setFreevalue9(new ValueObject(null, detail.freevalue9, 0));
			newVoucherWebDetail.setFreevalue10(new ValueObject(null, detail.freevalue10, 0));
			
			newVoucherWebDetail.setFreevalue11(new ValueObject(null, detail.freevalue11, 0));
			newVoucherWebDetail.setFreevalue12(new ValueObject(null, detail.freevalue12, 0));
			newVoucherWebDetail.setFreevalue13(new ValueObject(null, detail.freevalue13, 0));
			newVoucherWebDetail.setFreevalue14(new ValueObject(null, detail.freevalue14, 0));
			newVoucherWebDetail.setFreevalue15(new ValueObject(null, detail.freevalue15, 0));
			newVoucherWebDetail.setFreevalue16(new ValueObject(null, detail.freevalue16, 0));
			newVoucherWebDetail.setFreevalue17(new ValueObject(null, detail.freevalue17, 0));
			newVoucherWebDetail.setFreevalue18(new ValueObject(null, detail.freevalue18, 0));
			newVoucherWebDetail.setFreevalue19(new ValueObject(null, detail.freevalue19, 0));
			newVoucherWebDetail.setFreevalue20(new ValueObject(null, detail.freevalue20, 0));
			
			newVoucherWebDetail.setFreevalue21(new ValueObject(null, detail.freevalue21, 0));
			newVoucherWebDetail.setFreevalue22(new ValueObject(null, detail.freevalue22, 0));
			newVoucherWebDetail.setFreevalue23(new ValueObject(null, detail.freevalue23, 0));
			newVoucherWebDetail.setFreevalue24(new ValueObject(null, detail.freevalue24, 0));
			newVoucherWebDetail.setFreevalue25(new ValueObject(null, detail.freevalue25, 0));
			newVoucherWebDetail.setFreevalue26(new ValueObject(null, detail.freevalue26, 0));
			newVoucherWebDetail.setFreevalue27(new ValueObject(null, detail.freevalue27, 0));
			newVoucherWebDetail.setFreevalue28(new ValueObject(null, detail.freevalue28, 0));
			newVoucherWebDetail.setFreevalue29(new ValueObject(null, detail.freevalue29, 0));
			newVoucherWebDetail.setFreevalue30(new ValueObject(null, detail.freevalue30, 0));
			
			details.add(newVoucherWebDetail);
		}
		newVoucherWebVO.setDetails(details);

		// The final conversion to the platform voucher is left to VoucherWebVO.
		return newVoucherWebVO.toVoucherVO();
	}

	/**
	 * One voucher entry as given by the caller. toVoucherVO reads these private fields directly,
	 * and as a non-static inner class each instance belongs to an enclosing VoucherVO.
	 */
	class DetailVO {
		private String pk_voucher;
		private String pk_detail;
		private int detailindex;
		/**
		 * Optional; when empty the entry and its cash flow rows get no unit.
		 */
		private String unitCode;// 业务单元编码
		/**
		 * Optional; the value lookup yields both a centre key and a versioned key.
		 */
		private String liabilitycenterCode;//利润中心
		private String explanation;// 摘要
		/**
		 * Required in practice: a code the account lookup cannot find aborts the conversion.
		 */
		private String accountCode;// 科目编码
		private String currtypeCode;//币种编码
		/**
		 * Numeric fields default to 0.0 when unset and are passed through as is.
		 */
		private double quantity;// 数量
		private double amount;// 原币金额
		private double localdebitamount;//组织本位币借方
		private double localcreditamount;//组织本位币贷方
		private double groupdebitamount;//集团本位币借方
		private double groupcreditamount;//集团本位币贷方
		private double globaldebitamount;//全局本位币借方
		private double globalcreditamount; //全局本位币贷方
		/**
		 * Written to excrate2; groupRate goes to excrate3 and globalRate to excrate4.
		 */
		private double locRate;// 组1折算率
		private double groupRate;// 组2折算率
		private double globalRate;// 组3折算率
		/**
		 * Resolved per entry, separately from the header rate type.
		 */
		private String exratetype2Code;//组2汇率类型
		private String exratedate2;//业务汇率日期
		private double price;//单价
		private String busidate;//业务日期
		/**
		 * May be null or empty, in which case no auxiliary data is set on the entry.
		 */
		private List<AssVO> ass;
		/**
		 * May be null or empty, in which case no cash flow data is set on the entry.
		 */
		private List<CashflowcaseVO> cashflow;
		/**
		 * freevalue1 to freevalue30 go one-to-one to the detail's free value slots, unchanged.
		 */
		private String freevalue1;
		private String freevalue2;
		private String freevalue3;
		private String freevalue4;
		private String freevalue5;
		private String freevalue6;
		private String freevalue7;
		private String freevalue8;
		private String freevalue9;
		private String freevalue10;
		private String freevalue11;
		private String freevalue12;
		private String freevalue13;
		private String freevalue14;
		private String freevalue15;
		private String freevalue16;
		private String freevalue17;
		private String freevalue18;
		private String freevalue19;
		private String freevalue20;
		private String freevalue21;
		private String freevalue22;
		private String freevalue23;
		private String freevalue24;
		private String freevalue25;
		private String freevalue26;
		private String freevalue27;
		private String freevalue28;
		private String freevalue29;
		private String freevalue30;

		public String getPk_voucher() {
			return pk_voucher;
		}

		public void setPk_voucher(String pk_voucher) {
			this.pk_voucher = pk_voucher;
		}

		public String getPk_detail() {
			return pk_detail;
		}

		public void setPk_detail(String pk_detail) {
			this.pk_detail = pk_detail;
		}

		public int getDetailindex() {
			return detailindex;
		}

		public void setDetailindex(int detailindex) {
			this.detailindex = detailindex;
		}

		public String getUnitCode() {
			return unitCode;
		}

		public void setUnitCode(String unitCode) {
			this.unitCode = unitCode;
		}

		public String getExplanation() {
			return explanation;
		}

		public void setExplanation(String explanation) {
			this.explanation = explanation;
		}

		public String getAccountCode() {
			return accountCode;
		}

		public void setAccountCode(String accountCode) {
			this.accountCode = accountCode;
		}

		public String getCurrtypeCode() {
			return currtypeCode;
		}

		public void setCurrtypeCode(String currtypeCode) {
			this.currtypeCode = currtypeCode;
		}

		public double getQuantity() {
			return quantity;
		}

		public void setQuantity(double quantity) {
			this.quantity = quantity;
		}

		public double getAmount() {
			return amount;
		}

		public void setAmount(double amount) {
			this.amount = amount;
		}

		public double getLocaldebitamount() {
			return localdebitamount;
		}

		public void setLocaldebitamount(double localdebitamount) {
			this.localdebitamount = localdebitamount;
		}

		public double getLocalcreditamount() {
			return localcreditamount;
		}

		public void setLocalcreditamount(double localcreditamount) {
			this.localcreditamount = localcreditamount;
		}

		public double getGroupdebitamount() {
			return groupdebitamount;
		}

		public void setGroupdebitamount(double groupdebitamount) {
			this.groupdebitamount = groupdebitamount;
		}

		public double getGroupcreditamount() {
			return groupcreditamount;
		}

		public void setGroupcreditamount(double groupcreditamount) {
			this.groupcreditamount = groupcreditamount;
		}

		public double getGlobaldebitamount() {
			return globaldebitamount;
		}

		public void setGlobaldebitamount(double globaldebitamount) {
			this.globaldebitamount = globaldebitamount;
		}

		public double getGlobalcreditamount() {
			return globalcreditamount;
		}

		public void setGlobalcreditamount(double globalcreditamount) {
			this.globalcreditamount = globalcreditamount;
		}

		public double getLocRate() {
			return locRate;
		}

		public void setLocRate(double locRate) {
			this.locRate = locRate;
		}

		public double getGroupRate() {
			return groupRate;
		}

		public void setGroupRate(double groupRate) {
			this.groupRate = groupRate;
		}

		public double getGlobalRate() {
			return globalRate;
		}

		public void setGlobalRate(double globalRate) {
			this.globalRate = globalRate;
		}

		public double getPrice() {
			return price;
		}

		public void setPrice(double price) {
			this.price = price;
		}

		public String getBusidate() {
			return busidate;
		}

		public void setBusidate(String busidate) {
			this.busidate = busidate;
		}

		public List<AssVO> getAss() {
			return ass;
		}

		public void setAss(List<AssVO> ass) {
			this.ass = ass;
		}

		public List<CashflowcaseVO> getCashflow() {
			return cashflow;
		}

		public void setCashflow(List<CashflowcaseVO> cashflow) {
			this.cashflow = cashflow;
		}

		public String getFreevalue1() {
			return freevalue1;
		}

		public void setFreevalue1(String freevalue1) {
			this.freevalue1 = freevalue1;
		}

		public String getFreevalue2() {
			return freevalue2;
		}

		public void setFreevalue2(String freevalue2) {
			this.freevalue2 = freevalue2;
		}

		public String getFreevalue3() {
			return freevalue3;
		}

		public void setFreevalue3(String freevalue3) {
			this.freevalue3 = freevalue3;
		}

		public String getFreevalue4() {
			return freevalue4;
		}

		public void setFreevalue4(String freevalue4) {
			this.freevalue4 = freevalue4;
		}

		public String getFreevalue5() {
			return freevalue5;
		}

		public void setFreevalue5(String freevalue5) {
			this.freevalue5 = freevalue5;
		}

		public String getFreevalue6() {
			return freevalue6;
		}

		public void setFreevalue6(String freevalue6) {
			this.freevalue6 = freevalue6;
		}

		public String getFreevalue7() {
			return freevalue7;
		}

		public void setFreevalue7(String freevalue7) {
			this.freevalue7 = freevalue7;
		}

		public String getFreevalue8() {
			return freevalue8;
		}

		public void setFreevalue8(String freevalue8) {
			this.freevalue8 = freevalue8;
		}

		public String getFreevalue9() {
			return freevalue9;
		}

		public void setFreevalue9(String freevalue9) {
			this.freevalue9 = freevalue9;
		}

		public String getFreevalue10() {
			return freevalue10;
		}

		public void setFreevalue10(String freevalue10) {
			this.freevalue10 = freevalue10;
		}

		public String getFreevalue11() {
			return freevalue11;
		}

		public void setFreevalue11(String freevalue11) {
			this.freevalue11 = freevalue11;
		}

		public String getFreevalue12() {
			return freevalue12;
		}

		public void setFreevalue12(String freevalue12) {
			this.freevalue12 = freevalue12;
		}

		public String getFreevalue13() {
			return freevalue13;
		}

		public void setFreevalue13(String freevalue13) {
			this.freevalue13 = freevalue13;
		}

		public String getFreevalue14() {
			return freevalue14;
		}

		public void setFreevalue14(String freevalue14) {
			this.freevalue14 = freevalue14;
		}

		public String getFreevalue15() {
			return freevalue15;
		}

		public void setFreevalue15(String freevalue15) {
			this.freevalue15 = freevalue15;
		}

		public String getFreevalue16() {
			return freevalue16;
		}

		public void setFreevalue16(String freevalue16) {
			this.freevalue16 = freevalue16;
		}

		public String getFreevalue17() {
			return freevalue17;
		}

		public void setFreevalue17(String freevalue17) {
			this.freevalue17 = freevalue17;
		}

		public String getFreevalue18() {
			return freevalue18;
		}

		public void setFreevalue18(String freevalue18) {
			this.freevalue18 = freevalue18;
		}

		public String getFreevalue19() {
			return freevalue19;
		}

		public void setFreevalue19(String freevalue19) {
			this.freevalue19 = freevalue19;
		}

		public String getFreevalue20() {
			return freevalue20;
		}

		public void setFreevalue20(String freevalue20) {
			this.freevalue20 = freevalue20;
		}

		public String getFreevalue21() {
			return freevalue21;
		}

		public void setFreevalue21(String freevalue21) {
			this.freevalue21 = freevalue21;
		}

		public String getFreevalue22() {
			return freevalue22;
		}

		public void setFreevalue22(String freevalue22) {
			this.freevalue22 = freevalue22;
		}

		public String getFreevalue23() {
			return freevalue23;
		}

		public void setFreevalue23(String freevalue23) {
			this.freevalue23 = freevalue23;
		}

		public String getFreevalue24() {
			return freevalue24;
		}

		public void setFreevalue24(String freevalue24) {
			this.freevalue24 = freevalue24;
		}

		public String getFreevalue25() {
			return freevalue25;
		}

		public void setFreevalue25(String freevalue25) {
			this.freevalue25 = freevalue25;
		}

		public String getFreevalue26() {
			return freevalue26;
		}

		public void setFreevalue26(String freevalue26) {
			this.freevalue26 = freevalue26;
		}

		public String getFreevalue27() {
			return freevalue27;
		}

		public void setFreevalue27(String freevalue27) {
			this.freevalue27 = freevalue27;
		}

		public String getFreevalue28() {
			return freevalue28;
		}

		public void setFreevalue28(String freevalue28) {
			this.freevalue28 = freevalue28;
		}

		public String getFreevalue29() {
			return freevalue29;
		}

		public void setFreevalue29(String freevalue29) {
			this.freevalue29 = freevalue29;
		}

		public String getFreevalue30() {
			return freevalue30;
		}

		public void setFreevalue30(String freevalue30) {
			this.freevalue30 = freevalue30;
		}

		public String getExratetype2Code() {
			return exratetype2Code;
		}

		public void setExratetype2Code(String exratetype2Code) {
			this.exratetype2Code = exratetype2Code;
		}

		public String getExratedate2() {
			return exratedate2;
		}

		public void setExratedate2(String exratedate2) {
			this.exratedate2 = exratedate2;
		}

		/**
		 * The accessor names use the casing LiabilityCenter, so bean-style tools see the property
		 * liabilityCenterCode, not the field's casing.
		 */
		public String getLiabilityCenterCode() {
			return liabilitycenterCode;
		}

		public void setLiabilityCenterCode(String liabilitycenterCode) {
			this.liabilitycenterCode = liabilitycenterCode;
		}

	}

	/**
	 * One auxiliary check on an entry: the check type code picks the class, and the value code is
	 * resolved within that class.
	 */
	class AssVO {
		private String checktypecode;
		/**
		 * Used as key, code and name when the class passes isDefDoc; otherwise it must match a
		 * document code in the book's organisation.
		 */
		private String checkvaluecode;

		public String getChecktypecode() {
			return checktypecode;
		}

		public void setChecktypecode(String checktypecode) {
			this.checktypecode = checktypecode;
		}

		public String getCheckvaluecode() {
			return checkvaluecode;
		}

		public void setCheckvaluecode(String checkvaluecode) {
			this.checkvaluecode = checkvaluecode;
		}

	}
	
	/**
	 * One cash flow row on an entry; its codes are optional, and its amounts are always copied
	 * into the row map.
	 */
	class CashflowcaseVO {
		/**
		 * Resolved with the unit lookup; skipped when empty.
		 */
		private String innercorpCode;
		/**
		 * Resolved with the cash flow lookup into pk_cashflow_main; skipped when empty.
		 */
		private String mainCode;
		/**
		 * Resolved with the same lookup into pk_cashflow_ass; skipped when empty.
		 */
		private String subCode;
		/**
		 * Becomes occamount in the row map; the other three amounts keep their own names.
		 */
		private double amount;
		private double localamount;
		private double groupamount;
		private double globalamount;
		
		public String getInnercorpCode() {
			return innercorpCode;
		}

		public void setInnercorpCode(String innercorpCode) {
			this.innercorpCode = innercorpCode;
		}

		public String getMainCode() {
			return mainCode;
		}

		public void setMainCode(String mainCode) {
			this.mainCode = mainCode;
		}

		public String getSubCode() {
			return subCode;
		}

		public void setSubCode(String subCode) {
			this.subCode = subCode;
		}

		public double getAmount() {
			return amount;
		}

		public void setAmount(double amount) {
			this.amount = amount;
		}

		public double getLocalamount() {
			return localamount;
		}

		public void setLocalamount(double localamount) {
			this.localamount = localamount;
		}

		public double getGroupamount() {
			return groupamount;
		}

		public void setGroupamount(double groupamount) {
			this.groupamount = groupamount;
		}

		public double getGlobalamount() {
			return globalamount;
		}

		public void setGlobalamount(double globalamount) {
			this.globalamount = globalamount;
		}
	}

	public String getPk_voucher() {
		return pk_voucher;
	}

	public void setPk_voucher(String pk_voucher) {
		this.pk_voucher = pk_voucher;
	}

	public String getAccbookCode() {
		return accbookCode;
	}

	/**
	 * Holds a code, not a key; toVoucherVO resolves it and uses the result for each entry's
	 * account and organisation lookups.
	 */
	public void setAccbookCode(String accbookCode) {
		this.accbookCode = accbookCode;
	}

	public String getPrepareddate() {
		return prepareddate;
	}

	/**
	 * Must be a string UFDate can parse, since toVoucherVO parses it for both the header and each
	 * account lookup.
	 */
	public void setPrepareddate(String prepareddate) {
		this.prepareddate = prepareddate;
	}

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public String getPeriod() {
		return period;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public String getVouchertype() {
		return vouchertype;
	}

	/**
	 * A voucher type code, resolved to its key in toVoucherVO.
	 */
	public void setVouchertype(String vouchertype) {
		this.vouchertype = vouchertype;
	}

	public String getPrepared() {
		return prepared;
	}

	/**
	 * A user code; toVoucherVO stores the matching user's primary key.
	 */
	public void setPrepared(String prepared) {
		this.prepared = prepared;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public int getAttachment() {
		return attachment;
	}

	public void setAttachment(int attachment) {
		this.attachment = attachment;
	}

	public List<DetailVO> getDetail() {
		return detail;
	}

	/**
	 * The list is stored as passed, and toVoucherVO iterates it as it stands at call time.
	 */
	public void setDetail(List<DetailVO> detail) {
		this.detail = detail;
	}

	public String getExratetype2Code() {
		return exratetype2Code;
	}

	/**
	 * Header rate type code; entries carry their own code for their own rate type.
	 */
	public void setExratetype2Code(String exratetype2Code) {
		this.exratetype2Code = exratetype2Code;
	}

}
