// Stand-in for the host platform: queries industries.
package nc.itf.ncaam.industry;

import nc.vo.bd.industry.IndustryVO;
import nc.vo.pub.BusinessException;

public interface IAssetIndustryQueryService {

	IndustryVO queryByPK(String pk_industry) throws BusinessException;
}
