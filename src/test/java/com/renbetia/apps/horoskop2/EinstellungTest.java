/*
 * Checks that Einstellung turns three spinner choices into a saved page address and into the day
 * and month held statically in Website, and that it then closes.
 */
package com.renbetia.apps.horoskop2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EinstellungTest {

	@Test
	public void speichertZeichenTagUndMonat() {
		Intent intent = new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(), Einstellung.class));
		Einstellung einstellung = Robolectric.buildActivity(Einstellung.class, intent).setup().get();
		((Spinner) einstellung.findViewById(R.id.spinner)).setSelection(1);
		((Spinner) einstellung.findViewById(R.id.spinner1)).setSelection(2);
		((Spinner) einstellung.findViewById(R.id.spinner2)).setSelection(4);
		// Idling lets the queued selection callbacks of all three spinners run before the button
		// reads them.
		shadowOf(Looper.getMainLooper()).idle();
		einstellung.findViewById(R.id.buttonWeb).performClick();

		// Worked through from the assertions: spinner index 1 is stier, spinner2 index 4 is day
		// "05", and spinner1 index 2 is "März", written as 03. Together they give the path
		// stier/0503.
		assertEquals("http://www.astroportal.com/tageshoroskope/stier/0503",
			einstellung.getSharedPreferences("favoriten", Einstellung.MODE_PRIVATE).getString("KEY_TEXT", null));
		assertEquals("05", Website.sternTag);
		assertEquals("März", Website.sternMonat);
		assertTrue(einstellung.isFinishing());
	}
}
