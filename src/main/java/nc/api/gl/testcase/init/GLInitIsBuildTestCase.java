/*
 * Binds the inherited API test flow to the init is-build endpoint, using the simple class name as
 * the test code.
 */
package nc.api.gl.testcase.init;

import java.util.Map;

import nc.api.gl.testcase.base.GLBaseApiTestCase;

public class GLInitIsBuildTestCase extends GLBaseApiTestCase {

	public GLInitIsBuildTestCase(Map<String, String> token) {
		super(token);
	}

	/**
	 * Standalone entry point that builds the case with a null token map and runs it.
	 */
	public static void main(String[] args) {
		new GLInitIsBuildTestCase(null).testAPI();
	}

	@Override
	public String getAPIURL() {
		return "/nccloud/api/gl/init/isBuild";
	}

	@Override
	public String getTestcaseCode() {
		return GLInitIsBuildTestCase.class.getSimpleName();
	}

}
