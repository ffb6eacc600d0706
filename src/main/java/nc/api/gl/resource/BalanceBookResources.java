/*
 * Serves general-ledger report queries over REST: account and auxiliary balances, auxiliary
 * detail, journal, account age analysis, three-column book and detail book. Every endpoint first
 * initializes invocation info, binds the JSON body to a query VO through the inherited toClass,
 * and calls a looked-up backend service. Most endpoints then reshape the returned rows into plain
 * maps before serializing them, and any exception goes back through wrapException. The book-style
 * queries share one preparation order: set the app code, convert to GlQueryVO, make includeError
 * follow isIncludeUnTallyed, then validate, so the validator and the query both see the final
 * settings.
 */
package nc.api.gl.resource;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import nc.bs.framework.common.InvocationInfoProxy;
import nc.bs.framework.common.NCLocator;
import nc.gl.utils.GLMultiLangUtil;
import nc.itf.gl.api.IResourceService;
import nc.pub.gl.util.QueryVOValidator;
import nc.pubitf.rbac.IUserPubService;
import nc.pubitf.uapbd.IVoucherTypePubService;
import nc.vo.bd.account.AccountVO;
import nc.vo.bd.currtype.CurrtypeVO;
import nc.vo.bd.vouchertype.VoucherTypeVO;
import nc.vo.fipub.utils.StrTools;
import nc.vo.gateway60.accountbook.GlOrgUtils;
import nc.vo.gateway60.itfs.AccountByPkThreadCache;
import nc.vo.gateway60.itfs.Currency;
import nc.vo.gl.openapi.AgeAnalysisQueryVO;
import nc.vo.gl.openapi.GLQueryWebVO;
import nc.vo.gl.openapi.VoucherQueryVO;
import nc.vo.gl.squencebooks.SquenceVO;
import nc.vo.gl.voucherquery.VoucherQueryConditionVO;
import nc.vo.glcom.ass.AssVO;
import nc.vo.glcom.balance.GlQueryVO;
import nc.vo.org.OrgVO;
import nc.vo.pub.lang.UFDate;
import nc.vo.sm.UserVO;

import nccloud.api.rest.utils.NCCRestUtils;
import nccloud.api.rest.utils.ResultMessageUtil;
import nccloud.pubitf.gl.lightgl.verify.IVerifyWebService;

import org.json.JSONString;

@Path("/gl/accountrep")
public class BalanceBookResources extends BaseGLRestResource {
  /**
   * Passes the bound query straight to the balance service and returns its rows unchanged; a null
   * result becomes the empty JSON string rather than null.
   */
  @POST
  @Path("/accountbalance")
  @Consumes(MediaType.APPLICATION_JSON)
  @Produces(MediaType.APPLICATION_JSON)
  public JSONString queryAccountBalance(JSONObject json) {
    try {
      NCCRestUtils.initInvocationInfo();
      GLQueryWebVO qryWebVO = toClass(json, GLQueryWebVO.class);
      List<Map<String, Object>> data = NCLocator.getInstance().lookup(IResourceService.class).queryAccountBalanceByVO(qryWebVO);
      if (data == null) {
        return ResultMessageUtil.toJSON(NCCRestUtils.emptyJSONString);
      }
      return ResultMessageUtil.toJSON(data);
    } catch (Exception e) {
      return wrapException(e);
    }
  }
  /**
   * 查询辅助余额表（查询参数与余额表一样）
   */
  @POST
  @Path("/assbalance")
  @Consumes(MediaType.APPLICATION_JSON)
  @Produces(MediaType.APPLICATION_JSON)
  public JSONString queryAssBalance(JSONObject json) {
    try {
      NCCRestUtils.initInvocationInfo();
      GLQueryWebVO qryWebVO = toClass(json, GLQueryWebVO.class);
      // Uses the same GLQueryWebVO binding as the account balance query; only the service method
      // differs, and a null result is handled the same way.
      List<Map<String, Object>> data = NCLocator.getInstance().lookup(IResourceService.class).queryAssBalanceByVO(qryWebVO);
      if (data == null) {
        return ResultMessageUtil.toJSON(NCCRestUtils.emptyJSONString);
      }
      return ResultMessageUtil.toJSON(data);
    } catch (Exception e) {
      return wrapException(e);
    }
  }
  
