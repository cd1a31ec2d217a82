/*
 * Start screen that restores the saved sign from the "favoriten" preferences into Website's static
 * fields on create and on each resume, using the keys Einstellung1.saveSettings writes. The start
 * button opens Einstellung1 when no page address is stored. Otherwise it checks in the background
 * that the address answers, then opens MainActivity or shows a failure toast. The settings button
 * always opens Einstellung1, the quit button closes the screen, and the back key asks in a dialog
 * first.
 */
package com.renbetia.apps.horoskop2;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.GINGERBREAD)

public class Menu extends Activity {
	
	private Button butStart,butBeenden,butEinst;
	private ProgressBar	prgBar;
	private boolean test = false,androVers=false;
    private String adresse,dialog1,dialog2,dialog3,dialog4;
    private Toast message;
    private Context myApp;
    private Thread thread;
/** Shared Preference */
private static SharedPreferences prefs;

	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		                       WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setContentView(R.layout.menu);
		myApp = Menu.this;
		
		//Einführung einer ProgressBar

		prgBar = findViewById(R.id.progressBar1);
		
		
		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
			}
		
        // Logs the platform API level to standard output.
        System.out.println("Die SDK Version ist....." + android.os.Build.VERSION.SDK_INT);
        if(android.os.Build.VERSION.SDK_INT >android.os.Build.VERSION_CODES.GINGERBREAD_MR1){
        	androVers=true;
        	prgBar.setVisibility(View.VISIBLE);
        }

        // One Toast is created up front and reused by urlTest when the address cannot be reached.
        message = Toast.makeText(this, "", Toast.LENGTH_SHORT);
        message.setText("Horoskop kann nicht abgerufen werden, besteht eine Internetverbindung?");


		// The button and message texts of the back-key dialog, read once from resources.
		dialog1 = getString(R.string.dialog_beenden1);
        dialog2 = getString(R.string.dialog_beenden2);
        dialog3 = getString(R.string.dialog_beenden3);
        dialog4 = getString(R.string.dialog_beenden4);

		// Fills Website before any button can be pressed, so the start check never compares a null
		// address.
		loadSettings();
		
		butStart = findViewById(R.id.buttonStart);
		butBeenden = findViewById(R.id.buttonBeenden);
		butEinst = findViewById(R.id.buttonEinstellung);

		Typeface font = Typeface.createFromAsset(getAssets(), "fonts/SPLASH__.TTF");
		
		butStart.setTypeface(font);
		butBeenden.setTypeface(font);
		butEinst.setTypeface(font);
		
		// The progress bar stays hidden until the start button is pressed.
		prgBar.setVisibility(View.GONE);
		
		butStart.setOnClickListener(new OnClickListener() {
			
			@SuppressWarnings("static-access")
			public void onClick(View v) {
				prgBar.setVisibility(View.VISIBLE);

				// "unknown" is the default loadSettings returns when no address has been saved, so
				// a first launch leads to the sign choice instead of the horoscope.
				if(Website.wSeite.equals("unknown")){
					final Intent mainMenu = new Intent(Menu.this, Einstellung1.class);
					startActivity(mainMenu);
					}
			else{
				// Reloads so that a sign chosen since the last resume is used.
				loadSettings();
				Website.wSeite=adresse;
				urlTest();
				
				}
				
			}
			
		});
		
		
		butEinst.setOnClickListener(new OnClickListener() {
			
			@SuppressWarnings("static-access")
			public void onClick(View v) {
				
				prgBar.setVisibility(View.GONE);
			
				final Intent mainMenu = new Intent(Menu.this, Einstellung1.class);
				startActivity(mainMenu);
			
				
			}
			
		});
		
	
		butBeenden.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				finish();
				}
			
		});
		
			
		
		
	}
	
	/**
	 * Runs urlExists on a worker thread. On success it starts MainActivity; otherwise it shows the
	 * toast and hides the bar through the main thread. onPostExecute then hides the bar on the
	 * main thread unless the screen is closing.
	 */
	private void urlTest() {
		  
	  	 new AsyncTask() {
	         protected void onPostExecute(Object result) {
	        	      // Skips touching the views of an activity that is being finished.
	        	      if (!isFinishing())
	        	        {
	        	        	prgBar.setVisibility(View.GONE);
	        	        }
	            super.onPostExecute(result);
	         }
			
			@Override
			protected Object doInBackground(Object... params) {
			
				if(urlExists(Website.wSeite)){     // Aufruf der Hauptactivity

	 	     			

	 	    final Intent mainMenu = new Intent(Menu.this,MainActivity.class);
			startActivity(mainMenu);
			
			}
			else{
				// Toast and views belong to the main thread.
				runOnUiThread(new Runnable() { public void run() {
				message.show();
				prgBar.setVisibility(View.INVISIBLE);
				}});
			}
			return null;
			
			}
	      }.execute();
	

	   
	   }
	
	
	// Laden der gespeicherten Daten
		private void loadSettings() {
			// When a key is missing, the defaults are "unknown" for address and name and 0 for the
			// symbol, which leaves MainActivity showing its default icon.
			prefs = getSharedPreferences("favoriten", MODE_PRIVATE);
			adresse = prefs.getString("KEY_TEXT", "unknown");
			Website.wSeite = adresse;
			Website.sternZeichen = prefs.getString("KEY_TEXT3", "unknown");
			Website.zeichenSymbol = prefs.getInt("KEY_TEXT4", 0);
			
			
			}

		/**
		 * Returns true once a connection and its input stream open. A malformed address, a network
		 * failure or an HTTP error status ends in false. The stream is closed in finally. It
		 * blocks while connecting, so it belongs on a worker thread.
		 */
		public static boolean urlExists(String urlString) {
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

/**
 * Returning from Einstellung1 lands here, so the reload makes a newly saved sign take effect, and
 * the bar left visible by the start button is hidden.
 */
@Override
protected void onResume()
{
	prgBar.setVisibility(View.GONE);
	loadSettings();
	super.onResume();
}



/**
 * True only when an active network exists and is connected or connecting; no active network gives
 * false.
 */
public boolean isOnline() {
    ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo netInfo = cm.getActiveNetworkInfo();
    return netInfo != null && netInfo.isConnectedOrConnecting();
}

   @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a held key opens the dialog. Returning true consumes it, so the
        // back key does not close the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            
AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Not cancelable, so the dialog closes only through one of its three buttons.
            builder.setCancelable(false);
            builder.setMessage(dialog1);
            builder.setPositiveButton(dialog2, new DialogInterface.OnClickListener() {
                
public void onClick(DialogInterface dialog, int id) {
                    final Intent intent = new Intent(Intent.ACTION_VIEW);
                    // Opens the app's page through the market scheme.
                    intent.setData(Uri.parse("market://details?id=com.renbetia.apps.horoskop"));
                    startActivity(intent);
                }
            });
            builder.setNeutralButton(dialog3, new DialogInterface.OnClickListener() {
                
public void onClick(DialogInterface dialog, int id) {
                	// The neutral button closes the start screen.
                	finish();
                }
            });
            builder.setNegativeButton(dialog4, new DialogInterface.OnClickListener() {
                
public void onClick(DialogInterface dialog, int id) {
                    // Just dismisses the dialog and keeps the screen open.
                    dialog.cancel();
                }
            });

            builder.show();
            return true;
        } else {
            // Other keys keep their default handling.
            return super.onKeyDown(keyCode, event);
        }
    }

	
}
