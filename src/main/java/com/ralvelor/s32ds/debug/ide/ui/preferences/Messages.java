/*
 * Holds the localized texts of the debugger preference page; when the class loads, NLS fills each
 * public static field from the properties bundle entry whose key equals the field's name.
 */
package com.ralvelor.s32ds.debug.ide.ui.preferences;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.ralvelor.s32ds.debug.ide.ui.preferences.messages"; //$NON-NLS-1$

	public static String S32DebuggerPreferencesPage_description;
	public static String S32DebuggerPreferencesPage_gdb_version_lifetime;
	public static String S32DebuggerPreferencesPage_error_properties_saving;
	public static String S32DebuggerPreferencesPage_s32debug_probe_firmware_update_show_message;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
