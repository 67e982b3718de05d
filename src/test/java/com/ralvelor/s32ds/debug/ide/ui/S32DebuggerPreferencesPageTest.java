/*
 * Checks the debugger preference page by arming UiDriver.whenShown with the user's steps for the
 * window titled Preferences and then opening the dialog, whose modal loop runs those steps; the
 * assertions run after open returns. One test follows a saved value into every place it is kept,
 * and the other records which typed values leave the apply button enabled.
 */
package com.ralvelor.s32ds.debug.ide.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvelor.s32ds.debug.ide.core.S32DebuggerConstants;
import com.ralvelor.s32ds.ide.host.IdeHost;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.preferences.ConfigurationScope;
import org.eclipse.jface.window.Window;
import org.junit.jupiter.api.Test;

class S32DebuggerPreferencesPageTest extends UiDriver {
	private static final String KEY = "com.ralvelor.s32ds.debug.ide.core.preferences.gdb.lifetime";
	private static final String PREFERENCES = "Preferences";
	private static final String OK = "Apply and Close";

	@Test
	void storesTheLifetimeInBothStoresOnDisk() throws Exception {
		whenShown(PREFERENCES, shell -> {
			type(shell, "45");
			click(button(shell, OK));
		});
		// Window.OK comes back only when the apply button closed the dialog, so this also shows
		// that 45 passed validation.
		assertEquals(Window.OK, IdeHost.preferenceDialog().open());

		assertEquals(45, DebuggerUIActivator.getInstance().getPreferenceStore().getInt(KEY));
		assertEquals(45, ConfigurationScope.INSTANCE.getNode(S32DebuggerConstants.PREF_NODE_ID).getInt(KEY, 0));
		Path area = Path.of(System.getProperty(IdeHost.AREA_PROPERTY));
		assertTrue(Files.readString(area.resolve("configuration/.settings/" + S32DebuggerConstants.PREF_NODE_ID + ".prefs"))
				.contains(KEY + "=45"));
		// Both files are read straight after the dialog closes, so the page must have written them
		// by then.
		assertTrue(Files.readString(area.resolve("workspace/.metadata/.plugins/org.eclipse.core.runtime/.settings/"
				+ DebuggerUIActivator.PLUGIN_ID + ".prefs")).contains(KEY + "=45"));
	}

	@Test
	void acceptsOnlyWholeSecondsFrom1To180() throws Exception {
		List<Boolean> valid = new ArrayList<>();
		whenShown(PREFERENCES, shell -> {
			// 0 and 181 lie just outside the range, 1 and 180 are its two ends, and abc is not a
			// number.
			for (String lifetime : new String[] { "0", "1", "180", "181", "abc" }) {
				type(shell, lifetime);
				valid.add(button(shell, OK).isEnabled());
			}
			click(button(shell, "Cancel"));
		});
		IdeHost.preferenceDialog().open();
		assertEquals(List.of(false, true, true, false, false), valid);
	}
}
