// Stand-in for the host platform: an obligatory-rule row of an account chart.
package nc.vo.bd.accchart;

public class AccObligateVO {
}
