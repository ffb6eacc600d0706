// Stand-in for the host platform: data access over the stand-in's in-memory H2 store.
package nc.bs.dao;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import nc.jdbc.framework.SQLParameter;
import nc.jdbc.framework.processor.BeanListProcessor;
import nc.jdbc.framework.processor.ResultSetProcessor;
import nc.vo.pub.BusinessException;
import nc.vo.pub.lang.UFBoolean;
import nc.vo.pub.lang.UFDate;
import nc.vo.pub.lang.UFDouble;

public class BaseDAO {
	/**
	 * Every call opens its own connection to this one named in-memory H2 database, while the
	 * platform's BaseDAO works against the session's configured data source.
	 */
	private static final String URL = "jdbc:h2:mem:glstore;DB_CLOSE_DELAY=-1;DATABASE_TO_LOWER=TRUE;NON_KEYWORDS=YEAR";
	private static final AtomicLong PK_SEQ = new AtomicLong(1000);
	private static final Map<String, List<String>> COLUMNS = new ConcurrentHashMap<String, List<String>>();
	private static final Map<String, String> PKS = new ConcurrentHashMap<String, String>();

	/** Drops everything and builds the store from schema.sql and data.sql on the class path. */
	public static synchronized void createStore() throws SQLException {
		try (Connection con = DriverManager.getConnection(URL); Statement st = con.createStatement()) {
			st.execute("DROP ALL OBJECTS");
			st.execute("RUNSCRIPT FROM 'classpath:/schema.sql' CHARSET 'UTF-8'");
			st.execute("RUNSCRIPT FROM 'classpath:/data.sql' CHARSET 'UTF-8'");
		}
		COLUMNS.clear();
		PKS.clear();
	}

	public Object executeQuery(String sql, ResultSetProcessor processor) throws BusinessException {
		return executeQuery(sql, null, processor);
	}

	public Object executeQuery(String sql, SQLParameter param, ResultSetProcessor processor) throws BusinessException {
		try (Connection con = DriverManager.getConnection(URL); PreparedStatement ps = prepare(con, sql, param);
				ResultSet rs = ps.executeQuery()) {
			return processor.handleResultSet(rs);
		} catch (SQLException e) {
			throw new BusinessException(e.getMessage(), e);
		}
	}

	public int executeUpdate(String sql) throws BusinessException {
		return executeUpdate(sql, null);
	}

	public int executeUpdate(String sql, SQLParameter param) throws BusinessException {
		try (Connection con = DriverManager.getConnection(URL); PreparedStatement ps = prepare(con, sql, param)) {
			return ps.executeUpdate();
		} catch (SQLException e) {
			throw new BusinessException(e.getMessage(), e);
		}
	}

	public Collection retrieveByClause(Class c, String where) throws BusinessException {
		return retrieveByClause(c, where, null);
	}

	public Collection retrieveByClause(Class c, String where, SQLParameter param) throws BusinessException {
		String sql = "select * from " + tableOf(c) + (where == null || where.trim().isEmpty() ? "" : " where " + where);
		return (Collection) executeQuery(sql, param, new BeanListProcessor(c));
	}

	public <T> T retrieveByPK(Class<T> c, String pk) throws BusinessException {
		SQLParameter param = new SQLParameter();
		param.addParam(pk);
		List<T> list = (List<T>) retrieveByClause(c, pkColumn(tableOf(c)) + " = ?", param);
		return list.isEmpty() ? null : list.get(0);
	}

	public String insertVO(Object vo) throws BusinessException {
		String table = tableOf(vo.getClass());
		String pkCol = pkColumn(table);
		Map<String, Object> values = values(vo, table);
		Object pk = values.get(pkCol);
		if (pk == null || pk.toString().isEmpty()) {
			pk = String.format("1001Z%015d", PK_SEQ.incrementAndGet());
			set(vo, pkCol, pk);
			values.put(pkCol, pk);
		}
		StringBuilder cols = new StringBuilder();
		StringBuilder marks = new StringBuilder();
		SQLParameter param = new SQLParameter();
		for (Map.Entry<String, Object> e : values.entrySet()) {
			cols.append(cols.length() == 0 ? "" : ",").append(e.getKey());
			marks.append(marks.length() == 0 ? "?" : ",?");
			param.addParam(e.getValue());
		}
		executeUpdate("insert into " + table + " (" + cols + ") values (" + marks + ")", param);
		return pk.toString();
	}

	public void updateVO(Object vo) throws BusinessException {
		String table = tableOf(vo.getClass());
		String pkCol = pkColumn(table);
		Map<String, Object> values = values(vo, table);
		StringBuilder sets = new StringBuilder();
		SQLParameter param = new SQLParameter();
		for (Map.Entry<String, Object> e : values.entrySet()) {
			if (!e.getKey().equals(pkCol)) {
				sets.append(sets.length() == 0 ? "" : ",").append(e.getKey()).append(" = ?");
				param.addParam(e.getValue());
			}
		}
		param.addParam(values.get(pkCol));
		executeUpdate("update " + table + " set " + sets + " where " + pkCol + " = ?", param);
	}

	public void deleteByPK(Class c, String pk) throws BusinessException {
		String table = tableOf(c);
		SQLParameter param = new SQLParameter();
		param.addParam(pk);
		executeUpdate("delete from " + table + " where " + pkColumn(table) + " = ?", param);
	}

	public void deleteVO(Object vo) throws BusinessException {
		String table = tableOf(vo.getClass());
		deleteByPK(vo.getClass(), (String) values(vo, table).get(pkColumn(table)));
	}

