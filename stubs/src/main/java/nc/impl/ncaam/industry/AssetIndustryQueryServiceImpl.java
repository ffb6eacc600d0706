// Stand-in for the host platform: industries of the store.
package nc.impl.ncaam.industry;

import nc.bs.dao.BaseDAO;
import nc.itf.ncaam.industry.IAssetIndustryQueryService;
import nc.vo.bd.industry.IndustryVO;
import nc.vo.pub.BusinessException;

public class AssetIndustryQueryServiceImpl implements IAssetIndustryQueryService {

	@Override
	public IndustryVO queryByPK(String pk_industry) throws BusinessException {
		return new BaseDAO().retrieveByPK(IndustryVO.class, pk_industry);
	}
}
