/*
 * The dialog accepts any non-empty password of at most 255 characters. createButtonBar runs after
 * createDialogArea, captures the OK button and performs the first validation. The store checkbox
 * exists only when the two-argument constructor is called with true. On OK, the text and, when the
 * checkbox exists, its choice are copied into fields, which the caller reads through getInput and
 * getStorePassword.
 */
package com.ralvelor.s32ds.debug.ide.internal.ui;

import com.ralvelor.s32ds.debug.ide.ui.SWTUtils;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog to read the Smartcard password. The password is
 * validated when the user changes the text in the password field.
 */
public class SmartCardPasswordDialog extends TitleAreaDialog {
	/**
	 * Inclusive limit on the character count: 255 characters pass and 256 are rejected.
	 */
	private static final int MAX_PASS_SIZE = 255;
	/**
	 * In SWT an echo character of 0 turns masking off, so the password shows as typed.
	 */
	private static final char NULL_TERMINATOR_CHAR = 0;
	private static final char HIDDEN_CHAR_PLACEHOLDER = '\u25CF';

	private Button butStorePassword;
	private Button butOK;
	private Button butShowPassword;
	private Text txtPassword;

	private String password = "";
	private boolean resizableOnInit = true;
	private boolean storePassword = false;
	/**
	 * Decides whether butStorePassword is created; when false, that button stays null.
	 */
	private boolean showStoreCheckbox;

	public SmartCardPasswordDialog(Shell parentShell) {
		super(parentShell);
		// The one-argument form never offers the store checkbox.
		showStoreCheckbox = false;
	}

	public SmartCardPasswordDialog(Shell parentShell, boolean allowCachingChoice) {
		super(parentShell);
		showStoreCheckbox = allowCachingChoice;
	}

	@Override
	public void create() {
		super.create();
		setTitle(SmartCardMessages.SCPasswordDialog_smartcard_password_message);
	}

	@Override
	public Control createDialogArea(Composite parent) {
		Composite innerComposite;

		innerComposite = new Composite(parent, SWT.BORDER);
		GridData horizontalFill = new GridData(SWT.FILL, 16, true, false);
		innerComposite.setLayoutData(horizontalFill);
		GridLayout gridLayout = new GridLayout(2, false);
		gridLayout.horizontalSpacing = 5;
		gridLayout.verticalSpacing = 15;
		innerComposite.setLayout(gridLayout);

		SWTUtils.createLabel(innerComposite, SmartCardMessages.SCPasswordDialog_enter_password_message);

		txtPassword = SWTUtils.createWideText(innerComposite, SWT.SINGLE | SWT.BORDER | SWT.PASSWORD, true, 1);
		txtPassword.setEditable(true);
		// Re-checks the password on every edit, so the error message and OK state follow the text.
		txtPassword.addModifyListener(event -> {validate();});

		butShowPassword = SWTUtils.createButtonWithHorizontalSpan(innerComposite, 
				SmartCardMessages.SCPasswordDialog_show_password_message, SWT.CHECK, 2);

		butShowPassword.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (butShowPassword.getSelection()) {
					txtPassword.setEchoChar(NULL_TERMINATOR_CHAR);
				} else {
					txtPassword.setEchoChar(HIDDEN_CHAR_PLACEHOLDER);
				}
			}

		});
		// The checkbox is created only when allowed; okPressed tests butStorePassword for null for
		// this reason.
		if(showStoreCheckbox) {
			butStorePassword = SWTUtils.createButtonWithHorizontalSpan(innerComposite,
					SmartCardMessages.SCPasswordDialog_store_password_message, SWT.CHECK, 2);
		}
		getShell().setText(SmartCardMessages.SCPasswordDialog_smartcard_password_title);
		setHelpAvailable(false);
		setMessage(null);

		return innerComposite;
	}

	private void validate() {
		String pass = txtPassword.getText();
		// butOK stays null until createButtonBar runs, so edits made before then are not checked.
		if (butOK != null) {
			if (pass.isEmpty()) {
				butOK.setEnabled(false);
				setErrorMessage(SmartCardMessages.SCPasswordDialog_empty_password_field_message);
			} else if (pass.length() > MAX_PASS_SIZE)  {
				butOK.setEnabled(false);
				setErrorMessage(SmartCardMessages.SCPasswordDialog_password_too_long_message);
			} else {
				butOK.setEnabled(true);
				setErrorMessage(null);
			}
		}
	}

	@Override
	protected boolean isResizable() {
		return resizableOnInit;
	}

	@Override
	protected Control createButtonBar(Composite parent) {
		Control butBar = super.createButtonBar(parent);

		butOK = getButton(IDialogConstants.OK_ID);

		// Keeps the initial width while taking the height that pack computes for the contents.
		Point currentSize = super.getInitialSize();
		super.getShell().pack();
		Point newSize = super.getShell().getSize();
		super.getShell().setSize(currentSize.x, newSize.y);

		// After sizing, isResizable reports false, and the first validation disables OK for the
		// empty field.
		resizableOnInit = false;
		validate();

		return butBar;
	}

	@Override
	protected void okPressed() {
		password = txtPassword.getText();
		// storePassword stays false when the checkbox was not created or the password is empty.
		if ((butStorePassword != null) && !password.isEmpty()) {
			storePassword = butStorePassword.getSelection();
		}
		super.okPressed();
	}

	/**
	 * Returns the empty string until OK is pressed; cancelling leaves it empty.
	 */
	public String getInput() {
		return this.password;
	}

	public boolean getStorePassword() {
		return this.storePassword;
	}
}
