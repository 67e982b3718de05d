/*
 * Turns a Python script failure reported for a launch into a readable error dialog, then passes
 * the same status on to the group launch status handler. The status message carries a numeric
 * error code as text, which a fixed table maps to a category message. That message is formatted
 * with the launch name and shown asynchronously on the UI thread. The follow-up handler also runs
 * asynchronously, through the debug plugin, so neither step blocks the caller, and the method
 * returns null in every case.
 */
package com.ralvelor.s32ds.debug.ide.internal.ui.handlers;

import com.ralvelor.s32ds.debug.ide.core.DebuggerCoreActivator;
import com.ralvelor.s32ds.debug.ide.ui.ErrorMessages;
import com.ralvelor.s32ds.ext.rcp.statushandlers.RcpStatusHandler;
import com.ralvelor.s32ds.ext.rcp.statushandlers.RcpStatusHandlers;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.cdt.debug.ui.CDebugUIPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.osgi.util.NLS;

public class PythonScriptFailureStatusHandler implements RcpStatusHandler {
	/**
	 * Maps the textual error code to a category message, with several codes sharing one category:
	 * 100–102 connection, 200–203 board/core, 300–303 memory, 400–402 register, 500–505 flash,
	 * 600–601 secure debug and 1000–1002 DDR memory. Keys are strings because the code arrives as
	 * the status message text. Reading the PythonScriptErrorMessages fields in this static block
	 * first triggers that class's bundle loading, so the stored texts are already localized.
	 */
	private static final Map<String, String> CODE_TO_UI_ERROR = new HashMap<>();
	static {
		// Code 1 is mapped explicitly to the same text that serves as the fallback for unknown
		// codes.
		CODE_TO_UI_ERROR.put("1", PythonScriptErrorMessages.PythonScriptError_undefined_error_message); // Undefined //$NON-NLS-1$
		CODE_TO_UI_ERROR.put("100", PythonScriptErrorMessages.PythonScriptError_connection_error_message); // Connection Error //$NON-NLS-1$
		CODE_TO_UI_ERROR.put("101", PythonScriptErrorMessages.PythonScriptError_connection_error_message); // Connection Error //$NON-NLS-1$
		CODE_TO_UI_ERROR.put("102", PythonScriptErrorMessages.PythonScriptError_connection_error_message); // Connection Error //$NON-NLS-1$
		CODE_TO_UI_ERROR.put("200", PythonScriptErrorMessages.PythonScriptError_board_core_error_message); // Board/core Error //$NON-NLS-1$
		CODE_TO_UI_ERROR.put("201", PythonScriptErrorMessages.PythonScriptError_board_core_error_message); // Board/core Error //$NON-NLS-1$
		CODE_TO_UI_ERROR.put("202", PythonScriptErrorMessages.PythonScriptError_board_core_error_message); // Board/core Error //$NON-NLS-1$
		CODE_TO_UI_ERROR.put("203", PythonScriptErrorMessages.PythonScriptError_board_core_error_message); // Board/core Error //$NON-NLS-1$
		CODE_TO_UI_ERROR.put("300", PythonScriptErrorMessages.PythonScriptError_memory_error_message); // Memory Error //$NON-NLS-1$
		CODE_TO_UI_ERROR.put("301", PythonScriptErrorMessages.PythonScriptError_memory_error_message); // Memory Error //$NON-NLS-1$
		CODE_TO_UI_ERROR.put("302", PythonScriptErrorMessages.PythonScriptError_memory_error_message); // Memory Error //$NON-NLS-1$
		CODE_TO_UI_ERROR.put("303", PythonScriptErrorMessages.PythonScriptError_memory_error_message); // Memory Error //$NON-NLS-1$
		CODE_TO_UI_ERROR.put("400", PythonScriptErrorMessages.PythonScriptError_register_error_message); // Register Error //$NON-NLS-1$
		CODE_TO_UI_ERROR.put("401", PythonScriptErrorMessages.PythonScriptError_register_error_message); // Register Error //$NON-NLS-1$
		CODE_TO_UI_ERROR.put("402", PythonScriptErrorMessages.PythonScriptError_register_error_message); // Register Error //$NON-NLS-1$
		CODE_TO_UI_ERROR.put("500", PythonScriptErrorMessages.PythonScriptError_flash_error_message); // Flash Error //$NON-NLS-1$
		CODE_TO_UI_ERROR.put("501", PythonScriptErrorMessages.PythonScriptError_flash_error_message); // Flash Error //$NON-NLS-1$
		CODE_TO_UI_ERROR.put("502", PythonScriptErrorMessages.PythonScriptError_flash_error_message); // Flash Error //$NON-NLS-1$
		CODE_TO_UI_ERROR.put("503", PythonScriptErrorMessages.PythonScriptError_flash_error_message); // Flash Error //$NON-NLS-1$
		CODE_TO_UI_ERROR.put("504", PythonScriptErrorMessages.PythonScriptError_flash_error_message); // Flash Error //$NON-NLS-1$
		CODE_TO_UI_ERROR.put("505", PythonScriptErrorMessages.PythonScriptError_flash_error_message); // Flash Error //$NON-NLS-1$
		CODE_TO_UI_ERROR.put("600", PythonScriptErrorMessages.PythonScriptError_secure_debug_error_message); // Secure Debugging Error //$NON-NLS-1$
		CODE_TO_UI_ERROR.put("601", PythonScriptErrorMessages.PythonScriptError_secure_debug_error_message); // Secure Debugging Error //$NON-NLS-1$
		CODE_TO_UI_ERROR.put("1000", PythonScriptErrorMessages.PythonScriptError_ddr_memory_error_message); // DDR Memory Error //$NON-NLS-1$
		CODE_TO_UI_ERROR.put("1001", PythonScriptErrorMessages.PythonScriptError_ddr_memory_error_message); // DDR Memory Error //$NON-NLS-1$
		CODE_TO_UI_ERROR.put("1002", PythonScriptErrorMessages.PythonScriptError_ddr_memory_error_message); // DDR Memory Error //$NON-NLS-1$
	}
	
