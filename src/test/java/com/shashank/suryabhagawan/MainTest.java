/*
 * Exercises the hymn screen Main as the menu opens it, under Robolectric: the menu's button must
 * start Main with the right "Type" extra, and the tests then check lyrics, fonts and sizes per
 * language, a Telugu choice surviving a destroyed screen, and the play, pause and stop cycle with
 * its wake lock. Main's player, stop flag and language are statics that outlive any one activity,
 * so resetStatics clears them before each test. The player shadow is told each source's length,
 * and asset descriptors are turned into their package offsets so the tests can tell which sound
 * file was loaded.
 */
package com.shashank.suryabhagawan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	@Before
	public void resetStatics() {
		// Each test starts with no player, not stopped, and an empty language, whatever an earlier
		// test left behind.
		Main.player = null;
		Main.isStop = false;
		Main.strLanguage = "";
		// Every source reports 3000 ms of audio and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
		// An asset's audio is known by its offset in the package.
		DataSource.setFileDescriptorTransform((fd, offset) -> "" + offset);
	}

	// Presses the hymn's button on the menu and opens the screen that the menu started.
	private ActivityController<Main> open(int button, String type) {
		MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
		menu.findViewById(button).performClick();
		Intent started = shadowOf(menu).getNextStartedActivity();
		assertEquals(Main.class.getName(), started.getComponent().getClassName());
		assertEquals(type, started.getStringExtra("Type"));
		// setup() runs create, start and resume, so the returned screen is live.
		return Robolectric.buildActivity(Main.class, started).setup();
	}

	/**
	 * Picks a language and returns the text now shown.
	 */
	private String lyrics(Main main, int button) {
		main.findViewById(button).performClick();
		return ((TextView) main.findViewById(R.id.tvTextDisplay)).getText().toString();
	}

	private int icon(Main main) {
		// Yields the drawable resource the play button's background came from, which tells the
		// play icon from the pause icon.
		return shadowOf(main.findViewById(R.id.btnPlay).getBackground()).getCreatedFromResId();
	}

	@Test
	public void suryashtakamInEachLanguage() {
		Main main = open(R.id.btnSuryashtakam, "Suryashtakam").get();
		assertTrue(lyrics(main, R.id.btnEnglish).startsWith("Adideva namastubhyam"));
		assertTrue(lyrics(main, R.id.btnHindi).startsWith("आदिदेव नमस्तुभ्यं"));
		TextView text = main.findViewById(R.id.tvTextDisplay);
		assertEquals(16f, text.getTextSize(), 0.01);
		assertEquals("DroidHindi.ttf", shadowOf(text.getTypeface()).getFontDescription().getFamilyName());
		assertTrue(lyrics(main, R.id.btnTelugu).startsWith("ఆదిదేవ నమస్తుభ్యం"));
		assertEquals("gautami.ttf", shadowOf(text.getTypeface()).getFontDescription().getFamilyName());
		assertEquals(14f, text.getTextSize(), 0.01);
		// Going through Hindi, whose size is 16, shows that English sets 14 and the default
		// typeface itself rather than keeping what Telugu left.
		lyrics(main, R.id.btnHindi);
		assertTrue(lyrics(main, R.id.btnEnglish).startsWith("Adideva namastubhyam"));
		assertEquals(14f, text.getTextSize(), 0.01);
		assertEquals(Typeface.DEFAULT, text.getTypeface());
	}

	@Test
	public void adityaHrudayamKeepsItsVerseAndLanguageWhenReopened() {
		ActivityController<Main> first = open(R.id.btnAdityaHrudayam, "AdityaHrudayam");
		assertTrue(lyrics(first.get(), R.id.btnTelugu).startsWith("తతో యుద్ధ"));
		// The first screen is fully torn down, so the Telugu text on the second one must come from
		// state kept past that activity.
		first.pause().stop().destroy();
		Main again = open(R.id.btnAdityaHrudayam, "AdityaHrudayam").get();
		assertTrue(((TextView) again.findViewById(R.id.tvTextDisplay)).getText().toString().startsWith("తతో యుద్ధ"));
	}

	@Test
	public void playPauseStopAndLeave() throws Exception {
		ActivityController<Main> controller = open(R.id.btnAdityaHrudayam, "AdityaHrudayam");
		Main main = controller.get();
		// Just opening the screen takes a wake lock.
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		main.findViewById(R.id.btnPlay).performClick();
		assertTrue(Main.player.isPlaying());
		// The expected source is the asset's start offset as text, the same form the descriptor
		// transform in resetStatics gives.
		assertEquals(DataSource.toDataSource("" + main.getAssets().openFd("aditya_hridyam.mp3").getStartOffset()),
				shadowOf(Main.player).getDataSource());
		assertEquals(R.drawable.ic_action_pause, icon(main));
		main.findViewById(R.id.btnPlay).performClick();
		assertFalse(Main.player.isPlaying());
		assertEquals(R.drawable.ic_action_play, icon(main));
		// Keeps the current player so the test can show that stop then play builds a new one.
		MediaPlayer stopped = Main.player;
		main.findViewById(R.id.btnStop).performClick();
		main.findViewById(R.id.btnPlay).performClick();
		assertNotSame(stopped, Main.player);
		assertTrue(Main.player.isPlaying());
		// Leaving the screen must silence the player and release the wake lock, and a new screen
		// must show the play icon.
		controller.pause().stop().destroy();
		assertFalse(Main.player.isPlaying());
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertEquals(R.drawable.ic_action_play, icon(open(R.id.btnAdityaHrudayam, "AdityaHrudayam").get()));
	}
}
