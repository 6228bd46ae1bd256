/*
 * Tests the Request and Search screens under Robolectric. One test delivers a shared text link the
 * way the system resolves it, adds it with a pack checked and checks the mail sent through a
 * chooser; another checks the toasts for an incomplete request and an empty list. Search is
 * checked by filtering its eight icons by a prefix in any case.
 */
package melvibex.iconpack.manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RequestSearchTest {
	@Before
	public void emptyRequestList() {
		// reqList is static and outlives each activity, so requests left by an earlier test would
		// appear in the mail text.
		IconPackManagerActivity.reqList.clear();
	}

	@Test
	public void sharedLinkIsAddedAndSentByMail() {
		Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
				.putExtra(Intent.EXTRA_TEXT, "https://apps.example/app?id=foo");
		// The component comes from resolving the share against the manifest, so this fails if
		// Request stops accepting text/plain sends.
		share.setComponent(RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(share, 0).get(0).activityInfo.getComponentName());
		Request request = Robolectric.buildActivity(Request.class, share).setup().get();
		assertEquals(Request.class.getName(), share.getComponent().getClassName());

		((EditText) request.findViewById(R.id.appName)).setText("Foo");
		((CheckBox) request.findViewById(R.id.checkBoxSolar2)).setChecked(true);
		request.findViewById(R.id.buttonAdd).performClick();
		// Adding a request leaves textView2 empty.
		assertEquals("", ((TextView) request.findViewById(R.id.textView2)).getText().toString());
		request.findViewById(R.id.buttonRequest).performClick();

		// Sending starts a chooser that wraps the mail intent, not the mail intent itself.
		Intent chooser = shadowOf(request).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertArrayEquals(new String[] {"requests@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("IPM - Icon Request", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		// Traced: checking checkBoxSolar2 puts ", Solar Flare v2" after the "Packs:" prefix, then
		// ": ", the app name Foo, " / ", the shared link and two newlines.
		assertEquals("Packs:, Solar Flare v2: Foo / https://apps.example/app?id=foo\n\n",
				mail.getStringExtra(Intent.EXTRA_TEXT));
		// Sending empties reqList.
		assertEquals(0, IconPackManagerActivity.reqList.size());
	}

	@Test
	public void addWithoutPackAndSendWithoutRequestsToast() {
		Request request = Robolectric.buildActivity(Request.class).setup().get();
		((EditText) request.findViewById(R.id.appName)).setText("Foo");
		// A name with no pack checked is refused with a toast.
		request.findViewById(R.id.buttonAdd).performClick();
		assertEquals("Please have at least one Link/Name AND one Pack selected!", ShadowToast.getTextOfLatestToast());

		request.findViewById(R.id.buttonRequest).performClick();
		assertEquals("Please add at least 1 request to the list by pressing the \"Add\" button above",
				ShadowToast.getTextOfLatestToast());
		// With the list empty, sending starts no activity.
		assertNull(shadowOf(request).getNextStartedActivity());
	}

	@Test
	public void searchKeepsIconsStartingWithTypedText() {
		Search search = Robolectric.buildActivity(Search.class).setup().get();
		ListView list = (ListView) search.findViewById(R.id.listView1);
		assertEquals(8, list.getAdapter().getCount());

		((EditText) search.findViewById(R.id.editText1)).setText("cA");
		// "cA" keeps the names starting with ca in any case: Calculator, Calendar and CAMERA.
		assertEquals(3, list.getAdapter().getCount());
		String[] shown = new String[3];
		for (int i = 0; i < 3; i++) {
			// Rows are built from the adapter with no view to recycle, so each one is inflated
			// fresh.
			View row = list.getAdapter().getView(i, null, list);
			shown[i] = ((TextView) row.findViewById(R.id.icon_name)).getText() + " / "
					+ ((TextView) row.findViewById(R.id.in_pack)).getText();
		}
		assertArrayEquals(new String[] {"Calculator / Dark Edge", "Calendar / Light Edge", "CAMERA / Splash"}, shown);
	}
}
