// Stand-in for the host platform: a base-document record read through a document accessor.
package nc.vo.bd.accessor;

import nc.vo.pub.lang.MultiLangText;

public interface IBDData {

	String getPk();

	String getCode();

	MultiLangText getName();
}
