/*
 * Prompts for a debug keyword in a masked single-line field and lets the user confirm only once
 * the text passes the hex format check. Each edit reruns validate, which switches the OK button on
 * or off and sets the title-area error message. createButtonBar captures the OK button and runs
 * the first check, so the dialog opens with OK disabled. okPressed copies the text into keyWord,
 * which getKeyword returns after the dialog closes.
 */
package com.ralvelor.s32ds.debug.ide.ui;

import java.util.regex.Pattern;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class SecureDebugDialog extends TitleAreaDialog {
	private static final int SIGNIFICANT_SYMBOLS_NUMBER = 32;
	/**
	 * Accepts exactly 32 hex digits of either case, optionally preceded by a lowercase 0x; for
	 * example, 0x plus 32 digits (34 characters) matches, while 31 or 33 digits, or an uppercase
	 * 0X prefix, do not.
	 */
	private static final Pattern PATTERN_HEX = Pattern
			.compile(String.format("^(0x)??(\\p{XDigit}{%d})$", SIGNIFICANT_SYMBOLS_NUMBER)); //$NON-NLS-1$

	private final int DIALOG_WIDTH = 550;
	private final int DIALOG_HEIGHT = 30;

	private Button butOK;
	private Text txtPassword;
	private String keyWord = ""; //$NON-NLS-1$

	public SecureDebugDialog(final Shell parentShell) {
		super(parentShell);
	}

	@Override
	public Control createDialogArea(final Composite parent) {
		Composite innerComposite = SWTUtils.createGridCellCompositeWithVerticalAndHorizontalMargin(parent, 1, 2, 5, 5);
		GridDataFactory.swtDefaults().hint(DIALOG_WIDTH, DIALOG_HEIGHT).applyTo(innerComposite);

		SWTUtils.createLabelWithHorizontalSpan(innerComposite, SecureDebugDialogMessages.SecureDebugDialogKeyword_message,
				1);
		txtPassword = SWTUtils.createWideText(innerComposite, SWT.BORDER | SWT.SINGLE | SWT.PASSWORD, true, 1);
		txtPassword.setEditable(true);
		txtPassword.addModifyListener((e) -> {
			validate();
		});

		getShell().setText(SecureDebugDialogMessages.SecureDebugDialogTitle_message);
		setHelpAvailable(false);
		setMessage(null);
		return innerComposite;
	}

	private void validate() {
		String pass = txtPassword.getText();

		// butOK is still null while createDialogArea builds the field, so checks triggered before
		// the button bar exists do nothing.
		if (butOK != null) {
			if (pass.isEmpty()) {
				butOK.setEnabled(false);
				setErrorMessage(SecureDebugDialogMessages.SecureDebugDialogNoKeyword_message);
			} else {
				if (!PATTERN_HEX.matcher(pass).matches()) {
					butOK.setEnabled(false);
					setErrorMessage(SecureDebugDialogMessages.SecureDebugDialogKeywordWrongFormat_message);
				} else {
					butOK.setEnabled(true);
					setErrorMessage(null);
				}
			}
		}
	}

	@Override
	protected Control createButtonBar(final Composite parent) {
		Control butBar = super.createButtonBar(parent);

		butOK = getButton(IDialogConstants.OK_ID);
		validate();
		getShell().pack();
		return butBar;
	}

	@Override
	protected void okPressed() {
		// The text is read before super.okPressed closes the dialog; if the dialog is cancelled,
		// keyWord keeps its empty default.
		keyWord = txtPassword.getText();
		super.okPressed();
	}

	public String getKeyword() {
		return keyWord;
	}
}
