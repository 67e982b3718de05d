/*
 * Checks every public field of the listed message catalogs and collects the names of those that
 * are not filled from a bundle.
 */
package com.ralvelor.s32ds.debug.ide.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ralvelor.s32ds.debug.ide.internal.ui.FirmwareUpdateMessages;
import com.ralvelor.s32ds.debug.ide.internal.ui.SmartCardMessages;
import com.ralvelor.s32ds.debug.ide.internal.ui.handlers.PythonScriptErrorMessages;
import com.ralvelor.s32ds.debug.ide.ui.preferences.Messages;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class MessageCatalogsTest {

	@Test
	void everyMessageIsFilledFromItsBundle() throws Exception {
		List<String> missing = new ArrayList<>();
		for (Class<?> catalog : List.of(DebuggerTabMessages.class, ErrorMessages.class, Messages.class,
				SecureDebugDialogMessages.class, com.ralvelor.s32ds.debug.ide.internal.ui.SecureDebugDialogMessages.class,
				FirmwareUpdateMessages.class, SmartCardMessages.class, PythonScriptErrorMessages.class)) {
			for (Field field : catalog.getFields()) {
				// Instance fields are treated as having no text, so they are reported as missing.
				Object text = Modifier.isStatic(field.getModifiers()) ? field.get(null) : null;
				// A field counts as missing when it is null or blank, or when it holds the text
				// Eclipse NLS puts in a field that has no bundle entry.
				if (text == null || text.toString().isBlank() || text.toString().startsWith("NLS missing message")) {
					missing.add(catalog.getSimpleName() + "." + field.getName());
				}
			}
		}
		// Comparing against an empty list makes a failure print every missing name, such as
		// "Messages.someField", at once.
		assertEquals(List.of(), missing);
	}
}
