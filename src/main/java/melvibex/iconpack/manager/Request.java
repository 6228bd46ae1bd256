package melvibex.iconpack.manager;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

//Request Activity
public class Request extends Splash {
	public String marketlink;
	private Button addBtn, clickBtn;
	
    // Called when the activity is first created. 
    @Override
    public void onCreate(Bundle savedInstanceState) { 
        super.onCreate(savedInstanceState);
        setContentView(R.layout.request);
        //The link passed in with the intent
        marketlink = getIntent().getStringExtra(Intent.EXTRA_TEXT);
        // getStringExtra gives null when the starting intent carries no EXTRA_TEXT, so marketlink
        // may be null here.
        TextView appLink = (TextView) this.findViewById(R.id.textView2);
        EditText appName = (EditText) this.findViewById(R.id.appName);
        appLink.setMovementMethod(ScrollingMovementMethod.getInstance());
        appLink.setText(marketlink, TextView.BufferType.EDITABLE);

        //Add the link/name to the request list
        addBtn = (Button) this.findViewById(R.id.buttonAdd);
        addBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//Build the request from the checked packs and the link/name fields
	           	String cbxs = "Packs:";
	           	
	           	//Check for checked CheckBoxes
	           	CheckBox cbs = (CheckBox) findViewById(R.id.checkBoxDark);
	           	// Each checked pack appends ", label". With packs A and B, name Foo and link bar,
	           	// the request reads "Packs:, A, B: Foo / bar".
	           	if (cbs.isChecked()) cbxs+=", "+cbs.getText().toString();
	           	cbs = (CheckBox) findViewById(R.id.checkBoxDarkG);
	           	if (cbs.isChecked()) cbxs+=", "+cbs.getText().toString();
	           	cbs = (CheckBox) findViewById(R.id.checkBoxLight);
	           	if (cbs.isChecked()) cbxs+=", "+cbs.getText().toString();
	           	cbs = (CheckBox) findViewById(R.id.checkBoxLightG);
	           	if (cbs.isChecked()) cbxs+=", "+cbs.getText().toString();
	           	cbs = (CheckBox) findViewById(R.id.checkBoxBlue);
	           	if (cbs.isChecked()) cbxs+=", "+cbs.getText().toString();
	           	cbs = (CheckBox) findViewById(R.id.checkBoxSolar1);
	           	if (cbs.isChecked()) cbxs+=", "+cbs.getText().toString();
	           	cbs = (CheckBox) findViewById(R.id.checkBoxSolar2);
	           	if (cbs.isChecked()) cbxs+=", "+cbs.getText().toString();
	           	cbs = (CheckBox) findViewById(R.id.checkBoxSplash);
	           	if (cbs.isChecked()) cbxs+=", "+cbs.getText().toString();
	           	cbs = (CheckBox) findViewById(R.id.checkBoxWood);
	           	if (cbs.isChecked()) cbxs+=", "+cbs.getText().toString();
	           	cbs = (CheckBox) findViewById(R.id.checkBoxGalaxy);
	           	if (cbs.isChecked()) cbxs+=", "+cbs.getText().toString();
	           	
	           	//Add Name and Link to a String
	           	String element = cbxs + ": " + appName.getText().toString() + " / " + appLink.getText().toString();
	           	// tester is non-empty when either the link or the name has text. cbxs starts as
	           	// "Packs:", which is 6 characters, so a length over 6 means at least one box was
	           	// checked.
	           	String tester = appLink.getText().toString() + appName.getText().toString();
	           	//Check if we have ANY content in the fields and in the checkboxes
	           	if (tester.length()>0 && cbxs.length()>6)
	           	{ //if yes, add request to the list
	           		// The fields and marketlink are cleared so the next request starts empty.
	           		reqList.add(element);
	           		appName.setText("");
	           		appLink.setText("");
	           		marketlink="";
	           	}
	           	else //if not display error
	           	{
	           		displayToast("Please have at least one Link/Name AND one Pack selected!");
	           	}
				
			}
		});

        //Send the requests by e-mail
        clickBtn = (Button) this.findViewById(R.id.buttonRequest);
        clickBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
		        String econt="";
				int count = reqList.size();
				for (int i = 0; i<count; i++)
					{ //Create content for the E-Mail Body
		        	// Each request is followed by a blank line, so two requests give
		        	// "r1\n\nr2\n\n".
		        	econt += reqList.get(i) + "\n\n";
					}
				// An empty list leaves econt empty, and no mail is started.
				if (count==0)
				{ //if the array is empty, rise error-message
        		displayToast("Please add at least 1 request to the list by pressing the \"Add\" button above");
				}
				else
				{ //if the array is Not empty, open intent-Request for e-mail app
		        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		        String[] recipients = {"requests@mail.example"};
		        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, recipients);
		        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "IPM - Icon Request");
		        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, econt);
		        emailIntent.setType("text/plain");		        
		        // Send it off to the Activity-Chooser
		        startActivity(Intent.createChooser(emailIntent, "Please select an email application..."));
				// The list is cleared as soon as the chooser is started, whether or not the user
				// then sends the mail.
				finish();
				//Clear the list
			    reqList.clear();
				}
			}
		});
	}
}
