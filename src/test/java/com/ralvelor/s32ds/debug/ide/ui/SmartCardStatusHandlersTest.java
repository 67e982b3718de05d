/*
 * Checks the smart-card status handlers through dialogs that UiDriver drives. The password
 * handler's store check box appears only when the status source is a DebuggerLaunchSequence, and
 * its length limit is tested on both sides of the boundary. The missing-card handler is expected
 * to return a Boolean that follows the button pressed.
 */
package com.ralvelor.s32ds.debug.ide.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvelor.s32ds.debug.ide.core.DebuggerLaunchSequence;
import com.ralvelor.s32ds.debug.ide.core.S32DebuggerSecureData;
import com.ralvelor.s32ds.debug.ide.internal.ui.SmartCardMessages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.junit.jupiter.api.Test;

class SmartCardStatusHandlersTest extends UiDriver {

	@Test
	void returnsThePasswordAndTheStoreChoiceForALaunchSequence() throws Exception {
		whenShown(SmartCardMessages.SCPasswordDialog_smartcard_password_title, shell -> {
			type(shell, "card pin");
			click(button(shell, SmartCardMessages.SCPasswordDialog_store_password_message));
			click(button(shell, "OK"));
		});
		// A DebuggerLaunchSequence as source is what makes the dialog offer the store check box
		// clicked above.
		S32DebuggerSecureData data = (S32DebuggerSecureData) handle("smartCardPasswordStatusHandler", IStatus.INFO, "",
				new DebuggerLaunchSequence());
		assertEquals("card pin", data.getSecret());
		assertTrue(data.isStore());
	}

	@Test
	void refusesEmptyAndOverlongPasswordsAndOffersNoStoreOutsideALaunchSequence() throws Exception {
		List<Object> seen = new ArrayList<>();
		whenShown(SmartCardMessages.SCPasswordDialog_smartcard_password_title, shell -> {
			// Before anything is typed, the empty-password message shows and OK is disabled.
			seen.add(texts(shell).contains(SmartCardMessages.SCPasswordDialog_empty_password_field_message));
			seen.add(button(shell, "OK").isEnabled());
			type(shell, "x".repeat(256));
			seen.add(texts(shell).contains(SmartCardMessages.SCPasswordDialog_password_too_long_message));
			seen.add(button(shell, "OK").isEnabled());
			// 256 characters are refused and 255 accepted, so 255 is the longest allowed password.
			type(shell, "x".repeat(255));
			seen.add(button(shell, "OK").isEnabled());
			// With a null source, no button carries the store label, so isStore is expected to be
			// false.
			seen.add(widgets(shell, org.eclipse.swt.widgets.Button.class).stream()
					.anyMatch(b -> b.getText().equals(SmartCardMessages.SCPasswordDialog_store_password_message)));
			click(button(shell, "OK"));
		});
		S32DebuggerSecureData data = (S32DebuggerSecureData) handle("smartCardPasswordStatusHandler", IStatus.INFO, "",
				null);
		assertEquals(List.of(true, false, true, false, true, false), seen);
		assertEquals("x".repeat(255), data.getSecret());
		assertFalse(data.isStore());
	}

	@Test
	void missingSmartCardConfirmsOnOkOnly() throws Exception {
		whenShown(SmartCardMessages.SCMissingDialogTitle, shell -> click(button(shell, "OK")));
		assertEquals(Boolean.TRUE, handle("missingSmartCardStatusHandler", IStatus.INFO, "", null));
		// Cancel is expected to give Boolean.FALSE, not null, in contrast to OK above.
		whenShown(SmartCardMessages.SCMissingDialogTitle, shell -> click(button(shell, "Cancel")));
		assertEquals(Boolean.FALSE, handle("missingSmartCardStatusHandler", IStatus.INFO, "", null));
	}
}
