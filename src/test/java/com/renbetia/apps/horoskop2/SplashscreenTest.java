/*
 * Checks that Splashscreen, started from the launcher intent, opens Menu after three seconds with
 * the fadein and fadeout transitions and closes itself. It also checks that pressing back within
 * those seconds leaves nothing to open later. Robolectric's paused looper only runs the delayed
 * start when idleFor moves the clock forward.
 */
package com.renbetia.apps.horoskop2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashscreenTest {

	@Test
	public void startOeffnetNachDreiSekundenDasMenue() {
		Application app = RuntimeEnvironment.getApplication();
		Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Splashscreen splash = Robolectric.buildActivity(Splashscreen.class, start).setup().get();
		ShadowActivity schirm = shadowOf(splash);
		// Nothing is started right after setup, so the switch really waits for the delay.
		assertNull(schirm.getNextStartedActivity());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

		assertEquals(Menu.class.getName(), schirm.getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
		assertEquals(R.layout.fadein, schirm.getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.layout.fadeout, schirm.getPendingTransitionExitAnimationResourceId());
	}

	@Test
	public void zurueckInDenDreiSekundenOeffnetNichts() {
		ActivityController<Splashscreen> splash = Robolectric.buildActivity(Splashscreen.class).setup();
		splash.get().onBackPressed();
		assertTrue(splash.get().isFinishing());
		// The activity is destroyed after back, and only then does the clock run. Any delayed
		// start still queued would therefore show up as a started intent.
		splash.pause().stop().destroy();

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

		assertNull(shadowOf(splash.get()).getNextStartedActivity());
	}
}
