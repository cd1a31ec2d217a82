/*
 * Shows a settings screen where the user picks a zodiac sign, a month and a day from three
 * spinners, then builds a horoscope address from the choices and saves them. Each spinner's
 * selection listener turns the selected position into a piece of that address. The sign listener
 * sets a base address, the sign name and a 1-based symbol number. The month and day listeners set
 * two-digit strings, and the month listener also sets the month name. The button handler joins
 * base, day and month into Website.wSeite, copies the other values into Website fields, writes all
 * five to the "favoriten" preferences and closes the activity.
 */
package com.renbetia.apps.horoskop2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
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

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class Einstellung extends Activity {

	/**
	 * mySpinner lists signs, mySpinner1 months and mySpinner2 days; mySpinner1 and mySpinner2 are
	 * assigned only in spinnerMonat and spinnerTag.
	 */
	private Spinner mySpinner, mySpinner1, mySpinner2;
	private ArrayAdapter<String> adapter, adapter1, adapter2;
	private String[] stringSternZeichen = {"Widder", "Stier", "Zwillinge", "Krebs", "Löwe", "Jungfrau", "Waage", "Skorpion", "Schütze", "Steinbock", "Wassermann", "Fische"};
	private String[] stringMonat = {"Januar", "Februar", "März", "April", "Mai", "Juni", "Juli", "August", "September", "Oktober", "November", "Dezember"};
	/**
	 * Holds the day labels "1" to "31". It is filled in onCreate before spinnerTag wraps it in an
	 * adapter.
	 */
	private String[] stringTag = new String[31];
	/**
	 * Scratch value shared by all three listeners; each one overwrites it with its own spinner's
	 * position, so it only holds the latest selection of whichever spinner fired last.
	 */
	private int zeichen = 0;
	private Button butWeb;  
	/**
	 * strWeb1 is the sign's base address, strWeb2 the two-digit day and strWeb3 the two-digit
	 * month; each stays null until its spinner's listener has run.
	 */
	private String strWeb1, strWeb2, strWeb3, sternZeichen;
	private String adresse;
	/**
	 * Static, so the same preferences and editor are shared by all instances; saveSettings assigns
	 * both and loadSettings reads prefs.
	 */
	private static SharedPreferences prefs;
	private static SharedPreferences.Editor edit;
	
	  @Override
	  protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    // Window features must be requested before setContentView, because Android rejects feature
	    // requests once content has been added.
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
	    		WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    setContentView(R.layout.einstellung);
	    
	    // Applied only above API level 9. permitAll turns off every thread-policy check, including
	    // the default ban on network access from the main thread that a blocking call such as
	    // urlExists would trigger.
	    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
	    StrictMode.ThreadPolicy policy = 
	            new StrictMode.ThreadPolicy.Builder().permitAll().build();
	        StrictMode.setThreadPolicy(policy);
	    }
	     
	
	    mySpinner = findViewById(R.id.spinner);
	    // The sign spinner uses MyCustomAdapter so that each row shows an icon next to the sign
	    // name.
	    mySpinner.setAdapter(new MyCustomAdapter(this, R.layout.row, stringSternZeichen));
	   
	    butWeb = findViewById(R.id.buttonWeb);
	    
	    Typeface font = Typeface.createFromAsset(getAssets(), "fonts/SPLASH__.TTF");
	    butWeb.setTypeface(font);
	    
	      // Index i holds the text of day i + 1, so position 0 shows "1" and position 30 shows
	      // "31".
	      for (int i = 0; i < 31; i++) 
 	    {		
      	  stringTag[i] = Integer.toString(i + 1);
 	    }
	      
	    // These calls assign mySpinner1 and mySpinner2, so they must run before the listeners are
	    // attached below or those calls would hit null.
	    spinnerMonat();
	    spinnerTag();
	    
	    mySpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                    int position, long id) {

             		// Position p selects stringSternZeichen[p], a matching base address and symbol
             		// p + 1; for example, position 4 gives Löwe, symbol 5 and the loewe address.
             		zeichen = parent.getSelectedItemPosition();
            		
            		switch (zeichen) 
            		{
            		case 0:
            			{	
            			strWeb1 = "http://www.astroportal.com/tageshoroskope/widder/";	
            			sternZeichen  = stringSternZeichen[0];
            			Website.zeichenSymbol = 1;
            			break;
            			}	
            		case 1:
            		{	 
            			strWeb1 = "http://www.astroportal.com/tageshoroskope/stier/";
            			sternZeichen  = stringSternZeichen[1];
            			Website.zeichenSymbol = 2;
        			break;
        			}
            		case 2:
            		{
            			strWeb1 = "http://www.astroportal.com/tageshoroskope/zwillinge/";
            			sternZeichen  = stringSternZeichen[2];
            			Website.zeichenSymbol = 3;
            			break;
            		}
            		case 3:
        			{	
            			strWeb1 = "http://www.astroportal.com/tageshoroskope/krebs/";
            			sternZeichen  = stringSternZeichen[3];
            			Website.zeichenSymbol = 4;
        			break;
        			}	
            		case 4:
            		{	
            			strWeb1 = "http://www.astroportal.com/tageshoroskope/loewe/";
            			sternZeichen  = stringSternZeichen[4];
            			Website.zeichenSymbol = 5;
            			break;
            		}	
            		case 5:
            		{	
            			strWeb1 = "http://www.astroportal.com/tageshoroskope/jungfrau/";
            			sternZeichen  = stringSternZeichen[5];
            			Website.zeichenSymbol = 6;
            			break;
            		}	
            		case 6:
            		{	
            			strWeb1 = "http://www.astroportal.com/tageshoroskope/waage/";
            			sternZeichen  = stringSternZeichen[6];
            			Website.zeichenSymbol = 7;
            			break;
            		}	
            		case 7:
            		{	
            			strWeb1 = "http://www.astroportal.com/tageshoroskope/skorpion/";
            			sternZeichen  = stringSternZeichen[7];
            			Website.zeichenSymbol = 8;
            			break;
            		}	 
            		case 8:
            		{	
            			strWeb1 = "http://www.astroportal.com/tageshoroskope/schuetze/";	
            			sternZeichen  = stringSternZeichen[8];
            			Website.zeichenSymbol = 9;
            			break;
            		}	
            		case 9:
            		{	
            			strWeb1 = "http://www.astroportal.com/tageshoroskope/steinbock/";
            			sternZeichen  = stringSternZeichen[9];
            			Website.zeichenSymbol = 10;
            			break;
            		}	
            		case 10:
            		{	
            			strWeb1 = "http://www.astroportal.com/tageshoroskope/wassermann/";
            			sternZeichen  = stringSternZeichen[10];
            			Website.zeichenSymbol = 11;
            			break;
            		}	
            		case 11:
            		{	
            			strWeb1 = "http://www.astroportal.com/tageshoroskope/fische/";
            			sternZeichen  = stringSternZeichen[11];
            			Website.zeichenSymbol = 12;
            			break;
            		}	
            	} 	
                
            }
        });
	    
	    mySpinner1.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                    int position, long id) {

             		// Position p becomes the zero-padded month p + 1 plus its name; for example,
             		// position 2 gives "03" and März.
             		zeichen = parent.getSelectedItemPosition();
            		
          		
            		switch (zeichen) 
            		{
            		case 0:
            			{	
            			strWeb3 = "01";	
            			Website.sternMonat = stringMonat[0];
            			break;
            			}	
            		case 1:
            		{	 
            			strWeb3 = "02";	
            			Website.sternMonat = stringMonat[1];
            			break;
        			}
            		case 2:
            		{
            			strWeb3 = "03";	
            			Website.sternMonat = stringMonat[2];
            			break;
            		}
            		case 3:
        			{	
            			strWeb3 = "04";	
            			Website.sternMonat = stringMonat[3];
            			break;
        			}	
            		case 4:
            		{	
            			strWeb3 = "05";	
            			Website.sternMonat = stringMonat[4];
            			break;
            		}	
            		case 5:
            		{	
            			strWeb3 = "06";	
            			Website.sternMonat = stringMonat[5];
            			break;
            		}	
            		case 6:
            		{	
            			strWeb3 = "07";	
            			Website.sternMonat = stringMonat[6];
            			break;
            		}	
            		case 7:
            		{	 
            			strWeb3 = "08";	
            			Website.sternMonat = stringMonat[7];
            			break;
            		}	 
            		case 8:
            		{	
            			strWeb3 = "09";	
            			Website.sternMonat = stringMonat[8];
            			break;
            		}	
            		case 9:
            		{	
            			strWeb3 = "10";	
            			Website.sternMonat = stringMonat[9];
            			break;
            		}	
            		case 10:
            		{	
            			strWeb3 = "11";	
            			Website.sternMonat = stringMonat[10];
            			break;
            		}	
            		case 11:
            		{	
            			strWeb3 = "12";	
            			Website.sternMonat = stringMonat[11];
            			break;
            		}	
            	}
            		
            }
        });
	    
	    mySpinner2.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                    int position, long id) {
            

             		// Position p becomes the zero-padded day p + 1; for example, position 8 gives
             		// "09" and position 30 gives "31".
             		zeichen = parent.getSelectedItemPosition();
            		
            		switch (zeichen) 
            		{
            		case 0:
            			{	
            			strWeb2 = "01";	
            			break;
            			}	
            		
            		case 1:
            		{	 
            			strWeb2 = "02";	
            			break;
            		}
            		
            		case 2:
            		{
            			strWeb2 = "03";	
            			break;
            		}
            		
            		case 3:
        			{	
            			strWeb2 = "04";	
            			break;
        			}	
            		
            		case 4:
            		{	
            			strWeb2 = "05";	
            			break;
            		}	
            		
            		case 5:
            		{	
            			strWeb2 = "06";	
            			break;
            		}	
            		
            		case 6:
            		{	
            			strWeb2 = "07";	
            			break;
            		}	
            		
            		case 7:
            		{	 
            			strWeb2 = "08";	
            			break;
            		}	 
            		
            		case 8:
            		{	
            			strWeb2 = "09";	
            			break;
            		}	
            		
            		case 9:
            		{	
            			strWeb2 = "10";	
            			break;
            		}	
            		
            		case 10:
            		{	
            			strWeb2 = "11";	
            			break;
            		}	
            		
            		case 11:
            		{	
            			strWeb2 = "12";	
            			break;
            		}	

            		case 12:
            		{	
            			strWeb2 = "13";	
            			break;
            		}	

            		case 13:
            		{	
            			strWeb2 = "14";	
            			break;
            		}	

            		case 14:
            		{	
            			strWeb2 = "15";	
            			break;
            		}	

            		case 15:
            		{	
            			strWeb2 = "16";	
            			break;
            		}	

            		case 16:
            		{	
            			strWeb2 = "17";	
            			break;
            		}	

            		case 17:
            		{	
            			strWeb2 = "18";	
            			break;
            		}	

            		case 18:
            		{	
            			strWeb2 = "19";	
            			break;
            		}	

            		case 19:
            		{	
            			strWeb2 = "20";	
            			break;
            		}	

            		case 20:
            		{	
            			strWeb2 = "21";	
            			break;
            		}	

            		case 21:
            		{	
            			strWeb2 = "22";	
            			break;
            		}	

            		case 22:
            		{	
            			strWeb2 = "23";	
            			break;
            		}	

            		case 23:
            		{	
            			strWeb2 = "24";	
            			break;
            		}	

            		case 24:
            		{	
            			strWeb2 = "25";	
            			break;
            		}	

            		case 25:
            		{	
            			strWeb2 = "26";	
            			break;
            		}	

            		case 26:
            		{	
            			strWeb2 = "27";	
            			break;
            		}	

            		case 27:
            		{	
            			strWeb2 = "28";	
            			break;
            		}	

            		case 28:
            		{	
            			strWeb2 = "29";	
            			break;
            		}	

            		case 29:
            		{	
            			strWeb2 = "30";	
            			break;
            		}	

            		case 30:
            		{	
            			strWeb2 = "31";	
            			break;
            		}	

            	}

            }
        });
	    
	    
	    
	    //Auf Button reagieren
	    butWeb.setOnClickListener(new View.OnClickListener() {
	   
	     public void onClick(View v) {
			// The order is base address, then day, then month. For example, Widder on 5 March
			// yields the widder base address ending in "widder/0503".
			Website.wSeite = strWeb1 + strWeb2 + strWeb3;
			Website.sternTag = strWeb2;
			Website.sternZeichen = sternZeichen;
			
			// The choices are committed to storage here, while the activity is still alive, before
			// finish closes the screen.
			saveSettings();
			loadSettings();
			
			finish();
	            }
	    });
	  }  
	  
	  /**
	   * Binds the month spinner to stringMonat, drawing each entry with the row1 layout and its
	   * weekofday text view.
	   */
	  private void spinnerMonat()
	  {
		  mySpinner1 = findViewById(R.id.spinner1);
		       
		      adapter1 = new ArrayAdapter<String>(this, R.layout.row1,R.id.weekofday,  stringMonat);
		     
		      mySpinner1.setAdapter(adapter1);
	  }
	  
	  /**
	   * Binds the day spinner to stringTag with the same row1 layout and weekofday text view as
	   * the month spinner.
	   */
	  private void spinnerTag()
	  {
		 mySpinner2 = findViewById(R.id.spinner2);
		 adapter2 = new ArrayAdapter<String>(this, R.layout.row1,R.id.weekofday,  stringTag);
		 mySpinner2.setAdapter(adapter2);
		  
	  }
	  
	  /**
	   * Rewrites the day labels in place. A value of 0 writes "1" to "31". A value of 1 writes
	   * only the first 28 slots, so slots 29 to 31 keep their earlier text. Any other value leaves
	   * the array unchanged.
	   */
	  private void spinnerTagAuswahl(int auswahl)
	  {
		  switch(auswahl)
		  {
		  case 0:
		  {
			    for (int i = 0; i < 31; i++) 
		 	    {		
		      	  stringTag[i] = Integer.toString(i + 1);
		 	    }
			    break;
		  }  
		  
		  case 1:
		  {
			    for (int i = 0; i < 28; i++) 
		 	    {		
		      	  stringTag[i] = Integer.toString(i + 1);
		 	    }
			    break;
		  }
		  }
	  }

 /**
  * Returns true only if a connection opens and yields an input stream. Any exception, such as a
  * malformed address, a network failure, or an HTTP error status that makes getInputStream throw,
  * returns false. The call blocks the calling thread while it connects.
  */
 public static boolean urlExists(String URLName){
	  InputStream input = null;
	  try {    
	    URL url = new URL(URLName);
	    URLConnection con = url.openConnection();
	    input=con.getInputStream(); 
	    return true;
	  }
	  catch (Exception e) {
	    return false;
	  }
	  finally{
	    // input is still null when the failure came before a stream opened. A failure while
	    // closing is ignored because the result has already been decided.
	    if(input!=null)
	      try{
	        input.close();
	      }
	      catch(IOException e){}
	  }
	}

 /**
  * An inner, non-static class, so it can use the activity's stringSternZeichen and
  * getLayoutInflater. The closed spinner and its drop-down list both draw their rows through
  * getCustomView.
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
	 
	    /**
	     * Inflates a new row on each call instead of reusing convertView, sets the label from
	     * stringSternZeichen by position, and picks the icon by comparing the name. Any name that
	     * matches none of the first eleven signs gets the Fische icon.
	     */
	    public View getCustomView(int position, View convertView, ViewGroup parent) {
	 
	    	LayoutInflater inflater = getLayoutInflater();
	        // Passing parent with attachToRoot false gives the row the parent's layout parameters
	        // but leaves attaching it to the spinner.
	        View row = inflater.inflate(R.layout.row, parent, false);
	        TextView label = row.findViewById(R.id.weekofday);
	        label.setText(stringSternZeichen[position]);
	 
	        ImageView icon = row.findViewById(R.id.icon);
	        if (stringSternZeichen[position].equals("Widder")) {
	            icon.setImageResource(R.drawable.iconwidder);
	        } 
	        else if (stringSternZeichen[position].equals("Stier")) 
	        {
	            icon.setImageResource(R.drawable.iconstier);
	        } 
	        
	        else if (stringSternZeichen[position].equals("Zwillinge")) 
	        {
	            icon.setImageResource(R.drawable.iconzwill);
	        } 
	        
	        else if (stringSternZeichen[position].equals("Krebs")) 
	        {
	            icon.setImageResource(R.drawable.iconkrebs);
	        }  
	        
	        else if (stringSternZeichen[position].equals("Löwe")) 
	        {
	            icon.setImageResource(R.drawable.iconloewe);
	        }   
	        
	        else if (stringSternZeichen[position].equals("Jungfrau")) 
	        {
	            icon.setImageResource(R.drawable.iconjung);
	        }   
	        else if (stringSternZeichen[position].equals("Waage")) 
	        {
	            icon.setImageResource(R.drawable.iconwaage);
	        }   
	        
	        else if (stringSternZeichen[position].equals("Skorpion")) 
	        {
	            icon.setImageResource(R.drawable.iconsskorp);
	        } 
	        
	        else if (stringSternZeichen[position].equals("Schütze")) 
	        {
	            icon.setImageResource(R.drawable.iconschuetz);
	        } 
	        
	        else if (stringSternZeichen[position].equals("Steinbock")) 
	        {
	            icon.setImageResource(R.drawable.iconsteinbock);
	        } 
	        
	        else if (stringSternZeichen[position].equals("Wassermann")) 
	        {
	            icon.setImageResource(R.drawable.iconwassermann);
	        } 
	        else 
	        icon.setImageResource(R.drawable.iconfische);
	        
	 	    return row;
	    }	
 }

 /**
  * Stores KEY_TEXT (address), KEY_TEXT1 (month name), KEY_TEXT2 (day), KEY_TEXT3 (sign name) and
  * KEY_TEXT4 (symbol number) in the private "favoriten" file; commit writes synchronously before
  * returning.
  */
 private void saveSettings(){

		prefs = getSharedPreferences("favoriten",  Context.MODE_PRIVATE); 
		edit = prefs.edit();
		
		edit.putString("KEY_TEXT", Website.wSeite);
		edit.putString("KEY_TEXT1", Website.sternMonat);
		edit.putString("KEY_TEXT2", Website.sternTag);
		edit.putString("KEY_TEXT3", Website.sternZeichen);
		edit.putInt("KEY_TEXT4", Website.zeichenSymbol);
		
		edit.commit();	
		
}

/**
 * Reads the saved address into adresse, or "unknown" if the key is absent. It relies on prefs having
 * been set by saveSettings.
 */
private void loadSettings(){

		getPreferences(Einstellung.MODE_PRIVATE);  
		adresse = prefs.getString("KEY_TEXT", "unknown");
		
}

}
