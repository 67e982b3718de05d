package com.ralvelor.s32ds.ext.ide.ui.dialogs;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.swt.widgets.Composite;

/**
 * Edits a cell with a checkbox: a click on the cell flips its value.
 */
public abstract class AbstractCheckBoxCellEditingSupport extends EditingSupport {

	protected AbstractCheckBoxCellEditingSupport(ColumnViewer viewer) {
		super(viewer);
	}

	@Override
	protected CellEditor getCellEditor(Object element) {
		return new CheckboxCellEditor((Composite) getViewer().getControl());
	}
}
