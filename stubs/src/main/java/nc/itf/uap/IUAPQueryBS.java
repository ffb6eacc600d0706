// Stand-in for the host platform: generic document queries.
package nc.itf.uap;

import java.util.Collection;

import nc.vo.pub.BusinessException;

public interface IUAPQueryBS {

	<T> Collection<T> retrieveAll(Class<T> c) throws BusinessException;
}
