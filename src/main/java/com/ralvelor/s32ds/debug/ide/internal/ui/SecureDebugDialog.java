/*
 * Asks for a hexadecimal debug keyword and checks it on every edit, enabling OK only for a
 * well-formed value. createDialogArea builds the text field and checkboxes first, and
 * createButtonBar runs afterwards. createButtonBar captures the OK button, fixes the shell size
 * and runs the first validation. Edits made before that are not checked, because validate does
 * nothing while butOK is null. On OK the keyword and the store-checkbox choice are copied into
 * fields, which the caller reads through getKeyword and getStoreKeyword.
 */
package com.ralvelor.s32ds.debug.ide.internal.ui;

import com.ralvelor.s32ds.debug.ide.ui.SWTUtils;

import java.util.regex.Pattern;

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

public class SecureDebugDialog extends TitleAreaDialog {
	private static final int SIGNIFICANT_SYMBOLS_NUMBER = 32;
	private static final int SIGNIFICANT_SYMBOLS_NUMBER_HSE2 = 64;
	/**
	 * Accepts an optional "0x" prefix followed by exactly 32 or exactly 64 hex digits. For
	 * example, "0x" plus 32 digits matches, while 33 digits or 63 digits do not.
	 */
	private static final Pattern PATTERN_HEX = Pattern.compile(String.format("^(0x)??(\\p{XDigit}{%d})$|^(0x)??(\\p{XDigit}{%d})$", SIGNIFICANT_SYMBOLS_NUMBER, SIGNIFICANT_SYMBOLS_NUMBER_HSE2));
	/**
	 * In SWT an echo character of 0 turns masking off, so the typed text shows as is.
	 */
	private static final char NULL_TERMINATOR_CHAR = 0;
	/**
	 * Masking glyph put back when the show checkbox is cleared.
	 */
	private static final char HIDDEN_CHAR_PLACEHOLDER = '\u25CF';

	private Button butStoreKeyword;
	private Button butOK;
	private Button butShowPassword;
	private Text txtPassword;

	private String keyWord = "";
	private boolean storeKeyWord = false;
	/**
	 * isResizable returns this value; it is true until createButtonBar has run and false
	 * afterwards.
	 */
	private boolean resizableOnInit = true;

	public SecureDebugDialog(Shell parentShell) {
		super(parentShell);
	}

	@Override
	public void create() {
		super.create();
		setTitle(SecureDebugDialogMessages.SecureDebugDialogSecondaryTitle_message);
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

		SWTUtils.createLabel(innerComposite, SecureDebugDialogMessages.SecureDebugDialogKeyword_message);

		txtPassword = SWTUtils.createWideText(innerComposite, SWT.SINGLE | SWT.BORDER | SWT.PASSWORD, true, 1);
		txtPassword.setEditable(true);
		// Re-checks the keyword on every change, so the error message and OK state follow the text
		// as it is typed.
		txtPassword.addModifyListener(event -> {validate();});

		butStoreKeyword = SWTUtils.createButtonWithHorizontalSpan(innerComposite, 
				SecureDebugDialogMessages.SecureDebugDialogStoreKeyword_message, SWT.CHECK, 2);

		butShowPassword =SWTUtils.createButtonWithHorizontalSpan(innerComposite, 
				SecureDebugDialogMessages.SecureDebugDialogShowKeyword_message, SWT.CHECK, 2);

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

		getShell().setText(SecureDebugDialogMessages.SecureDebugDialogTitle_message);
		setHelpAvailable(false);
		setMessage(null);

		return innerComposite;
	}

	private void validate() {
		String pass = txtPassword.getText();
		// butOK is assigned only in createButtonBar; before that, edits leave no error message and
		// no button state.
		if (butOK != null) {
			// An empty field and a badly formatted one get different messages; only a pattern
			// match clears the error.
			if (pass.isEmpty()) {
				butOK.setEnabled(false);
				setErrorMessage(SecureDebugDialogMessages.SecureDebugDialogNoKeyword_message);
			} else if (!PATTERN_HEX.matcher(pass).matches())  {
				butOK.setEnabled(false);
				setErrorMessage(SecureDebugDialogMessages.SecureDebugDialogKeywordWrongFormat_message);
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

		// Keeps the initial width but takes the height that pack computes for the contents.
		Point currentSize = super.getInitialSize();
		super.getShell().pack();
		Point newSize = super.getShell().getSize();
		super.getShell().setSize(currentSize.x, newSize.y);

		// The last step after sizing is the first validation; with the field still empty, OK
		// starts disabled and the no-keyword message is shown.
		resizableOnInit = false;
		validate();

		return butBar;
	}

	@Override
	protected void okPressed() {
		keyWord = txtPassword.getText();
		// The store flag is read only for a non-empty keyword; otherwise it keeps its default of
		// false.
		if (!keyWord.isEmpty()) {
			storeKeyWord = butStoreKeyword.getSelection();
		}
		super.okPressed();
	}

	/**
	 * Empty until OK is pressed; cancelling leaves it empty.
	 */
	public String getKeyword() {
		return this.keyWord;
	}

	public boolean getStoreKeyword() {
		return this.storeKeyWord;
	}

}
