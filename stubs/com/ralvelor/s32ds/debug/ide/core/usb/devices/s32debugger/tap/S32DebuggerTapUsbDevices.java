/*
 * Stand-in for the USB debug probes, which are devices and can't be had here. The probes still on
 * firmware 106 are named, comma separated, by the system property s32debugger.fw106.probes; an
 * update moves a connected probe off firmware 106.
 */
package com.ralvelor.s32ds.debug.ide.core.usb.devices.s32debugger.tap;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class S32DebuggerTapUsbDevices {
	public static final String PROBES_PROPERTY = "s32debugger.fw106.probes"; //$NON-NLS-1$

	private static Set<String> probesOnFW106;

	public static synchronized Collection<String> getConnectedUSBDevicesFW106() {
		if (probesOnFW106 == null) {
			probesOnFW106 = new LinkedHashSet<>();
			Arrays.stream(System.getProperty(PROBES_PROPERTY, "").split(",")) //$NON-NLS-1$ //$NON-NLS-2$
					.map(String::trim).filter(probe -> !probe.isEmpty()).forEach(probesOnFW106::add);
		}
		return new LinkedHashSet<>(probesOnFW106);
	}

	/**
	 * Updates the probe's firmware. Returns "" on success, otherwise what went wrong.
	 */
	public static synchronized String updateUSBDeviceFW106(String probe) {
		if (!getConnectedUSBDevicesFW106().contains(probe)) {
			return "Probe " + probe + " is not connected on firmware 106"; //$NON-NLS-1$ //$NON-NLS-2$
		}
		probesOnFW106.remove(probe);
		return ""; //$NON-NLS-1$
	}
}
