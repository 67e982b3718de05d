/*
 * Stand-in for CDT's debug UI plug-in, which is not served here. Only the members this plug-in
 * calls: the display, the IDE's main window and the debugger console manager.
 */
package org.eclipse.cdt.debug.ui;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.debug.ui.debuggerconsole.IDebuggerConsole;
import org.eclipse.cdt.debug.ui.debuggerconsole.IDebuggerConsoleManager;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class CDebugUIPlugin {
	private static final List<IDebuggerConsole> CONSOLES = new ArrayList<>();

	private static final IDebuggerConsoleManager CONSOLE_MANAGER = new IDebuggerConsoleManager() {
		@Override
		public IDebuggerConsole[] getConsoles() {
			return CONSOLES.toArray(new IDebuggerConsole[0]);
		}

		@Override
		public void addConsole(IDebuggerConsole console) {
			CONSOLES.add(console);
		}
	};

	public static Display getStandardDisplay() {
		Display display = Display.getCurrent();
		return display != null ? display : Display.getDefault();
	}

	/**
	 * The IDE's main window: the first shell opened on the display. Call on the UI thread.
	 */
	public static Shell getActiveWorkbenchShell() {
		Shell[] shells = getStandardDisplay().getShells();
		return shells.length > 0 ? shells[0] : null;
	}

	public static IDebuggerConsoleManager getDebuggerConsoleManager() {
		return CONSOLE_MANAGER;
	}
}
