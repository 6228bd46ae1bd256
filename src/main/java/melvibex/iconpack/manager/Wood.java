/*
 * Adds the Burnt Wood pack screen on top of Splash: a contents dialog plus one download button and
 * one extract button. Like Splash, it passes the pack's file name, URL, archive path and suffix to
 * Dwld and Extract, then to chkdwd and chkext.
 */
package melvibex.iconpack.manager;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

public class Wood extends Splash {
	public void openWood(View v) {
		AlertDialog.Builder ad = new AlertDialog.Builder(this);

		ad.setIcon(R.drawable.burntwood_ico);
		ad.setTitle(R.string.wood);
		ad.setView(LayoutInflater.from(this).inflate(R.layout.dialog, null));
		ad.setItems(R.array.wood_cont, null);
		ad.setPositiveButton("OK", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		ad.show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// This runs the whole of Splash.onCreate first, including its splash layout, its Addad
		// call and its chkdwd and chkext calls, before the wood layout replaces that view.
		super.onCreate(savedInstanceState);

		// Setting the layout again here means the findViewById calls below return this layout's
		// views, not the splash buttons.
		setContentView(R.layout.wood);
		Addad();
		final Button download1 = (Button) findViewById(R.id.button1);
		download1.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Dwld("Burnt_Wood.zip",
						"https://files.example/Burnt_Wood.zip?dl=1",
						download1);
			}
		});

		final Button decompress1 = (Button) findViewById(R.id.button2);
		decompress1.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Extract("/IPM/Burnt_Wood.zip", "/IPM/Burnt_Wood/", ".burntwood",
						decompress1);
			}
		});

		// The zip name matches the Dwld call, and the folder and suffix match the Extract call.
		chkdwd("Burnt_Wood.zip", download1);
		chkext("/IPM/Burnt_Wood/", ".burntwood", decompress1);

	}
}
