/*
 * Validates ledger query objects before they are run. The GlQueryVO and SubjAssembleQryVO checks
 * are passed straight to the IResourceService found through NCLocator. The summary-list check
 * first runs local checks on the books, units, account codes and display settings, and only then
 * calls the service. CondtionVOValidator is purely local. Every rejection is a BusinessException
 * carrying a localized message.
 */
package nc.pub.gl.util;

import nc.bs.framework.common.NCLocator;
import nc.itf.gl.api.IResourceService;
import nc.itf.glcom.para.GLParaAccessor;
import nc.vo.fipub.utils.StrTools;
import nc.vo.gl.querymodel.CondtionVO;
import nc.vo.gl.summarylist.DisplayDataVO;
import nc.vo.glcom.balance.GlQueryVO;
import nc.vo.glcom.balance.SubjAssembleQryVO;
import nc.vo.ml.NCLangRes4VoTransl;
import nc.vo.pub.BusinessException;

public class QueryVOValidator
{
  public void GlQueryVOValidator(GlQueryVO qryvo)
    throws BusinessException
  {
    NCLocator.getInstance().lookup(IResourceService.class).GlQueryVOValidator(qryvo);
  }
  
  public void SubjAssembleQryVOValidator(SubjAssembleQryVO qryvo)
    throws BusinessException
  {
    NCLocator.getInstance().lookup(IResourceService.class).SubjAssembleQryVOValidator(qryvo);
  }
  
  /**
   * The local checks run first, so a locally invalid query throws before any service lookup
   * happens.
   */
  public void SummaryListValidator(GlQueryVO qryvo, DisplayDataVO dispDataVO)
    throws BusinessException
  {
    checkQueryVO(qryvo, dispDataVO);
    NCLocator.getInstance().lookup(IResourceService.class).SummaryListValidator(qryvo);
  }
  
  private void checkQueryVO(GlQueryVO qryvo, DisplayDataVO dispDataVO)
    throws BusinessException
  {
    // Only the first entry of each array is tested for emptiness; later entries are not checked
    // here.
    String[] pk_glorgbooks = qryvo.getpk_accountingbook();
    if ((pk_glorgbooks == null) || (pk_glorgbooks.length == 0) || 
      (StrTools.isEmptyStr(pk_glorgbooks[0]))) {
      throw new BusinessException(NCLangRes4VoTransl.getNCLangRes().getStrByID("20023030", "UPP20023030-000447"));
    }
    String[] pk_unis = qryvo.getPk_unis();
    // Units are required only when GLParaAccessor.isSecondBUStart returns true for the first book;
    // in that case a null, empty or blank-first unit array is rejected.
    if ((GLParaAccessor.isSecondBUStart(pk_glorgbooks[0]).booleanValue()) && (
      (pk_unis == null) || (pk_unis.length == 0) || ((pk_unis != null) && (StrTools.isEmptyStr(pk_unis[0])))))
    {
      throw new BusinessException(NCLangRes4VoTransl.getNCLangRes().getStrByID("20v61017_0", "020v61017-0023"));
    }
    String[] subref = qryvo.getAccountCodes();
    if ((subref == null) || (subref.length == 0) || 
      (StrTools.isEmptyStr(subref[0]))) {
      throw new BusinessException(NCLangRes4VoTransl.getNCLangRes().getStrByID("20023030", "UPP20023030-000448"));
    }
    // The display balance range must not be reversed: a start of 100 with an end of 50 is
    // rejected, while equal bounds pass.
    if (dispDataVO.getBalanceEnd().getDouble() < dispDataVO.getBalanceStart().getDouble()) {
      throw new BusinessException(NCLangRes4VoTransl.getNCLangRes().getStrByID("20023030", "UPP20023030-000449"));
    }
    // A bit counter of zero is rejected; any other value passes.
    if (dispDataVO.getBitCounter() == 0) {
      throw new BusinessException(NCLangRes4VoTransl.getNCLangRes().getStrByID("20023030", "UPP20023030-000450"));
    }
  }
  
  public void CondtionVOValidator(CondtionVO condVO)
    throws BusinessException
  {
    if (StrTools.isEmptyStr(condVO.getPk_extendreport())) {
      throw new BusinessException(NCLangRes4VoTransl.getNCLangRes().getStrByID("20021386001", "UPP20021386001-000121"));
    }
    // The begin period must not come after the end period under compareTo; equal periods pass.
    if (condVO.getBeginPeriod().compareTo(condVO.getEndPeriod()) > 0) {
      throw new BusinessException(NCLangRes4VoTransl.getNCLangRes().getStrByID("20023030", "UPP20023030-001161"));
    }
  }
}
