// Stand-in for the host platform: gives the attribute query of a document class (md_attribute rows).
package nc.pubitf.pmpub.property;

import java.util.ArrayList;
import java.util.List;

import nc.bs.dao.BaseDAO;
import nc.jdbc.framework.SQLParameter;
import nc.jdbc.framework.processor.ColumnListProcessor;
import nc.md.model.IAttribute;
import nc.vo.pub.BusinessException;

public class BDPropertyQueryUtilFactory {

	public static IBDPropertyQuery getBDPropertyQuery(final String classid) {
		return new IBDPropertyQuery() {
			@Override
			public List<IAttribute> getAttributes(String pk_org) throws BusinessException {
				SQLParameter param = new SQLParameter();
				param.addParam(classid);
				List<String> names = (List<String>) new BaseDAO().executeQuery(
						"select name from md_attribute where classid = ? order by id", param, new ColumnListProcessor());
				List<IAttribute> attributes = new ArrayList<IAttribute>(names.size());
				for (final String name : names) {
					attributes.add(() -> name);
				}
				return attributes;
			}
		};
	}
}
