/*
 * Builds the dialog area as a bordered, single-selection table with headers and lines. Subclasses
 * fill it through three hooks, which are called in a fixed order: `createTableColumns`,
 * `setContentProvider`, then `setContent`. After the hooks run, the table's height is fixed to fit
 * the header plus the requested number of rows, and the dialog's title and message are set.
 */
package com.ralvelor.s32ds.ext.ide.ui.dialogs;

import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * A dialog with a title, a message and a table that shows the given number of rows. Subclasses
 * make the columns, the content provider and the input.
 */
public abstract class AbstractTableDialog extends TitleAreaDialog {
	private final String title;
	private final String message;
	private final int visibleRows;

	/**
	 * This field is null until `createDialogArea` runs, so subclasses can use it only from the
	 * hooks or later.
	 */
	protected TableViewer tableViewer;

	protected AbstractTableDialog(Shell parentShell, String title, String message, int visibleRows) {
		super(parentShell);
		this.title = title;
		this.message = message;
		this.visibleRows = visibleRows;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		// This composite holds only the table, so a subclass can give it a `TableColumnLayout` and
		// pass that layout to `createColumn`.
		Composite tableComposite = new Composite(area, SWT.NONE);
		tableViewer = new TableViewer(tableComposite, SWT.BORDER | SWT.FULL_SELECTION | SWT.SINGLE);
		tableViewer.getTable().setHeaderVisible(true);
		tableViewer.getTable().setLinesVisible(true);
		createTableColumns(tableComposite);
		// The content provider is set before the input, because a JFace structured viewer needs a
		// content provider before `setInput`.
		setContentProvider(tableViewer);
		setContent(tableViewer);

		GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
		// With a header 25 pixels high, items 20 pixels high and 5 visible rows, the hint is 25 +
		// 5 × 20 = 125 pixels.
		data.heightHint = tableViewer.getTable().getHeaderHeight()
				+ visibleRows * tableViewer.getTable().getItemHeight();
		tableComposite.setLayoutData(data);

		// The same text is used for the window title and for the title area.
		getShell().setText(title);
		setTitle(title);
		setMessage(message);
		return area;
	}

	/**
	 * The column's weight is registered with the given layout, which must be the layout set on the
	 * table's composite for the weight to apply.
	 */
	protected TableViewerColumn createColumn(TableColumnLayout layout, ColumnWeightData data, int style,
			String header) {
		TableViewerColumn column = new TableViewerColumn(tableViewer, style);
		column.getColumn().setText(header);
		layout.setColumnData(column.getColumn(), data);
		return column;
	}

	/**
	 * Makes the table's columns; parent holds only the table.
	 */
	public abstract void createTableColumns(Composite parent);

	public abstract void setContentProvider(TableViewer tableViewer);

	public abstract void setContent(TableViewer tableViewer);
}
