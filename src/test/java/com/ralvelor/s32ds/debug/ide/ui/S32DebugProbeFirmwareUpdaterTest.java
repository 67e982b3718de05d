package com.ralvelor.s32ds.debug.ide.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvelor.s32ds.debug.ide.core.usb.devices.s32debugger.tap.S32DebuggerTapUsbDevices;
import com.ralvelor.s32ds.debug.ide.internal.ui.FirmwareUpdateMessages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class S32DebugProbeFirmwareUpdaterTest extends UiDriver {
	private static final String DO_NOT_ASK_AGAIN_KEY = "do_not_ask_again_key";
	private static final String TITLE = FirmwareUpdateMessages.UpdateRequestDialogTitle_message;

	static {
		// The property is set when the class loads, before any test runs.
		System.setProperty(S32DebuggerTapUsbDevices.PROBES_PROPERTY, "probe-a,probe-b");
	}

	private static IPreferenceStore store() {
		return DebuggerUIActivator.getInstance().getPreferenceStore();
	}

	@BeforeEach
	void askAgain() {
		// Each test starts with the question enabled, whatever an earlier test stored.
		store().setValue(DO_NOT_ASK_AGAIN_KEY, false);
	}

	/**
	 * The first click gets time 10,000, the next 20,000 and so on.
	 */
	private static int clickTime;

	/**
	 * Clicks the update cell of the row, as a user does, well apart from the last click.
	 */
	private static void toggle(Table table, int row) {
		// Pending events are dispatched until the queue is empty, so the cell bounds are real
		// before they are read.
		while (table.getDisplay().readAndDispatch()) {
			// lets the table lay out its columns
		}
		table.setSelection(row);
		// Column 1 is the update cell. The click lands 2 pixels inside its left edge, at half its
		// height.
		Rectangle cell = table.getItem(row).getBounds(1);
		Event click = new Event();
		click.button = 1;
		click.count = 1;
		click.time = clickTime += 10_000;
		click.x = cell.x + 2;
		click.y = cell.y + cell.height / 2;
		table.notifyListeners(SWT.MouseDown, click);
	}

	@Test
	void updatesOnlyTheCheckedProbesAfterYes() {
		List<Object> seen = new ArrayList<>();
		whenShown(TITLE, question -> {
			click(button(question, IDialogConstants.YES_LABEL));
			whenShown(TITLE, dialog -> {
				Table table = widgets(dialog, Table.class).get(0);
				for (TableItem item : table.getItems()) {
					seen.add(item.getText(0) + " " + item.getText(1));
				}
				// Both rows start checked. Unchecking both disables OK, and checking probe-a again
				// enables it, which gives false and then true.
				toggle(table, 0);
				toggle(table, 1);
				seen.add(button(dialog, "OK").isEnabled());
				toggle(table, 0);
				seen.add(button(dialog, "OK").isEnabled());
				click(button(dialog, "OK"));
			});
		});
		S32DebugProbeFirmwareUpdater.updateFW106IfNeeded();

		assertEquals(List.of("probe-a \u2611", "probe-b \u2611", false, true), seen);
		// Only probe-a was checked when OK was clicked, so only probe-b is still on firmware 106.
		assertEquals(List.of("probe-b"), List.copyOf(S32DebuggerTapUsbDevices.getConnectedUSBDevicesFW106()));
		// Answering Yes leaves the do-not-ask-again preference false.
		assertFalse(store().getBoolean(DO_NOT_ASK_AGAIN_KEY));
	}

	@Test
	void doNotAskAgainIsKeptAfterNoAndStopsTheQuestion() throws Exception {
		whenShown(TITLE, question -> {
			// The do-not-ask-again button is clicked before No, so the choice is stored.
			click(button(question, FirmwareUpdateMessages.UpdateRequestDialogDo_not_ask_again));
			click(button(question, IDialogConstants.NO_LABEL));
		});
		S32DebugProbeFirmwareUpdater.updateFW106IfNeeded();
		assertTrue(store().getBoolean(DO_NOT_ASK_AGAIN_KEY));

		// With the preference stored, a second run opens no window at all.
		assertEquals(List.of(), windowsOpenedBy(S32DebugProbeFirmwareUpdater::updateFW106IfNeeded));
	}
}
