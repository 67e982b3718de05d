package com.ralvelor.s32ds.cle.runtime.hardware.registry;

import com.ralvelor.s32ds.ext.rcp.registry.EntityDescriptor;

import java.util.Collection;

/**
 * A core of a device, with the ids of the debuggers that can debug it.
 */
public class DeviceCoreDescriptor implements EntityDescriptor {
	private final String id;
	private final String name;
	private final Collection<String> debuggerIds;
	private DeviceDescriptor device;

	public DeviceCoreDescriptor(String id, String name, Collection<String> debuggerIds) {
		this.id = id;
		this.name = name;
		this.debuggerIds = debuggerIds;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public String getName() {
		return name;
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
