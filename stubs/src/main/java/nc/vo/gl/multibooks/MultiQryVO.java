// Stand-in for the host platform: multi-column ledger query condition.
package nc.vo.gl.multibooks;

import nc.vo.gl.accbook.AssBookVO;
import nc.vo.glcom.balance.GlQueryVO;

public class MultiQryVO extends GlQueryVO {

	private MultiFormatVO multiFormat;
	private boolean combineVoucher;
	private int analyMode;
	private boolean hideColWhenNoData;
	private AssBookVO[] assVos;

	public MultiFormatVO getMultiFormat() {
		return multiFormat;
	}

	public void setMultiFormat(MultiFormatVO multiFormat) {
		this.multiFormat = multiFormat;
	}

	public boolean isCombineVoucher() {
		return combineVoucher;
	}

	public void setCombineVoucher(boolean combineVoucher) {
		this.combineVoucher = combineVoucher;
	}

	public int getAnalyMode() {
		return analyMode;
	}

	public void setAnalyMode(int analyMode) {
		this.analyMode = analyMode;
	}

	public boolean isHideColWhenNoData() {
		return hideColWhenNoData;
	}

	public void setHideColWhenNoData(boolean hideColWhenNoData) {
		this.hideColWhenNoData = hideColWhenNoData;
	}

	public AssBookVO[] getAssVos() {
		return assVos;
	}

	public void setAssVos(AssBookVO[] assVos) {
		this.assVos = assVos;
	}
}