	@Override
	public Object handleStatus(IStatus status, Object source) throws CoreException {
		// Only launch sources are handled, because the launch name is needed for the message; with
		// any other source the call does nothing and returns null.
		if (source instanceof ILaunch) {
			String launchName = ((ILaunch) source).getLaunchConfiguration().getName();
			// The status message itself is taken as the error code, for example "301".
			String errorCode = status.getMessage();
			// For example, code "301" selects the memory text, while "999" is not in the table and
			// falls back to the undefined text; the raw code is still passed as the third
			// argument, so the user always sees it.
			String message = NLS.bind(PythonScriptErrorMessages.PythonScriptError_root_message,
					new String[] {CODE_TO_UI_ERROR.getOrDefault(errorCode, PythonScriptErrorMessages.PythonScriptError_undefined_error_message), launchName, errorCode});
			// A new status is built so the dialog shows the formatted text while keeping the
			// original severity and plug-in id.
			final IStatus dialogStatus = new Status(status.getSeverity(), status.getPlugin(), message);
			// asyncExec queues the dialog on the UI thread and returns at once, so this handler
			// can be called from a non-UI thread without waiting for the user.
			CDebugUIPlugin.getStandardDisplay().asyncExec(new Runnable() {
				@Override
				public void run() {
					ErrorDialog.openError(CDebugUIPlugin.getActiveWorkbenchShell(), ErrorMessages.ErrorDialogTitle_message,
							ErrorMessages.PythonScriptFailureStatusHandler_error_message, dialogStatus);
				}
			});
			// Launch group handler
			DebugPlugin.getDefault().asyncExec(() -> {
				try {
					// Looks up the group launch status handler by its id and passes it the
					// original status and source, not the reformatted one.
					RcpStatusHandlers.getStatusHandlerService().getStatusHandler(
							"com.ralvelor.s32ds.debug.ide.s32debugger.group.launch.s32DebuggerGroupLaunchStatusHandler")
							.handleStatus(status, source);
				} catch (CoreException ex) {
					// A failure in the follow-up handler is only logged; the error dialog was
					// already queued independently of it.
					DebuggerCoreActivator.getInstance().log(ex.getStatus());
				}
			});
		}
		return null;
	}

}
