/*
 * Lets the user pick a star sign from a spinner whose rows show each sign's name and icon, and
 * stores that choice. Each selection sets a page address, the sign name and a symbol number from 1
 * to 12 in this activity's fields. The button then copies these into the static fields of Website,
 * writes them to the "favoriten" preferences and closes the screen. The two listeners share
 * strWeb1 and sternZeichen, which stay null until onItemSelected has run at least once.
 */
package com.renbetia.apps.horoskop2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class Einstellung1 extends Activity {
private Spinner mySpinner2,mySpinner1,mySpinner;
private ArrayAdapter<String> adapter,adapter1,adapter2;
private 	String strWeb1,strWeb2,strWeb3,adresse;
private 	Button butWeb;
/**
 * The array order fixes the spinner positions. Position i becomes symbol number i+1 in the
 * selection switch, while the adapter picks each row's icon by comparing these exact names.
 */
private String[] stringSternZeichen = {"Widder", "Stier", "Zwillinge", "Krebs", "Löwe", "Jungfrau","Waage","Skorpion","Schütze","Steinbock",
	"Wassermann","Fische"};
private String[] stringMonat = {"Januar", "Februar", "März", "April", "Mai", "Juni","Juli","August","September","Oktober",
	"November","Dezember"};
private String[] stringTag = new String[31];
/** Shared Preference */
private static SharedPreferences prefs;
private static SharedPreferences.Editor edit;
/**
 * Holds the last selected spinner position, from 0 to 11.
 */
private int zeichen = 0;
private String sternZeichen;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView adds the content, otherwise
		// Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		                       WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setContentView(R.layout.einstellung1);

		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
			}

	
	
			// MyCustomAdapter draws both the closed spinner and its drop-down list, so each shows
			// the icon beside the name.
			mySpinner = findViewById(R.id.spinnerZeichen);
			mySpinner.setAdapter(new MyCustomAdapter(Einstellung1.this,
	                R.layout.row, stringSternZeichen));
		
		
		butWeb = findViewById(R.id.buttonWeb);

		// The spinner starts on its first entry, so the hint points at that name.
		Toast.makeText(getBaseContext(), "Berühre \"Widder\", um Sternzeichen zu wählen", Toast.LENGTH_LONG).show();
		
// für den Button der Webseite wird die Schriftart festgelegt 

		Typeface font = Typeface.createFromAsset(getAssets(), "fonts/SPLASH__.TTF");
		// createFromAsset throws if the font file is not among the assets, so the path must match
		// the asset exactly.
		butWeb.setTypeface(font);
		
