/*
 * Plug-in activator that keeps the running instance in a static field for `getInstance` and writes
 * statuses to the plug-in's log.
 */
package com.ralvelor.s32ds.debug.ide.core;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * Activator of the debugger core plug-in.
 */
public class DebuggerCoreActivator extends Plugin {
	public static final String PLUGIN_ID = "com.ralvelor.s32ds.debug.ide.core"; //$NON-NLS-1$

	private static DebuggerCoreActivator instance;

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// The field is set only after `super.start` succeeds, so `getInstance` returns null before
		// start and after stop.
		instance = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		instance = null;
		super.stop(context);
	}

	public static DebuggerCoreActivator getInstance() {
		return instance;
	}

	/**
	 * Writes the status to the platform log.
	 */
	public void log(IStatus status) {
		getLog().log(status);
	}
}
