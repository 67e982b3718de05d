package com.ralvelor.s32ds.cle.runtime.hardware.registry;

import com.ralvelor.s32ds.ext.rcp.registry.EntityDescriptor;

import java.util.List;

/**
 * A family of devices.
 */
public class FamilyDescriptor implements EntityDescriptor {
	private final String id;
	private final String name;
	private final List<DeviceDescriptor> devices;

	public FamilyDescriptor(String id, String name, List<DeviceDescriptor> devices) {
		this.id = id;
		this.name = name;
		this.devices = devices;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public String getName() {
		return name;
	}

	public List<DeviceDescriptor> getDevices() {
		return devices;
	}
}
