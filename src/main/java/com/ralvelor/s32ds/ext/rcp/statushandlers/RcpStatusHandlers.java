package com.ralvelor.s32ds.ext.rcp.statushandlers;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.Status;

/**
 * Finds the status handlers contributed to the statusHandlers extension point.
 */
public class RcpStatusHandlers {
	public static final String EXTENSION_POINT_ID = "com.ralvelor.s32ds.ext.rcp.statusHandlers"; //$NON-NLS-1$

	private static final RcpStatusHandlers SERVICE = new RcpStatusHandlers();

	private RcpStatusHandlers() {
	}

	public static RcpStatusHandlers getStatusHandlerService() {
		return SERVICE;
	}

	/**
	 * Creates a new instance of the handler registered under the id.
	 * 
	 * @throws CoreException when no handler has that id or its class cannot be created
	 */
	public RcpStatusHandler getStatusHandler(String id) throws CoreException {
		for (IConfigurationElement element : RegistryFactory.getRegistry()
				.getConfigurationElementsFor(EXTENSION_POINT_ID)) {
			if (id.equals(element.getAttribute("id"))) { //$NON-NLS-1$
				return (RcpStatusHandler) element.createExecutableExtension("class"); //$NON-NLS-1$
			}
		}
		throw new CoreException(new Status(IStatus.ERROR, "com.ralvelor.s32ds.ext.rcp", //$NON-NLS-1$
				"No status handler is registered under " + id)); //$NON-NLS-1$
	}
}
