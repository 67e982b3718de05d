package com.ralvelor.s32ds.debug.ide.ui;

import com.ralvelor.s32ds.debug.ide.core.DebuggerCoreActivator;
import com.ralvelor.s32ds.ext.rcp.statushandlers.RcpStatusHandlers;
import com.ralvelor.s32ds.ide.host.IdeHost;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.BeforeAll;

/**
 * Starts the IDE stand-in once and drives the plug-in's windows as a user would.
 */
public abstract class UiDriver {
	protected static Shell ide;

	@BeforeAll
	static void startIde() throws Exception {
		ide = IdeHost.start();
	}

	/**
	 * Handles a status as the IDE does: the handler is looked up by its id in plugin.xml.
	 */
	protected static Object handle(String handler, int severity, String message, Object source)
			throws CoreException {
		return RcpStatusHandlers.getStatusHandlerService().getStatusHandler("com.ralvelor.s32ds.debug.ide.ui." + handler)
				.handleStatus(new Status(severity, DebuggerCoreActivator.PLUGIN_ID, message), source);
	}

	/**
	 * Runs the action on the next window with that title once it shows, while a dialog runs.
	 */
	protected static void whenShown(String title, Consumer<Shell> action) {
		Display display = ide.getDisplay();
		display.timerExec(20, new Runnable() {
			@Override
			public void run() {
				for (Shell shell : display.getShells()) {
					if (shell.isVisible() && title.equals(shell.getText())) {
						try {
							action.accept(shell);
						} catch (RuntimeException | Error e) {
							shell.close();
							throw e;
						}
						return;
					}
				}
				display.timerExec(20, this);
			}
		});
	}

	/**
	 * Runs the action and gives the titles of the windows that opened within half a second, closing
	 * them.
	 */
	protected static List<String> windowsOpenedBy(Action action) throws Exception {
		List<String> opened = new ArrayList<>();
		Display display = ide.getDisplay();
		display.timerExec(300, () -> {
			for (Shell shell : display.getShells()) {
				if (shell != ide) {
					opened.add(shell.getText());
					shell.close();
				}
			}
		});
		action.run();
		long end = System.currentTimeMillis() + 500;
		IdeHost.runEventLoopUntil(() -> System.currentTimeMillis() > end);
		return opened;
	}

	protected interface Action {
		void run() throws Exception;
	}

	protected static <T> List<T> widgets(Composite parent, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Control child : parent.getChildren()) {
			if (type.isInstance(child)) {
				found.add(type.cast(child));
			}
			if (child instanceof Composite) {
				found.addAll(widgets((Composite) child, type));
			}
		}
		return found;
	}

	protected static Button button(Shell shell, String text) {
		return widgets(shell, Button.class).stream().filter(b -> b.getText().equals(text)).findFirst().orElseThrow();
	}

	protected static void click(Button button) {
		if (!button.isEnabled()) {
			throw new IllegalStateException(button.getText() + " is disabled");
		}
		if ((button.getStyle() & SWT.CHECK) != 0) {
			button.setSelection(!button.getSelection());
		}
		button.notifyListeners(SWT.Selection, new Event());
	}

	/**
	 * Types into the window's first editable field.
	 */
	protected static void type(Shell shell, String text) {
		Text field = widgets(shell, Text.class).stream().filter(Text::getEditable).findFirst().orElseThrow();
		field.setText(text);
		field.notifyListeners(SWT.KeyUp, new Event());
	}

	/**
	 * Everything the window shows as text.
	 */
	protected static String texts(Shell shell) {
		StringBuilder all = new StringBuilder();
		widgets(shell, Label.class).forEach(label -> all.append(label.getText()).append('\n'));
		widgets(shell, Text.class).forEach(text -> all.append(text.getText()).append('\n'));
		return all.toString();
	}
}
