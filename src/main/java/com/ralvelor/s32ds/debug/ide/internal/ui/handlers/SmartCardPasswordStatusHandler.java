/*
 * Asks for the smart card password in a dialog run synchronously on the UI thread, then returns
 * the input and the store-password choice as one secure data object.
 */
package com.ralvelor.s32ds.debug.ide.internal.ui.handlers;

import com.ralvelor.s32ds.debug.ide.core.DebuggerLaunchSequence;
import com.ralvelor.s32ds.debug.ide.core.S32DebuggerSecureData;
import com.ralvelor.s32ds.debug.ide.internal.ui.SmartCardPasswordDialog;
import com.ralvelor.s32ds.ext.rcp.statushandlers.RcpStatusHandler;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.swt.widgets.Display;

public class SmartCardPasswordStatusHandler implements RcpStatusHandler {

	/**
	 * Set inside the UI lambda and read after syncExec returns; it keeps the last result between
	 * calls.
	 */
	private S32DebuggerSecureData payload;

	@Override
	public Object handleStatus(IStatus status, Object source) throws CoreException {
		Display.getDefault().syncExec(() -> {
			SmartCardPasswordDialog dialog;
			// A launch sequence as the source selects the dialog constructor with the extra true
			// argument; any other source, including null, uses the plain constructor.
			if (source instanceof DebuggerLaunchSequence) {
				dialog = new SmartCardPasswordDialog(Display.getDefault().getActiveShell(), true);
			} else {
				dialog = new SmartCardPasswordDialog(Display.getDefault().getActiveShell());
			}
			dialog.open();
			payload = new S32DebuggerSecureData(dialog.getInput(), dialog.getStorePassword());
		});
		return payload;
	}

}
