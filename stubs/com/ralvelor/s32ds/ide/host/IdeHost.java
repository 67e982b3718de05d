/*
 * Stand-in for the debugger IDE that loads this plug-in, which can't be had here. It starts the
 * platform pieces the plug-in runs on, as the IDE's start-up would: an Equinox framework whose
 * areas lie in the folder that the system property ide.area names (default target/ide-area), the
 * runtime with its preference scopes and platform log, the extension registry fed with the plug-in's plugin.xml and host-plugin.xml,
 * the debug and console plug-ins, the two debugger plug-ins' activators and the main window.
 */
package com.ralvelor.s32ds.ide.host;

import com.ralvelor.s32ds.debug.ide.core.DebuggerCoreActivator;
import com.ralvelor.s32ds.debug.ide.ui.DebuggerUIActivator;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.function.BooleanSupplier;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.eclipse.cdt.debug.ui.debuggerconsole.IDebuggerConsole;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.adaptor.EclipseStarter;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.jface.preference.PreferenceNode;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.console.AbstractConsole;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.IConsoleView;
import org.eclipse.ui.console.IOConsole;
import org.eclipse.ui.part.IPageBookViewPage;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.connect.FrameworkUtilHelper;

public final class IdeHost {
	public static final String AREA_PROPERTY = "ide.area"; //$NON-NLS-1$

	private static final Map<Plugin, BundleContext> PLUGINS = new HashMap<>();
	private static Shell mainWindow;

	private IdeHost() {
	}

	/**
	 * Starts the platform and the plug-in once, on the calling thread, which becomes the UI
	 * thread, and opens the IDE's main window.
	 */
	public static synchronized Shell start() throws Exception {
		if (mainWindow != null) {
			return mainWindow;
		}
		File area = new File(System.getProperty(AREA_PROPERTY, "target/ide-area")).getAbsoluteFile(); //$NON-NLS-1$
		Map<String, String> properties = new HashMap<>();
		properties.put("osgi.configuration.area", new File(area, "configuration").toURI().toString()); //$NON-NLS-1$ //$NON-NLS-2$
		properties.put("osgi.instance.area", new File(area, "workspace").toURI().toString()); //$NON-NLS-1$ //$NON-NLS-2$
		EclipseStarter.setInitialProperties(properties);
		BundleContext system = EclipseStarter.startup(new String[0], null);
		SystemBundleHelper.systemBundle = system.getBundle();
		new org.eclipse.core.internal.runtime.Activator().start(system);
		new org.eclipse.core.internal.preferences.Activator().start(system);
		org.eclipse.core.internal.runtime.InternalPlatform.getDefault().start(system);

		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, null);
		contribute(registry, DebuggerUIActivator.PLUGIN_ID, IdeHost.class.getResourceAsStream("/plugin.xml"), token); //$NON-NLS-1$
		contribute(registry, "ide.host", IdeHost.class.getResourceAsStream("host-plugin.xml"), token); //$NON-NLS-1$ //$NON-NLS-2$
		RegistryFactory.setDefaultRegistryProvider(() -> registry);

		new DebugPlugin().addDebugEventListener(events -> {
		});
		new ConsolePlugin();
		startPlugin(system, new DebuggerCoreActivator(), DebuggerCoreActivator.PLUGIN_ID);
		startPlugin(system, new DebuggerUIActivator(), DebuggerUIActivator.PLUGIN_ID);

