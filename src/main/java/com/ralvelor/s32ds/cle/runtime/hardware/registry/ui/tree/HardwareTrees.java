/*
 * Builds a `HardwareTree` that fills its grid cell, uses the given content provider, labels each
 * element by its name and reports selection changes to the listener.
 */
package com.ralvelor.s32ds.cle.runtime.hardware.registry.ui.tree;

import com.ralvelor.s32ds.ext.rcp.registry.EntityDescriptor;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

/**
 * Makes hardware trees.
 */
public final class HardwareTrees {

	private HardwareTrees() {
	}

	public static HardwareTree getHardwareTree(Composite parent, HardwareContentProvider contentProvider,
			ISelectionChangedListener listener) {
		HardwareTree tree = new HardwareTree(parent);
		// The `GridData` takes effect only when the parent uses a `GridLayout`.
		tree.getTree().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		tree.setContentProvider(contentProvider);
		tree.setLabelProvider(new LabelProvider() {
			@Override
			public String getText(Object element) {
				// Every element the content provider returns must be an `EntityDescriptor`, or
				// this cast fails.
				return ((EntityDescriptor) element).getName();
			}
		});
		tree.addSelectionChangedListener(listener);
		// No input is set here, so the caller must call `setInput`.
		return tree;
	}
}
