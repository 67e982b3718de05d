/*
 * Asks the user, in a blocking confirmation dialog on the UI thread, whether to continue when a
 * smart card is missing, and returns the answer as a Boolean to the caller of the status handler.
 */
package com.ralvelor.s32ds.debug.ide.internal.ui.handlers;

import com.ralvelor.s32ds.debug.ide.internal.ui.SmartCardMessages;
import com.ralvelor.s32ds.ext.rcp.statushandlers.RcpStatusHandler;

import org.eclipse.cdt.debug.ui.CDebugUIPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

public class MissingSmartCardStatusHandler implements RcpStatusHandler {
	/**
	 * Written inside the UI runnable and read after syncExec returns; a field is needed because
	 * the anonymous runnable cannot assign a local variable of the enclosing method.
	 */
	private Boolean confirmation;

	@Override
	public Object handleStatus(IStatus status, Object source) throws CoreException {
		CDebugUIPlugin.getStandardDisplay().syncExec(new Runnable() {
			@Override
			public void run() {
				confirmation = MessageDialog.openConfirm(
						Display.getDefault().getActiveShell(),
						SmartCardMessages.SCMissingDialogTitle, SmartCardMessages.SCMissingDialogMessage);
			}
		});
		return confirmation;
	}

}
