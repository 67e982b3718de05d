package com.ralvelor.s32ds.ext.rcp.statushandlers;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;

/**
 * Handles a status raised by a plug-in, such as a prompt for a key, and returns what the raiser
 * asked for, or null.
 */
public interface RcpStatusHandler {

	Object handleStatus(IStatus status, Object source) throws CoreException;
}
