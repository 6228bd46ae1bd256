/*
 * Screen for Light Edge, Light Edge Glow and an add-on for the Glow pack, each with a download
 * button and an extract button, plus three dialogs that list their items. The add-on unzips into
 * the same IPM/Light_Edge_Glow/ folder as the Glow pack but has its own marker file, so the two
 * are tracked as separate extractions. onCreate wires all six buttons, then sets each bottom icon
 * from whether its zip or marker is on disk.
 */
package melvibex.iconpack.manager;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

public class Light extends Splash {

public void openLight(View v)
{
AlertDialog.Builder ad = new AlertDialog.Builder(this);
ad.setIcon(R.drawable.lightedge_ico);
ad.setTitle(R.string.ledge);
View view = LayoutInflater.from(this).inflate(R.layout.dialog, null);
ad.setView(view);
ad.setItems(R.array.ledge_cont, null);
ad.setPositiveButton("OK", new DialogInterface.OnClickListener() 
{
	public void onClick(DialogInterface dialog, int id) 
	{
	dialog.dismiss();
	}
});
ad.show();
}

public void openLightG(View v)
{
AlertDialog.Builder ad = new AlertDialog.Builder(this);
ad.setIcon(R.drawable.lightedge_ico);
ad.setTitle(R.string.ledgeg);
View view = LayoutInflater.from(this).inflate(R.layout.dialog, null);
ad.setView(view);
ad.setItems(R.array.ledgeg_cont, null);
ad.setPositiveButton("OK", new DialogInterface.OnClickListener() 
{
	public void onClick(DialogInterface dialog, int id) 
	{
	dialog.dismiss();
	}
});
ad.show();
}

public void openLightG1(View v)
{
// The title joins two string resources with " - ", so the values "Glow" and "Addon 1" give "Glow -
// Addon 1".
String stitle = getString(R.string.ledgeg).concat(" - ").concat(getString(R.string.addon1));
AlertDialog.Builder ad = new AlertDialog.Builder(this);
ad.setIcon(R.drawable.lightedge_ico);
ad.setTitle(stitle);
View view = LayoutInflater.from(this).inflate(R.layout.dialog, null);
ad.setView(view);
ad.setItems(R.array.ledgeg1_cont, null);
ad.setPositiveButton("OK", new DialogInterface.OnClickListener() 
{
	public void onClick(DialogInterface dialog, int id) 
	{
	dialog.dismiss();
	}
});
ad.show();
}

@Override
public void onCreate(Bundle savedInstanceState)
{
super.onCreate(savedInstanceState);
setContentView(R.layout.light);
Addad();

final Button download1 = (Button) findViewById(R.id.button1);
download1.setOnClickListener(new View.OnClickListener()
{
	public void onClick(View v)
	{
	Dwld("Light_Edge.zip","https://downloads.example/packs/Light_Edge.zip?dl=1",download1);
	}
});

// As on the Dark screen, button3 and button4 extract while button1 and button2 download.
final Button decompress1 = (Button) findViewById(R.id.button3);
decompress1.setOnClickListener(new View.OnClickListener()
{
	public void onClick(View v)
	{
	Extract("/IPM/Light_Edge.zip","/IPM/Light_Edge/",".lightedge",decompress1);
	}
});

final Button download2 = (Button) findViewById(R.id.button2);
download2.setOnClickListener(new View.OnClickListener()
{
	public void onClick(View v)
	{
	Dwld("Light_Edge_Glow.zip","https://downloads.example/packs/Light_Edge_Glow.zip?dl=1",download2);
	}
});

final Button decompress2 = (Button) findViewById(R.id.button4);
decompress2.setOnClickListener(new View.OnClickListener()
{
	public void onClick(View v)
	{
	Extract("/IPM/Light_Edge_Glow.zip","/IPM/Light_Edge_Glow/",".lightedgeg",decompress2);
	}
});

final Button download3 = (Button) findViewById(R.id.buttonLGA1d);
download3.setOnClickListener(new View.OnClickListener()
{
	public void onClick(View v)
	{
	Dwld("Light_Edge_Glow_Addon_1.zip","https://downloads.example/packs/Light_Edge_Glow_Addon_1.zip?dl=1",download3);
	}
});

final Button decompress3 = (Button) findViewById(R.id.buttonLGA1e);
decompress3.setOnClickListener(new View.OnClickListener()
{
	public void onClick(View v)
	{
	// Extract checks only this add-on's zip and its .lightedgeg1 marker, so it runs whether or not
	// the Glow pack itself has been extracted into the folder.
	Extract("/IPM/Light_Edge_Glow_Addon_1.zip","/IPM/Light_Edge_Glow/",".lightedgeg1",decompress3);
	}
});

chkdwd("Light_Edge.zip",download1);
chkdwd("Light_Edge_Glow.zip",download2);
chkdwd("Light_Edge_Glow_Addon_1.zip",download3);

chkext("/IPM/Light_Edge/",".lightedge",decompress1);
chkext("/IPM/Light_Edge_Glow/",".lightedgeg",decompress2);
// Checks the same folder as the line above but with a different marker, so decompress2 and
// decompress3 can show different states.
chkext("/IPM/Light_Edge_Glow/",".lightedgeg1",decompress3);
}
}
