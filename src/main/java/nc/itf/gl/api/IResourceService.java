/*
 * Service contract for ledger queries and query checks. The balance and auxiliary balance queries
 * each come in two forms: one takes a loose parameter map, the other a GLQueryWebVO. Results come
 * back as lists of string-keyed maps, or as such lists grouped under string keys. QueryVOValidator
 * looks this service up through NCLocator and hands its validation work to the three validator
 * methods.
 */
package nc.itf.gl.api;

import java.util.List;
import java.util.Map;

import nc.itf.fi.iuforeport.ResultVO;
import nc.vo.gl.openapi.GLQueryWebVO;
import nc.vo.gl.squencebooks.SquenceVO;
import nc.vo.gl.voucherquery.VoucherQueryConditionVO;
import nc.vo.glcom.balance.GlQueryVO;
import nc.vo.glcom.balance.SubjAssembleQryVO;
import nc.vo.pub.BusinessException;

public interface IResourceService
{
  /**
   * Map-based form of the balance query; queryAccountBalanceByVO carries the same request as a
   * typed GLQueryWebVO.
   */
  public abstract List<Map<String, Object>> queryAccountBalance(Map<String, Object> params)
    throws Exception;
  
  public abstract List<Map<String, Object>> queryAccountBalanceByVO(GLQueryWebVO queryWebVO)
    throws Exception;
  
  public abstract List<Map<String, Object>> queryAssBalance(Map<String, Object> params)
    throws Exception;
  
  public abstract List<Map<String, Object>> queryAssBalanceByVO(GLQueryWebVO queryWebVO)
    throws Exception;
  
  public abstract Map<String, Object> queryClosedStatus(Map<String, Object> params)
    throws Exception;
  
  public abstract Map<String, Object> closeReport(Map<String, Object> params)
    throws Exception;
  
  /**
   * The validators return nothing and reject a query only by throwing BusinessException, so
   * callers treat a normal return as acceptance.
   */
  public abstract void GlQueryVOValidator(GlQueryVO queryVO)
    throws BusinessException;
  
  public abstract void SubjAssembleQryVOValidator(SubjAssembleQryVO queryVO)
    throws BusinessException;
  
  public abstract void SummaryListValidator(GlQueryVO queryVO)
    throws BusinessException;
  
  public abstract List<Map<String, Object>> queryAssDetail(GlQueryVO queryVO)
    throws Exception;
  
  public abstract List<SquenceVO> querySequenceBook(VoucherQueryConditionVO conditionVO)
    throws Exception;
  
  /**
   * Returns rows grouped under string keys rather than as one flat list.
   */
  public abstract Map<String, List<Map<String, Object>>> queryTriAccBook(GlQueryVO queryVO)
    throws Exception;
  
  public abstract Map<String, List<Map<String, Object>>> queryDetailBook(GlQueryVO queryVO)
    throws Exception;
  
  public abstract String[] getPowerUnits(String key)
    throws Exception;
  
  /**
   * Takes a function code and a string of parameters and returns an array of ResultVO from the fi
   * iuforeport package.
   */
  public abstract ResultVO[] callFunc(String funcCode, String params)
    throws Exception;
}
