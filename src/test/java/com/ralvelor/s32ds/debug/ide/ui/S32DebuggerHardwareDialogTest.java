/*
 * Opens the hardware dialog for the "s32debugger" id and checks the tree's names, when OK is
 * enabled, the chosen core and its device's revision. A second test runs the debugger filter over
 * families, devices and cores for another debugger id and compares the ids it keeps.
 */
package com.ralvelor.s32ds.debug.ide.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ralvelor.s32ds.cle.runtime.hardware.registry.FamilyDescriptor;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.ui.tree.HardwareDeviceCoreContentProvider;
import com.ralvelor.s32ds.debug.ide.ui.dialogs.DeviceCoreViewerFilterByDebugger;
import com.ralvelor.s32ds.ext.rcp.registry.EntityDescriptor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.jupiter.api.Test;

class S32DebuggerHardwareDialogTest extends UiDriver {

	/**
	 * Flattens the tree depth first, each parent before its children.
	 */
	private static List<String> names(TreeItem[] items) {
		List<String> names = new ArrayList<>();
		for (TreeItem item : items) {
			names.add(item.getText());
			names.addAll(names(item.getItems()));
		}
		return names;
	}

	private static void select(Tree tree, TreeItem item) {
		// `setSelection` sends no selection event, so the event is fired by hand for the dialog to
		// react.
		tree.setSelection(item);
		Event event = new Event();
		event.item = item;
		tree.notifyListeners(SWT.Selection, event);
	}

	@Test
	void showsWhatTheDebuggerSupportsAndReturnsTheChosenCore() {
		List<Object> seen = new ArrayList<>();
		whenShown("Select core", shell -> {
			Tree tree = widgets(shell, Tree.class).get(0);
			seen.add(names(tree.getItems()));
			seen.add(button(shell, "OK").isEnabled());
			// Item 1 is the S32G2 family, and its first child is the S32G274A device.
			TreeItem g274a = tree.getItem(1).getItem(0);
			select(tree, g274a);
			seen.add(button(shell, "OK").isEnabled());
			// Child 1 of the device is "Cortex-M7 1", whose id is s32g274a_m7_1 and whose device
			// revision is "2.0".
			select(tree, g274a.getItem(1));
			seen.add(button(shell, "OK").isEnabled());
			click(button(shell, "OK"));
		});
		S32DebuggerHardwareDialog dialog = new S32DebuggerHardwareDialog(ide, "Select core", "s32debugger");

		assertEquals(Window.OK, dialog.open());
		assertEquals(List.of(List.of("S32K1", "S32K144", "Cortex-M4F", "S32G2", "S32G274A", "Cortex-M7 0", "Cortex-M7 1"),
				false, false, true), seen);
		assertEquals("s32g274a_m7_1", dialog.getDescriptor().getId());
		assertEquals("2.0", dialog.getDeviceRevision());
	}

	@Test
	void filterKeepsOnlyWhatAnotherDebuggerSupports() {
		HardwareDeviceCoreContentProvider provider = new HardwareDeviceCoreContentProvider("remote-gdb");
		DeviceCoreViewerFilterByDebugger filter = new DeviceCoreViewerFilterByDebugger(provider);
		List<FamilyDescriptor> families = provider.getFamilyDescriptors();
		List<String> kept = new ArrayList<>();
		// The filter is applied one level at a time: families with a null parent, then each
		// family's devices, then each device's cores.
		for (Object family : filter.filter(null, (Object) null, families.toArray())) {
			kept.add(((EntityDescriptor) family).getId());
			for (Object device : filter.filter(null, family, provider.getChildren(family))) {
				kept.add(((EntityDescriptor) device).getId());
				Arrays.stream(filter.filter(null, device, provider.getChildren(device)))
						.map(core -> ((EntityDescriptor) core).getId()).collect(Collectors.toCollection(() -> kept));
			}
		}
		// For remote-gdb the filter keeps S32K148 and MPC57xx, which the s32debugger tree above
		// does not show, and of S32G274A it keeps only the A53 core.
		assertEquals(List.of("s32k1", "s32k144", "s32k144_m4", "s32k148", "s32k148_m4", "s32g2", "s32g274a",
				"s32g274a_a53_0", "mpc57xx", "mpc5748g", "mpc5748g_z4_0"), kept);
	}
}
