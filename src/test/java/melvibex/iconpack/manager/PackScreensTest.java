/*
 * Checks the pack screens under Robolectric: the download and extract buttons show an on or off
 * bar from what lies under IPM on external storage, downloads come from an HTTPS server run as a
 * separate process, extraction runs as a background task the test can hold back, pack name buttons
 * open a contents dialog, and Splash's buttons open store pages. zip() builds archives on the fly
 * and bar() reads which drawable a button shows under its text.
 */
package melvibex.iconpack.manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PackScreensTest {
	/**
	 * Each screen looks here for its pack's zip and extracted folder, e.g. IPM/Dark_Edge.zip.
	 */
	private final File ipm = new File(Environment.getExternalStorageDirectory(), "IPM");

	private static int bar(Button button) {
		// Index 3 of getCompoundDrawables is the bottom drawable; its shadow gives the resource id
		// it was made from, such as download_on_bar.
		return shadowOf(button.getCompoundDrawables()[3]).getCreatedFromResId();
	}

	/**
	 * Each entry holds its own name as content, so a test can check an extracted file by reading
	 * it back.
	 */
	private static byte[] zip(String... names) throws Exception {
		File file = File.createTempFile("pack", ".zip");
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
			for (String name : names) {
				out.putNextEntry(new ZipEntry(name));
				out.write(name.getBytes());
			}
		}
		return Files.readAllBytes(file.toPath());
	}

	@Test
	public void screenShowsStateOnDiskAndAd() throws Exception {
		// With nothing under IPM, every bar is off and the ad container holds the single "Ad"
		// view.
		Dark fresh = Robolectric.buildActivity(Dark.class).setup().get();
		assertEquals(R.drawable.download_off_bar, bar((Button) fresh.findViewById(R.id.button1)));
		assertEquals(R.drawable.download_off_bar, bar((Button) fresh.findViewById(R.id.button4)));
		TextView ad = (TextView) ((ViewGroup) fresh.findViewById(R.id.adMob)).getChildAt(0);
		assertEquals("Ad", ad.getText().toString());

		// Only Dark Edge's zip and Dark Edge Glow's marker exist, so buttons 1 and 4 turn on while
		// 2 and 3 stay off; a new activity is built because the bars reflect the disk as the
		// screen is set up.
		new File(ipm, "Dark_Edge_Glow").mkdirs();
		new File(ipm, "Dark_Edge.zip").createNewFile();
		new File(ipm, "Dark_Edge_Glow/.darkedgeg").createNewFile();
		Dark dark = Robolectric.buildActivity(Dark.class).setup().get();
		assertEquals(R.drawable.download_on_bar, bar((Button) dark.findViewById(R.id.button1)));
		assertEquals(R.drawable.download_off_bar, bar((Button) dark.findViewById(R.id.button2)));
		assertEquals(R.drawable.download_off_bar, bar((Button) dark.findViewById(R.id.button3)));
		assertEquals(R.drawable.download_on_bar, bar((Button) dark.findViewById(R.id.button4)));
	}

	@Test
	public void downloadFetchesZipFromItsHostOnce() throws Exception {
		File served = Files.createTempDirectory("served").toFile();
		byte[] pack = zip(".burntwood", "icons/browser.png");
		// The pack server stand-in runs in its own JVM, as the real hosts would.
		Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/PackServer.java",
				served.getPath()).redirectErrorStream(true).start();
		try {
			// Reading the first line blocks until the server says it is listening, so no download
			// starts before it is up.
			assertTrue(new BufferedReader(new InputStreamReader(server.getInputStream())).readLine().startsWith("Serving"));
			// Background tasks now run at once on the calling thread, so the download ends inside
			// performClick and only its result still waits for the main looper.
			ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
			Wood wood = Robolectric.buildActivity(Wood.class).setup().get();
			Button download = (Button) wood.findViewById(R.id.button1);
			// No Burnt_Wood.zip is served yet, so the server answers 404, the download fails with
			// a toast and the bar stays off.
			download.performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals("Download failed, please try again.", ShadowToast.getTextOfLatestToast());
			assertEquals(R.drawable.download_off_bar, bar(download));

			// The server looks files up on each request, so writing the file into its folder is
			// enough.
			Files.write(new File(served, "Burnt_Wood.zip").toPath(), pack);
			download.performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertArrayEquals(pack, Files.readAllBytes(new File(ipm, "Burnt_Wood.zip").toPath()));
			assertEquals(R.drawable.download_on_bar, bar(download));

			// This toast appears without idling the looper, so the zip on disk is checked on the
			// click itself.
			download.performClick();
			assertEquals("File already downloaded.", ShadowToast.getTextOfLatestToast());
		} finally {
			// waitFor holds the test until the process has ended, freeing port 443 for the next
			// server.
			server.destroy();
			server.waitFor();
		}
	}

	@Test
	public void extractUnzipsPackOnce() throws Exception {
		Galaxy galaxy = Robolectric.buildActivity(Galaxy.class).setup().get();
		Button extract = (Button) galaxy.findViewById(R.id.button2);
		// Without Galaxy.zip under IPM the click is refused at once.
		extract.performClick();
		assertEquals("Please download the Zip Pack first!", ShadowToast.getTextOfLatestToast());

		ipm.mkdirs();
		// .galaxy is the last entry, so the archive cut to a quarter below never writes it, which
		// the later exists check relies on.
		byte[] pack = zip("clock.png", "dock/maps.png", ".galaxy");
		Files.write(new File(ipm, "Galaxy.zip").toPath(), Arrays.copyOf(pack, pack.length / 4));
		ArrayList<Runnable> background = new ArrayList<Runnable>();
		// Tasks are queued instead of run, letting the test choose when the background part
		// happens.
		ShadowPausedAsyncTask.overrideExecutor(background::add);
		extract.performClick();
		// remove(0) runs the one queued unzip; its toast only shows once the main looper delivers
		// the result.
		background.remove(0).run();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Unzip failed, please download the Zip Pack again.", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.download_off_bar, bar(extract));

		Files.write(new File(ipm, "Galaxy.zip").toPath(), pack);
		extract.performClick();
		File folder = new File(ipm, "Galaxy");
		// The unzip waits for its background thread, off the main one.
		assertFalse(new File(folder, ".galaxy").exists());
		background.remove(0).run();
		shadowOf(Looper.getMainLooper()).idle();
		// The toast names the target folder, IPM/Galaxy, with a trailing slash.
		assertEquals("Unzip to " + folder + "/ complete", ShadowToast.getTextOfLatestToast());
		assertEquals("dock/maps.png", new String(Files.readAllBytes(new File(folder, "dock/maps.png").toPath())));
		assertTrue(new File(folder, "clock.png").exists() && new File(folder, ".galaxy").exists());
		assertEquals(R.drawable.download_on_bar, bar(extract));

		// With the pack extracted, a further click is refused at once.
		extract.performClick();
		assertEquals("Pack already extracted!", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Gathers leaf Buttons with no id; on the pack screens these are the pack names, as the
	 * download and extract buttons carry ids.
	 */
	private static void collectNamed(View view, ArrayList<Button> out) {
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectNamed(((ViewGroup) view).getChildAt(i), out);
			}
		} else if (view instanceof Button && view.getId() == View.NO_ID) {
			out.add((Button) view);
		}
	}

	@Test
	public void eachPackNameOpensItsContentsDialog() {
		int opened = 0;
		// The raw array leaves each class unchecked until the result is cast to Splash, so every
		// screen class must extend Splash.
		for (Class<? extends Splash> type : new Class[] {Splash.class, Dark.class, Light.class, Blue.class,
				Solar.class, Wood.class, Galaxy.class}) {
			Splash screen = Robolectric.buildActivity(type).setup().get();
			ArrayList<Button> names = new ArrayList<Button>();
			collectNamed(screen.findViewById(android.R.id.content), names);
			for (Button name : names) {
				name.performClick();
				AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
				String title = shadowOf(dialog).getTitle().toString();
				// The dialog's title must end with the clicked name and its list must hold at
				// least one icon.
				assertTrue(title, title.endsWith(name.getText().toString()));
				assertTrue(dialog.getListView().getCount() > 0);
				opened++;
			}
		}
		// Fifteen names across the seven screens; adding or dropping one in a layout changes this
		// count.
		assertEquals(15, opened);
	}

	@Test
	public void splashButtonsOpenStorePages() {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		// button1 and button2 each start an ACTION_VIEW intent for a store page.
		splash.findViewById(R.id.button1).performClick();
		Intent donate = shadowOf(splash).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, donate.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.gau.go.launcherex.theme.splash.donate",
				donate.getDataString());
		splash.findViewById(R.id.button2).performClick();
		assertEquals("https://play.google.com/store/apps/details?id=com.gau.go.launcherex.theme.waterdrops",
				shadowOf(splash).getNextStartedActivity().getDataString());
	}
}
