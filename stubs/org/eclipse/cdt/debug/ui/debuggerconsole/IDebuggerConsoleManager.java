/*
 * Stand-in for CDT's debugger console manager, which is not served here: it keeps the consoles
 * of the debug sessions. Only the members this plug-in and the IDE stand-in call.
 */
package org.eclipse.cdt.debug.ui.debuggerconsole;

public interface IDebuggerConsoleManager {

	IDebuggerConsole[] getConsoles();

	void addConsole(IDebuggerConsole console);
}
