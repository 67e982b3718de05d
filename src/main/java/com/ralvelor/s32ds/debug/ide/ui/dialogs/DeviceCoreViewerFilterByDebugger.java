/*
 * Restricts a hardware tree to the families, devices and device cores whose ids appear in the id
 * collections read from the given content provider. Filtering happens in filter, which checks each
 * element's type and id against the matching collection. select accepts everything and is not used
 * by that path.
 */
package com.ralvelor.s32ds.debug.ide.ui.dialogs;

import com.ralvelor.s32ds.cle.runtime.hardware.registry.DeviceCoreDescriptor;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.DeviceDescriptor;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.FamilyDescriptor;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.ui.tree.HardwareContentProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class DeviceCoreViewerFilterByDebugger extends ViewerFilter {

	private final Collection<String> supportedFamilies;
	private final Collection<String> supportedDevices;
	private final Collection<String> supportedDeviceCores;

	/**
	 * The id collections are fetched once, when the filter is built.
	 */
	public DeviceCoreViewerFilterByDebugger(HardwareContentProvider hardwareContentProvider) {
		supportedFamilies = hardwareContentProvider.getFamilyIds();
		supportedDevices = hardwareContentProvider.getDeviceIds();
		supportedDeviceCores = hardwareContentProvider.getDeviceCoreIds();
	}

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		return true;
	}

	@Override
	public Object[] filter(Viewer viewer, Object parent, Object[] elements) {

		final List<Object> listResult = new ArrayList<Object>();

		// Input order is kept, elements that are none of the three descriptor types are dropped,
		// and an empty input gives an empty array.
		for (Object element : elements) {

			if (element instanceof FamilyDescriptor) {
				if ( supportedFamilies.contains(((FamilyDescriptor) element).getId())) {
					listResult.add(element);
					}
			}

			if (element instanceof DeviceDescriptor) {
				if ( supportedDevices.contains(((DeviceDescriptor) element).getId())) {
					listResult.add(element);
					}
			}
			if (element instanceof DeviceCoreDescriptor) {
				if ( supportedDeviceCores.contains(((DeviceCoreDescriptor) element).getId())) {

					listResult.add(element);
					}
			}
		}

		return listResult.toArray(new Object[listResult.size()]);
	}
	

}
