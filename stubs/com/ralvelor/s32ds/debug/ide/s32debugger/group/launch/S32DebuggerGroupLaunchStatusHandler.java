/*
 * Stand-in for the group-launch plug-in's status handler, which is not part of this plug-in: it
 * reports the launch and the status it was handed and keeps the report.
 */
package com.ralvelor.s32ds.debug.ide.s32debugger.group.launch;

import com.ralvelor.s32ds.ext.rcp.statushandlers.RcpStatusHandler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.debug.core.ILaunch;

public class S32DebuggerGroupLaunchStatusHandler implements RcpStatusHandler {
	public static final List<String> REPORTS = new CopyOnWriteArrayList<>();

	@Override
	public Object handleStatus(IStatus status, Object source) {
		String report = "Group launch stopped: launch " + ((ILaunch) source).getLaunchConfiguration().getName() //$NON-NLS-1$
				+ ", status " + status.getMessage(); //$NON-NLS-1$
		System.out.println(report);
		REPORTS.add(report);
		return null;
	}
}
