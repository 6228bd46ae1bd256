/*
 * Builds the screen for two Solar Flare pack variants on top of Splash, which supplies Addad,
 * Dwld, Extract, chkdwd and chkext. onCreate loads the layout, calls Addad, and gives each variant
 * a download button and an extract button. After wiring them it calls chkdwd and chkext with the
 * same names and buttons the handlers use. openSolar1 and openSolar2 each show an information
 * dialog for one variant.
 */
package melvibex.iconpack.manager;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

//Solar Activity
public class Solar extends Splash {
    /**
     * The View argument is never read; the dialog uses the shared dialog layout plus the solar1
     * icon, title and item list, and the items get no click listener.
     */
    public void openSolar1(View v) {
    	//AlertDialog for the 1st solar-flare icon-pack
    	AlertDialog.Builder ad= new AlertDialog.Builder(this);
        ad.setIcon(R.drawable.solar1_ico);
        ad.setTitle(R.string.solar1);
        ad.setView(LayoutInflater.from(this).inflate(R.layout.dialog, null));
        ad.setItems(R.array.solar1_cont, null);
        ad.setPositiveButton("OK",new DialogInterface.OnClickListener() {
    			public void onClick(DialogInterface dialog, int which) {
    				dialog.dismiss();
    			}});
        ad.show();
    }
    /**
     * Mirrors openSolar1 with the solar2 resources, so a change to one dialog usually belongs in
     * both.
     */
    public void openSolar2(View v) {
    	//AlertDialog for the 2nd solar-flare icon-pack
    	AlertDialog.Builder ad= new AlertDialog.Builder(this);
        ad.setIcon(R.drawable.solar2_ico);
        ad.setTitle(R.string.solar2);
        ad.setView(LayoutInflater.from(this).inflate(R.layout.dialog, null));
        ad.setItems(R.array.solar2_cont, null);
        ad.setPositiveButton("OK",new DialogInterface.OnClickListener() {
    			public void onClick(DialogInterface dialog, int which) {
    				dialog.dismiss();
    			}});
        ad.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.solar);
        Addad();
        
        //Download the 1st pack
        final Button download1 = (Button) this.findViewById(R.id.button1);
        download1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
	            // Dwld gets the bare zip name, its URL and the button that started it.
	            Dwld("Solar_Flare_v1.zip","https://downloads.example/packs/Solar_Flare_v1.zip?dl=1",download1);
        }});
        //Extract Solar-flare(1st alt)
        final Button decompress1 = (Button) this.findViewById(R.id.button3);
        decompress1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
	            // The zip path is the name given to Dwld with /IPM/ in front, and the ".solar1"
	            // name also goes to chkext below.
	            Extract("/IPM/Solar_Flare_v1.zip","/IPM/Solar_Flare_v1/",".solar1",decompress1); 
        }});

        //Download the 2nd pack
        final Button download2 = (Button) this.findViewById(R.id.button2);
        download2.setOnClickListener(new View.OnClickListener() { 
			@Override
			public void onClick(View v) {
	            Dwld("Solar_Flare_v2.zip","https://downloads.example/packs/Solar_Flare_v2.zip?dl=1",download2);
        }});
        //Extract Solar-flare(2nd alt)
        final Button decompress2 = (Button) this.findViewById(R.id.button4);
        decompress2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
	            Extract("/IPM/Solar_Flare_v2.zip","/IPM/Solar_Flare_v2/",".solar2",decompress2); 
        }});

        // These run only after all four buttons exist, and their arguments must match the click
        // handlers' for each pack.
        chkdwd("Solar_Flare_v1.zip",download1);
        chkdwd("Solar_Flare_v2.zip",download2);
        chkext("/IPM/Solar_Flare_v1/",".solar1",decompress1);
        chkext("/IPM/Solar_Flare_v2/",".solar2",decompress2);
	}
}
