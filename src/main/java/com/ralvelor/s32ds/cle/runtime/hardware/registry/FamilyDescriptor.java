/*
 * Holds a family's id, name and device list as given. The hardware tree shows that list as the
 * family's children.
 */
package com.ralvelor.s32ds.cle.runtime.hardware.registry;

import com.ralvelor.s32ds.ext.rcp.registry.EntityDescriptor;

import java.util.List;

/**
 * A family of devices.
 */
public class FamilyDescriptor extends EntityDescriptor {
	private final List<DeviceDescriptor> devices;

	public FamilyDescriptor(String id, String name, List<DeviceDescriptor> devices) {
		super(id, name);
		this.devices = devices;
	}

	public List<DeviceDescriptor> getDevices() {
		return devices;
	}
}
