// Stand-in for the host platform: the first row as a bean, or null.
package nc.jdbc.framework.processor;

import java.sql.ResultSet;
import java.sql.SQLException;

import nc.bs.dao.BaseDAO;

public class BeanProcessor implements ResultSetProcessor {
	private final Class<?> beanClass;

	public BeanProcessor(Class<?> beanClass) {
		this.beanClass = beanClass;
	}

	@Override
	public Object handleResultSet(ResultSet rs) throws SQLException {
		return rs.next() ? BaseDAO.toBean(rs, beanClass) : null;
	}
}
