package com.ralvelor.s32ds.ext.ide.ui.dialogs;

import org.eclipse.jface.viewers.ColumnLabelProvider;

/**
 * Shows a cell as a checked or an unchecked box.
 */
public abstract class AbstractCheckBoxCellLabelProvider<T> extends ColumnLabelProvider {
	private static final String CHECKED = "\u2611"; //$NON-NLS-1$
	private static final String UNCHECKED = "\u2610"; //$NON-NLS-1$

	public abstract boolean isEnabled(T element);

	@SuppressWarnings("unchecked")
	@Override
	public String getText(Object element) {
		return isEnabled((T) element) ? CHECKED : UNCHECKED;
	}
}
