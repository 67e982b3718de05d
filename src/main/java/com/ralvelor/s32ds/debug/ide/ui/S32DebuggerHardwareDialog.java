/*
 * Modal dialog that shows the hardware registry as a filtered tree and lets the user select either
 * a device or a device core, depending on the content provider's selection type. Each tree
 * selection copies the selected device, core and revision into fields. The OK button is enabled
 * only while an entry of the required type is selected. Callers open the dialog and then read
 * getDescriptor and getDeviceRevision, which keep their values after the dialog closes.
 */
package com.ralvelor.s32ds.debug.ide.ui;

import com.ralvelor.s32ds.cle.runtime.hardware.registry.DeviceCoreDescriptor;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.DeviceDescriptor;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.ui.tree.HardwareContentProvider;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.ui.tree.HardwareDeviceCoreContentProvider;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.ui.tree.HardwareTree;
import com.ralvelor.s32ds.cle.runtime.hardware.registry.ui.tree.HardwareTrees;
import com.ralvelor.s32ds.debug.ide.ui.dialogs.DeviceCoreViewerFilterByDebugger;
import com.ralvelor.s32ds.ext.rcp.registry.EntityDescriptor;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class S32DebuggerHardwareDialog extends Dialog {

	private Button butOK;
	private HardwareTree treeViewer;
	private String titleText;
	private final ViewerFilter hardwareFilter;
	private final HardwareContentProvider contentProvider;

	private DeviceCoreDescriptor deviceCoreDescriptor;
	private DeviceDescriptor deviceDescriptor;
	private String deviceRevision;

	/**
	 * Convenience constructor that builds a device-core content provider for the given debugger
	 * id.
	 */
	public S32DebuggerHardwareDialog(Shell parentShell, String title, String debuggerId) {
		this(parentShell, new HardwareDeviceCoreContentProvider(debuggerId), title);
	}
	
	public S32DebuggerHardwareDialog(Shell parentShell, HardwareContentProvider contentProvider, String title) {
		super(parentShell);
		super.setShellStyle(super.getShellStyle() | SWT.RESIZE);
		titleText = title;
		this.contentProvider = contentProvider;
		// The filter is built from the same content provider that feeds the tree, so both work
		// from one source.
		this.hardwareFilter = new DeviceCoreViewerFilterByDebugger(contentProvider);
	}

	@Override
	public void create() {
		super.create();
	}

	public Control createDialogArea(Composite parent) {
		final Composite innerComposite = new Composite(parent, SWT.BORDER);
		GridLayout gridLayout = new GridLayout(1, true);
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		innerComposite.setLayout(gridLayout);

		final GridData fill = new GridData(SWT.FILL, SWT.FILL, true, true);
		// Minimum size of the tree area: 400 pixels high and 300 wide.
		fill.minimumHeight = 400;
		fill.minimumWidth = 300;
		innerComposite.setLayoutData(fill);

		// The selection listener stores all three values on every selection event, even though the
		// enablement check below uses only one of them.
		treeViewer = HardwareTrees.getHardwareTree(innerComposite, contentProvider,
				selectionEvent -> {
					deviceCoreDescriptor = treeViewer.getDeviceCoreDescriptor();
					deviceDescriptor = treeViewer.getDeviceDescriptor();
					deviceRevision = treeViewer.getDeviceRevision();
					// OK button enablement
					if (contentProvider.getSelectionType() == DeviceDescriptor.class) {
						// For the device selection type, OK is enabled only while a device is
						// selected.
						butOK.setEnabled(deviceDescriptor != null);
					}
					// For the core selection type, OK follows whether a core is selected.
					if (contentProvider.getSelectionType() == DeviceCoreDescriptor.class) {

						butOK.setEnabled(deviceCoreDescriptor != null);
					}

				});
		treeViewer.addFilter(hardwareFilter);
		treeViewer.setAdvancedMode();
		treeViewer.setInput(contentProvider.getFamilyDescriptors());
		// The title is set here because the shell already exists by the time the dialog area is
		// created.
		getShell().setText(titleText);
		return innerComposite;
	}

	@Override
	protected boolean isResizable() { return false;	}

	@Override
	protected Control createButtonBar(Composite parent) {
		final Control butBar = super.createButtonBar(parent);
		// No selected entity at the beginning
		butOK = getButton(IDialogConstants.OK_ID);
		butOK.setEnabled(false);
		return butBar;
	}

	@Override
	protected void okPressed() {
		super.okPressed();
	}

	/**
	 * Revision from the last tree selection, or null if no selection event has occurred.
	 */
	public String getDeviceRevision() {
		return deviceRevision;
	}

	/**
	 * Returns the stored device or core according to the selection type, or null for any other
	 * type or when nothing of that type was selected.
	 */
	public EntityDescriptor getDescriptor() {
		if (contentProvider.getSelectionType() == DeviceDescriptor.class) {
			return deviceDescriptor;
		}
		if (contentProvider.getSelectionType() == DeviceCoreDescriptor.class) {

			return deviceCoreDescriptor;
		}
		return null;
	}
}
