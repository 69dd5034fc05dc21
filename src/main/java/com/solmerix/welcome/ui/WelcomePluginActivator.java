/*
 * Records the plug-in instance when the platform starts it, so static callers can reach it and its
 * bundle's symbolic name.
 */
package com.solmerix.welcome.ui;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * the plug-in's activator
 */
public class WelcomePluginActivator extends AbstractUIPlugin {

	private static WelcomePluginActivator plugin;

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	public static WelcomePluginActivator getDefault() {
		return plugin;
	}

	public static String getId() {
		// Throws NullPointerException if called before start has run.
		return plugin.getBundle().getSymbolicName();
	}
}
