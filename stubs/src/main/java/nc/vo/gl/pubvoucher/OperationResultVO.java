// Stand-in for the host platform: the outcome of an action on one voucher.
package nc.vo.gl.pubvoucher;

public class OperationResultVO {
	/**
	 * 0 done, 1 done with a warning, 2 failed.
	 */
	public int m_intSuccess;
	public String m_strDescription;
	public String m_strPK;
}
