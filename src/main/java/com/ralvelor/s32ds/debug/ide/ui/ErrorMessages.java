/*
 * Localized error texts for debugger status handlers and dialogs, loaded by NLS from the error
 * messages bundle into the public static fields of matching names when the class is first loaded.
 */
package com.ralvelor.s32ds.debug.ide.ui;

import org.eclipse.osgi.util.NLS;

public class ErrorMessages extends NLS {
	private static final String BUNDLE_NAME = "com.ralvelor.s32ds.debug.ide.ui.error_messages"; //$NON-NLS-1$

	private ErrorMessages() {
	}

	/**
	 * Title shared by error dialogs; the Python script failure handler pairs it with
	 * PythonScriptFailureStatusHandler_error_message as its dialog's title and message.
	 */
	public static String ErrorDialogTitle_message;
	public static String AttributeReadingFailureStatusHandler_error_message;
	public static String DebuggerFailureStatusHandler_error_message;
	public static String NoDebuggerResourcesFailure_error_message;
	public static String GDBErrorStatusHandler_error_message;
	public static String HardwareStatusHandler_error_message;
	public static String NetworkErrorStatusHandler_error_message;
	public static String PythonScriptFailureStatusHandler_error_message;
	public static String CannotResetLCStorageData_error_message;
	public static String S32DebuggerHWDialog_unexpected_null_result_error_message;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, ErrorMessages.class);
	}
}
