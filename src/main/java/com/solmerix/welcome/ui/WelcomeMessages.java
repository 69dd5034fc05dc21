/*
 * Fills this class's public static string fields, matched by field name, from the "messages"
 * properties bundle in the same package when the class loads.
 */
package com.solmerix.welcome.ui;

import org.eclipse.osgi.util.NLS;

/**
 * welcome messages
 */
public class WelcomeMessages extends NLS {
	
	private static final String BUNDLE_NAME = WelcomeMessages.class.getPackage().getName() + ".messages"; //$NON-NLS-1$
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, WelcomeMessages.class);
	}
	
	private WelcomeMessages() {
	}
	
	public static String BasicBrowserIntroPart_couldNotLoadWelcomePage;
}
