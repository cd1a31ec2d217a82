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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	private final Menu menu = Robolectric.setupActivity(Menu.class);

	private String gestartet() {
		Intent intent = shadowOf(menu).getNextStartedActivity();
		return intent == null ? null : intent.getComponent().getClassName();
	}

	@Test
	public void startOhneGespeichertesZeichenOeffnetDieEinstellung() {
		menu.findViewById(R.id.buttonStart).performClick();
		assertEquals(Einstellung1.class.getName(), gestartet());
	}

	@Test
	public void beendenSchliesstDasMenue() {
		menu.findViewById(R.id.buttonBeenden).performClick();
		assertTrue(menu.isFinishing());
	}

	private AlertDialog zurueck() {
		assertTrue(menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	private void druecke(AlertDialog dialog, int knopf) {
		dialog.getButton(knopf).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void zurueckFragtMitDreiKnoepfen() {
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
		shadowOf(menu.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		assertFalse(menu.isOnline());
	}
}
