package com.ralvelor.s32ds.debug.ide.ui;

import org.eclipse.osgi.util.NLS;

/**
 * This class represents a collection of all strings used for the
 * UI elements of the dialog
 *
 */
public class SecureDebugDialogMessages extends NLS {
	/**
	 * Each public static String field is filled from the bundle key with the same name, so
	 * renaming a field means renaming its key.
	 */
	private static final String BUNDLE_NAME = "com.ralvelor.s32ds.debug.ide.ui.secure_debug_dialog_messages"; //$NON-NLS-1$

	public static String SecureDebugDialogTitle_message;

	public static String SecureDebugDialogKeyword_message;

	public static String SecureDebugDialogStoreKeyword_message;

	public static String SecureDebugDialogNoKeyword_message;

	public static String SecureDebugDialogKeywordWrongFormat_message;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, SecureDebugDialogMessages.class);
	}

	private SecureDebugDialogMessages() {
	}
}
