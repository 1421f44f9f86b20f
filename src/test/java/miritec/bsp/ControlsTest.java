/*
 * Robolectric tests of main's side controls. Each test starts main in a new process through
 * AppTest, taps views found by name in main.layout, and checks visibility, text, colours, main's
 * static flags or the shadow media player's state. The back-key test answers its box with a tap
 * posted before the box shows, and the timer test moves the main looper's clock forward around a
 * pause and a resume.
 */
package miritec.bsp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The notepad, the history, mute, settings, the back key, pause and resume. */
public class ControlsTest extends AppTest {
	@Test
	public void notepadShowsCyclesAndResetsItsDigits() throws Exception {
		start();
		TextView pen3 = (TextView) view("lblPen3");
		view("ImageView1").performClick();
		assertEquals(View.VISIBLE, pen3.getVisibility());
		// The first tap turns the pen to X, the second gives a red 3 and the third a black one.
		pen3.performClick();
		assertEquals("X", pen3.getText().toString());
		pen3.performClick();
		assertEquals("3", pen3.getText().toString());
		assertEquals(Color.RED, pen3.getCurrentTextColor());
		pen3.performClick();
		assertEquals(Color.BLACK, pen3.getCurrentTextColor());
		pen3.performClick();
		// A long click on ImageView1 resets the pen, so the next tap gives X again, as the first
		// tap did.
		view("ImageView1").performLongClick();
		assertEquals("3", pen3.getText().toString());
		pen3.performClick();
		assertEquals("X", pen3.getText().toString());
		view("ImageView1").performClick();
		assertEquals(View.GONE, pen3.getVisibility());
	}

	@Test
	public void historyShowsAndAnItemHidesIt() throws Exception {
		start();
		// Reversing a code of four distinct digits never gives the code itself, so this adds one
		// guess to the history without winning.
		tap(new StringBuilder(code()).reverse().toString());
		ListView list = (ListView) view("loglist");
		view("imgLog").performClick();
		assertEquals(View.VISIBLE, list.getVisibility());
		// Position 0 with no view; the list's item click alone must hide it.
		list.performItemClick(null, 0, 0);
		assertEquals(View.GONE, list.getVisibility());
	}

	/**
	 * Gets the MediaPlayer from the private field mp of main._mp, so its shadow state can be read.
	 */
	static ShadowMediaPlayer.State sound() throws Exception {
		java.lang.reflect.Field f = main._mp.getClass().getDeclaredField("mp");
		f.setAccessible(true);
		return shadowOf((MediaPlayer) f.get(main._mp)).getState();
	}

	@Test
	public void muteSwitchesTheSounds() throws Exception {
		start();
		tap("1");
		// In the state main starts with, a digit leaves the player prepared; after imgMute is
		// tapped, a digit starts it, and tapping imgMute2 sets _muteflag back to true.
		assertEquals(ShadowMediaPlayer.State.PREPARED, sound());
		view("imgMute").performClick();
		assertEquals(View.VISIBLE, view("imgMute2").getVisibility());
		assertEquals(View.GONE, view("imgMute").getVisibility());
		tap("2");
		assertEquals(ShadowMediaPlayer.State.STARTED, sound());
		view("imgMute2").performClick();
		assertTrue(main._muteflag);
		assertEquals(View.VISIBLE, view("imgMute").getVisibility());
	}

	@Test
	public void settingsOpenSetTheirFlagsAndClose() throws Exception {
		start();
		view("ImageView2").performClick();
		assertEquals(View.VISIBLE, view("pnlSettings").getVisibility());
		view("chk5").performClick();
		view("tglSound").performClick();
		assertTrue(main._d5);
		assertTrue(main._soundon);
		view("btnOk").performClick();
		assertEquals(View.GONE, view("pnlSettings").getVisibility());
	}

	@Test
	public void backAsksBeforeClosing() throws Exception {
		main m = start();
		m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		answer(DialogInterface.BUTTON_NEGATIVE);
		// answer is posted before idle runs the looper and retries until the box shows; a negative
		// answer leaves the activity running, and a positive one finishes it.
		idle(10);
		assertEquals("Exit App ?", shadowOf(lastBox()).getMessage().toString());
		assertFalse(m.isFinishing());
		m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		answer(DialogInterface.BUTTON_POSITIVE);
		idle(10);
		assertTrue(m.isFinishing());
	}

	@Test
	public void theTimerStopsWhilePaused() throws Exception {
		start();
		// Example: 2 s of ticks give 2, the 20 s paused add nothing, and 3 s after resume give 5.
		idle(2000);
		controller.pause();
		idle(20000);
		assertEquals(2, main._totalsec);
		controller.resume();
		idle(3000);
		assertEquals(5, main._totalsec);
	}
}
