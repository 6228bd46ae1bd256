/*
 * Screen for two packs, Dark Edge and Dark Edge Glow, each with its own download button and
 * extract button. The two pairs use separate zip names, target folders and marker files, so their
 * states on disk are independent. openDark and openDarkG each show one pack's item list in a
 * dialog. After the listeners are wired, onCreate sets every button's bottom icon from whether its
 * zip or marker file is present.
 */
package melvibex.iconpack.manager;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

public class Dark extends Splash
{
public void openDark(View v)
{
AlertDialog.Builder ad = new AlertDialog.Builder(this);
ad.setIcon(R.drawable.darkedge_ico);
ad.setTitle(R.string.dedge);
View view = LayoutInflater.from(this).inflate(R.layout.dialog, null);
ad.setView(view);
ad.setItems(R.array.dedge_cont, null);
ad.setPositiveButton("OK", new DialogInterface.OnClickListener() 
{
	public void onClick(DialogInterface dialog, int id) 
	{
	dialog.dismiss();
	}
});
ad.show();
}

public void openDarkG(View v)
{
AlertDialog.Builder ad = new AlertDialog.Builder(this);
ad.setIcon(R.drawable.darkedge_ico);
ad.setTitle(R.string.dedgeg);
View view = LayoutInflater.from(this).inflate(R.layout.dialog, null);
ad.setView(view);
ad.setItems(R.array.dedgeg_cont, null);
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
setContentView(R.layout.dark);
Addad();

final Button download1 = (Button) findViewById(R.id.button1);
download1.setOnClickListener(new View.OnClickListener()
{
	public void onClick(View v)
	{
	Dwld("Dark_Edge.zip","https://downloads.example/packs/Dark_Edge.zip?dl=1",download1);
	}
});

// The ids cross over: button3 extracts Dark Edge and button4 extracts Dark Edge Glow, while
// button1 and button2 download them.
final Button decompress1 = (Button) findViewById(R.id.button3);
decompress1.setOnClickListener(new View.OnClickListener()
{
	public void onClick(View v)
	{
	Extract("/IPM/Dark_Edge.zip","/IPM/Dark_Edge/",".darkedge",decompress1);
	}
});

final Button download2 = (Button) findViewById(R.id.button2);
download2.setOnClickListener(new View.OnClickListener()
{
	public void onClick(View v)
	{
	Dwld("Dark_Edge_Glow.zip","https://downloads.example/packs/Dark_Edge_Glow.zip?dl=1",download2);
	}
});

final Button decompress2 = (Button) findViewById(R.id.button4);
decompress2.setOnClickListener(new View.OnClickListener()
{
	public void onClick(View v)
	{
	Extract("/IPM/Dark_Edge_Glow.zip","/IPM/Dark_Edge_Glow/",".darkedgeg",decompress2);
	}
});

// This runs after the listeners are set, so the icons show what is already on disk when the screen
// opens. For example, an existing IPM/Dark_Edge.zip turns download1's icon on.
chkdwd("Dark_Edge.zip",download1);
chkdwd("Dark_Edge_Glow.zip",download2);

chkext("/IPM/Dark_Edge/",".darkedge",decompress1);
chkext("/IPM/Dark_Edge_Glow/",".darkedgeg",decompress2);
}
}
