/*
 * Parses hardware.xml into families, each holding devices that hold cores. The first call to
 * `getFamilyDescriptors` does the parsing, and the list is kept in a static field after that. The
 * method is synchronized, so concurrent first calls parse the file only once, and every later call
 * returns the same list.
 */
package com.ralvelor.s32ds.cle.runtime.hardware.registry;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * The families, devices and cores listed in hardware.xml, read once.
 */
public final class HardwareRegistry {
	/**
	 * Stays null until a read succeeds.
	 */
	private static List<FamilyDescriptor> families;

	private HardwareRegistry() {
	}

	public static synchronized List<FamilyDescriptor> getFamilyDescriptors() {
		if (families == null) {
			families = read();
		}
		return families;
	}

	private static List<FamilyDescriptor> read() {
		// The resource name is relative, so the file is looked up in this class's package.
		try (InputStream in = HardwareRegistry.class.getResourceAsStream("hardware.xml")) { //$NON-NLS-1$
			Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
			List<FamilyDescriptor> result = new ArrayList<>();
			// `getElementsByTagName` matches descendants at any depth, not only direct children.
			NodeList familyNodes = root.getElementsByTagName("family"); //$NON-NLS-1$
			for (int f = 0; f < familyNodes.getLength(); f++) {
				Element family = (Element) familyNodes.item(f);
				List<DeviceDescriptor> devices = new ArrayList<>();
				NodeList deviceNodes = family.getElementsByTagName("device"); //$NON-NLS-1$
				for (int d = 0; d < deviceNodes.getLength(); d++) {
					Element device = (Element) deviceNodes.item(d);
					List<DeviceCoreDescriptor> cores = new ArrayList<>();
					NodeList coreNodes = device.getElementsByTagName("core"); //$NON-NLS-1$
					for (int c = 0; c < coreNodes.getLength(); c++) {
						Element core = (Element) coreNodes.item(c);
						cores.add(new DeviceCoreDescriptor(core.getAttribute("id"), core.getAttribute("name"), //$NON-NLS-1$ //$NON-NLS-2$
								Arrays.asList(core.getAttribute("debuggers").split("\\s+")))); //$NON-NLS-1$ //$NON-NLS-2$
					}
					devices.add(new DeviceDescriptor(device.getAttribute("id"), device.getAttribute("name"), //$NON-NLS-1$ //$NON-NLS-2$
							device.getAttribute("revision"), cores)); //$NON-NLS-1$
				}
				result.add(new FamilyDescriptor(family.getAttribute("id"), family.getAttribute("name"), devices)); //$NON-NLS-1$ //$NON-NLS-2$
			}
			return result;
		} catch (IOException | ParserConfigurationException | SAXException e) {
			throw new IllegalStateException("Cannot read the hardware registry", e); //$NON-NLS-1$
		}
	}
}
