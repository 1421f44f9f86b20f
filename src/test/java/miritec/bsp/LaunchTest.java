/*
 * Starts main once and checks the state of a new game: the digit buttons' tags, a code of four
 * distinct digits logged as New Number, a new hiscore.txt of 180 and 50, _muteflag set, and the 50
 * px ad banner at the bottom of the layout.
 */
package miritec.bsp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** Starts the app: the README's start command runs this test, which prints main's log. */
public class LaunchTest extends AppTest {
	@Test
	public void startsAGame() throws Exception {
		main m = start();
		idle(3000);
		assertEquals("7", m._btn7.getTag());
		assertEquals(4, code().chars().distinct().count());
		assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.equals("New Number " + code())));
		assertEquals("180\n50\n", hiscore());
		assertTrue(main._muteflag);
		assertEquals(View.VISIBLE, m._imgmute.getObject().getVisibility());
		View banner = m.layout.getChildAt(m.layout.getChildCount() - 1);
		assertEquals(m.layout.getHeight(), banner.getBottom());
		assertEquals(50, banner.getHeight());
	}
}
