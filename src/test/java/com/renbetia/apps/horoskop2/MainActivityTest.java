/*
 * Reaches MainActivity the way a user does: a sign is chosen in Einstellung1 and Start is pressed
 * in Menu, against a local Horoskopseite server. The tests then check the sign's heading and icon,
 * the three fetched sections, the failure path and the share menu. oeffne gives each test a fresh
 * server and schliesse stops it. The page load runs on a thread the test starts itself, so every
 * assertion sees the finished result.
 */
package com.renbetia.apps.horoskop2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import stubs.Horoskopseite;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private HttpServer seite;
	private MainActivity main;

	/** Zwillinge saved through Einstellung1, then Start: the page of the 1st of June. */
	@Before
	public void oeffne() throws Exception {
		// seite() also sets the JVM's proxy properties, which route the app's requests to the
		// local server. It must run before Start, because Menu checks the page at that moment.
		seite = MenuTest.seite();
		Menu menu = Robolectric.setupActivity(Menu.class);
		Einstellung1Test.waehle(menu, 2);
		MenuTest.start(menu);
		// The intent Menu queued is reused, so MainActivity gets exactly the extras Menu passed.
		Intent intent = shadowOf(menu).getNextStartedActivity();
		main = lade(intent);
	}

	/** Opens MainActivity; the page is fetched in the background, after onCreate. */
	private MainActivity lade(Intent intent) throws InterruptedException {
		List<Runnable> hintergrund = new ArrayList<>();
		// Background work is collected instead of run. This lets the test assert the empty text
		// first and then run the fetch on a thread it controls.
		ShadowPausedAsyncTask.overrideExecutor(hintergrund::add);
		MainActivity schirm = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		// Before the background task runs, the first section is still empty.
		assertEquals("", ((TextView) schirm.findViewById(R.id.textView2)).getText().toString());
		// The first task queued during setup is taken. If nothing was queued, get(0) throws
		// IndexOutOfBoundsException.
		Thread laden = new Thread(hintergrund.get(0));
		laden.start();
		// join gives up after ten seconds without failing. A slow fetch therefore shows up later
		// as failing text assertions.
		laden.join(10000);
		// Idling delivers what the task posted back to the main looper, which is where the views
		// are filled.
		shadowOf(Looper.getMainLooper()).idle();
		return schirm;
	}

	@After
	public void schliesse() {
		// stop(0) closes the server at once, without waiting for open exchanges.
		seite.stop(0);
	}

	private String text(int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}

	@Test
	public void zeigtZeichenUndDieDreiAbschnitte() {
		assertEquals("Zwillinge", text(R.id.textViewueberschrift));
		assertEquals(R.drawable.iconzwill,
			shadowOf(((ImageView) main.findViewById(R.id.imageViewZeichen)).getDrawable()).getCreatedFromResId());
		assertEquals("Liebe & Partnerschaft", text(R.id.textView1));
		assertEquals("Karriere & Beruf", text(R.id.textView3));
		assertEquals("Gesundheit & Wohlbefinden", text(R.id.textView5));
		// The served page is built with the same text(), so each section must match character for
		// character. Section 0 for sign 2 on day 1 of month 6 picks planet (2+1+0)%6=3, "Der
		// Merkur"; situation (4+1+6)%3=2, "lässt alte Missverständnisse verblassen"; and advice
		// (2+7+6)%3=0. Its ä and ü only match if the ISO-8859-1 bytes are read as such.
		assertEquals(Horoskopseite.text(2, 1, 6, 0), text(R.id.textView2));
		assertEquals(Horoskopseite.text(2, 1, 6, 1), text(R.id.textView4));
		assertEquals(Horoskopseite.text(2, 1, 6, 2), text(R.id.textView6));
	}

	@Test
	public void ohneSeiteMeldetDasUndSchliesst() throws Exception {
		// Day 32 does not fit the server's address pattern, so it answers 404. MainActivity must
		// then show the message and finish.
		Website.wSeite = "http://www.astroportal.com/tageshoroskope/zwillinge/3206";
		MainActivity leer = lade(new Intent());
		assertTrue(leer.isFinishing());
		assertEquals("Horoskop kann nicht abgerufen werden, besteht eine Internetverbindung?",
			ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void teiltDieDreiAbschnitte() {
		// The PopupMenu only provides an empty android.view.Menu for onCreateOptionsMenu to fill.
		android.view.Menu optionen = new PopupMenu(main, main.findViewById(R.id.textView1)).getMenu();
		assertTrue(main.onCreateOptionsMenu(optionen));
		assertEquals("Teilen", optionen.findItem(R.id.menu_settings).getTitle().toString());
		assertTrue(shadowOf(main).clickMenuItem(R.id.menu_settings));

		Intent auswahl = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, auswahl.getAction());
		assertEquals("Teilen/Weiterleiten", auswahl.getStringExtra(Intent.EXTRA_TITLE));
		// This getParcelableExtra overload with a class argument exists only from API 33, so the
		// test SDK must be at least that.
		Intent teilen = auswahl.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals(Intent.ACTION_SEND, teilen.getAction());
		assertEquals("text/plain", teilen.getType());
		String nachricht = teilen.getStringExtra(Intent.EXTRA_TEXT);
		// contains does not check order. It only requires each section's text and each heading
		// followed by a colon to appear somewhere in the shared message.
		for (int bereich = 0; bereich < 3; bereich++) {
			assertTrue(nachricht.contains(Horoskopseite.text(2, 1, 6, bereich)));
		}
		assertTrue(nachricht.contains("Liebe & Partnerschaft:"));
		assertTrue(nachricht.contains("Karriere & Beruf:"));
		assertTrue(nachricht.contains("Gesundheit & Wohlbefinden:"));
	}
}
