/*
 * Checks that the launcher intent resolves to IconPackManagerActivity and that each of the nine
 * tagged controls on its main layout starts the activity of the same name, which must then set up
 * and show without throwing.
 */
package melvibex.iconpack.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void launcherControlOpensEachScreen() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("melvibex.iconpack.manager");
		IconPackManagerActivity main = Robolectric.buildActivity(IconPackManagerActivity.class, launch).setup().get();
		assertEquals(IconPackManagerActivity.class.getName(), launch.getComponent().getClassName());

		for (String screen : new String[] {"Splash", "Dark", "Light", "Blue", "Solar", "Wood", "Galaxy", "Request", "Search"}) {
			// A control whose tag differs from the screen name is not found here, and the lookup
			// gives null.
			main.findViewById(android.R.id.content).findViewWithTag(screen).performClick();
			Intent next = shadowOf(main).getNextStartedActivity();
			assertEquals(main.getPackageName() + "." + screen, next.getComponent().getClassName());
			Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
			// Each screen is built with the intent it was started with, so a tag naming no
			// activity class fails at Class.forName.
			Activity opened = Robolectric.buildActivity(type, next).setup().get();
			assertEquals(View.VISIBLE, opened.getWindow().getDecorView().getVisibility());
		}
	}
}
