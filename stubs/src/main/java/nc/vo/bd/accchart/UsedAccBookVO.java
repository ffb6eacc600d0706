// Stand-in for the host platform: an account book using an account chart.
package nc.vo.bd.accchart;

public class UsedAccBookVO {
}
