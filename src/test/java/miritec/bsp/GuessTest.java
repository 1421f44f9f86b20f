/*
 * Robolectric tests of entering and scoring guesses in main. Digits are tapped through the named
 * buttons, and results are read from the background colours of the key and result labels, their
 * texts, the history list's items and main's static counters. Guesses are built from the drawn
 * code and from otherDigits, whose digits are absent from it, so the score of each guess is known
 * in advance.
 */
package miritec.bsp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.BALayout;

import org.junit.Test;
import org.robolectric.Shadows;

/** Entering, scoring and clearing guesses. */
public class GuessTest extends AppTest {
	static int color(String name) throws Exception {
		return ((ColorDrawable) view(name).getBackground()).getColor();
	}

	static String text(String name) throws Exception {
		return ((TextView) view(name)).getText().toString();
	}

	@Test
	public void digitsLightTheKeysAndTheFourthScores() throws Exception {
		start();
		tap("3");
		tap("0");
		assertEquals(Color.CYAN, color("key2"));
		assertEquals(Color.BLACK, color("key3"));
		assertEquals("30", text("lblKey1") + text("lblKey2") + text("lblKey3"));
		// The fourth digit scores the guess, counts one try, zeroes the digit count and turns the
		// keys black again.
		tap("12");
		assertEquals(1, main._tries);
		assertEquals(Color.BLACK, color("key1"));
		assertEquals(0, main._clickcnt);
	}

	@Test
	public void aGuessIsScoredByCounts() throws Exception {
		main m = start();
		String c = code(), other = otherDigits();
		// Example: with code 1234 and other digits 5678, the guess is 5216; 2 is in its place and
		// 1 is in the code at another place, so the results are one green, one yellow and two
		// black, and the log reads OX.
		String guess = "" + other.charAt(0) + c.charAt(1) + c.charAt(0) + other.charAt(1);
		tap(guess);
		assertEquals(Color.GREEN, color("lblRes1"));
		assertEquals(Color.YELLOW, color("lblRes2"));
		assertEquals(Color.BLACK, color("lblRes3"));
		assertEquals(Color.BLACK, color("lblRes4"));
		assertEquals("1) " + guess + " OX", m._loglist.getObject().getAdapter().getItem(0).toString());
		assertEquals(View.VISIBLE, view("lblTries").getVisibility());
		assertEquals("#1", text("lblTries"));
		BALayout.LayoutParams safe = (BALayout.LayoutParams) view("safe").getLayoutParams();
		// The safe's place is checked only against a range, not against an exact point.
		assertTrue(safe.left < 200 && safe.top >= 100 && safe.top < 430);
		tap(other);
		// No digit of otherDigits is in the code, so this guess scores Nothing! and every result
		// turns black.
		assertEquals("2) " + other + " Nothing!", m._loglist.getObject().getAdapter().getItem(1).toString());
		assertEquals(Color.BLACK, color("lblRes1"));
		assertEquals("#2", text("lblTries"));
	}

	@Test
	public void aRepeatedDigitWarnsAndIsNotCounted() throws Exception {
		start();
		final int[] keyColor = new int[1];
		// The tap and the colour read are queued before the box shows; Msgbox runs them while main
		// waits on it, so key1 is read before the guess is cleared.
		answer(DialogInterface.BUTTON_POSITIVE);
		anywheresoftware.b4a.BA.handler.post(() -> keyColor[0] = ((ColorDrawable) main.mostCurrent._key1.getObject().getBackground()).getColor());
		tap("5675");
		assertEquals(Color.YELLOW, keyColor[0]);
		assertEquals("Warning # 1 !", Shadows.shadowOf(lastBox()).getTitle().toString());
		assertEquals("No Doubles [5] Allowed", Shadows.shadowOf(lastBox()).getMessage().toString());
		assertFalse(lastBox().isShowing());
		// The rejected guess adds no try and does not show the tries label.
		assertEquals(0, main._tries);
		assertEquals(Color.BLACK, color("key1"));
		assertEquals(View.GONE, view("lblTries").getVisibility());
	}

	@Test
	public void resetAndThirtyIdleSecondsClearAPartialGuess() throws Exception {
		start();
		tap("12");
		view("btnReset").performClick();
		assertEquals("", text("lblKey1"));
		assertEquals(Color.BLACK, color("key1"));
		tap("4");
		// 29 idle seconds keep the partial guess; the 30th clears it, and the next digit starts a
		// new guess at count 1.
		idle(29000);
		assertEquals("4", text("lblKey1"));
		idle(1000);
		assertEquals("", text("lblKey1"));
		tap("5");
		assertEquals(1, main._clickcnt);
	}
}
