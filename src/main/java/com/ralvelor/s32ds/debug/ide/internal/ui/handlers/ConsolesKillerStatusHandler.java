package com.ralvelor.s32ds.debug.ide.internal.ui.handlers;

import com.ralvelor.s32ds.ext.rcp.statushandlers.RcpStatusHandler;

import java.io.IOException;
import java.io.InputStream;

import org.eclipse.cdt.debug.ui.CDebugUIPlugin;
import org.eclipse.cdt.debug.ui.debuggerconsole.IDebuggerConsole;
import org.eclipse.cdt.debug.ui.debuggerconsole.IDebuggerConsoleManager;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.ui.console.IOConsole;

/**
 * Closes the input streams of all debugger consoles that are IO consoles.
 */
public class ConsolesKillerStatusHandler implements RcpStatusHandler {

	/**
	 * Ignores both arguments and always returns null. Its only effect is to close the input stream
	 * of every debugger console that is an IOConsole.
	 */
	@Override
	public Object handleStatus(IStatus status, Object source) throws CoreException {
		IDebuggerConsoleManager manager = CDebugUIPlugin.getDebuggerConsoleManager();
		for (IDebuggerConsole console : manager.getConsoles()) {
			if (console instanceof IOConsole) {
				IOConsole ioConsole = (IOConsole)console;
				InputStream input = ioConsole.getInputStream();
				// A console may have no input stream. A failed close is ignored, so one console
				// cannot stop the others from being closed.
				if (input != null) {
					try {
						// Close the stream and possible unread data will be lost
						input.close();
					} catch (IOException ex) {
						// ignore
					}
				}
			}
		}
		return null;
	}

}
