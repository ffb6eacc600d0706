// Stand-in for the host platform: document accessors by metadata class id, over the store.
package nc.pubitf.bd.accessor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nc.bs.dao.BaseDAO;
import nc.jdbc.framework.SQLParameter;
import nc.jdbc.framework.processor.ColumnListProcessor;
import nc.jdbc.framework.processor.MapListProcessor;
import nc.vo.bd.accessor.IBDData;
import nc.vo.bd.accessor.bankaccsub.BankaccsubBDDataVO;
import nc.vo.pub.BusinessException;
import nc.vo.pub.lang.MultiLangText;

/**
 * The class id names an md_class row; its defaulttablename is the document table. Every document
 * table has its primary key plus code and name columns; pk_org, when present, scopes a code lookup.
 */
public class GeneralAccessorFactory {
	private static final String BANKACCSUB_CLASSID = "cd1f9a1c-eb08-493f-88ff-bcd1c134dee1";

	public static IGeneralAccessor getAccessor(String classid) {
		return new DocAccessor(classid);
	}

	private static class DocAccessor implements IGeneralAccessor {
		private final String classid;
		private String table;
		private String pkColumn;
		private boolean hasPkOrg;
		private boolean hasSub;

		DocAccessor(String classid) {
			this.classid = classid;
		}

		@Override
		public IBDData getDocByPk(String pk) throws BusinessException {
			if (pk == null) {
				return null;
			}
			IBDData[] datas = getDocbyPks(new String[] { pk });
			return datas.length == 0 ? null : datas[0];
		}

		/** Found documents only, in the order of the pks asked for. */
		@Override
		public IBDData[] getDocbyPks(String[] pks) throws BusinessException {
			if (pks == null || pks.length == 0) {
				return new IBDData[0];
			}
			resolve();
			List<Map<String, Object>> rows = query(pkColumn, pks);
			Map<String, Map<String, Object>> byPk = new HashMap<String, Map<String, Object>>();
			for (Map<String, Object> row : rows) {
				byPk.put((String) row.get("pk"), row);
			}
			List<IBDData> result = new ArrayList<IBDData>(pks.length);
			for (String pk : pks) {
				Map<String, Object> row = byPk.get(pk);
				if (row != null) {
					result.add(toData(row));
				}
			}
			return result.toArray(new IBDData[result.size()]);
		}

		@Override
		public IBDData getDocByCode(String pk_org, String code) throws BusinessException {
			if (code == null) {
				return null;
			}
			return getDocByCodes(pk_org, new String[] { code })[0];
		}

		/** One entry per code asked for, null where the code is unknown. */
		@Override
		public IBDData[] getDocByCodes(String pk_org, String[] codes) throws BusinessException {
			if (codes == null) {
				return null;
			}
			resolve();
			List<Map<String, Object>> rows = query("code", codes);
			IBDData[] result = new IBDData[codes.length];
			for (int i = 0; i < codes.length; i++) {
				Map<String, Object> found = null;
				for (Map<String, Object> row : rows) {
					if (row.get("code") != null && row.get("code").equals(codes[i])) {
						// a document of the asked org wins over one of another scope
						if (found == null || (pk_org != null && pk_org.equals(row.get("pk_org")))) {
							found = row;
						}
					}
				}
				result[i] = found == null ? null : toData(found);
			}
			return result;
		}

		private List<Map<String, Object>> query(String column, String[] values) throws BusinessException {
			StringBuilder sql = new StringBuilder("select ").append(pkColumn).append(" as pk, code, name");
			if (hasPkOrg) {
				sql.append(", pk_org");
			}
			if (hasSub) {
				sql.append(", subcode, subname");
			}
			sql.append(" from ").append(table).append(" where ").append(column).append(" in (");
			SQLParameter param = new SQLParameter();
			for (int i = 0; i < values.length; i++) {
				sql.append(i == 0 ? "?" : ",?");
				param.addParam(values[i]);
			}
			sql.append(") order by ").append(pkColumn);
			return (List<Map<String, Object>>) new BaseDAO().executeQuery(sql.toString(), param, new MapListProcessor());
		}

		private IBDData toData(Map<String, Object> row) {
			String pk = (String) row.get("pk");
			String code = (String) row.get("code");
			MultiLangText name = new MultiLangText((String) row.get("name"));
			if (BANKACCSUB_CLASSID.equals(classid)) {
				return new BankaccsubBDDataVO(pk, code, name, (String) row.get("subcode"),
						new MultiLangText((String) row.get("subname")));
			}
			return new BDData(pk, code, name);
		}

		private void resolve() throws BusinessException {
			if (table != null) {
				return;
			}
			BaseDAO dao = new BaseDAO();
			SQLParameter param = new SQLParameter();
			param.addParam(classid);
			List<Object> tables = (List<Object>) dao.executeQuery(
					"select defaulttablename from md_class where id = ? and defaulttablename is not null order by versiontype desc",
					param, new ColumnListProcessor());
			if (tables.isEmpty()) {
				throw new BusinessException("unknown document class: " + classid);
			}
			String name = ((String) tables.get(0)).toLowerCase();
			param = new SQLParameter();
			param.addParam(name);
			List<Object> pks = (List<Object>) dao.executeQuery(
					"select k.column_name from information_schema.key_column_usage k join information_schema.table_constraints t"
							+ " on k.constraint_name = t.constraint_name and k.table_schema = t.table_schema"
							+ " where t.constraint_type = 'PRIMARY KEY' and k.table_name = ?",
					param, new ColumnListProcessor());
			if (pks.isEmpty()) {
				throw new BusinessException("no document table for class: " + classid);
			}
			List<Object> columns = (List<Object>) dao.executeQuery(
					"select column_name from information_schema.columns where table_name = ?", param,
					new ColumnListProcessor());
			hasPkOrg = columns.contains("pk_org");
			hasSub = columns.contains("subcode") && columns.contains("subname");
			pkColumn = (String) pks.get(0);
			table = name;
		}
	}

	private static class BDData implements IBDData {
		private final String pk;
		private final String code;
		private final MultiLangText name;

		BDData(String pk, String code, MultiLangText name) {
			this.pk = pk;
			this.code = code;
			this.name = name;
		}

		@Override
		public String getPk() {
			return pk;
		}

		@Override
		public String getCode() {
			return code;
		}

		@Override
		public MultiLangText getName() {
			return name;
		}
	}
}
