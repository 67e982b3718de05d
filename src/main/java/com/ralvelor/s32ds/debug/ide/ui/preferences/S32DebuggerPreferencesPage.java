/*
 * Preference page with one integer field for the GDB lifetime, limited to 1 to 180 seconds and
 * kept in the UI plugin's preference store. When OK succeeds, the value is also written to the
 * configuration-scope node and flushed. A flush failure is only logged as a warning, and OK still
 * counts as successful.
 */
package com.ralvelor.s32ds.debug.ide.ui.preferences;

import com.ralvelor.s32ds.debug.ide.core.S32DebuggerConstants;
import com.ralvelor.s32ds.debug.ide.ui.DebuggerUIActivator;

import org.eclipse.core.runtime.preferences.ConfigurationScope;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IntegerFieldEditor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.osgi.service.prefs.BackingStoreException;
import org.osgi.service.prefs.Preferences;

public class S32DebuggerPreferencesPage extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {
	
	/** 
	 * Valid range in seconds for the GDB lifetime value.
	 */
	private static final int MINIMUM_TIME_SECONDS = 1;
	private static final int MAXIMUM_TIME_SECONDS = 180;
	
	private IntegerFieldEditor intEditGdbLifetime;

	public S32DebuggerPreferencesPage() {
		super(GRID);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IWorkbenchPreferencePage#init(org.eclipse.ui.IWorkbench)
	 */
	public void init(IWorkbench workbench) {
		// The store must be set before the field editors load their values, which the workbench
		// ensures by calling init before it creates the page contents.
		setPreferenceStore(DebuggerUIActivator.getInstance().getPreferenceStore());
		setDescription(Messages.S32DebuggerPreferencesPage_description);
	}

	@Override
	public boolean performOk() {
		final boolean changesSuccessful = super.performOk();
		
		if (changesSuccessful) {
			/* 
			 * Also store the GDB lifetime in the configuration scope node.
			 */
			final Preferences preferences = ConfigurationScope.INSTANCE.getNode(S32DebuggerConstants.PREF_NODE_ID);
			// This key must stay equal to the field editor's preference name; super.performOk has
			// already stored the editor's value, which the range check kept within 1 to 180.
			preferences.putInt("com.ralvelor.s32ds.debug.ide.core.preferences.gdb.lifetime", intEditGdbLifetime.getIntValue());
			
			try {
				preferences.flush();
			} catch (BackingStoreException ex) {
				DebuggerUIActivator.getInstance().logWarning(Messages.S32DebuggerPreferencesPage_error_properties_saving, ex);
			}
		}
		
		return changesSuccessful;
	}
	
	protected void createFieldEditors() {
		final Composite parent = getFieldEditorParent();
		
		intEditGdbLifetime = new IntegerFieldEditor("com.ralvelor.s32ds.debug.ide.core.preferences.gdb.lifetime", Messages.S32DebuggerPreferencesPage_gdb_version_lifetime, parent);
		intEditGdbLifetime.setValidRange(MINIMUM_TIME_SECONDS, MAXIMUM_TIME_SECONDS);

		addField(intEditGdbLifetime);
	}
}
