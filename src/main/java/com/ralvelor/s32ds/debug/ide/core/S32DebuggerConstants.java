package com.ralvelor.s32ds.debug.ide.core;

/**
 * Identifiers shared by the debugger plug-ins.
 */
public class S32DebuggerConstants {

	/**
	 * Preference node of the debugger core plug-in; the GDB lifetime is kept under it.
	 */
	public static final String PREF_NODE_ID = DebuggerCoreActivator.PLUGIN_ID;

	private S32DebuggerConstants() {
	}
}
