/*
 * Gives this bundle an activator whose start and stop callbacks do nothing, so the framework can
 * start and stop it with no side effects.
 */
package org.osgi.test.cases.rest.client.js.tb1;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

/**
 * A simple activator
 */
public class TBActivator implements BundleActivator {

    @Override
    public void start(BundleContext context) throws Exception {
        // nothing
    }

    /**
     * The body is empty, so stopping registers or releases nothing.
     */
    @Override
    public void stop(BundleContext context) throws Exception {
        // nothing
    }

}
