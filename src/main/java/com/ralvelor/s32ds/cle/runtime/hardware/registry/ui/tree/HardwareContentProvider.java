package com.ralvelor.s32ds.cle.runtime.hardware.registry.ui.tree;

import com.ralvelor.s32ds.cle.runtime.hardware.registry.DeviceCoreDescriptor;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.DeviceDescriptor;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.FamilyDescriptor;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.HardwareRegistry;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.jface.viewers.ITreeContentProvider;

/**
 * Content of the hardware tree: families, their devices and the devices' cores. A subclass says
 * which cores it supports; a device or a family is supported when one of its cores is.
 */
public abstract class HardwareContentProvider implements ITreeContentProvider {

	/**
	 * Whether the core can be chosen in the tree.
	 */
	protected abstract boolean isSupported(DeviceCoreDescriptor core);

	/**
	 * The kind of descriptor the tree's user chooses: a device or a device core.
	 */
	public abstract Class<?> getSelectionType();

	public List<FamilyDescriptor> getFamilyDescriptors() {
		return HardwareRegistry.getFamilyDescriptors();
	}

	public Collection<String> getFamilyIds() {
		return getFamilyDescriptors().stream().filter(family -> family.getDevices().stream().anyMatch(this::isSupported))
				.map(FamilyDescriptor::getId).collect(Collectors.toSet());
	}

	public Collection<String> getDeviceIds() {
		return getFamilyDescriptors().stream().flatMap(family -> family.getDevices().stream())
				.filter(this::isSupported).map(DeviceDescriptor::getId).collect(Collectors.toSet());
	}

	public Collection<String> getDeviceCoreIds() {
		return getFamilyDescriptors().stream().flatMap(family -> family.getDevices().stream())
				.flatMap(device -> device.getCores().stream()).filter(this::isSupported)
				.map(DeviceCoreDescriptor::getId).collect(Collectors.toSet());
	}

	private boolean isSupported(DeviceDescriptor device) {
		return device.getCores().stream().anyMatch(this::isSupported);
	}

	@Override
	public Object[] getElements(Object inputElement) {
		return ((Collection<?>) inputElement).toArray();
	}

	@Override
	public Object[] getChildren(Object parentElement) {
		if (parentElement instanceof FamilyDescriptor) {
			return ((FamilyDescriptor) parentElement).getDevices().toArray();
		}
		if (parentElement instanceof DeviceDescriptor) {
			return ((DeviceDescriptor) parentElement).getCores().toArray();
		}
		return new Object[0];
	}

	@Override
	public Object getParent(Object element) {
		return element instanceof DeviceCoreDescriptor ? ((DeviceCoreDescriptor) element).getDevice() : null;
	}

	@Override
	public boolean hasChildren(Object element) {
		return getChildren(element).length > 0;
	}
}
