/*
 * Boots an embedded Eclipse platform and loads this test class from the welcome bundle. It then
 * checks that clicking the first link in the intro's browser closes the intro, polling each step
 * on the UI thread.
 */
package com.solmerix.welcome.ui;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.eclipse.core.runtime.adaptor.EclipseStarter;
import org.eclipse.swt.browser.Browser;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.intro.IIntroManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.BlockJUnit4ClassRunner;
import org.osgi.framework.Bundle;

@RunWith(BasicBrowserIntroPartTest.InWorkbench.class)
public class BasicBrowserIntroPartTest {

	public static class InWorkbench extends BlockJUnit4ClassRunner {
		public InWorkbench(Class<?> testClass) throws Exception {
			// Running the bundle-loaded copy makes its workbench classes resolve through the
			// bundle's class loader.
			super(load(testClass.getName()));
		}

		private static Class<?> load(String name) throws Exception {
			Bundle[] bundles = EclipseStarter.startup(new String[0], null).getBundles();
			// EclipseStarter.run blocks while the workbench runs, so it gets its own thread and
			// the test polls until the workbench is up.
			Executors.newSingleThreadExecutor().submit(() -> EclipseStarter.run(null));
			for (Bundle bundle : bundles)
				if ("com.solmerix.welcome".equals(bundle.getSymbolicName()))
					return bundle.loadClass(name);
			return null;
		}
	}

	@Test
	public void introLinkClosesIntro() throws Exception {
		waitFor(() -> PlatformUI.getWorkbench().getIntroManager().showIntro(null, false) != null);
		IIntroManager manager = PlatformUI.getWorkbench().getIntroManager();
		Field field = BasicBrowserIntroPart.class.getDeclaredField("browser");
		field.setAccessible(true);
		Browser browser = (Browser) field.get(manager.getIntro());
		waitFor(() -> browser.execute("document.links[0].click()"));
		waitFor(() -> manager.getIntro() == null);
	}

	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		boolean[] met = new boolean[1];
		// Polls up to 600 times at 100 ms, about one minute, evaluating on the display thread
		// because SWT widgets require it.
		for (int i = 0; i < 600 && !met[0]; i++) {
			Thread.sleep(100);
			if (PlatformUI.isWorkbenchRunning())
				PlatformUI.getWorkbench().getDisplay().syncExec(() -> met[0] = condition.getAsBoolean());
		}
		assertTrue(met[0]);
	}
}
