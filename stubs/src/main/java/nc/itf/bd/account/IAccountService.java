// Stand-in for the host platform: maintains accounts.
package nc.itf.bd.account;

import nc.vo.bd.account.AccountVO;
import nc.vo.pub.BusinessException;

public interface IAccountService {

	AccountVO[] insert(AccountVO vo) throws BusinessException;

	AccountVO[] update(AccountVO vo) throws BusinessException;

	void delete(AccountVO vo) throws BusinessException;
}
