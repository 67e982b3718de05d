/*
 * Starts the IDE host, runs the one job named by the first argument and prints what that job
 * returns. `IdeHost.stop` runs in a finally block, so the host is stopped even when a job throws.
 * Most jobs look up a UI status handler through `handle` and pass it a new `Status`. The other
 * jobs open the hardware dialog, run the firmware updater or open the preference dialog, and then
 * report what changed.
 */
package com.ralvelor.s32ds.example;

import com.ralvelor.s32ds.debug.ide.core.DebuggerCoreActivator;
import com.ralvelor.s32ds.debug.ide.core.DebuggerLaunchSequence;
import com.ralvelor.s32ds.debug.ide.core.S32DebuggerConstants;
import com.ralvelor.s32ds.debug.ide.core.usb.devices.s32debugger.tap.S32DebuggerTapUsbDevices;
import com.ralvelor.s32ds.debug.ide.s32debugger.group.launch.S32DebuggerGroupLaunchStatusHandler;
import com.ralvelor.s32ds.debug.ide.ui.DebuggerTabMessages;
import com.ralvelor.s32ds.debug.ide.ui.DebuggerUIActivator;
import com.ralvelor.s32ds.debug.ide.ui.S32DebugProbeFirmwareUpdater;
import com.ralvelor.s32ds.debug.ide.ui.S32DebuggerHardwareDialog;
import com.ralvelor.s32ds.ext.rcp.statushandlers.RcpStatusHandlers;
import com.ralvelor.s32ds.ide.host.IdeHost;
import com.ralvelor.s32ds.ide.host.IdeHost.DebuggerIOConsole;
import com.ralvelor.s32ds.ide.host.IdeHost.DebuggerTraceConsole;

import org.eclipse.cdt.debug.ui.CDebugUIPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.preferences.ConfigurationScope;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.console.IOConsole;

/**
 * Starts the IDE stand-in, runs the one job named on the command line as the IDE would and prints
 * its result.
 */
public class DebuggerUiExample {
	/**
	 * The same key is read from two places by the preferences job, so the output shows whether the
	 * dialog wrote the value to one store, to the other or to both.
	 */
	private static final String GDB_LIFETIME_KEY = "com.ralvelor.s32ds.debug.ide.core.preferences.gdb.lifetime";

	public static void main(String[] args) throws Exception {
		Shell ide = IdeHost.start();
		try {
			// `run` returns an Object, so the printed text is whatever that job's `toString`
			// gives, for example a list of reports or a handler's result.
			System.out.println("Result: " + run(ide, args));
		} finally {
			IdeHost.stop();
		}
	}

	/**
	 * `args[0]` picks the job, so an empty array throws `ArrayIndexOutOfBoundsException`. The jobs
	 * script-error and pick-core also read `args[1]`, and script-error reads `args[2]` as well.
	 */
	private static Object run(Shell ide, String[] args) throws Exception {
		switch (args[0]) {
		case "secure-debug":
			return handle("secureDebugStatusHandler", IStatus.INFO, "", null);
		case "smart-card":
			return handle("smartCardPasswordStatusHandler", IStatus.INFO, "",
					args.length > 1 ? new DebuggerLaunchSequence() : null);
		case "missing-smart-card":
			return handle("missingSmartCardStatusHandler", IStatus.INFO, "", null);
		case "kill-consoles":
			DebuggerIOConsole gdb = new DebuggerIOConsole("GDB");
			DebuggerIOConsole server = new DebuggerIOConsole("GDB server");
			// The build console is never added to the debugger console manager, so it is the
			// control case in the returned text.
			IOConsole build = new IOConsole("Build", null);
			CDebugUIPlugin.getDebuggerConsoleManager().addConsole(gdb);
			CDebugUIPlugin.getDebuggerConsoleManager().addConsole(server);
			CDebugUIPlugin.getDebuggerConsoleManager().addConsole(new DebuggerTraceConsole("Trace"));
			handle("consolesKillerStatusHandler", IStatus.INFO, "", null);
			return "input closed: GDB " + IdeHost.isInputClosed(gdb) + ", GDB server " + IdeHost.isInputClosed(server)
					+ ", Build (not a debugger console) " + IdeHost.isInputClosed(build);
		case "script-error":
			// `args[1]` becomes the status message and `args[2]` the name of the launch passed as
			// source. The job then waits on the event loop until the group launch handler has
			// recorded a report.
			handle("pythonScriptFailureStatusHandler", IStatus.ERROR, args[1], IdeHost.launch(args[2]));
			IdeHost.runEventLoopUntil(() -> !S32DebuggerGroupLaunchStatusHandler.REPORTS.isEmpty());
			return S32DebuggerGroupLaunchStatusHandler.REPORTS;
		case "pick-core":
			S32DebuggerHardwareDialog dialog = new S32DebuggerHardwareDialog(ide,
					DebuggerTabMessages.DebuggerTab_select_target_device_and_core_dialog, args[1]);
			// Any return code other than `Window.OK`, including closing the window, gives
			// "cancelled".
			if (dialog.open() != Window.OK) {
				return "cancelled";
			}
			return "core " + dialog.getDescriptor().getId() + ", device revision " + dialog.getDeviceRevision();
		case "update-firmware":
			S32DebugProbeFirmwareUpdater.updateFW106IfNeeded();
			IdeHost.runEventLoopUntil(() -> true);
			return "probes on firmware 106: " + S32DebuggerTapUsbDevices.getConnectedUSBDevicesFW106();
		case "preferences":
			IdeHost.preferenceDialog().open();
			// The configuration scope lookup uses "" as its default, so an absent key prints as
			// nothing after the comma.
			return "GDB lifetime in the plug-in's store: "
					+ DebuggerUIActivator.getInstance().getPreferenceStore().getString(GDB_LIFETIME_KEY)
					+ ", in the configuration scope: "
					+ ConfigurationScope.INSTANCE.getNode(S32DebuggerConstants.PREF_NODE_ID).get(GDB_LIFETIME_KEY, "");
		// Any job name not listed above ends the run with this exception, and main still stops the
		// host.
		default:
			throw new IllegalArgumentException("Unknown job " + args[0]);
		}
	}

	/**
	 * The short handler name is prefixed with the UI plug-in id, so "secureDebugStatusHandler"
	 * becomes "com.ralvelor.s32ds.debug.ide.ui.secureDebugStatusHandler". Each call creates a new
	 * handler instance, and a `CoreException` is thrown when no handler has that id.
	 */
	private static Object handle(String handler, int severity, String message, Object source) throws CoreException {
		return RcpStatusHandlers.getStatusHandlerService().getStatusHandler("com.ralvelor.s32ds.debug.ide.ui." + handler)
				.handleStatus(new Status(severity, DebuggerCoreActivator.PLUGIN_ID, message), source);
	}
}
