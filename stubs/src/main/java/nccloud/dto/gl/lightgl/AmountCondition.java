// Stand-in for the host platform: an amount range of a voucher query.
package nccloud.dto.gl.lightgl;

import nc.vo.pub.lang.UFDouble;

public class AmountCondition {
	private UFDouble minAmount;
	private UFDouble maxAmount;

	public UFDouble getMinAmount() {
		return minAmount;
	}

	public void setMinAmount(UFDouble minAmount) {
		this.minAmount = minAmount;
	}

	public UFDouble getMaxAmount() {
		return maxAmount;
	}

	public void setMaxAmount(UFDouble maxAmount) {
		this.maxAmount = maxAmount;
	}
}
