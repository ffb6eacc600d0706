// Stand-in for the host platform: a batch of documents to add, update and delete.
package nc.vo.bd.meta;

public class BatchOperateVO {
	private Object[] addObjs;
	private Object[] updObjs;
	private Object[] delObjs;

	public Object[] getAddObjs() {
		return addObjs;
	}

	public void setAddObjs(Object[] addObjs) {
		this.addObjs = addObjs;
	}

	public Object[] getUpdObjs() {
		return updObjs;
	}

	public void setUpdObjs(Object[] updObjs) {
		this.updObjs = updObjs;
	}

	public Object[] getDelObjs() {
		return delObjs;
	}

	public void setDelObjs(Object[] delObjs) {
		this.delObjs = delObjs;
	}
}
