/*
 * Shows SecureDebugDialog on the UI thread when asked to handle a status, and returns the keyword
 * the user entered, or an empty string if the dialog was cancelled.
 */
package com.ralvelor.s32ds.debug.ide.ui.handlers;

import com.ralvelor.s32ds.debug.ide.ui.SecureDebugDialog;
import com.ralvelor.s32ds.ext.rcp.statushandlers.RcpStatusHandler;

import org.eclipse.cdt.debug.ui.CDebugUIPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.swt.widgets.Display;

public class SecureDebugStatusHandler implements RcpStatusHandler {

	/**
	 * Written inside the UI-thread runnable and read afterwards by the calling thread.
	 */
	private Object keyword;

	@Override
	public Object handleStatus(final IStatus status, final Object source) throws CoreException {
		// syncExec blocks until the dialog closes, so keyword already holds the text when it is
		// returned.
		Display.getDefault().syncExec(() -> {
			SecureDebugDialog dialog = new SecureDebugDialog(CDebugUIPlugin.getStandardDisplay().getActiveShell());
			dialog.open();
			keyword = dialog.getKeyword();
		});
		return keyword;
	}

}
