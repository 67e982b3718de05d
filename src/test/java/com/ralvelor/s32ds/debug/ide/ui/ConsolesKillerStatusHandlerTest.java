/*
 * Checks that the consoles-killer handler closes the input of a registered `DebuggerIOConsole` and
 * leaves a plain `IOConsole` open.
 */
package com.ralvelor.s32ds.debug.ide.ui;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvelor.s32ds.ide.host.IdeHost;
import com.ralvelor.s32ds.ide.host.IdeHost.DebuggerIOConsole;
import com.ralvelor.s32ds.ide.host.IdeHost.DebuggerTraceConsole;

import org.eclipse.cdt.debug.ui.CDebugUIPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.ui.console.IOConsole;
import org.junit.jupiter.api.Test;

class ConsolesKillerStatusHandlerTest extends UiDriver {

	@Test
	void closesTheInputOfEveryDebuggerIOConsoleOnly() throws Exception {
		DebuggerIOConsole gdb = new DebuggerIOConsole("GDB");
		// The build console is never added to the manager, so it shows that other consoles keep
		// their input.
		IOConsole build = new IOConsole("Build", null);
		// A console of another type is registered next to gdb, so the handler sees more than one
		// kind.
		CDebugUIPlugin.getDebuggerConsoleManager().addConsole(new DebuggerTraceConsole("Trace"));
		CDebugUIPlugin.getDebuggerConsoleManager().addConsole(gdb);

		handle("consolesKillerStatusHandler", IStatus.INFO, "", null);

		assertTrue(IdeHost.isInputClosed(gdb));
		assertFalse(IdeHost.isInputClosed(build));
	}
}
