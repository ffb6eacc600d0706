// Stand-in for the host platform: queries the accounts of an account chart.
package nc.itf.bd.account;

import nc.vo.bd.account.AccountVO;
import nc.vo.pub.BusinessException;

public interface IAccountVersionQry {

	AccountVO[] queryByCondition(String pk_accchart, String condition) throws BusinessException;
}
