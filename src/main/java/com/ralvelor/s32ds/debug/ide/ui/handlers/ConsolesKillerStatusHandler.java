/*
 * Closes the input stream of each debugger console from the CDT debugger console manager that is
 * an IOConsole, whatever status it is given, and always returns null.
 */
package com.ralvelor.s32ds.debug.ide.ui.handlers;

import com.ralvelor.s32ds.ext.rcp.statushandlers.RcpStatusHandler;

import java.io.IOException;
import java.io.InputStream;

import org.eclipse.cdt.debug.ui.CDebugUIPlugin;
import org.eclipse.cdt.debug.ui.debuggerconsole.IDebuggerConsole;
import org.eclipse.cdt.debug.ui.debuggerconsole.IDebuggerConsoleManager;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.ui.console.IOConsole;

public class ConsolesKillerStatusHandler implements RcpStatusHandler {

	@Override
	public Object handleStatus(final IStatus status, final Object source) throws CoreException {
		// Close the input streams of all debugger consoles
		IDebuggerConsoleManager mgr = CDebugUIPlugin.getDebuggerConsoleManager();
		IDebuggerConsole[] consoles = mgr.getConsoles();
		for (IDebuggerConsole console : consoles) {
			// Consoles of other types are left untouched.
			if (console instanceof IOConsole) {
				IOConsole managedConsole = (IOConsole) console;
				InputStream stream = managedConsole.getInputStream();
				if (stream != null) {
					// An IOException on one stream is swallowed so the loop still reaches the
					// remaining consoles.
					try {
						stream.close();
					} catch (IOException e) {
						// Ignore
					}
				}
			}
		}

		return null;
	}

}
