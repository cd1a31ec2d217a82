package com.renbetia.apps.horoskop2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

//Der Splash Screen der App
public class Splashscreen extends Activity
{
	private Animation myFadeInAnimation; //Fadeintxt
	private ImageView view;
	private Handler handler;
    // delay in milliseconds in which activity should be closed and next activity called
    private int GAME_THREAD_DELAY = 3000;
    
	   /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        // Must come before setContentView below, because Android refuses window features requested
        // after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
     
        setContentView(R.layout.splash);
        // The splash layout must contain imageViewTest, or view is null and startAnimation fails.
        view = findViewById(R.id.imageViewTest);
        //Fadein Animation
        //Lade Animation
        myFadeInAnimation=AnimationUtils.loadAnimation(this, R.anim.fadein);
        view.startAnimation(myFadeInAnimation); //Animieren der View
    // setup a thread which calls the menu activity after GAME_THREAD_DELAY 
    handler = new Handler();
    handler.postDelayed(new Thread() {
        // This Thread is never started. The Handler calls run() on the main thread after the
        // delay. overridePendingTransition only takes effect straight after finish.
        public void run() {
            // create an Intent which points to the menu activity
            Intent mainMenu = new Intent(Splashscreen.this, Menu.class);
            // start the new activity
            startActivity(mainMenu);
            // close this activity
            finish();
            // use fade transition instead of the standard animation
            overridePendingTransition(R.layout.fadein, R.layout.fadeout);
        	
        }
    }, GAME_THREAD_DELAY);
}

    // Closing the splash screen within the delay, by back for example, cancels the menu start.
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
