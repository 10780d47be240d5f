/*
 * Computes how much oil to add to a quantity of fuel for a given fuel-to-oil ratio and shows the
 * answer as a sentence. onCreate restores the unit choice and the last ratio from private
 * preferences, then binds the views. The button listener parses both fields, formats the answer in
 * ounces or millilitres, and saves the ratio. The options menu switches units, saving the choice
 * at once, or closes the activity. The units field is shared by the menu and the listener, so a
 * menu change applies to the next calculation.
 */
package com.zalbenix;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import java.text.DecimalFormat;

public class zalbenix extends ActionBarActivity {


	 TextView fuel ;
	 TextView ratio ;
	 TextView oilmix ;
	 public static final String PREFS_NAME = "MyPrefsFile";
	 String unitFuel = "";
	 TextView fuelUnits;
	 /**
	  * 0 selects gallons and ounces; any other value selects litres and millilitres. The value is
	  * stored under "units".
	  */
	 int units;
	 /**
	  * Defaults to 50 when no ratio has been saved yet.
	  */
	 int myRatio;

	 
	@Override
	public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.main);
	// Restore preferences
	  SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
	units = settings.getInt("units",0);
	myRatio = settings.getInt("ratio", 50);

	 
	  ScrollView sView = (ScrollView)findViewById(R.id.scrollView1);
	  sView.setVerticalScrollBarEnabled(false);
	  sView.setHorizontalScrollBarEnabled(false);
	  Button myCalc = (Button)findViewById(R.id.myCalc);
	  myCalc.setOnClickListener(mGoListener);
	  fuel = ((TextView) findViewById(R.id.editText1));
	  ratio = ((TextView)findViewById(R.id.ratio));
	  oilmix = ((TextView)findViewById(R.id.oilmix));
	  fuelUnits = ((TextView)findViewById(R.id.fuelUnits));
	  fuel.setText("");
	  // Prefills the ratio field with the last saved ratio.
	  ratio.setText(Integer.toString(myRatio));
      oilmix.setText("");
      if (units == 0){
    	  fuelUnits.setText("Gallon(s)");
      }
      else{
    	  fuelUnits.setText("Litres");
      }
      fuel.requestFocus();

	  
	}

	private View.OnClickListener mGoListener = new View.OnClickListener() {
	 @Override
	 public void onClick(View v) {
	 double fVal;
	 double rVal;
	 String oil = "";

	 
	 // Nothing happens unless both fields are non-empty. If parsing fails, the method returns
	 // before anything is shown or saved.
	 if ( (fuel.getText().length()> 0) && (ratio.getText().length()>0)) {
	 try {
	 fVal = Double.parseDouble(fuel.getText().toString());
	 rVal = Double.parseDouble(ratio.getText().toString());
	 } catch (NumberFormatException e) { return; }
	 DecimalFormat df = new DecimalFormat("#.##");
	 // Shows the ratio with no decimal places.
	 DecimalFormat df2 = new DecimalFormat("#");
	 
	 if (units ==0){

		 // Uses 128 ounces per gallon, so 2 gallons at 50:1 gives 256 / 50 = 5.12 ounces.
		 oil = df.format(((128 * fVal) / rVal));
		 // append it to the TextView
			oilmix.setText(                	    
					"YOU NEED TO ADD " + oil + " OUNCES OF OIL TO " +fVal + " GALS OF FUEL FOR A " + df2.format(rVal) + ":1 MIX RATIO");
	 
	 }
	 
	 else{
		 
		 // Uses 1000 millilitres per litre, so 5 litres at 40:1 gives 125 millilitres.
		 oil = df.format((1000 * fVal) / rVal);
		 oilmix.setText(                	    
					"YOU NEED TO ADD " + oil + " MILLILITERS OF OIL TO " +fVal + " LITRES OF FUEL FOR A " + df2.format(rVal) + ":1 MIX RATIO");
		 
	 }

	
	// We need an Editor object to make preference changes.
	  SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
	  SharedPreferences.Editor editor = settings.edit();
	  // Preferences hold an int, so the ratio is rounded with rint, which rounds halves to even:
	  // 32.5 becomes 32.
	  editor.putInt("ratio", (int) Math.rint(rVal));
	// Commit the edits!
	  editor.commit();
	 
	 }}};

	@Override
	public boolean onCreateOptionsMenu(Menu MyActivityMenu) {
	super.onCreateOptionsMenu(MyActivityMenu);
	getMenuInflater().inflate(R.menu.my_menu_file, MyActivityMenu); //this starts a load of the menu
	return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem MyItemSelected) {
	super.onOptionsItemSelected(MyItemSelected);

	switch (MyItemSelected.getItemId()) {
	case R.id.MyMenuItem_1: 
		      // Updates both the in-memory value and the stored preference, so the current and
		      // later sessions agree.
		      units = 0;
		      fuelUnits.setText("Gallon(s)");
		      SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		      SharedPreferences.Editor editor = settings.edit();
		      editor.putInt("units",0);
		      editor.commit();			
	break;

	case R.id.MyMenuItem_2:

		      units = 1;
		      fuelUnits.setText("Litre(s)");
			  SharedPreferences settings1 = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
			  SharedPreferences.Editor editor1 = settings1.edit();
			  editor1.putInt("units",1);
			  editor1.commit();
	break;

	case R.id.MyMenuItem_3: 
		      finish();
	break;
						
	default: 
	break;
	}
	// Reports every item as handled, including unmatched ones.
	return true;
	}
	
	}