	/** Maps the current row onto a new bean of the class, column to property by name. */
	public static Object toBean(ResultSet rs, Class<?> c) throws SQLException {
		try {
			Object bean = c.getDeclaredConstructor().newInstance();
			ResultSetMetaData md = rs.getMetaData();
			Map<String, PropertyDescriptor> props = properties(c);
			for (int i = 1; i <= md.getColumnCount(); i++) {
				PropertyDescriptor pd = props.get(md.getColumnLabel(i).toLowerCase());
				Object v = rs.getObject(i);
				if (pd != null && pd.getWriteMethod() != null && v != null) {
					pd.getWriteMethod().invoke(bean, convert(v, pd.getPropertyType()));
				}
			}
			return bean;
		} catch (ReflectiveOperationException e) {
			throw new SQLException(e);
		}
	}

	private static Object convert(Object v, Class<?> type) {
		String s = v instanceof BigDecimal ? ((BigDecimal) v).toPlainString() : v.toString();
		if (type == String.class || type == Object.class) {
			return s;
		} else if (type == UFDate.class) {
			return new UFDate(s);
		} else if (type == UFDouble.class) {
			return new UFDouble(s);
		} else if (type == UFBoolean.class) {
			return UFBoolean.valueOf(s);
		} else if (type == Integer.class || type == int.class) {
			return new BigDecimal(s).intValue();
		} else if (type == Long.class || type == long.class) {
			return new BigDecimal(s).longValue();
		} else if (type == Boolean.class || type == boolean.class) {
			return UFBoolean.valueOf(s).booleanValue();
		} else if (type == BigDecimal.class) {
			return new BigDecimal(s);
		}
		return v;
	}

	private static Map<String, PropertyDescriptor> properties(Class<?> c) {
		Map<String, PropertyDescriptor> map = new HashMap<String, PropertyDescriptor>();
		try {
			for (PropertyDescriptor pd : Introspector.getBeanInfo(c).getPropertyDescriptors()) {
				map.put(pd.getName().toLowerCase(), pd);
			}
		} catch (java.beans.IntrospectionException e) {
			throw new IllegalStateException(e);
		}
		return map;
	}

	private static Map<String, Object> values(Object vo, String table) throws BusinessException {
		Map<String, Object> values = new LinkedHashMap<String, Object>();
		Map<String, PropertyDescriptor> props = properties(vo.getClass());
		for (String col : columns(table)) {
			PropertyDescriptor pd = props.get(col);
			if (pd != null && pd.getReadMethod() != null) {
				try {
					Object v = pd.getReadMethod().invoke(vo);
					values.put(col, v instanceof UFDouble ? ((UFDouble) v).toBigDecimal()
							: v instanceof UFDate || v instanceof UFBoolean ? v.toString()
									: v instanceof Boolean ? UFBoolean.valueOf((Boolean) v).toString() : v);
				} catch (ReflectiveOperationException e) {
					throw new BusinessException(e.getMessage(), e);
				}
			}
		}
		return values;
	}

	private static void set(Object vo, String col, Object value) throws BusinessException {
		PropertyDescriptor pd = properties(vo.getClass()).get(col);
		try {
			pd.getWriteMethod().invoke(vo, value);
		} catch (ReflectiveOperationException e) {
			throw new BusinessException(e.getMessage(), e);
		}
	}

	private static String tableOf(Class<?> c) throws BusinessException {
		try {
			return ((String) c.getMethod("getDefaultTableName").invoke(null)).toLowerCase();
		} catch (NoSuchMethodException e) {
			return c.getSimpleName().toLowerCase();
		} catch (ReflectiveOperationException e) {
			throw new BusinessException(e.getMessage(), e);
		}
	}

	private static List<String> columns(String table) throws BusinessException {
		List<String> cols = COLUMNS.get(table);
		if (cols == null) {
			cols = new ArrayList<String>();
			try (Connection con = DriverManager.getConnection(URL);
					ResultSet rs = con.getMetaData().getColumns(null, null, table, null)) {
				while (rs.next()) {
					cols.add(rs.getString("COLUMN_NAME").toLowerCase());
				}
			} catch (SQLException e) {
				throw new BusinessException(e.getMessage(), e);
			}
			COLUMNS.put(table, cols);
		}
		return cols;
	}

	private static String pkColumn(String table) throws BusinessException {
		String pk = PKS.get(table);
		if (pk == null) {
			try (Connection con = DriverManager.getConnection(URL)) {
				DatabaseMetaData md = con.getMetaData();
				try (ResultSet rs = md.getPrimaryKeys(null, null, table)) {
					if (!rs.next()) {
						throw new BusinessException("no primary key on table " + table);
					}
					pk = rs.getString("COLUMN_NAME").toLowerCase();
				}
			} catch (SQLException e) {
				throw new BusinessException(e.getMessage(), e);
			}
			PKS.put(table, pk);
		}
		return pk;
	}

	private static PreparedStatement prepare(Connection con, String sql, SQLParameter param) throws SQLException {
		PreparedStatement ps = con.prepareStatement(sql);
		if (param != null) {
			List<Object> list = param.getParameters();
			for (int i = 0; i < list.size(); i++) {
				Object v = list.get(i);
				ps.setObject(i + 1, v instanceof UFDouble ? ((UFDouble) v).toBigDecimal()
						: v instanceof UFDate || v instanceof UFBoolean ? v.toString() : v);
			}
		}
		return ps;
	}
}
