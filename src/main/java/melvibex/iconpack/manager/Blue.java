/*
 * Screen for the Blue Flare pack. One button downloads Blue_Flare.zip into the IPM folder on
 * external storage, and another unzips it into IPM/Blue_Flare/. openBlue shows the pack's item
 * list in a dialog. Each button's bottom icon is set from the files on disk when the screen is
 * created.
 */
package melvibex.iconpack.manager;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

public class Blue extends Splash
{	

public void openBlue(View v)
{
AlertDialog.Builder ad = new AlertDialog.Builder(this);
ad.setIcon(R.drawable.blueflare_ico);
ad.setTitle(R.string.blue);
View view = LayoutInflater.from(this).inflate(R.layout.dialog, null);
ad.setView(view);
ad.setItems(R.array.blue_cont, null);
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
setContentView(R.layout.blue);
Addad();	
	
final Button download1 = (Button) findViewById(R.id.button1);
chkdwd("Blue_Flare.zip",download1);
download1.setOnClickListener(new View.OnClickListener()
{
public void onClick(View v)
{
Dwld("Blue_Flare.zip","https://downloads.example/packs/Blue_Flare.zip?dl=1",download1);
}
});

final Button decompress = (Button) findViewById(R.id.button2);
decompress.setOnClickListener(new View.OnClickListener()
{
public void onClick(View v)
{
// The marker .blueflare is looked for inside /IPM/Blue_Flare/. Once that file exists, Extract only
// reports the pack as already extracted.
Extract("/IPM/Blue_Flare.zip","/IPM/Blue_Flare/",".blueflare",decompress);
}
});

chkext("/IPM/Blue_Flare/",".blueflare",decompress);
chkdwd("Blue_Flare.zip",download1);
}
}
