/*
 * Checks the dialog behind the secure debug status handler by arming whenShown with typing and
 * clicks, then calling the handler, whose dialog runs those steps before the handler returns its
 * S32DebuggerSecureData. One test reads back the key and the store choice, and the other records
 * how each key format is judged.
 */
package com.ralvelor.s32ds.debug.ide.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvelor.s32ds.debug.ide.core.S32DebuggerSecureData;
import com.ralvelor.s32ds.debug.ide.internal.ui.SecureDebugDialogMessages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;

class SecureDebugStatusHandlerTest extends UiDriver {
	private static final String KEY_32 = "0123456789abcdef0123456789ABCDEF";

	private static S32DebuggerSecureData prompt() throws Exception {
		// The null source and empty message reach the handler through UiDriver.handle, which looks
		// it up by id in the status handler service.
		return (S32DebuggerSecureData) handle("secureDebugStatusHandler", IStatus.INFO, "", null);
	}

	@Test
	void returnsTheTypedKeyAndTheStoreChoice() throws Exception {
		whenShown(SecureDebugDialogMessages.SecureDebugDialogTitle_message, shell -> {
			type(shell, KEY_32);
			click(button(shell, SecureDebugDialogMessages.SecureDebugDialogStoreKeyword_message));
			click(button(shell, "OK"));
		});
		S32DebuggerSecureData data = prompt();
		assertEquals(KEY_32, data.getSecret());
		assertTrue(data.isStore());
	}

	@Test
	void acceptsOnly32Or64HexDigitsAndShowsWhyNot() throws Exception {
		String[] keys = { "", KEY_32.substring(1), KEY_32, "0x" + KEY_32, KEY_32 + "0", "0x" + KEY_32 + KEY_32,
				KEY_32 + KEY_32 + "0", KEY_32.replace('f', 'g'), "0X" + KEY_32 };
		String empty = SecureDebugDialogMessages.SecureDebugDialogNoKeyword_message;
		String wrong = SecureDebugDialogMessages.SecureDebugDialogKeywordWrongFormat_message;
		// A worked trace: the empty key gives the no-key message, 31 digits are wrong, 32 pass, 0x
		// plus 32 pass, 33 are wrong, 0x plus 64 pass, 65 are wrong, a g is not a hex digit, and
		// the upper-case 0X prefix is refused.
		List<String> expected = List.of(empty, wrong, "OK", "OK", wrong, "OK", wrong, wrong, wrong);
		List<String> seen = new ArrayList<>();
		char[] echo = new char[2];
		whenShown(SecureDebugDialogMessages.SecureDebugDialogTitle_message, shell -> {
			for (String key : keys) {
				type(shell, key);
				String text = texts(shell);
				// Any other text is recorded as is, so a failed comparison shows what the window
				// actually said.
				seen.add(button(shell, "OK").isEnabled() ? "OK" : text.contains(empty) ? empty : text.contains(wrong) ? wrong : text);
			}
			Text field = widgets(shell, Text.class).stream().filter(Text::getEditable).findFirst().get();
			click(button(shell, SecureDebugDialogMessages.SecureDebugDialogShowKeyword_message));
			// After one click on Show the field has echo char 0, so the key is readable; a second
			// click masks it again.
			echo[0] = field.getEchoChar();
			click(button(shell, SecureDebugDialogMessages.SecureDebugDialogShowKeyword_message));
			echo[1] = field.getEchoChar();
			click(button(shell, SecureDebugDialogMessages.SecureDebugDialogStoreKeyword_message));
			click(button(shell, "Cancel"));
		});
		S32DebuggerSecureData data = prompt();
		assertEquals(expected, seen);
		assertEquals(0, echo[0]);
		assertTrue(echo[1] != 0);
		// Store was ticked before Cancel, yet the handler still returns an empty secret and no
		// store choice.
		assertEquals("", data.getSecret());
		assertFalse(data.isStore());
	}
}
