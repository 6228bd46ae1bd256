/*
 * Screen for the Galaxy pack. button1 downloads Galaxy.zip into the IPM folder on external
 * storage, button2 unzips it into IPM/Galaxy/, and openGalaxy lists the pack's items in a dialog.
 */
package melvibex.iconpack.manager;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

public class Galaxy extends Splash {

public void openGalaxy(View v)
{
AlertDialog.Builder ad = new AlertDialog.Builder(this);
ad.setIcon(R.drawable.galaxy_ico);
ad.setTitle(R.string.galaxy);
View view = LayoutInflater.from(this).inflate(R.layout.dialog, null);
ad.setView(view);
ad.setItems(R.array.galaxy_cont, null);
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
setContentView(R.layout.galaxy);
Addad();

final Button download1 = (Button) findViewById(R.id.button1);
download1.setOnClickListener(new View.OnClickListener()
{
	public void onClick(View v)
	{
	Dwld("Galaxy.zip","https://downloads.example/packs/Galaxy.zip?dl=1",download1);
	}
});

final Button decompress1 = (Button) findViewById(R.id.button2);
decompress1.setOnClickListener(new View.OnClickListener()
{
	public void onClick(View v)
	{
	Extract("/IPM/Galaxy.zip","/IPM/Galaxy/",".galaxy",decompress1);
	}
});


chkdwd("Galaxy.zip",download1);

chkext("/IPM/Galaxy/",".galaxy",decompress1);
}
}
