/*
 * Fills the smart card dialogs' strings, including the two fields without the SCPasswordDialog
 * prefix, from a properties bundle into these static fields once, when the class is loaded.
 */
package com.ralvelor.s32ds.debug.ide.internal.ui;

import org.eclipse.osgi.util.NLS;

/**
 * Supports the internationalization of strings, which are used in
 * S32DS Smart Card related dialogs
 */
public class SmartCardMessages extends NLS {

	/**
	 * Base name of the properties file that NLS reads; each key is matched to the field with the
	 * same name.
	 */
	private static final String BUNDLE_NAME = "com.ralvelor.s32ds.debug.ide.internal.ui.smart_card_messages"; //$NON-NLS-1$

	/**
	 * Public and non-final because NLS assigns them by reflection during the static initializer.
	 */
	public static String SCPasswordDialog_smartcard_password_message;
	public static String SCPasswordDialog_enter_password_message;
	public static String SCPasswordDialog_show_password_message;
	public static String SCPasswordDialog_smartcard_password_title;
	public static String SCPasswordDialog_empty_password_field_message;
	public static String SCPasswordDialog_password_too_long_message;
	public static String SCPasswordDialog_store_password_message;	
	public static String SCMissingDialogTitle;
	public static String SCMissingDialogMessage;	

	static {
		// Runs once when the class is initialized, so any read of a field triggers the load before
		// the value is used.
		NLS.initializeMessages(BUNDLE_NAME, SmartCardMessages.class);
	}
}
