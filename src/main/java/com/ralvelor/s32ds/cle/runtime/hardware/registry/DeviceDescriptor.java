/*
 * Holds a device's id, name, silicon revision and cores, and links each core back to this device.
 */
package com.ralvelor.s32ds.cle.runtime.hardware.registry;

import com.ralvelor.s32ds.ext.rcp.registry.EntityDescriptor;

import java.util.List;

/**
 * A device of a family, with its silicon revision and its cores.
 */
public class DeviceDescriptor extends EntityDescriptor {
	private final String revision;
	private final List<DeviceCoreDescriptor> cores;

	public DeviceDescriptor(String id, String name, String revision, List<DeviceCoreDescriptor> cores) {
		super(id, name);
		this.revision = revision;
		this.cores = cores;
		// This back link is what `getDevice`, the tree's `getParent` and
		// `HardwareTree.getDeviceDescriptor` read. A core passed to two devices points to the one
		// built last.
		cores.forEach(core -> core.setDevice(this));
	}

	public String getRevision() {
		return revision;
	}

	public List<DeviceCoreDescriptor> getCores() {
		return cores;
	}
}
