// Stand-in for the host platform: multi-column ledger format.
package nc.vo.gl.multibooks;

public class MultiFormatVO {

}
