/*
 * Drives Einstellung1 through Menu's button the way a user does, then checks what the chosen sign
 * leaves in the "favoriten" preferences and that the screen closes. The helper waehle is shared
 * with MenuTest and MainActivityTest, which need a saved sign before they press Start.
 */
package com.renbetia.apps.horoskop2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Einstellung1Test {

	/** Menu → Einstellung → a sign → the button, as a user chooses it; returns the closed screen. */
	static Einstellung1 waehle(Menu menu, int position) {
		menu.findViewById(R.id.buttonEinstellung).performClick();
		// getNextStartedActivity removes and returns the intent Menu asked for. Robolectric does
		// not start that activity itself, so the test builds Einstellung1 from the same intent.
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(Einstellung1.class.getName(), intent.getComponent().getClassName());
		Einstellung1 einstellung = Robolectric.buildActivity(Einstellung1.class, intent).setup().get();
		((Spinner) einstellung.findViewById(R.id.spinnerZeichen)).setSelection(position);
		// Idling runs any selection callback the spinner queued on the main looper. Without it,
		// the button could still see the old sign.
		shadowOf(Looper.getMainLooper()).idle();
		einstellung.findViewById(R.id.buttonWeb).performClick();
		return einstellung;
	}

	@Test
	public void speichertDasGewaehlteZeichen() {
		Einstellung1 einstellung = waehle(Robolectric.setupActivity(Menu.class), 4);

		SharedPreferences favoriten = einstellung.getSharedPreferences("favoriten", Einstellung1.MODE_PRIVATE);
		assertEquals("http://www.astroportal.com/tageshoroskope/loewe/0108", favoriten.getString("KEY_TEXT", null));
		assertEquals("Löwe", favoriten.getString("KEY_TEXT3", null));
		// The assertions expect position 4 to be stored as 5, so the saved number counts from one.
		assertEquals(5, favoriten.getInt("KEY_TEXT4", 0));
		assertTrue(einstellung.isFinishing());
	}
}
