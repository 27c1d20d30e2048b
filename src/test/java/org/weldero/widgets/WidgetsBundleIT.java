/*
 * Boots an embedded Felix framework, installs the jar whose path the bundle.jar system property
 * gives, and checks that the bundle starts, serves its Grid class and stops back to RESOLVED.
 */
package org.weldero.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.apache.felix.framework.FrameworkFactory;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.osgi.framework.Bundle;
import org.osgi.framework.Constants;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.launch.Framework;

/**
 * Installs the bundle jar that the build made into an embedded Felix framework.
 */
public class WidgetsBundleIT {

	@Rule
	public TemporaryFolder storage = new TemporaryFolder();

	@Test
	public void bundleStartsExportsItsWidgetsAndStops() throws Exception {
		Map<String, String> config = new HashMap<String, String>();
		// A temporary storage folder keeps the framework's bundle cache out of the working
		// directory between runs.
		config.put(Constants.FRAMEWORK_STORAGE, storage.getRoot().getPath());
		Framework framework = new FrameworkFactory().newFramework(config);
		framework.start();
		try {
			Bundle bundle = framework.getBundleContext()
					.installBundle(new File(System.getProperty("bundle.jar")).toURI().toString());
			bundle.start();
			assertEquals(Bundle.ACTIVE, bundle.getState());
			// assertSame holds only when the Grid class was loaded by this bundle rather than from
			// the test class path.
			assertSame(bundle, FrameworkUtil.getBundle(bundle.loadClass("org.weldero.widgets.grid.Grid")));
			bundle.stop();
			assertEquals(Bundle.RESOLVED, bundle.getState());
		} finally {
			framework.stop();
			framework.waitForStop(10000);
		}
	}
}
