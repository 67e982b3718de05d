/*
 * Drives the Python script failure handler with a launch or another source and captures each error
 * dialog's text through `whenShown`. It also checks what the group launch handler records in its
 * static `REPORTS` list.
 */
package com.ralvelor.s32ds.debug.ide.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvelor.s32ds.debug.ide.s32debugger.group.launch.S32DebuggerGroupLaunchStatusHandler;
import com.ralvelor.s32ds.ide.host.IdeHost;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PythonScriptFailureStatusHandlerTest extends UiDriver {
	/**
	 * Holds the texts of each error dialog seen, in the order shown.
	 */
	private final List<String> shown = new ArrayList<>();

	@BeforeEach
	void clearReports() {
		// `REPORTS` is static and shared by every test, so it is cleared before each test.
		S32DebuggerGroupLaunchStatusHandler.REPORTS.clear();
	}

	private void failScript(String code, Object source) throws Exception {
		// The reaction is registered before the handler runs, so the dialog is answered with OK as
		// soon as it opens.
		whenShown(ErrorMessages.ErrorDialogTitle_message, shell -> {
			shown.add(texts(shell));
			click(button(shell, "OK"));
		});
		assertNull(handle("pythonScriptFailureStatusHandler", IStatus.ERROR, code, source));
	}

	@Test
	void showsTheCategoryLaunchAndCodeAndHandsTheStatusToTheGroupLaunch() throws Exception {
		failScript("505", IdeHost.launch("Board"));
		// Both the dialog and the report arrive through the event loop, so the test waits for
		// both.
		IdeHost.runEventLoopUntil(() -> !shown.isEmpty() && !S32DebuggerGroupLaunchStatusHandler.REPORTS.isEmpty());
		assertTrue(shown.get(0).contains(ErrorMessages.PythonScriptFailureStatusHandler_error_message));
		// Code 505 is expected to be named a flash error.
		assertTrue(shown.get(0).contains("Flash error in launch 'Board' (error code 505)"), shown.get(0));
		assertEquals(List.of("Group launch stopped: launch Board, status 505"),
				S32DebuggerGroupLaunchStatusHandler.REPORTS);
	}

	@Test
	void namesUnknownCodesUndefinedAndIgnoresOtherSources() throws Exception {
		failScript("7", IdeHost.launch("Board"));
		IdeHost.runEventLoopUntil(() -> !shown.isEmpty() && !S32DebuggerGroupLaunchStatusHandler.REPORTS.isEmpty());
		// Code 7 has no name of its own, so it is expected to be shown as undefined.
		assertTrue(shown.get(0).contains("Undefined error in launch 'Board' (error code 7)"), shown.get(0));

		// `REPORTS` is cleared here, so the next check sees only what the second call adds.
		S32DebuggerGroupLaunchStatusHandler.REPORTS.clear();
		assertEquals(List.of(), windowsOpenedBy(
				() -> assertNull(handle("pythonScriptFailureStatusHandler", IStatus.ERROR, "505", "not a launch"))));
		assertEquals(List.of(), S32DebuggerGroupLaunchStatusHandler.REPORTS);
	}
}
