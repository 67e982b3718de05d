/*
 * Checks for connected debug probes that need a firmware update and asks the user through a yes/no
 * dialog with a do-not-ask-again toggle. If the user agrees, a second dialog lets them pick
 * probes, which are then updated under a progress dialog. The question runs synchronously on the
 * UI thread and leaves its answer in a static flag that is read right afterwards. The toggle is
 * saved in the plug-in preference store, so once it is set, later calls stay silent.
 */
package com.ralvelor.s32ds.debug.ide.ui;

import com.ralvelor.s32ds.debug.ide.core.usb.devices.s32debugger.tap.S32DebuggerTapUsbDevices;
import com.ralvelor.s32ds.debug.ide.internal.ui.FirmwareUpdateDialog;
import com.ralvelor.s32ds.debug.ide.internal.ui.FirmwareUpdateMessages;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;

import org.eclipse.cdt.debug.ui.CDebugUIPlugin;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class S32DebugProbeFirmwareUpdater {
	/**
	 * Answer of the last question dialog; written inside the UI lambda and read by the calling
	 * thread after syncExec returns.
	 */
	private static boolean performUpdate;	
	private static final int YES_BUTTON = IDialogConstants.YES_ID;
		
	/**
	 * Preference key whose boolean value suppresses the question; while it is unset, getBoolean
	 * returns false and the question is shown.
	 */
	private static final String DO_NOT_ASK_AGAIN_KEY = "do_not_ask_again_key";

	public static void updateFW106IfNeeded() {
		Collection<String> usbDevices = S32DebuggerTapUsbDevices.getConnectedUSBDevicesFW106();
		boolean doNotShowDialog = getPreferenceStore().getBoolean(DO_NOT_ASK_AGAIN_KEY);
		// Show dialog to perform firmware update only in case there is at least one debug
		// probe to be updated
		// and the user did not ask to hide the dialog
		if (!usbDevices.isEmpty() && !doNotShowDialog) {
			final Shell shell = CDebugUIPlugin.getActiveWorkbenchShell();
			CDebugUIPlugin.getStandardDisplay().syncExec(() -> {
				MessageDialogWithToggle dialog = MessageDialogWithToggle.openYesNoQuestion(
						shell, FirmwareUpdateMessages.UpdateRequestDialogTitle_message,
						FirmwareUpdateMessages.UpdateRequestDialogText_message,
						FirmwareUpdateMessages.UpdateRequestDialogDo_not_ask_again,
						false, null, null);
				performUpdate = dialog.getReturnCode() == YES_BUTTON;
				// The toggle is saved whichever button was pressed, so ticking it and answering No
				// also suppresses future questions.
				getPreferenceStore().setValue(DO_NOT_ASK_AGAIN_KEY, dialog.getToggleState());
			});
			if (performUpdate) {
				performUpdate(usbDevices, shell);
			}
		}
	}

	private static void performUpdate(Collection<String> usbDevices, Shell shell) {
		FirmwareUpdateDialog dialog = new FirmwareUpdateDialog(shell, usbDevices);
		if (dialog.open() == Window.OK) {
			try {
				// With fork set to true the runnable runs outside the UI thread, and with
				// cancelable set to false the user cannot stop it; the chosen devices are updated
				// one after another.
				new ProgressMonitorDialog(shell).run(true, false,
					monitor -> {
						SubMonitor subMonitor = SubMonitor.convert(monitor);
						subMonitor.setTaskName(FirmwareUpdateMessages.FirwareUpdateDialogUpdate_Processing_firmware_update);
						dialog.getDevicesToUpdateFirmware().forEach(
								firmwareInstance -> {
									String result = S32DebuggerTapUsbDevices.updateUSBDeviceFW106(firmwareInstance);
									// A non-empty result string is shown to the user; because this
									// code runs off the UI thread, the dialog is posted with
									// asyncExec.
									if (!result.isEmpty()) {
										Display.getDefault().asyncExec(new Runnable() {
									         @Override
									         public void run() {
									            MessageDialog.openInformation(
									               shell,
									               FirmwareUpdateMessages.UpdateRequestDialogTitle_message,
									               result);
									         }
									      });
									}
								});
					});
			} catch (InvocationTargetException e) {
				DebuggerUIActivator.getInstance().logError("Cannot create progress dialog", e);
			} catch (InterruptedException ignored) {
				// the operation is not cancelable
			}
		}
	}

	private static IPreferenceStore getPreferenceStore() {
		return DebuggerUIActivator.getInstance().getPreferenceStore();
	}
}
