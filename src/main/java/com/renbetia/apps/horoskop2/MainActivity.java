/*
 * Shows the daily horoscope for the sign held in Website's static fields. The heading and icon are
 * set at once from the sign name and symbol number, then the page at Website.wSeite is downloaded
 * in the background. When the download ends, three text sections are cut out of the HTML by string
 * markers and shown under fixed headings with a fade-in; if they are not found, the screen closes.
 * The cut texts are also kept in string1 to string3 so the menu item can share them as plain text.
 * Menu or Einstellung1 must fill Website before this activity starts, because its fields are read
 * only in onCreate.
 */
package com.renbetia.apps.horoskop2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

public class MainActivity extends Activity {
	private TextView tView1,tView2,tView3,tView4,tView5,tView6,tViewUeberschrift;
	private Animation anim,anim1,myFadeInAnimation;
	/**
	 * The background step writes seite and the main thread reads it afterwards. string1 to string3
	 * stay null until a page has been parsed.
	 */
	private String url,seite,string1,string2,string3;
	private ImageView image;
	
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		                       WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main);
	
		
		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
			}
		

		// Taken once, so a later change to Website.wSeite does not affect this screen.
		url = Website.wSeite;

		myFadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fadein);

		tView1 = findViewById(R.id.textView1);
		tView2 = findViewById(R.id.textView2);
		tView3 = findViewById(R.id.textView3);
		tView4 = findViewById(R.id.textView4);
		tView5 = findViewById(R.id.textView5);
		tView6 = findViewById(R.id.textView6);

		tViewUeberschrift = findViewById(R.id.textViewueberschrift);
		image = findViewById(R.id.imageViewZeichen);

		
// für den TextView der Überschrift wird die Schriftart bestimmt

		Typeface font = Typeface.createFromAsset(getAssets(), "fonts/SPLASH__.TTF");
		
		tView1.setTypeface(font);
		tView2.setTypeface(font);
		tView3.setTypeface(font);
		tView4.setTypeface(font);
		tView5.setTypeface(font);
		tView6.setTypeface(font);
		
		tViewUeberschrift.setTypeface(font);
		tViewUeberschrift.setText(Website.sternZeichen);
		
		// The lion icon is the default. It stays when zeichenSymbol lies outside 1 to 12, such as
		// the 0 that Menu.loadSettings yields when no sign has been saved.
		image.setImageResource(R.drawable.iconloewe);
	
	
	// The numbers follow the 1-based mapping set in Einstellung1, where symbol n is array entry
	// n-1.
	switch(Website.zeichenSymbol)
		
	{
	case 1: image.setImageResource(R.drawable.iconwidder);
		
		break;
	case 2: image.setImageResource(R.drawable.iconstier);
	break;
	case 3: image.setImageResource(R.drawable.iconzwill);
	break;
	case 4: image.setImageResource(R.drawable.iconkrebs);
	break;
	case 5: image.setImageResource(R.drawable.iconloewe);
	break;
	case 6: image.setImageResource(R.drawable.iconjung);
	break;
	case 7: image.setImageResource(R.drawable.iconwaage);
	break;
	case 8: image.setImageResource(R.drawable.iconsskorp);
	break;
	case 9: image.setImageResource(R.drawable.iconschuetz);
	break;
	case 10: image.setImageResource(R.drawable.iconsteinbock);
	break;
	case 11: image.setImageResource(R.drawable.iconwassermann);
	break;
	case 12: image.setImageResource(R.drawable.iconfische);
	break;
	}	

	

