/*
 * Shows the plugin's welcome HTML page in an SWT browser that fills the intro area, preferring a
 * locale-specific copy of the page. Clicks on links that parse as intro URLs are cancelled and run
 * as intro actions instead. If the page cannot be resolved, an inline error page is shown and the
 * failure is logged.
 */
package com.solmerix.welcome.ui;

import java.io.IOException;
import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.browser.LocationAdapter;
import org.eclipse.swt.browser.LocationEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.internal.intro.impl.model.url.IntroURLParser;
import org.eclipse.ui.part.IntroPart;

public class BasicBrowserIntroPart extends IntroPart {
	private Browser browser;

	@Override
	public void createPartControl(Composite parent) {
		parent.setLayout(GridLayoutFactory.fillDefaults().create());

		browser = new Browser(parent, SWT.NONE);
		browser.setLayoutData(GridDataFactory.fillDefaults().grab(true, true).create());
		
		// FileLocator replaces the $nl$ segment with locale directories, and the plain path is the
		// fallback when no localized copy exists.
		URL welcomePage = FileLocator.find(WelcomePluginActivator.getDefault().getBundle(), new Path("$nl$/content/welcome.html"), null);
		if (welcomePage == null)
			welcomePage = FileLocator.find(WelcomePluginActivator.getDefault().getBundle(), new Path("content/welcome.html"), null);
		
		try {
			// Resolving turns the bundle-internal URL into a protocol the browser can load, such
			// as a file URL.
			welcomePage = FileLocator.resolve(welcomePage);
			browser.setUrl(welcomePage.toString());
			
			// Only locations that parse as intro URLs are intercepted, so ordinary links still
			// navigate normally.
			browser.addLocationListener(new LocationAdapter() {
				@Override
				public void changing(LocationEvent event) {
					IntroURLParser parser =  new IntroURLParser(event.location);
				    if (parser.hasIntroUrl()) {
				    	// Setting doit to false keeps the browser on the current page while the
				    	// intro action runs.
				    	event.doit = false;
				    	parser.getIntroURL().execute();
				    }
				}
			
			});

		} catch (IOException e) {
			browser.setText(
					"<html><body style=\"background: #555; color: #dddddd; font-family: Verdana, Arial; \">" +  //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
					"<br/><h2>" +  //$NON-NLS-1$
					WelcomeMessages.BasicBrowserIntroPart_couldNotLoadWelcomePage +
					"</h2>"+  //$NON-NLS-1$
					"</body></html>"); //$NON-NLS-1$
			WelcomePluginActivator.getDefault().getLog().log(new Status(Status.ERROR, WelcomePluginActivator.getId(), "Failed to load content/welcome.html", e)); //$NON-NLS-1$
		}
	}

	@Override
	public void setFocus() {
		// The browser is assigned in createPartControl, so this relies on that method having run
		// first.
		browser.setFocus();
	}

	@Override
	public void standbyStateChanged(boolean standby) {
		// empty
	}

	
}
