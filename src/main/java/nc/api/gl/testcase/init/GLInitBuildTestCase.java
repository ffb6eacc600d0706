/*
 * Binds the inherited API test flow to the init build endpoint, using the simple class name as the
 * test code.
 */
package nc.api.gl.testcase.init;

import java.util.Map;

import nc.api.gl.testcase.base.GLBaseApiTestCase;

public class GLInitBuildTestCase extends GLBaseApiTestCase {

	public GLInitBuildTestCase(Map<String, String> token) {
		super(token);
	}

	/**
	 * Standalone entry point that builds the case with a null token map and runs it.
	 */
	public static void main(String[] args) {
		new GLInitBuildTestCase(null).testAPI();
	}

	@Override
	public String getAPIURL() {
		return "/nccloud/api/gl/init/build";
	}

	@Override
	public String getTestcaseCode() {
		return GLInitBuildTestCase.class.getSimpleName();
	}

}
