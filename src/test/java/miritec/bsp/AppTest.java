package miritec.bsp;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import anywheresoftware.b4a.BA;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Starts main as Robolectric does, each test in a new process, and taps its views. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	ActivityController<main> controller;

	@Before
	public void newProcess() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider((DataSource ds) -> new ShadowMediaPlayer.MediaInfo(100, 0));
		main.isFirst = true;
		youwin.isFirst = true;
		clear(main.class, "processGlobalsRun");
		clear(anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.class, "started");
	}

	/** Sets a private static flag back to false, as a new process has it. */
	static void clear(Class<?> owner, String flag) throws Exception {
		java.lang.reflect.Field field = owner.getDeclaredField(flag);
		field.setAccessible(true);
		field.setBoolean(null, false);
	}

	main start() {
		controller = Robolectric.buildActivity(main.class).setup();
		idle(100);
		return controller.get();
	}

	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** The view of that name in main.layout: the layout gives ids in its order, from 1. */
	static View view(String name) throws Exception {
		BufferedReader r = new BufferedReader(new InputStreamReader(RuntimeEnvironment.getApplication().getAssets().open("main.layout")));
		int id = 0;
		for (String line; (line = r.readLine()) != null;) {
			if (line.startsWith("#"))
				continue;
			id++;
			if (line.startsWith(name + " "))
				return main.mostCurrent.findViewById(id);
		}
		throw new AssertionError(name);
	}

	/** Taps digit buttons, as a player does. */
	static void tap(String digits) throws Exception {
		for (char c : digits.toCharArray())
			view("btn" + c).performClick();
	}

	static String code() {
		return "" + main._n[1] + main._n[2] + main._n[3] + main._n[4];
	}

	/** Four different digits that are not in the code. */
	static String otherDigits() {
		return "0123456789".replaceAll("[" + code() + "]", "").substring(0, 4);
	}

	/**
	 * Taps a button of the next message box, posted before the box shows: Msgbox runs the main
	 * thread's messages until its box closes. Until the box shows, the tap waits behind the messages
	 * queued then.
	 */
	static void answer(int which) {
		answer(which, SystemClock.uptimeMillis());
	}

	static void answer(final int which, long uptime) {
		BA.handler.postAtTime(new Runnable() {
			int tries = 100;

			public void run() {
				Dialog d = ShadowDialog.getLatestDialog();
				if (d != null && d.isShowing())
					((AlertDialog) d).getButton(which).performClick();
				else if (--tries > 0)
					BA.handler.post(this);
			}
		}, uptime);
	}

	static AlertDialog lastBox() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	static void writeHiscore(String text) throws Exception {
		Files.write(RuntimeEnvironment.getApplication().getFileStreamPath("hiscore.txt").toPath(), text.getBytes());
	}

	/** How many codes have been drawn. */
	static long newNumbers() {
		return ShadowLog.getLogsForTag("B4A").stream().filter(l -> l.msg.startsWith("New Number ")).count();
	}

	static String hiscore() throws Exception {
		return new String(Files.readAllBytes(RuntimeEnvironment.getApplication().getFileStreamPath("hiscore.txt").toPath()));
	}
}
