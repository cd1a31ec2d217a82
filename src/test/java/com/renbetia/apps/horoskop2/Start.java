/*
 * Launches the app from its launcher intent and follows each screen it opens. Each started intent
 * is built into the activity it names. The clock is then moved on three seconds so that delayed
 * starts fire, and the next started intent is taken. This repeats until a screen starts nothing,
 * and that screen is printed and drawn to a file.
 */
package com.renbetia.apps.horoskop2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as the phone's launcher does, with Robolectric as the phone: not a test, run by
 * mvn -q test -Dtest=Start. Follows each screen that the app opens, prints the last one and
 * writes it to target/bildschirm.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void starte() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity schirm = null;
		while (intent != null) {
			// asSubclass fails at once if the intent names a class that is not an Activity.
			schirm = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class), intent).setup().get();
			// Three seconds covers the Splashscreen delay that SplashscreenTest checks. A screen
			// that waits longer would end the loop early.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
			// The loop stops at the first screen that waits for the user, since Menu, for
			// instance, starts something only on a click.
			intent = shadowOf(schirm).getNextStartedActivity();
		}
		System.out.println("Auf dem Schirm: " + schirm.getClass().getSimpleName());

		View bild = schirm.getWindow().getDecorView();
		// setup has laid out the decor view by now. A width or height of 0 would make createBitmap
		// throw IllegalArgumentException.
		Bitmap bitmap = Bitmap.createBitmap(bild.getWidth(), bild.getHeight(), Bitmap.Config.ARGB_8888);
		bild.draw(new Canvas(bitmap));
		// The path is relative to the working directory, which under mvn test is the project
		// folder. The target folder must already exist.
		try (FileOutputStream png = new FileOutputStream("target/bildschirm.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
		}
	}
}
