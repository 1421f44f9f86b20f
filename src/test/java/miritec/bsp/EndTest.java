/*
 * Robolectric tests of how a game ends. win plays a one-try game after a set number of idle
 * seconds, checks that main finishes and starts youwin, and builds youwin from that intent. The
 * loss tests answer each box with a tap posted before it shows. Every ending is tried both with
 * the ad loaded and with an unloaded interstitial put into main._iad, and the records are seeded
 * through writeHiscore.
 */
package miritec.bsp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import anywheresoftware.b4a.admobwrapper.AdViewWrapper;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The win, the YouWin screen and its records, and both losses. */
public class EndTest extends AppTest {
	/** Plays a game won in one try after some seconds, and shows the YouWin screen it opens. */
	youwin win(int seconds, boolean ad) throws Exception {
		main m = start(ad);
		// Each idle second is one tick of main's timer, so the game's time becomes the given
		// number of seconds.
		idle(seconds * 1000L);
		tap(code());
		idle(10);
		assertTrue(m.isFinishing());
		Intent opened = shadowOf(m).getNextStartedActivity();
		assertEquals(youwin.class.getName(), opened.getComponent().getClassName());
		// Robolectric only records the started intent, so youwin is built from it here.
		youwin w = Robolectric.buildActivity(youwin.class, opened).setup().get();
		idle(100);
		return w;
	}

	@Test
	public void anExactGuessOpensTheSafeAndABetterGameRewritesTheRecords() throws Exception {
		writeHiscore("2\n9\n");
		youwin w = win(5, true);
		assertEquals("Tries: 1  Record: 9", w._lbltries.getObject().getText().toString());
		assertEquals("Seconds: 5  Record: 2", w._lblsec.getObject().getText().toString());
		// 5 s does not beat 2 s, but 1 try beats 9, so only the tries line changes.
		assertEquals("2\n1\n", hiscore());
	}

	@Test
	public void aWorseGameLeavesTheRecords() throws Exception {
		writeHiscore("2\n1\n");
		// 3 s and 1 try beat neither record of 2 s and 1 try, so the file is not rewritten.
		win(3, true);
		assertEquals("2\n1\n", hiscore());
	}

	/** Without ad, main gets an interstitial that has not loaded, as when the network gives none. */
	main start(boolean ad) {
		main m = start();
		if (!ad)
			m._iad = new AdViewWrapper.InterstitialAdWrapper();
		return m;
	}

	@Test
	public void withNoAdReadyAnExactGuessStillOpensTheSafe() throws Exception {
		win(1, false);
	}

	@Test
	public void theThirdRepeatedDigitLosesAndRevealsTheCode() throws Exception {
		loseByRepeats(true);
	}

	@Test
	public void withNoAdReadyTheThirdRepeatedDigitStillLoses() throws Exception {
		loseByRepeats(false);
	}

	void loseByRepeats(boolean ad) throws Exception {
		start(ad);
		// The first two guesses with a repeated 7 each raise a warning box, which the posted tap
		// closes.
		for (int i = 0; i < 2; i++) {
			answer(DialogInterface.BUTTON_POSITIVE);
			tap("7787");
		}
		String lost = code();
		answer(DialogInterface.BUTTON_POSITIVE);
		tap("7787");
		idle(10);
		assertEquals("Game Over", shadowOf(lastBox()).getTitle().toString());
		assertEquals("The Safe is Locked. The Code was : " + lost, shadowOf(lastBox()).getMessage().toString());
		// The start and the loss each drew a code, and the loss put the warning count back to 0.
		assertEquals(2, newNumbers());
		assertEquals(0, main._cntwarning);
	}

	@Test
	public void aHundredIdleSecondsLose() throws Exception {
		loseByIdling(true);
	}

	@Test
	public void withNoAdReadyAHundredIdleSecondsStillLose() throws Exception {
		loseByIdling(false);
	}

	void loseByIdling(boolean ad) throws Exception {
		start(ad);
		idle(99000);
		// the tap goes behind the hundredth second's tick
		answer(DialogInterface.BUTTON_POSITIVE, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis());
		// The hundredth tick shows the Game Over box, and the tap posted behind it closes the box
		// within this second.
		idle(1000);
		assertEquals("Game Over", shadowOf(lastBox()).getTitle().toString());
		assertEquals(2, newNumbers());
	}
}