		mainWindow = new Shell(Display.getDefault());
		mainWindow.setText("Debugger IDE"); //$NON-NLS-1$
		mainWindow.setSize(640, 480);
		mainWindow.open();
		return mainWindow;
	}

	/**
	 * Stops the plug-ins, which saves their preferences, and the framework.
	 */
	public static synchronized void stop() throws Exception {
		for (Map.Entry<Plugin, BundleContext> plugin : PLUGINS.entrySet()) {
			plugin.getKey().stop(plugin.getValue());
		}
		PLUGINS.clear();
		mainWindow.dispose();
		mainWindow = null;
		EclipseStarter.shutdown();
	}

	private static void contribute(IExtensionRegistry registry, String contributor, InputStream xml, Object token) {
		registry.addContribution(xml, ContributorFactorySimple.createContributor(contributor), false, contributor,
				null, token);
	}

	/**
	 * Starts the activator in a bundle of the plug-in's id, so that it has the plug-in's identity.
	 */
	private static void startPlugin(BundleContext system, Plugin plugin, String id) throws Exception {
		Manifest manifest = new Manifest();
		manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0"); //$NON-NLS-1$
		manifest.getMainAttributes().putValue("Bundle-ManifestVersion", "2"); //$NON-NLS-1$ //$NON-NLS-2$
		manifest.getMainAttributes().putValue("Bundle-SymbolicName", id); //$NON-NLS-1$
		ByteArrayOutputStream jar = new ByteArrayOutputStream();
		new JarOutputStream(jar, manifest).close();
		Bundle bundle = system.installBundle(id, new ByteArrayInputStream(jar.toByteArray()));
		bundle.start();
		plugin.start(bundle.getBundleContext());
		PLUGINS.put(plugin, bundle.getBundleContext());
	}

	/**
	 * The IDE's preference dialog with the pages contributed to org.eclipse.ui.preferencePages.
	 */
	public static PreferenceDialog preferenceDialog() throws Exception {
		PreferenceManager manager = new PreferenceManager();
		for (IConfigurationElement element : RegistryFactory.getRegistry()
				.getConfigurationElementsFor("org.eclipse.ui.preferencePages")) { //$NON-NLS-1$
			IWorkbenchPreferencePage page = (IWorkbenchPreferencePage) element.createExecutableExtension("class"); //$NON-NLS-1$
			page.init(null);
			page.setTitle(element.getAttribute("name")); //$NON-NLS-1$
			manager.addToRoot(new PreferenceNode(element.getAttribute("id"), page)); //$NON-NLS-1$
		}
		return new PreferenceDialog(mainWindow, manager);
	}

	/**
	 * A launch of a configuration of that name, as the IDE's launch manager hands them out.
	 */
	public static ILaunch launch(String name) {
		ILaunchConfiguration configuration = (ILaunchConfiguration) Proxy.newProxyInstance(
				IdeHost.class.getClassLoader(), new Class<?>[] { ILaunchConfiguration.class },
				(proxy, method, args) -> method.getName().equals("getName") ? name : null); //$NON-NLS-1$
		return (ILaunch) Proxy.newProxyInstance(IdeHost.class.getClassLoader(), new Class<?>[] { ILaunch.class },
				(proxy, method, args) -> method.getName().equals("getLaunchConfiguration") ? configuration : null); //$NON-NLS-1$
	}

	/**
	 * Gives the platform classes on the class path the system bundle as their bundle, so that
	 * their activators find the framework's services.
	 */
	public static class SystemBundleHelper implements FrameworkUtilHelper {
		private static Bundle systemBundle;

		@Override
		public Optional<Bundle> getBundle(Class<?> classFromBundle) {
			return Optional.ofNullable(systemBundle);
		}
	}

	/**
	 * A debugger console with an input stream, such as a GDB console.
	 */
	public static class DebuggerIOConsole extends IOConsole implements IDebuggerConsole {
		public DebuggerIOConsole(String name) {
			super(name, null);
		}
	}

	/**
	 * Whether reading the console's input gives end of stream at once. The read runs on a daemon
	 * thread, as an open input stays blocked and must not keep the program alive.
	 */
	public static boolean isInputClosed(IOConsole console) throws Exception {
		try {
			return CompletableFuture.supplyAsync(() -> {
				try {
					return console.getInputStream().read();
				} catch (IOException e) {
					return -1;
				}
			}, task -> {
				Thread reader = new Thread(task);
				reader.setDaemon(true);
				reader.start();
			}).get(200, TimeUnit.MILLISECONDS) == -1;
		} catch (TimeoutException e) {
			return false;
		}
	}

	/**
	 * Runs the UI's events until the condition holds and then those still queued, such as
	 * dialogs opened later.
	 */
	public static void runEventLoopUntil(BooleanSupplier condition) {
		Display display = mainWindow.getDisplay();
		while (!condition.getAsBoolean()) {
			if (!display.readAndDispatch()) {
				display.timerExec(50, () -> {
				});
				display.sleep();
			}
		}
		while (display.readAndDispatch()) {
			// runs what is queued
		}
	}

	/**
	 * A debugger console with no input stream, such as a trace console.
	 */
	public static class DebuggerTraceConsole extends AbstractConsole implements IDebuggerConsole {
		public DebuggerTraceConsole(String name) {
			super(name, null);
		}

		@Override
		public IPageBookViewPage createPage(IConsoleView view) {
			return null;
		}
	}
}
