/*
 * Shows the given device strings in a two-column table, with each device's text in one column and
 * a checkbox in the other, and collects the checked ones. The list tableData does two jobs: it is
 * the viewer's input and also the set of checked devices, so a row shows as checked exactly when
 * its string is in the list. setContent fills it with every device, so all rows start checked.
 * Each checkbox toggle adds or removes the string and enables OK only while the list is non-empty.
 * getDevicesToUpdateFirmware hands back that same list.
 */
package com.ralvelor.s32ds.debug.ide.internal.ui;

import com.ralvelor.s32ds.ext.ide.ui.dialogs.AbstractCheckBoxCellEditingSupport;
import com.ralvelor.s32ds.ext.ide.ui.dialogs.AbstractCheckBoxCellLabelProvider;
import com.ralvelor.s32ds.ext.ide.ui.dialogs.AbstractTableDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class FirmwareUpdateDialog extends AbstractTableDialog {
	
	
	private static final int defaultRowsNumber = 3;
	/**
	 * Viewer input and the set of checked rows at once; a device's checkbox is ticked exactly
	 * while its string is in this list.
	 */
	private final List<String> tableData = new ArrayList<>();
	/**
	 * Kept as given; its contents are copied into tableData only when setContent runs.
	 */
	private final Collection<String> usbDevices;
	
	
	public FirmwareUpdateDialog(Shell parentShell, Collection<String> devices)  {
		super(parentShell,
			  FirmwareUpdateMessages.UpdateRequestDialogTitle_message, 
			  FirmwareUpdateMessages.FirwareUpdateDialogText_message,
			  defaultRowsNumber);
			  
			  usbDevices = devices;
	}


	@Override
	public void createTableColumns(Composite parent) {
		TableColumnLayout tableLayout = new TableColumnLayout();
		parent.setLayout(tableLayout);
		
		// Weight 33, minimum width 40 pixels, resizable; the same object is passed for both
		// columns, so they share width evenly.
		ColumnWeightData columnData = new ColumnWeightData(33, 40, true);
		
		TableViewerColumn column = createColumn(tableLayout, columnData, SWT.NONE, FirmwareUpdateMessages.FirwareUpdateDialogColumnMAC_message);
		column.setLabelProvider(new ColumnLabelProvider() {
			
			@Override
			public String getText(Object element) {
				// A null row gets empty text; any other element is cast to String, which holds
				// because the input list contains only strings.
				if(element == null) return "";
				return (String) element;
			}
			
		});
		
		column = createColumn(tableLayout, columnData, SWT.NONE, FirmwareUpdateMessages.FirwareUpdateDialogUpdate_message);
		column.setLabelProvider(new AbstractCheckBoxCellLabelProvider<Object>() {
			
			@Override
			public boolean isEnabled(Object element) {
				// The box is drawn ticked while the element is still in tableData.
				return tableData.contains(element);
			}
			
		});	
		
		column.setEditingSupport(new AbstractCheckBoxCellEditingSupport(tableViewer) {

			@Override
			protected Object getValue(Object element) {
				// Returns a Boolean from the same membership test as the label provider, so the
				// editor and the drawn box agree.
				return tableData.contains(element);
			}
			
			@Override
			protected void setValue(Object element, Object value) {
				//Evaluated return value is ignored
				if(tableData.contains(element)) tableData.remove(element);
				else  tableData.add((String) element);
				
				// OK is enabled only while at least one device is checked; for example, unticking
				// the last of three devices leaves size 0 and disables it.
				getButton(Dialog.OK).setEnabled(tableData.size() > 0);
				// Redraws just this row so its checkbox reflects the new membership.
				tableViewer.update(element, null);
			}

			@Override
			protected boolean canEdit(Object element) {
				return true;
			}
			
		});
	}
	
	/**
	 * Copies every device into tableData before making it the input, so each row starts checked.
	 */
	public void setContent(TableViewer tableViewer) {
		tableData.addAll(usbDevices);
		tableViewer.setInput(tableData);
	}


	@Override
	public void setContentProvider(TableViewer tableViewer) {
		tableViewer.setContentProvider(new IStructuredContentProvider() {
			@Override
			public Object[] getElements(Object inputElement) {
				// Any input that is not a List produces an empty table.
				if (inputElement instanceof List<?>) {
					return ((List<?>) inputElement).toArray();
				}
				return new Object[0];
			}
		});
	}
	
	/**
	 * Returns the live list itself, not a copy, so it holds whatever was checked when the dialog
	 * closed.
	 */
	public List<String> getDevicesToUpdateFirmware() {
		return tableData;
	}
}
