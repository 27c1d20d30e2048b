package org.weldero.widgets;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

/**
 * Weldero OSGI Activator.
 */
public class WidgetsActivator implements BundleActivator {

	/* (non-Javadoc)
	 * @see org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start(BundleContext context) throws Exception {
	}

	/* (non-Javadoc)
	 * @see org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
	}
}
