// Stand-in for the host platform: display range of a summary list query.
package nc.vo.gl.summarylist;

import nc.vo.pub.lang.UFDouble;

public class DisplayDataVO {

	private UFDouble balanceStart;
	private UFDouble balanceEnd;
	private int bitCounter;

	public UFDouble getBalanceStart() {
		return balanceStart;
	}

	public void setBalanceStart(UFDouble balanceStart) {
		this.balanceStart = balanceStart;
	}

	public UFDouble getBalanceEnd() {
		return balanceEnd;
	}

	public void setBalanceEnd(UFDouble balanceEnd) {
		this.balanceEnd = balanceEnd;
	}

	public int getBitCounter() {
		return bitCounter;
	}

	public void setBitCounter(int bitCounter) {
		this.bitCounter = bitCounter;
	}
}
