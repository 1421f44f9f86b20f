/*
 * Checks the start of the app: starting main also starts the starter service and keeps an existing
 * hiscore.txt as written, and on a larger screen the buttons are moved and grown by a scale taken
 * from the screen's size.
 */
package miritec.bsp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The start: the starter service, a kept hiscore.txt, and the layout scaled to the screen. */
public class StartTest extends AppTest {
	@Test
	public void theStarterServiceStartsWithTheProcessAndAnExistingHiscoreIsKept() throws Exception {
		writeHiscore("20\n4\n");
		start();
		assertEquals(starter.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
		assertEquals("20\n4\n", hiscore());
	}

	@Test
	@Config(qualifiers = "w480dp-h800dp-xhdpi")
	public void aLargerScreenMovesAndGrowsTheViews() throws Exception {
		main m = start();
		// Example: the scale grows by 0.3 for each 800 dip that width plus height exceed 800 dip,
		// so a total of 1600 dip gives 1.3.
		double scale = 1 + 0.3 * ((m.layout.getWidth() + m.layout.getHeight()) / (800 * Common.Density) - 1);
		Button btn7 = (Button) view("btn7");
		BALayout.LayoutParams lp = (BALayout.LayoutParams) btn7.getLayoutParams();
		assertEquals(Math.round(Common.DipToCurrent(70) * scale), lp.left);
		assertEquals(Math.round(Common.DipToCurrent(56) * scale), btn7.getWidth());
		assertEquals(Math.round(Common.DipToCurrent(190) * scale), btn7.getTop());
	}
}
