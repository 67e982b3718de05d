package com.ralvelor.s32ds.cle.runtime.hardware.registry;

import com.ralvelor.s32ds.ext.rcp.registry.EntityDescriptor;

import java.util.Collection;

/**
 * A core of a device, with the ids of the debuggers that can debug it.
 */
public class DeviceCoreDescriptor extends EntityDescriptor {
	private final Collection<String> debuggerIds;
	private DeviceDescriptor device;

	public DeviceCoreDescriptor(String id, String name, Collection<String> debuggerIds) {
		super(id, name);
		this.debuggerIds = debuggerIds;
	}

	public Collection<String> getDebuggerIds() {
		return debuggerIds;
	}

	public DeviceDescriptor getDevice() {
		return device;
	}

	void setDevice(DeviceDescriptor device) {
		this.device = device;
	}
}