// url von der Webseiteholen


	  	new AsyncTask() {
	  		// Runs on a worker thread; the views are touched only in onPostExecute, which runs on
	  		// the main thread.
	  		@Override
	  		protected Object doInBackground(Object... params) {
		  StringBuffer myString = new StringBuffer();
	  		// The download runs in the background and the texts are set in onPostExecute. Lines
	  		// are joined without separators. On a failure the text stays empty or partial.
	  		try {
	  			URL u = new URL(url);
	  			// Read all the text returned by the server
	  			DataInputStream theHTML = new DataInputStream(u.openStream());
	  			String thisLine;

	  			while ((thisLine = theHTML.readLine()) != null) {
	  				myString.append(thisLine);      
	  			}
	  			theHTML.close();

	  		} catch (MalformedURLException me) {
	  		} catch (IOException ioe) {
	  			}
	      		// Always a string, possibly empty, so onPostExecute never sees null here.
	      		seite = myString.toString();
	  		return null;
	  		}

	  		@Override
	  		protected void onPostExecute(Object result) {

	  			  
	      

	     // Each search starts at the end of the previous section, so the three sections are found
	     // in page order. A -1 from an earlier search makes the next indexOf start at 0, so every
	     // value is checked below.
	     int startNumber = seite.indexOf("margin-top: 2px;",0);
	     int endNumber = seite.indexOf("</div>", startNumber);
	     int startNumber2 = seite.indexOf("margin-top: 2px;",endNumber);
	     int endNumber2 = seite.indexOf("</div>", startNumber2);
	     int startNumber3 = seite.indexOf("margin-top: 2px;",endNumber2);
	     int endNumber3 = seite.indexOf("</div>", startNumber3);
	     // A failed download or a page without the three sections closes the screen.
	     if (startNumber < 0 || endNumber < 0 || startNumber2 < 0 || endNumber2 < 0 || startNumber3 < 0 || endNumber3 < 0) {
	    	 Toast.makeText(MainActivity.this, "Horoskop kann nicht abgerufen werden, besteht eine Internetverbindung?", Toast.LENGTH_SHORT).show();
	    	 finish();
	    	 return;
	     }
	     
// Festlegung der einzelnen Textviews
 
	  		tView1.setText("Liebe & Partnerschaft");
	  		// The headings are set only once the page has been parsed.
	  		tView3.setText("Karriere & Beruf");
	  		tView5.setText("Gesundheit & Wohlbefinden");
	  	
	  		// The +37 skips the marker and the rest of its opening tag, and -4 drops the four
	  		// characters before "</div>". For example, a marker at 100 and "</div>" at 300 give
	  		// characters 137..295.
	  		tView2.setText(seite.substring(startNumber+37,endNumber-4));
	  		tView4.setText(seite.substring(startNumber2+37,endNumber2-4));
	  		tView6.setText(seite.substring(startNumber3+37,endNumber3-4));
	  		
	  		
	  		
	  		// One Animation instance is started on all three text views, so they fade in together.
	  		tView2.startAnimation(myFadeInAnimation);
	  		tView4.startAnimation(myFadeInAnimation);
	  		tView6.startAnimation(myFadeInAnimation);
	  		
	  		// Uses the same ranges as above and keeps the texts for the share message.
	  		string1 = seite.substring(startNumber+37,endNumber-4);
	  		string2 = seite.substring(startNumber2+37,endNumber2-4);
	  		string3 = seite.substring(startNumber3+37,endNumber3-4);
	  		}
	  	}.execute();
	
	}

	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		// Returning true shows the menu.
		return true;
	}
	
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	        // This item shares the three sections and their headings as one plain-text message,
	        // separated by blank lines.
	        case R.id.menu_settings:
	        	String message1 ="Liebe & Partnerschaft:";
	  			String message2 ="Karriere & Beruf:";
	  			String message3 ="Gesundheit & Wohlbefinden:";
	  			
	  			Intent share = new Intent(android.content.Intent.ACTION_SEND);
	  			share.setType("text/plain");
	  			share.putExtra(android.content.Intent.EXTRA_TEXT, "Mein Tageshoroskop: "+"\n\n"+message1+"\n\n"+string1+"\n\n"+message2+"\n\n"+string2 +"\n\n"+
	  					message3+"\n\n"+string3+"\n\nApp direkt downloaden \nmarket://details?id=com.renbetia.apps.horoskop");
	  			// The chooser lets the user pick the app that receives the text.
	  			startActivity(Intent.createChooser(share, "Teilen/Weiterleiten"));
	            
	            return true;
	        
	        default:
	            return super.onOptionsItemSelected(item);
	    }
	}

}
