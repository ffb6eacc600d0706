// Stand-in for the host platform: every row as a bean of the given class.
package nc.jdbc.framework.processor;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import nc.bs.dao.BaseDAO;

public class BeanListProcessor implements ResultSetProcessor {
	private final Class<?> beanClass;

	public BeanListProcessor(Class<?> beanClass) {
		this.beanClass = beanClass;
	}

	@Override
	public Object handleResultSet(ResultSet rs) throws SQLException {
		List<Object> list = new ArrayList<Object>();
		while (rs.next()) {
			list.add(BaseDAO.toBean(rs, beanClass));
		}
		return list;
	}
}
