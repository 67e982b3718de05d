/*
 * Stand-in for CDT's debugger console type, which is not served here: a console that belongs to
 * a debug session. Only what this plug-in uses.
 */
package org.eclipse.cdt.debug.ui.debuggerconsole;

import org.eclipse.ui.console.IConsole;

public interface IDebuggerConsole extends IConsole {
}
