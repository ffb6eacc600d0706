/*
 * Checks that logAndGenerateResultVO walks past an empty and then a null message along the cause
 * chain to "root cause", with code 1. It also checks that generateErrorResultVO keeps a null msg
 * for an exception without a message.
 */
package nc.pub.gl.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import nc.vo.gl.openapi.ResultVO;

public class ExceptionUtilsTest {

	@Test
	public void takesTheFirstNonEmptyMessageAlongTheCauseChain() {
		Exception e = new RuntimeException("", new IllegalStateException(null, new Exception("root cause")));
		ResultVO vo = ExceptionUtils.logAndGenerateResultVO(e);
		assertEquals(1, vo.getCode());
		assertEquals("root cause", vo.getMsg());
		assertNull(ExceptionUtils.generateErrorResultVO(new RuntimeException()).getMsg());
	}
}
