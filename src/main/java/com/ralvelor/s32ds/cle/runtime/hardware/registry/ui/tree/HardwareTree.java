/*
 * Wraps a single-selection `TreeViewer`. The accessors turn the first selected element into a
 * core, a device or a revision, and a selected core also answers for its device.
 */
package com.ralvelor.s32ds.cle.runtime.hardware.registry.ui.tree;

import com.ralvelor.s32ds.cle.runtime.hardware.registry.DeviceCoreDescriptor;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.DeviceDescriptor;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * Tree of families, devices and cores. A selected core also selects its device.
 */
public class HardwareTree extends TreeViewer {

	public HardwareTree(Composite parent) {
		// `SWT.SINGLE` allows at most one selected item, so the first element is the whole
		// selection.
		super(parent, SWT.BORDER | SWT.SINGLE | SWT.V_SCROLL | SWT.H_SCROLL);
	}

	/**
	 * Shows the tree expanded down to the cores.
	 */
	public void setAdvancedMode() {
		setAutoExpandLevel(ALL_LEVELS);
	}

	public DeviceCoreDescriptor getDeviceCoreDescriptor() {
		Object selected = getStructuredSelection().getFirstElement();
		// Returns null when nothing is selected, or when the selection is a family or a device.
		return selected instanceof DeviceCoreDescriptor ? (DeviceCoreDescriptor) selected : null;
	}

	public DeviceDescriptor getDeviceDescriptor() {
		Object selected = getStructuredSelection().getFirstElement();
		// A selected core resolves to its parent device, so `getDeviceRevision` works for either
		// choice.
		if (selected instanceof DeviceCoreDescriptor) {
			return ((DeviceCoreDescriptor) selected).getDevice();
		}
		return selected instanceof DeviceDescriptor ? (DeviceDescriptor) selected : null;
	}

	/**
	 * Returns null when nothing is selected or when a family is selected.
	 */
	public String getDeviceRevision() {
		DeviceDescriptor device = getDeviceDescriptor();
		return device == null ? null : device.getRevision();
	}
}
