/*
 * Builds the Splash pack screen: opens dialogs that list each pack's contents, links to two store
 * pages and wires a download and an extract button for the main pack and for each of four add-ons.
 * onCreate sets the splash layout, then hands each pack's file name, URL, archive path, target
 * folder and suffix to the inherited Dwld and Extract helpers. Once every listener is set, it
 * calls chkdwd and chkext with those same names and buttons. The zip name given to Dwld must match
 * the one in the Extract path and in chkdwd.
 */
package melvibex.iconpack.manager;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

public class Splash extends Download {
	/**
	 * The open methods are the onClick handlers of the splash layout's pack buttons, which is why
	 * they take the clicked View.
	 */
	public void openSplashM(View v) {
		// A new builder runs on every click, so each tap shows a fresh dialog with this activity
		// as its context.
		AlertDialog.Builder ad = new AlertDialog.Builder(this);

		ad.setIcon(R.drawable.splash_ico);
		ad.setTitle(R.string.splash);
		// The layout is inflated with no parent, so any layout parameters on its root view are not
		// applied.
		ad.setView(LayoutInflater.from(this).inflate(R.layout.dialog, null));
		// The list rows come from the string array, and the null listener means tapping a row runs
		// no code of this class.
		ad.setItems(R.array.splash_cont, null);
		ad.setPositiveButton("OK", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		ad.show();
	}

	public void openSplashA1(View v) {
		// Built from two string resources: if splash were "A" and addon1 were "B", the title would
		// read "A - B".
		String title = getString(R.string.splash).concat(" - ")
				.concat(getString(R.string.addon1));

		AlertDialog.Builder ad = new AlertDialog.Builder(this);

		ad.setIcon(R.drawable.splash_ico);
		ad.setTitle(title);
		ad.setView(LayoutInflater.from(this).inflate(R.layout.dialog, null));
		ad.setItems(R.array.splash1_cont, null);
		ad.setPositiveButton("OK", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		ad.show();
	}

	/**
	 * Same dialog as openSplashA1, with the addon2 title and the splash2_cont list.
	 */
	public void openSplashA2(View v) {
		String title = getString(R.string.splash).concat(" - ")
				.concat(getString(R.string.addon2));

		AlertDialog.Builder ad = new AlertDialog.Builder(this);

		ad.setIcon(R.drawable.splash_ico);
		ad.setTitle(title);
		ad.setView(LayoutInflater.from(this).inflate(R.layout.dialog, null));
		ad.setItems(R.array.splash2_cont, null);
		ad.setPositiveButton("OK", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		ad.show();
	}

	/**
	 * Same dialog as openSplashA1, with the addon3 title and the splash3_cont list.
	 */
	public void openSplashA3(View v) {
		String title = getString(R.string.splash).concat(" - ")
				.concat(getString(R.string.addon3));

		AlertDialog.Builder ad = new AlertDialog.Builder(this);

		ad.setIcon(R.drawable.splash_ico);
		ad.setTitle(title);
		ad.setView(LayoutInflater.from(this).inflate(R.layout.dialog, null));
		ad.setItems(R.array.splash3_cont, null);
		ad.setPositiveButton("OK", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		ad.show();
	}

	/**
	 * Same dialog as openSplashA1, with the addon4 title and the splash4_cont list.
	 */
	public void openSplashA4(View v) {
		String title = getString(R.string.splash).concat(" - ")
				.concat(getString(R.string.addon4));

		AlertDialog.Builder ad = new AlertDialog.Builder(this);

		ad.setIcon(R.drawable.splash_ico);
		ad.setTitle(title);
		ad.setView(LayoutInflater.from(this).inflate(R.layout.dialog, null));
		ad.setItems(R.array.splash4_cont, null);
		ad.setPositiveButton("OK", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		ad.show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The content view must be set before any findViewById call below, because those ids are
		// looked up in this layout.
		setContentView(R.layout.splash);
		Addad();
		// Button ids do not follow the screen order: button2 is the free link, button1 is donate,
		// and the pack pairs are 3/6, 4/7, 5/8, 9/10 and 11/12.
		final Button free = (Button) findViewById(R.id.button2);
		free.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// ACTION_VIEW hands the store URL to whichever installed app handles it.
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri
						.parse("https://play.google.com/store/apps/details?id=com.gau.go.launcherex.theme.waterdrops"));
				startActivity(intent);
			}
		});

		final Button donate = (Button) findViewById(R.id.button1);
		donate.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri
						.parse("https://play.google.com/store/apps/details?id=com.gau.go.launcherex.theme.splash.donate"));
				startActivity(intent);
			}
		});

		// Each download button is passed to Dwld along with the file name and URL, so the helper
		// gets the exact button that was tapped.
		final Button download = (Button) findViewById(R.id.button3);
		download.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Dwld("Splash.zip",
						"https://files.example/Splash.zip?dl=1",
						download);
			}
		});

		final Button decompressM = (Button) findViewById(R.id.button6);
		decompressM.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// All five Extract calls share the /IPM/Splash/ folder and differ only in the
				// archive path and the suffix argument.
				Extract("/IPM/Splash.zip", "/IPM/Splash/", ".splash",
						decompressM);
			}
		});

		// The add-on pairs repeat the main pack's pattern, with only the file name, URL and suffix
		// changed.
		final Button downloada1 = (Button) findViewById(R.id.button4);
		downloada1.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Dwld("Splash_Addon_1.zip",
						"https://files.example/Splash_Addon_1.zip?dl=1",
						downloada1);
			}
		});

		final Button decompressA1 = (Button) findViewById(R.id.button7);
		decompressA1.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Extract("/IPM/Splash_Addon_1.zip", "/IPM/Splash/", ".splash1",
						decompressA1);
			}
		});

		final Button downloada2 = (Button) findViewById(R.id.button5);
		downloada2.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Dwld("Splash_Addon_2.zip",
						"https://files.example/Splash_Addon_2.zip?dl=1",
						downloada2);
			}
		});

		final Button decompressA2 = (Button) findViewById(R.id.button8);
		decompressA2.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Extract("/IPM/Splash_Addon_2.zip", "/IPM/Splash/", ".splash2",
						decompressA2);
			}
		});

		final Button downloada3 = (Button) findViewById(R.id.button9);
		downloada3.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Dwld("Splash_Addon_3.zip",
						"https://files.example/Splash_Addon_3.zip?dl=1",
						downloada3);
			}
		});

		final Button decompressA3 = (Button) findViewById(R.id.button10);
		decompressA3.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Extract("/IPM/Splash_Addon_3.zip", "/IPM/Splash/", ".splash3",
						decompressA3);
			}
		});

		final Button downloada4 = (Button) findViewById(R.id.button11);
		downloada4.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Dwld("Splash_Addon_4.zip",
						"https://files.example/Splash_Addon_4.zip?dl=1",
						downloada4);
			}
		});

		final Button decompressA4 = (Button) findViewById(R.id.button12);
		decompressA4.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Extract("/IPM/Splash_Addon_4.zip", "/IPM/Splash/", ".splash4",
						decompressA4);
			}
		});

		// These calls run only after every listener is registered, and each one gets the same file
		// name and button as its Dwld call.
		chkdwd("Splash.zip", download);
		chkdwd("Splash_Addon_1.zip", downloada1);
		chkdwd("Splash_Addon_2.zip", downloada2);
		chkdwd("Splash_Addon_3.zip", downloada3);
		chkdwd("Splash_Addon_4.zip", downloada4);

		// Each folder and suffix pair matches its Extract call exactly, so chkext checks the same
		// target that Extract writes to.
		chkext("/IPM/Splash/", ".splash", decompressM);
		chkext("/IPM/Splash/", ".splash1", decompressA1);
		chkext("/IPM/Splash/", ".splash2", decompressA2);
		chkext("/IPM/Splash/", ".splash3", decompressA3);
		chkext("/IPM/Splash/", ".splash4", decompressA4);

	}
}
