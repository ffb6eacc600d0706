/*
 * Checks an accounting-system VO before it is accepted. The code-rule check trims the rule and
 * writes it back, then tests its form, each level width and the total width. After that it checks
 * each account type's type number against its balance group. The type check rejects blank codes
 * and names, and rejects duplicate names or codes among rows whose status is not 3. Every failure
 * throws a BusinessException through wrapBusinessException, so validation stops at the first
 * problem found.
 */
package nc.pub.gl.util;

import java.util.HashSet;
import java.util.Set;

import nc.bs.bd.account.util.AccountUtil;
import nc.vo.bd.accsystem.AccSystemVO;
import nc.vo.bd.accsystem.AccTypeVO;
import nc.vo.fipub.utils.StrTools;
import nc.vo.ml.NCLangRes4VoTransl;
import nc.vo.pub.BusinessException;

public class AccSystemValidator
{
  /**
   * Matches slash-separated positive integers without leading zeros, e.g. "4/2/2".
   */
  private final String code_rule_regex1 = "^[1-9][0-9]*(/[1-9][0-9]*)*$";
  /**
   * Matches the same level widths each followed by a slash, e.g. "4/2/".
   */
  private final String code_rule_regex2 = "^([1-9][0-9]*/)*$";
  
  public void accSystemCodeRuleValidator(Object obj)
    throws BusinessException
  {
    AccSystemVO accSystemVO = (AccSystemVO)obj;
    String codeRule = accSystemVO.getAcccoderule();
    // Null or blank rules are rejected here; because wrapBusinessException always throws, the trim
    // below never sees null.
    if ((codeRule == null) || (codeRule.trim().length() == 0)) {
      wrapBusinessException(
        NCLangRes4VoTransl.getNCLangRes().getStrByID("10140accsb", "010140accsb0021"));
    }
    // The trimmed rule is stored back on the VO before the later checks, so the caller sees it
    // trimmed even if a later check fails.
    codeRule = codeRule.trim();
    accSystemVO.setAcccoderule(codeRule);
    // Rejected when the rule is 40 characters or longer, or when it matches neither pattern.
    if (((codeRule.length() >= 40) || (!codeRule.matches(code_rule_regex1))) && 
      ((codeRule.length() >= 40) || (!codeRule.matches(code_rule_regex2)))) {
      wrapBusinessException(NCLangRes4VoTransl.getNCLangRes().getStrByID("10140accsb", "010140accsb0022"));
    }
    String[] rule = AccountUtil.split(codeRule, "/");
    int sum = 0;
    int singleLevNum = 0;
    // Each segment is one level width; for "4/2/2" the loop adds 4, 2 and 2, so sum ends at 8.
    for (String singleStr : rule)
    {
      if (singleStr.length() == 0) {
        wrapBusinessException(NCLangRes4VoTransl.getNCLangRes()
          .getStrByID("10140accsb", "010140accsb0023"));
      }
      try
      {
        singleLevNum = Integer.parseInt(singleStr);
      }
      catch (NumberFormatException e)
      {
        wrapBusinessException(NCLangRes4VoTransl.getNCLangRes()
          .getStrByID("10140accsb", "010140accsb0024"));
      }
      if (singleLevNum <= 0) {
        wrapBusinessException(NCLangRes4VoTransl.getNCLangRes()
          .getStrByID("10140accsb", "010140accsb0024"));
      }
      sum += singleLevNum;
    }
    // The total width is capped at 40: "20/20" gives exactly 40 and passes, while "20/21" gives 41
    // and fails.
    if (sum > 40) {
      wrapBusinessException(NCLangRes4VoTransl.getNCLangRes()
        .getStrByID("10140accsb", "010140accsb0025"));
    }
    AccTypeVO[] vos = accSystemVO.getAcctypes();
    if ((vos != null) && (vos.length > 0)) {
      // Type 2 with balance group "N" and type 1 with balance group "Y" are rejected; the message
      // carries the 1-based row, so index 0 reports row 1.
      for (int i = 0; i < vos.length; i++)
      {
        Integer acctype = vos[i].getType();
        String bg = vos[i].getBalangroup().toString();
        if ((acctype.intValue() == 2) && (bg.equals("N"))) {
          wrapBusinessException(NCLangRes4VoTransl.getNCLangRes()
            .getStrByID("10140accsb", "010140accsb0037", null, 
            new String[] { String.valueOf(i + 1) }));
        }
        if ((acctype.intValue() == 1) && (bg.equals("Y"))) {
          wrapBusinessException(NCLangRes4VoTransl.getNCLangRes()
            .getStrByID("10140accsb", "010140accsb0038", null, 
            new String[] { String.valueOf(i + 1) }));
        }
      }
    }
  }
  
  public void accTypeNameValidator(Object obj)
    throws BusinessException
  {
    AccSystemVO vo = (AccSystemVO)obj;
    AccTypeVO[] types = vo.getAcctypes();
    if ((types == null) || (types.length <= 0)) {
      return;
    }
    Set<String> nameSet = new HashSet<>();
    Set<String> codeSet = new HashSet<>();
    for (int i = 0; i < types.length; i++)
    {
      AccTypeVO type = types[i];
      // Rows with status 3 are skipped entirely, so they neither need a code or name nor count
      // toward the duplicate checks.
      if (type.getStatus() != 3)
      {
        if (StrTools.isEmptyStr(type.getCcode())) {
          wrapBusinessException("下列字段值不能为空： 第" + (i + 1) + "行" + "[" + 
            "科目类型编码" + "]");
        }
        if (StrTools.isEmptyStr(type.getName())) {
          wrapBusinessException("下列字段值不能为空： 第" + (i + 1) + "行" + "[" + 
            "科目类型名称" + "]");
        }
        // A repeated name fails with the name appended to the message; a repeated code fails with
        // a fixed message.
        if (nameSet.contains(type.getName())) {
          wrapBusinessException(NCLangRes4VoTransl.getNCLangRes().getStrByID(
            "10140accsb", "010140accsb0026") + type.getName());
        } else {
          nameSet.add(type.getName());
        }
        if (codeSet.contains(type.getCcode())) {
          wrapBusinessException(NCLangRes4VoTransl.getNCLangRes().getStrByID(
            "10140accb", "010140accb0449"));
        } else {
          codeSet.add(type.getCcode());
        }
      }
    }
  }
  
  /**
   * Always throws, so every call site ends validation at that point.
   */
  private void wrapBusinessException(String message)
    throws BusinessException
  {
    throw new BusinessException(message);
  }
}
