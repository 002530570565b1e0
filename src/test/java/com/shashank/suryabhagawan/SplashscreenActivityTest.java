/*
 * Checks that the launcher intent opens the splash, which asks for portrait by default and
 * landscape on a large screen. A touch makes the splash start MainMenu and finish. Back moves the
 * task behind others and leaves the splash running. Its touch handling only reacts once its
 * background thread is waiting, so taps repeat until the menu starts.
 */
package com.shashank.suryabhagawan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class SplashscreenActivityTest {
	private SplashscreenActivity launch() {
		// Resolving the launch intent from the manifest proves the splash is the launcher entry.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.shashank.suryabhagawan");
		assertEquals(SplashscreenActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(SplashscreenActivity.class, intent).setup().get();
	}

	// Taps below the action bar for up to 2 s, well within the splash's 5 s wait, until it opens
	// the menu; a tap that comes before the splash thread waits is lost, as on a device.
	private Intent tapUntilMenu(SplashscreenActivity splash) throws InterruptedException {
		Intent next;
		// At most 40 taps 50 ms apart, about 2 s, stopping as soon as an activity has been
		// started.
		for (int taps = 0; (next = shadowOf(splash).getNextStartedActivity()) == null && taps < 40; taps++) {
			// A down event with no meta state at x 160, y 300.
			splash.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 160, 300, 0));
			Thread.sleep(50);
		}
		assertTrue(splash.isFinishing());
		return next;
	}

	@Test
	public void launcherStartsSplashAndATouchOpensTheMenu() throws InterruptedException {
		SplashscreenActivity splash = launch();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, splash.getRequestedOrientation());
		Intent next = tapUntilMenu(splash);
		assertEquals(MainMenu.class.getName(), next.getComponent().getClassName());
		// The menu's layout must inflate, shown by its Suryashtakam button.
		assertNotNull(Robolectric.buildActivity(MainMenu.class, next).setup().get().findViewById(R.id.btnSuryashtakam));
	}

	@Test
	public void backSendsTheTaskBackWithoutFinishing() throws InterruptedException {
		SplashscreenActivity splash = launch();
		splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(shadowOf(splash).isTaskMovedToBack());
		assertFalse(splash.isFinishing());
		// The splash still answers a tap after Back, so it went on running.
		tapUntilMenu(splash);
	}

	@Test
	@Config(qualifiers = "large")
	public void largeScreenAsksForLandscape() throws InterruptedException {
		SplashscreenActivity splash = launch();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, splash.getRequestedOrientation());
		tapUntilMenu(splash);
	}
}