  /**
   * 查询辅助明细账（查询参数与余额表一样）
   */
  @POST
  @Path("/assdetail")
  @Consumes(MediaType.APPLICATION_JSON)
  @Produces(MediaType.APPLICATION_JSON)
  public JSONString queryAssDetail(JSONObject json) {
    try {
      NCCRestUtils.initInvocationInfo();
      GLQueryWebVO qryWebVO = toClass(json, GLQueryWebVO.class);
      // The app code is set before toGlQueryVO so that the converted query carries it.
      qryWebVO.setAppcode("20023060");
      // The converted GlQueryVO is what gets validated and sent to the service, and its format VO
      // later sizes the auxiliary list of each row.
      GlQueryVO qryVO = qryWebVO.toGlQueryVO();
      // The isIncludeUnTallyed flag also sets includeError, so one request flag drives both; this
      // happens before validation so the validator checks the final VO.
      qryVO.setIncludeError(qryVO.isIncludeUnTallyed());
      (new QueryVOValidator()).GlQueryVOValidator(qryVO);
      List<Map<String, Object>> data = NCLocator.getInstance().lookup(IResourceService.class).queryAssDetail(qryVO);
      // res stays null when the service returns nothing, so null is serialized in that case.
      List<Map<String, Object>> res = null;
      if (data != null && data.size() > 0) {
        res = new ArrayList<Map<String, Object>>(data.size());
        for (Map<String, Object> map : data) {
          // Empty or null rows are dropped rather than emitted as blank entries.
          if (map == null || map.size() == 0) {
            continue;
          }
          // Output keys are renamed from the service's keys, e.g. bookname becomes accbookname,
          // vouchernum becomes voucherno, explanation becomes summary and radio2 becomes rate.
          Map<String, Object> row = new HashMap<String, Object>();
          row.put("accbookname", map.get("bookname")); // 账簿
          row.put("unitname", map.get("unitname")); // 业务单元
          row.put("prepareddate", map.get("prepareddate")); // 日期
          row.put("businessdate", map.get("businessdate")); // 业务日期
          row.put("year", map.get("year")); // 年
          row.put("period", map.get("period")); // 会计期间
          row.put("vouchertype", map.get("vouchertype")); // 凭证类别
          row.put("voucherno", map.get("vouchernum")); // 凭证号
          row.put("detailindex", map.get("detailindex")); // 分录号
          row.put("summary", map.get("explanation")); // 摘要
          row.put("acccode", map.get("accsubjcode")); // 科目编码
          row.put("accname", map.get("accsubjname")); // 科目名称
          row.put("currtypename", map.get("currtypename")); // 币种
          row.put("balanceorient", map.get("balanceorient")); //方向 
          row.put("balanceamount", map.get("balanceamount")); // 余额金额
          row.put("balancelocamount", map.get("balancelocamount")); // 余额本币
          row.put("balancequant", map.get("balancequant")); // 余额数量
          row.put("averageprice", map.get("averageprice")); // 余额平均单价
          row.put("debitamount", map.get("debitamount")); // 借方金额
          row.put("debitlocamount", map.get("debitlocamount")); // 借方本币
          row.put("creditamount", map.get("creditamount")); // 贷方金额
          row.put("creditlocamount", map.get("creditlocamount")); // 贷方本币
          row.put("rate", map.get("radio2")); // 汇率
          row.put("price", map.get("price")); // 单价
          // 核算项目信息
          List<Map<String, Object>> ass = new ArrayList<Map<String, Object>>(qryVO.getFormatVO().getQryObjs().length);
          // Auxiliary columns are flattened with an index suffix, one set per query object; with
          // two query objects the loop checks checktypecode0 and checktypecode1, and a row holding
          // only checktypecode0 yields a one-entry ass list.
          for (int i = 0; i < qryVO.getFormatVO().getQryObjs().length; i++) {
            Map<String, Object> assmap = new HashMap<String, Object>(1);
            String checktypecode = "checktypecode" + i;
            String checktypename = "checktypename" + i;
            String checkvaluecode = "checkvaluecode" + i;
            String checkvaluename = "checkvaluename" + i;
            // Only the type-code key is tested; the other three values are copied whether or not
            // they are present, so missing ones become null.
            if (map.containsKey(checktypecode)) {
              assmap.put("checktypecode", map.get(checktypecode));
              assmap.put("checktypename", map.get(checktypename));
              assmap.put("checkvaluecode", map.get(checkvaluecode));
              assmap.put("checkvaluename", map.get(checkvaluename));
              ass.add(assmap);
            }
          }
          row.put("ass", ass);
          res.add(row);
        }
      }
      return ResultMessageUtil.toJSON(res);
    } catch (Exception e) {
      return wrapException(e);
    }
  }
  
