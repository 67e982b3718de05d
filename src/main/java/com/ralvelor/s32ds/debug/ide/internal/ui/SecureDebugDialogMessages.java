/*
 * Loads the secure debug dialog's strings into the public static fields below the first time the
 * class is used, taking each value from the bundle key with the same name as the field.
 */
package com.ralvelor.s32ds.debug.ide.internal.ui;

import org.eclipse.osgi.util.NLS;

/**
 * Supports the internationalization of strings, which are used in
 * Secure Debug Dialog.
 */
public class SecureDebugDialogMessages extends NLS {
	/**
	 * Base name of the properties file; its keys are matched to the field names declared here.
	 */
	private static final String BUNDLE_NAME = "com.ralvelor.s32ds.debug.ide.internal.ui.secure_debug_dialog_messages"; //$NON-NLS-1$

	public static String SecureDebugDialogTitle_message;
	public static String SecureDebugDialogSecondaryTitle_message;
	public static String SecureDebugDialogKeyword_message;
	public static String SecureDebugDialogStoreKeyword_message;
	public static String SecureDebugDialogShowKeyword_message;
	public static String SecureDebugDialogNoKeyword_message;
	public static String SecureDebugDialogKeywordWrongFormat_message;

	static {
		// Runs once at class initialization, so reading any field triggers the load first.
		NLS.initializeMessages(BUNDLE_NAME, SecureDebugDialogMessages.class);
	}

	/**
	 * No instances are made; callers use only the static fields.
	 */
	private SecureDebugDialogMessages() {}

}
