/*
 * Holds the localized texts that describe Python script failures; NLS fills each public static
 * field from the properties bundle entry whose key equals the field name, once, when the class is
 * first loaded.
 */
package com.ralvelor.s32ds.debug.ide.internal.ui.handlers;

import org.eclipse.osgi.util.NLS;

public class PythonScriptErrorMessages extends NLS {
	private static final String BUNDLE_NAME = "com.ralvelor.s32ds.debug.ide.internal.ui.handlers.python_script_error_messages"; //$NON-NLS-1$

	private PythonScriptErrorMessages() {
	}

	/**
	 * Template with three arguments, which the failure handler binds in order to the category
	 * text, the launch configuration name and the raw error code.
	 */
	public static String PythonScriptError_root_message;
	public static String PythonScriptError_undefined_error_message;
	public static String PythonScriptError_connection_error_message;
	public static String PythonScriptError_board_core_error_message;
	public static String PythonScriptError_memory_error_message;
	public static String PythonScriptError_register_error_message;
	public static String PythonScriptError_flash_error_message;
	public static String PythonScriptError_secure_debug_error_message;
	public static String PythonScriptError_ddr_memory_error_message;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, PythonScriptErrorMessages.class);
	}
}
