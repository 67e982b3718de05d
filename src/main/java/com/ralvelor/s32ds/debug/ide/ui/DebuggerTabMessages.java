/*
 * Holds the localized labels, tooltips, button texts and dialog titles of the debugger launch
 * configuration tab. NLS assigns each public static field from the properties bundle entry whose
 * key matches the field name, when the class is first loaded.
 */
package com.ralvelor.s32ds.debug.ide.ui;

import org.eclipse.osgi.util.NLS;

public class DebuggerTabMessages extends NLS {
	/**
	 * Bundle base name, resolved on the class path; if the properties file is renamed or moved,
	 * this value must change with it.
	 */
	private static final String BUNDLE_NAME = "com.ralvelor.s32ds.debug.ide.ui.debugger_tab_messages"; //$NON-NLS-1$

	/**
	 * The constructor is private because the class is used only through its static fields.
	 */
	private DebuggerTabMessages() {
	}

	/**
	 * Fields must stay public, static and non-final so NLS can assign them; a field with no
	 * matching key receives a placeholder text naming the missing key rather than null.
	 */
	public static String DebuggerTab_hardware_group;
	public static String DebuggerTab_device_label;
	public static String DebuggerTab_not_specified_label;

	public static String DebuggerTab_initialization_script_label;
	/**
	 * Texts for the probe connection group, including the USB device, refresh and test-connection
	 * controls and the advanced command server address and port fields with their tooltips.
	 */
	public static String DebuggerTab_debug_probe_connection_group;
	public static String DebuggerTab_interface_label;
	public static String DebuggerTab_usb_device;
	public static String DebuggerTab_refresh_button;
	public static String DebuggerTab_test_connection_button;
	public static String DebuggerTab_hostname_or_ip_label;
	public static String DebuggerTab_advanced_section_expandable;
	public static String DebuggerTab_command_connection_server_port_label;
	public static String DebuggerTab_command_connection_server_ip_label;
	public static String DebuggerTab_command_connection_server_ip_tooltip;
	public static String DebuggerTab_command_connection_server_port_tooltip;
	/**
	 * Labels for target communication speed, timeout and reset delay; the unit-of-measure texts
	 * are separate entries, so units are translated apart from their labels.
	 */
	public static String DebuggerTab_target_communication_speed_group;
	public static String DebuggerTab_jtag_speed_label;
	public static String DebuggerTab_timeout_label;
	public static String DebuggerTab_timeout_unit_of_measure_label;
	public static String DebuggerTab_reset_and_delay_button;
	public static String DebuggerTab_delay_unit_of_measure_label;
	public static String DebuggerTab_initial_core;
	/**
	 * Texts for the GDB server group, followed by the GDB client group and then the secure
	 * debugging options.
	 */
	public static String DebuggerTab_gdb_server_group;
	public static String DebuggerTab_launch_server_button;
	public static String DebuggerTab_server_port_number_label;
	public static String DebuggerTab_server_port_tooltip;
	public static String DebuggerTab_enable_log;
	public static String DebuggerTab_gdb_client_group;
	public static String DebuggerTab_executable_label;
	public static String DebuggerTab_select_executable;
	public static String DebuggerTab_select_executable_dialog;
	public static String DebuggerTab_browse_button;
	public static String DebuggerTab_variable_button;
	public static String DebuggerTab_commands_label;
	public static String DebuggerTab_secure_debugging_group;
	public static String DebuggerTab_secure_debugging_button;
	public static String DebuggerTab_secure_debugging_type;
	public static String DebuggerTab_secure_debugging_PwD;
	public static String DebuggerTab_secure_debugging_C_R;
	public static String DebuggerTab_secure_debugging_clear_lc_data;
	
	/**
	 * Titles and hints for the browse and device/core selection dialogs opened from the tab.
	 */
	public static String DebuggerTab_browse_initialization_script_title;
	public static String DebuggerTab_browse_gdb_client_title;
	public static String DebuggerTab_selection_dialog_text_hint;
	public static String DebuggerTab_select_target_device_and_core_dialog;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, DebuggerTabMessages.class);
	}
}
