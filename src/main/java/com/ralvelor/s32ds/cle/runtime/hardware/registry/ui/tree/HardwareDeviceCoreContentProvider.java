package com.ralvelor.s32ds.cle.runtime.hardware.registry.ui.tree;

import com.ralvelor.s32ds.cle.runtime.hardware.registry.DeviceCoreDescriptor;

/**
 * Offers the device cores that one debugger can debug, for the user to choose a core.
 */
public class HardwareDeviceCoreContentProvider extends HardwareContentProvider {
	private final String debuggerId;

	public HardwareDeviceCoreContentProvider(String debuggerId) {
		this.debuggerId = debuggerId;
	}

	@Override
	protected boolean isSupported(DeviceCoreDescriptor core) {
		return core.getDebuggerIds().contains(debuggerId);
	}

	@Override
	public Class<?> getSelectionType() {
		return DeviceCoreDescriptor.class;
	}
}
