package com.ralvelor.s32ds.debug.ide.ui;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Activator of the debugger UI plug-in. Its preference store is the instance scope node of the
 * plug-in id, saved when the plug-in stops.
 */
public class DebuggerUIActivator extends AbstractUIPlugin {
	public static final String PLUGIN_ID = "com.ralvelor.s32ds.debug.ide.ui"; //$NON-NLS-1$

	private static DebuggerUIActivator instance;

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		instance = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		instance = null;
		super.stop(context);
	}

	public static DebuggerUIActivator getInstance() {
		return instance;
	}

	public void logWarning(String message, Throwable exception) {
		getLog().log(new Status(IStatus.WARNING, PLUGIN_ID, message, exception));
	}

	public void logError(String message, Throwable exception) {
		getLog().log(new Status(IStatus.ERROR, PLUGIN_ID, message, exception));
	}
}
