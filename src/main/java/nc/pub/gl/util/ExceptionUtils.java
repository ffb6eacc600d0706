/*
 * Turns any Throwable into an error ResultVO with code 1, optionally logging it first. The message
 * comes from the first exception in the cause chain that has a non-empty message.
 */
package nc.pub.gl.util;

import nc.bs.logging.Logger;
import nc.vo.fipub.utils.StrTools;
import nc.vo.gl.openapi.ResultVO;

public class ExceptionUtils
{
  public static ResultVO logAndGenerateResultVO(Throwable e) {
    Logger.error(e.getMessage(), e);
    return generateErrorResultVO(e);
  }
  
  public static ResultVO generateErrorResultVO(Throwable e) {
    ResultVO vo = new ResultVO();
    vo.setCode(1);
    vo.setMsg(getErrorMsg(e, 0));
    
    return vo;
  }
  
  /**
   * Walks the cause chain, e.g. a wrapper with an empty message whose cause says "x" yields "x". A
   * null cause yields null, and past a depth of 100 it gives up with null so a looping chain
   * cannot recurse forever.
   */
  private static String getErrorMsg(Throwable e, int deep) {
    if (e == null) {
      return null;
    }
    if (!StrTools.isEmptyStr(e.getMessage())) {
      return e.getMessage();
    }
    if (deep > 100)
    {
      return null;
    }
    return getErrorMsg(e.getCause(), ++deep);
  }
}
