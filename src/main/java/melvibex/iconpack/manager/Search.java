package melvibex.iconpack.manager;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;

//Search Activity
public class Search extends Splash {
	private EditText ed; 
     private ListView listView1; 
     private ArrayList<Icons> filtered; 
     private Icons[] iconsData; 
     // Called when the activity is first created. 
    @Override
    public void onCreate(Bundle savedInstanceState) { 
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seach); 
        //Create 2 id based arrays, for names and packs
        String [] names = getResources().getStringArray (R.array.items); 
        String [] packs = getResources().getStringArray (R.array.packs); 
        filtered = new ArrayList<Icons>(); 
        // items and packs are used as parallel arrays: entry i of each belongs to the same icon.
        // packs needs at least as many entries as items, or this loop throws.
        int totalIcons = names.length; 
        iconsData = new Icons[totalIcons]; 
        for (int i = 0; i < totalIcons; i ++) { 
            iconsData[i] = new Icons(names[i], packs[i]); 
        } 
        IconsAdapter adapter = new IconsAdapter(this, R.layout.row, iconsData); 
        listView1 = (ListView) findViewById(R.id.listView1); 
        listView1.setAdapter(adapter); 
        ed = (EditText) findViewById(R.id.editText1); 
        //Filter the list again with every new character 
        ed.addTextChangedListener(new TextWatcher() { 
             
            // Only onTextChanged does any work; TextWatcher requires the other two callbacks.
            public void afterTextChanged(Editable s) { 
            } 
 
            public void beforeTextChanged(CharSequence s, int start, 
                    int count, int after) { 
            } 
             
            public void onTextChanged(CharSequence s, int start, int before, int count) { 
                int textlength = ed.getText().length(); 
                filtered.clear();
                //Compare the search text with the first x (textlength) characters of every name
                for (int i = 0; i < iconsData.length; i++) { 
                    // Names shorter than the typed text cannot match, and subSequence would throw
                    // on them.
                    if (textlength <= iconsData[i].icon.length()) { 
                        // This is a case-insensitive prefix match: typing "ca" keeps "Camera" and
                        // "CALC" but not "Arcade". An empty field matches every name.
                        if(ed.getText().toString().equalsIgnoreCase(
                            (String) iconsData[i].icon.subSequence(0, textlength))) 
                            { 
                        	//If the 'x' first characters match, add icon to new array
                        	filtered.add(iconsData[i]); 
                            } 
                    } 
                } 
                //Create a new array for the filtered icons
                Icons[] iconsDataNew = new Icons[filtered.size()]; 
                // A new adapter is set on every keystroke, so the list shows only the matches for
                // the current text.
                for (int i = 0; i < filtered.size(); i++) { 
                    iconsDataNew[i] = filtered.get(i); 
                } 
     			//Print filtered icons
                listView1.setAdapter(new IconsAdapter(Search.this,R.layout.row, iconsDataNew)); 
                 
            } 
        }); 
   } 
}