  @POST
  @Path("/journal")
  @Consumes(MediaType.APPLICATION_JSON)
  @Produces(MediaType.APPLICATION_JSON)
  public JSONString queryJournal(JSONObject json) {
    try {
      NCCRestUtils.initInvocationInfo();
      VoucherQueryVO qryVO = toClass(json, VoucherQueryVO.class);
      // The request VO is converted to the service-side VoucherQueryVO, whose condition VO drives
      // the sequence book query.
      nccloud.dto.gl.lightgl.VoucherQueryVO queryVO = qryVO.toVoucherQueryVO();
      VoucherQueryConditionVO condVO = queryVO.getConditionVO();
      // 使用当前调用的业务日期
      long buzDateTime = InvocationInfoProxy.getInstance().getBizDateTime();
      // The power VO's business date comes from the current call's business timestamp, formatted
      // as a standard date string, not from the request body.
      condVO.getPowerVO().setBusiDate((new UFDate(buzDateTime)).toStdString());
      List<SquenceVO> vos = NCLocator.getInstance().lookup(IResourceService.class).querySequenceBook(condVO);
      List<Map<String, Object>> result = null;
      // result stays null when no sequence rows come back, and that null is serialized.
      if (vos.size() > 0) {
        // Both services are looked up once per request, only when there are rows, and reused for
        // the voucher type and preparer lookups of every row.
        IVoucherTypePubService voucherTypeService = (IVoucherTypePubService) NCLocator.getInstance().lookup(IVoucherTypePubService.class.getName());
        IUserPubService userService = (IUserPubService) NCLocator.getInstance().lookup(IUserPubService.class.getName());

        result = new ArrayList<Map<String, Object>>(vos.size());
        for (SquenceVO vo : vos) {
          Map<String, Object> map = new HashMap<String, Object>();
          // 账簿
          map.put("accbook_pk", vo.getValue(16));
          map.put("accbook_code", vo.getGlorgbookCode());
          map.put("accbook_name", vo.getGlorgbookName());
          // 业务单元
          String pk_org = (String) vo.getValue(17);
          // Reference fields follow one pattern: the PK is emitted only when non-empty, and code
          // and name are added only when the referenced record is found, so a row may carry a PK
          // without its code and name.
          if (!StrTools.isEmptyStr(pk_org)) {
            map.put("unit_pk", pk_org);
            OrgVO orgVO = GlOrgUtils.getOrgByPk(pk_org);
            if (orgVO != null) {
              map.put("unit_code", orgVO.getCode());
              map.put("unit_name", GLMultiLangUtil.getMultiName(orgVO));
            }
          }
          // 日期
          map.put("prepareDate", vo.getValue(41));
          // 年
          map.put("year", vo.getValue(50));
          // 会计期间
          map.put("period", vo.getValue(1));
          // 凭证类别
          String pk_vouchertype = (String) vo.getValue(30);
          if (!StrTools.isEmptyStr(pk_vouchertype)) {
            map.put("vouchertype_pk", pk_vouchertype);
            VoucherTypeVO vouchertypeVO = voucherTypeService.findVoucherTypeVOByPK(pk_vouchertype);
            if (vouchertypeVO != null) {
              map.put("vouchertype_code", vouchertypeVO.getCode());
              map.put("vouchertype_name", GLMultiLangUtil.getMultiName(vouchertypeVO));
            }
          }
          // 凭证号
          map.put("num", vo.getValue(3));
          // 制单人
          String pk_prepared = (String) vo.getValue(53);
          if (!StrTools.isEmptyStr(pk_prepared)) {
            map.put("prepared_pk", pk_prepared);
            // The preparer PK is passed to queryUserVOByPsnDocID, and the multilingual name is
            // read through getUser_name.
            UserVO userVO = userService.queryUserVOByPsnDocID(pk_prepared);
            if (userVO != null) {
              map.put("prepared_code", userVO.getUser_code());
              map.put("prepared_name", GLMultiLangUtil.getMultiName(userVO, "getUser_name"));
            }
          }
          // 分录号
          map.put("detailIndex", vo.getValue(31));
          // 摘要
          map.put("explanation", vo.getValue(4));
          // 科目编码
          map.put("accountCode", vo.getValue(5));
          // 科目名称
          map.put("accountName", vo.getValue(6));

          // 币种
          String pk_currtype = (String) vo.getValue(22);
          if (!StrTools.isEmptyStr(pk_currtype)) {
            map.put("currtype_pk", pk_currtype);
            // Currency details come from the static Currency helper rather than from a looked-up
            // service.
            CurrtypeVO currtypeVO = Currency.getCurrInfo(pk_currtype);
            if (currtypeVO != null) {
              map.put("currtype_code", currtypeVO.getCode());
              map.put("currtype_name", GLMultiLangUtil.getMultiName(currtypeVO));
            }
          }
          // 借方数量
          map.put("debitQuant", vo.getValue(8));
          // 贷方数量
          map.put("creditQuant", vo.getValue(12));
          // 借方原币
          map.put("debitAmount", vo.getValue(9));
          // 贷方原币
          map.put("creditAmount", vo.getValue(13));
          // 借方本币
          map.put("debitLocAmount", vo.getValue(11));
          // 贷方本币
          map.put("creditLocAmount", vo.getValue(15));
          // 借方集团本币
          map.put("debitGroupAmount", vo.getValue(61));
          // 贷方集团本币
          map.put("creditGroupAmount", vo.getValue(62));
          // 借方全局本币
          map.put("debitGlobalAmount", vo.getValue(63));
          // 贷方全局本币
          map.put("creditGlobalAmount", vo.getValue(64));
          // 业务日期
          map.put("businessDate", vo.getValue(65));
          // 核销信息
          map.put("verifyInfo", vo.getValue(45));
          // 结算信息
          map.put("settleInfo", vo.getValue(46));
          // 辅助信息
          AssVO[] assVOs = (AssVO[]) vo.getValue(43);
          // The ass key appears only when the row has auxiliary entries; otherwise it is absent
          // rather than an empty list.
          if (assVOs != null && assVOs.length > 0) {
            List<Map<String, Object>> assInfo = new ArrayList<Map<String, Object>>(assVOs.length);
            for (AssVO assVO : assVOs) {
              Map<String, Object> assMap = new HashMap<String, Object>(4);
              assMap.put("checktypecode", assVO.getChecktypecode());
              assMap.put("checktypename", assVO.getChecktypename());
              assMap.put("checkvaluecode", assVO.getCheckvaluecode());
              assMap.put("checkvaluename", assVO.getCheckvaluename());
              assInfo.add(assMap);
            }
            map.put("ass", assInfo);
          }
          result.add(map);
        }
      }
      
      return ResultMessageUtil.toJSON(result);
    } catch (Exception e) {
      return wrapException(e);
    }
  }