// die OnItemSelectedListeners	sternZeichen
		
		

	mySpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
			
			@Override
			public void onNothingSelected(AdapterView<?> spinner) {
								
			}

				public void onItemSelected(AdapterView<?> parent, View view,
						int position, long id) {

					// Equals the position argument; the switch below maps it.
					int index = parent.getSelectedItemPosition();
					zeichen=index;

							// Each case sets the page, the name from the array and a 1-based
							// symbol number. For example, index 4 gives "Löwe" and symbol 5, which
							// MainActivity turns into the lion icon. With twelve entries no other
							// index can arrive; one would keep the previous values.
							switch(index)
								{
									case 0: strWeb1="http://www.astroportal.com/tageshoroskope/widder/0104";
											sternZeichen = stringSternZeichen[0];
											Website.zeichenSymbol=1;
											break;
									case 1: strWeb1="http://www.astroportal.com/tageshoroskope/stier/0105";
											sternZeichen = stringSternZeichen[1];
											Website.zeichenSymbol=2;
											break;
									case 2: strWeb1="http://www.astroportal.com/tageshoroskope/zwillinge/0106";
											sternZeichen = stringSternZeichen[2];
											Website.zeichenSymbol=3;
											break;
									case 3: strWeb1="http://www.astroportal.com/tageshoroskope/krebs/0107";
											sternZeichen = stringSternZeichen[3];
											Website.zeichenSymbol=4;
											break;
									case 4: strWeb1="http://www.astroportal.com/tageshoroskope/loewe/0108";
											sternZeichen = stringSternZeichen[4];
											Website.zeichenSymbol=5;
											break;
									case 5: strWeb1="http://www.astroportal.com/tageshoroskope/jungfrau/0109";
											sternZeichen = stringSternZeichen[5];
											Website.zeichenSymbol=6;
											break;
									case 6: strWeb1="http://www.astroportal.com/tageshoroskope/waage/0110";
											sternZeichen = stringSternZeichen[6];
											Website.zeichenSymbol=7;
									break;
									case 7: strWeb1="http://www.astroportal.com/tageshoroskope/skorpion/0111";
											sternZeichen = stringSternZeichen[7];
											Website.zeichenSymbol=8;
									break;
									case 8: strWeb1="http://www.astroportal.com/tageshoroskope/schuetze/0112";
											sternZeichen = stringSternZeichen[8];
											Website.zeichenSymbol=9;
											break;
									case 9: strWeb1="http://www.astroportal.com/tageshoroskope/steinbock/0101";
											sternZeichen = stringSternZeichen[9];
											Website.zeichenSymbol=10;
											break;
									case 10: strWeb1="http://www.astroportal.com/tageshoroskope/wassermann/0102";
											sternZeichen = stringSternZeichen[10];
											Website.zeichenSymbol=11;
											break;
									case 11: strWeb1="http://www.astroportal.com/tageshoroskope/fische/0103";
											sternZeichen = stringSternZeichen[11];
											Website.zeichenSymbol=12;
											break;
									 
								}
		
			}
			
	});
	

	
		
	butWeb.setOnClickListener(new OnClickListener() {
			

			public void onClick(View v) {
				
			
			// MainActivity reads these statics directly, so they must be filled before it starts.
			// The stored copy lets Menu restore them on the next launch.
			Website.wSeite=strWeb1;
			Website.sternZeichen = sternZeichen;
			// Order matters: saveSettings assigns the static prefs that loadSettings reads, so
			// calling loadSettings first on a fresh start would dereference null.
			saveSettings();
			
			loadSettings();
			// Returns to the screen that opened this one, where Menu.onResume reloads the saved
			// values.
			finish();
	
			}
			
		});
	
		
		
	}
	
	/** Prüft, ob die URL erreichbar ist **/
	public static boolean urlExists(String urlString) {
		// Opening the connection and its input stream either succeeds, giving true, or throws for
		// a malformed address, a network failure or an HTTP error status, all giving false. The
		// stream is closed in finally, and a failing close is ignored. The call blocks while
		// connecting.
		InputStream is = null;
	    try {
	        URL url = new URL(urlString);
	        URLConnection con = url.openConnection();
	        is = con.getInputStream();
	        
	    } catch (Exception e) {
	        return false;
	    } finally {
	    	if(is != null)
	              try { is.close(); } catch (IOException e) {}
	    }
	    return true;
	}
	
	
	/** Speichern der eingegebenen Daten **/
	private void saveSettings() {
		// The keys are shared with Menu.loadSettings: KEY_TEXT holds the
		// page address, KEY_TEXT3 the sign name, KEY_TEXT4 the symbol number. commit writes before
		// finish() closes the screen.
		prefs = getSharedPreferences("favoriten", MODE_PRIVATE);
		edit = prefs.edit();
		
		edit.putString("KEY_TEXT", Website.wSeite);
		edit.putString("KEY_TEXT3", Website.sternZeichen);
		edit.putInt("KEY_TEXT4", Website.zeichenSymbol);
		edit.commit();
	
		}
	    // Laden der gespeicherten Daten
		private void loadSettings() {
			getPreferences(MODE_PRIVATE);
			// Reads the saved address back, with "unknown" when the key is absent.
			adresse = prefs.getString("KEY_TEXT", "unknown");
		
			}

	/**
	 * Supplies one custom row layout for both the closed spinner and the drop-down, naming each
	 * sign and choosing its icon by position.
	 */
	public class MyCustomAdapter extends ArrayAdapter<String> {
		public MyCustomAdapter(Context context, int textViewResourceId,
				String[] objects) {
			super(context, textViewResourceId, objects);
		}
		@Override
		public View getDropDownView(int position, View convertView,
				ViewGroup parent) {
			return getCustomView(position, convertView, parent);
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			return getCustomView(position, convertView, parent);
		}
		public View getCustomView(int position, View convertView,
				ViewGroup parent) {
			LayoutInflater inflater = getLayoutInflater();
			// A new row is inflated on every call. Passing the parent with false takes its layout
			// parameters without attaching the row.
			View row = inflater.inflate(R.layout.row, parent, false);
			TextView label = row.findViewById(R.id.weekofday);
			label.setText(stringSternZeichen[position]);
			ImageView icon = row.findViewById(R.id.icon);

			
			// Any name not matched by an earlier branch gets the Fische icon, so a sign added to
			// the array needs its own branch here.
			if (stringSternZeichen[position].equals("Widder")){
			icon.setImageResource(R.drawable.iconwidder);
			}
			else if(stringSternZeichen[position].equals("Stier")){
				icon.setImageResource(R.drawable.iconstier);
				}
			else if(stringSternZeichen[position].equals("Zwillinge")){
				icon.setImageResource(R.drawable.iconzwill);
				}
			else if(stringSternZeichen[position].equals("Krebs")){
				icon.setImageResource(R.drawable.iconkrebs);
				}
			else if(stringSternZeichen[position].equals("Löwe")){
				icon.setImageResource(R.drawable.iconloewe);
				}
			else if(stringSternZeichen[position].equals("Jungfrau")){
				icon.setImageResource(R.drawable.iconjung);
				}
			else if(stringSternZeichen[position].equals("Waage")){
				icon.setImageResource(R.drawable.iconwaage);
				}
			else if(stringSternZeichen[position].equals("Skorpion")){
				icon.setImageResource(R.drawable.iconsskorp);
				}
			else if(stringSternZeichen[position].equals("Schütze")){
				icon.setImageResource(R.drawable.iconschuetz);
				}
			else if(stringSternZeichen[position].equals("Steinbock")){
				icon.setImageResource(R.drawable.iconsteinbock);
				}
			else if(stringSternZeichen[position].equals("Wassermann")){
				icon.setImageResource(R.drawable.iconwassermann);
				}
			else{
				icon.setImageResource(R.drawable.iconfische);
			}
		
			return row;
		}
	}
}
