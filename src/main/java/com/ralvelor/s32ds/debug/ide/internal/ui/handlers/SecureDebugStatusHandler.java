/*
 * Shows the secure debugging dialog on the UI thread, blocking until it closes, and returns the
 * entered keyword and the store-keyword choice wrapped in one secure data object.
 */
package com.ralvelor.s32ds.debug.ide.internal.ui.handlers;

import com.ralvelor.s32ds.debug.ide.core.S32DebuggerSecureData;
import com.ralvelor.s32ds.debug.ide.internal.ui.SecureDebugDialog;
import com.ralvelor.s32ds.ext.rcp.statushandlers.RcpStatusHandler;

import org.eclipse.cdt.debug.ui.CDebugUIPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.swt.widgets.Display;

public class SecureDebugStatusHandler implements RcpStatusHandler {

	/**
	 * Carries the result out of the UI lambda, which cannot assign a local variable; it holds the
	 * value from the most recent call.
	 */
	private Object secureData;

	@Override
	public Object handleStatus(IStatus status, Object source) throws CoreException {
		Display.getDefault().syncExec(() -> {
			SecureDebugDialog dialog = new SecureDebugDialog(
					CDebugUIPlugin.getStandardDisplay().getActiveShell());
			dialog.open();
			secureData = new S32DebuggerSecureData(dialog.getKeyword(), dialog.getStoreKeyword());
		});
		return secureData;
	}

}