  @POST
  @Path("/analysisAccountAge")
  @Consumes(MediaType.APPLICATION_JSON)
  @Produces(MediaType.APPLICATION_JSON)
  public JSONString analysisAccountAge(JSONObject json) {
    try {
      NCCRestUtils.initInvocationInfo();
      AgeAnalysisQueryVO qryVO = toClass(json, AgeAnalysisQueryVO.class);
      // The verify service takes the query as a plain map and returns a result map; only its
      // totalVO entry is passed back to the caller.
      Map<String, Object> result = NCLocator.getInstance().lookup(IVerifyWebService.class).onQuery(qryVO.getMap());
      Object data = result.get("totalVO");
      if (data != null) {
        // The unchecked cast expects totalVO to be a list of row maps; each row's link entry is
        // removed in place before serializing.
        List<Map<String, Object>> list = (List<Map<String, Object>>) data;
        for (Map<String, Object> map : list) {
          map.remove("link");
        }
      }
      // When totalVO is absent, null is serialized.
      return ResultMessageUtil.toJSON(data);
    } catch (Exception e) {
      return wrapException(e);
    }

  }
  
  @POST
  @Path("/triaccbook")
  @Consumes(MediaType.APPLICATION_JSON)
  @Produces(MediaType.APPLICATION_JSON)
  public JSONString queryTriAccBook(JSONObject json) {
    try {
      NCCRestUtils.initInvocationInfo();
      GLQueryWebVO qryWebVO = toClass(json, GLQueryWebVO.class);
      // The app code is set before conversion, followed by the same includeError and validation
      // steps as the auxiliary detail query.
      qryWebVO.setAppcode("20023010");
      GlQueryVO qryVO = qryWebVO.toGlQueryVO();
      qryVO.setIncludeError(qryVO.isIncludeUnTallyed());
      (new QueryVOValidator()).GlQueryVOValidator(qryVO);
      // The account code is cleared only after validation, leaving the pk_account list to identify
      // the accounts, which the loop below also iterates.
      qryVO.setAccountCode(null);
      Map<String, List<Map<String, Object>>> datas = NCLocator.getInstance().lookup(IResourceService.class).queryTriAccBook(qryVO);
      // Unlike the auxiliary detail query, this list is never null; when no account has rows the
      // reply is an empty list.
      List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
      // Groups follow the order of getPk_account(); for accounts [A, B] where only B has rows, the
      // result holds a single group for B.
      for (String pk_accasoa : qryVO.getPk_account()) {
        List<Map<String, Object>> data = datas.get(pk_accasoa);
        if (data == null || data.size() <= 0) {
          continue;
        }
        Map<String, Object> map = new HashMap<String, Object>(4);
        // Code and name come from the per-thread account cache; each group carries account_pk,
        // account_code, account_name and data.
        AccountVO accountVO = AccountByPkThreadCache.getInstance().getAccountVO(pk_accasoa);
        map.put("account_pk", pk_accasoa);
        map.put("account_code", accountVO.getCode());
        map.put("account_name", GLMultiLangUtil.getMultiName(accountVO));

        for (Map<String, Object> dataMap : data) {
          // link entries are stripped in place from the service's rows before they are serialized.
          dataMap.remove("link");
        }
        map.put("data", data);
        result.add(map);
      }
      return ResultMessageUtil.toJSON(result);
    } catch (Exception e) {
      return wrapException(e);
    }
  }
  
