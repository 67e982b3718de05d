/*
 * Holds the firmware update dialogs' localized strings as public static fields, which NLS fills
 * from a properties bundle when the class is first loaded.
 */
package com.ralvelor.s32ds.debug.ide.internal.ui;

import org.eclipse.osgi.util.NLS;

public class FirmwareUpdateMessages extends NLS {

	/**
	 * Base name of the properties bundle; its keys are matched to the field names below.
	 */
	private static final String BUNDLE_NAME = "com.ralvelor.s32ds.debug.ide.internal.ui.firmware_update_messages"; //$NON-NLS-1$

	public static String UpdateRequestDialogTitle_message;
	public static String UpdateRequestDialogText_message;
	public static String UpdateRequestDialogDo_not_ask_again;
	public static String FirwareUpdateDialogText_message;
	public static String FirwareUpdateDialogColumnMAC_message;
	public static String FirwareUpdateDialogUpdate_message;
	public static String FirwareUpdateDialogUpdate_Processing_firmware_update;
	
	static {
		NLS.initializeMessages(BUNDLE_NAME, FirmwareUpdateMessages.class);
	}

	/**
	 * The class is not instantiated; only its static fields are read.
	 */
	private FirmwareUpdateMessages() {}
}
