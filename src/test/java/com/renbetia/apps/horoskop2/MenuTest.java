/*
 * Covers Menu's buttons and its back key. Start with a saved sign checks the page in the
 * background and then opens MainActivity; without the page it shows a message, and without a saved
 * sign it opens Einstellung1. Beenden closes the screen, and back asks with three choices. The
 * static helpers seite and start are also used by MainActivityTest, and whoever calls seite must
 * stop the server it returns.
 */
package com.renbetia.apps.horoskop2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import stubs.Horoskopseite;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/**
	 * JUnit creates a new test instance per method, so every test gets its own freshly set-up
	 * Menu.
	 */
	private final Menu menu = Robolectric.setupActivity(Menu.class);

	private String gestartet() {
		Intent intent = shadowOf(menu).getNextStartedActivity();
		// Null means Menu started nothing since the last call, because each call removes the
		// intent it returns.
		return intent == null ? null : intent.getComponent().getClassName();
	}

	/** Starts the site's stand-in on a free port and points the JVM's proxy at it. */
	static HttpServer seite() throws IOException {
		// Port 0 lets the system pick a free port; the actual port is read back from the server's
		// address.
		HttpServer seite = Horoskopseite.starte(0);
		// Only the http.* proxy properties are set, and this code never clears them. They
		// therefore stay in force for every later test in the same JVM.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(seite.getAddress().getPort()));
		return seite;
	}

	/** Presses Start and waits for the page check in the background. */
	static void start(Menu menu) throws InterruptedException {
		ExecutorService hintergrund = Executors.newSingleThreadExecutor();
		// A real single-thread executor runs the page check. Calling shutdown and then
		// awaitTermination waits until that work has finished.
		ShadowPausedAsyncTask.overrideExecutor(hintergrund);
		int toasts = ShadowToast.shownToastCount();
		menu.findViewById(R.id.buttonStart).performClick();
		hintergrund.shutdown();
		assertTrue(hintergrund.awaitTermination(10, TimeUnit.SECONDS));
		// The toast count must not change while only the background thread has run, so any message
		// has to come from the main thread.
		assertEquals("no toast from the background thread", toasts, ShadowToast.shownToastCount());
		// Idling hands the task's result to the main thread, where Menu opens MainActivity or
		// shows the toast.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startPrueftDieSeiteUndOeffnetDasHoroskop() throws Exception {
		HttpServer seite = seite();
		try {
			Einstellung1Test.waehle(menu, 2);
			start(menu);
			assertEquals(MainActivity.class.getName(), gestartet());
			// The progress bar must be hidden again once the check is over.
			assertEquals(View.GONE, menu.findViewById(R.id.progressBar1).getVisibility());
		} finally {
			seite.stop(0);
		}
	}

	@Test
	public void startOhneSeiteMeldetDasUndOeffnetNichts() throws Exception {
		// The server is started and stopped at once. The proxy then points at a closed port, so
		// the page check fails.
		seite().stop(0);
		Einstellung1Test.waehle(menu, 2);
		start(menu);
		assertNull(gestartet());
		assertEquals("Horoskop kann nicht abgerufen werden, besteht eine Internetverbindung?",
			ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void startOhneGespeichertesZeichenOeffnetDieEinstellung() {
		// Without waehle no sign is saved, and Start is expected to open Einstellung1 instead.
		menu.findViewById(R.id.buttonStart).performClick();
		assertEquals(Einstellung1.class.getName(), gestartet());
	}

	@Test
	public void beendenSchliesstDasMenue() {
		menu.findViewById(R.id.buttonBeenden).performClick();
		assertTrue(menu.isFinishing());
	}

	private AlertDialog zurueck() {
		// A true return means Menu handled back itself rather than closing.
		assertTrue(menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	private void druecke(AlertDialog dialog, int knopf) {
		dialog.getButton(knopf).performClick();
		// Idling runs what the click posted, such as the dialog dismissing or an activity
		// starting.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void zurueckFragtMitDreiKnoepfen() {
		// Each click closes the dialog, so back is pressed again before each button. Positive
		// opens the app's store page through ACTION_VIEW, negative only dismisses, and neutral
		// finishes Menu.
		druecke(zurueck(), DialogInterface.BUTTON_POSITIVE);
		Intent bewerten = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, bewerten.getAction());
		assertEquals("market://details?id=com.renbetia.apps.horoskop", bewerten.getDataString());

		AlertDialog dialog = zurueck();
		druecke(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		assertFalse(menu.isFinishing());
		assertNull(gestartet());

		druecke(zurueck(), DialogInterface.BUTTON_NEUTRAL);
		assertTrue(menu.isFinishing());
	}

	@Test
	public void isOnlineFolgtDemNetz() {
		assertTrue(menu.isOnline());
		// Clearing the active network turns isOnline false, which shows it follows
		// ConnectivityManager's active network info.
		shadowOf(menu.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		assertFalse(menu.isOnline());
	}
}