  @POST
  @Path("/detailbook")
  @Consumes(MediaType.APPLICATION_JSON)
  @Produces(MediaType.APPLICATION_JSON)
  public JSONString queryDetailBook(JSONObject json) {
    try {
      NCCRestUtils.initInvocationInfo();
      GLQueryWebVO qryWebVO = toClass(json, GLQueryWebVO.class);
      // Same flow as the three-column book, differing only in the app code and in calling
      // queryDetailBook.
      qryWebVO.setAppcode("20023030");
      GlQueryVO qryVO = qryWebVO.toGlQueryVO();
      qryVO.setIncludeError(qryVO.isIncludeUnTallyed());
      (new QueryVOValidator()).GlQueryVOValidator(qryVO);
      qryVO.setAccountCode(null);
      Map<String, List<Map<String, Object>>> datas = NCLocator.getInstance().lookup(IResourceService.class).queryDetailBook(qryVO);
      List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
      // Accounts are visited in request order from getPk_account(), which are looked up as keys of
      // the per-account map the service returns.
      for (String pk_accasoa : qryVO.getPk_account()) {
        List<Map<String, Object>> data = datas.get(pk_accasoa);
        if (data == null || data.size() <= 0) {
          continue;
        }
        Map<String, Object> map = new HashMap<String, Object>(4);
        AccountVO accountVO = AccountByPkThreadCache.getInstance().getAccountVO(pk_accasoa);
        map.put("account_pk", pk_accasoa);
        map.put("account_code", accountVO.getCode());
        map.put("account_name", GLMultiLangUtil.getMultiName(accountVO));

        for (Map<String, Object> dataMap : data) {
          dataMap.remove("link");
        }
        map.put("data", data);
        result.add(map);
      }
      return ResultMessageUtil.toJSON(result);
    } catch (Exception e) {
      return wrapException(e);
    }
  }
}
