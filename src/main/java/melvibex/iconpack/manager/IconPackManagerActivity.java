/*
 * Shows the main layout, whose controls call openScreen to start the activity their tag names in
 * this package; screens built on this class call Addad to fill their own adMob container, and
 * reqList keeps requests alive across Request screens.
 */
package melvibex.iconpack.manager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.AdView;

import java.util.ArrayList;

/**
 * The launcher, and the base class of every screen. Its layout main has one control per screen.
 */
public class IconPackManagerActivity extends Activity {
	// The requests that Request adds and sends. Static, so that requests added from several shared
	// links stay until they are sent.
	static ArrayList<String> reqList = new ArrayList<String>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
	}

	/**
	 * The onClick of main's controls: each one's tag names the activity it opens.
	 */
	public void openScreen(View v) {
		// A tag of "Dark" starts this package's Dark class, so each tag must match an activity
		// class name exactly.
		startActivity(new Intent().setClassName(this, getPackageName() + "." + v.getTag()));
	}

	/**
	 * Puts the ad banner into the adMob container of the current layout.
	 */
	public void Addad() {
		// The current layout must have an adMob view group, or findViewById gives null here.
		ViewGroup layout = (ViewGroup) findViewById(R.id.adMob);
		layout.addView(new AdView(this));
	}
}
