// Stand-in for the host platform: the additional attributes of a document class.
package nc.pubitf.uapbd.property;

import java.util.List;

import nc.md.model.IAttribute;
import nc.vo.pub.BusinessException;

public interface IBDPropertyQuery {

	List<IAttribute> getAttributes(String pk_org) throws BusinessException;
}
