/*
 * Shows the screen of a won game: it reads the best seconds and tries from hiscore.txt in the
 * internal folder, shows them beside main's _totalsec and _tries, and writes back any record this
 * game beat. onCreate builds the process BA once per process, sets an empty BALayout as the
 * content and polls every 5 ms until that layout has a width. Only then does afterFirstLayout
 * build the activity BA, run main's process globals and raise globals and then activity_create,
 * which reach the static subs _globals and _activity_create. The static subs reach the views and
 * streams through mostCurrent, so they work on the instance currently on screen.
 */
package miritec.bsp;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

/**
 * The screen of an opened safe: this game's tries and seconds against the records in hiscore.txt.
 */
public class youwin extends Activity {
	/**
	 * The instance on screen: set in onCreate and onResume, cleared in onPause, and read by the
	 * static subs and by WaitForLayout.
	 */
	public static youwin mostCurrent;
	/**
	 * False from each onCreate until WaitForLayout sees a width, so the setup in afterFirstLayout
	 * runs once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process; it decides whether onCreate builds
	 * processBA, and it is passed on as activity_create's argument.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        if (isFirst) {
			// Only the first creation in the process builds processBA and loads this class's
			// static subs into it; later instances reuse both.
			processBA = new BA(this.getApplicationContext(), null, null, "miritec.bsp", "miritec.bsp.youwin");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		mostCurrent = this;
        // Drops the previous instance's activity BA until afterFirstLayout registers the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			// A width of 0 means no layout pass yet, so the check is posted again 5 ms later.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout at the pixel size it got in its first pass.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A setup that reaches an instance no longer on screen does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "miritec.bsp", "miritec.bsp.youwin");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        main.initializeProcessGlobals();
        // globals must be raised before activity_create, because it makes the wrappers that
        // _activity_create fills and uses; both are raised with allowDuringPause true.
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
        BA.LogInfo("** Activity (youwin) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create, so the first call of the process receives true.
		isFirst = false;
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause before the first layout has no activity wrapper yet, so it neither logs nor
        // clears mostCurrent.
        if (_activity == null)
            return;
        BA.LogInfo("** Activity (youwin) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        mostCurrent = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
	}
public anywheresoftware.b4a.objects.LabelWrapper _lbltries = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsec = null;
public anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _reader = null;
public anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _writer = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
int _bestsec = 0;
int _besttries = 0;
mostCurrent._activity.LoadLayout("YouWin",mostCurrent.activityBA);
// hiscore.txt: line 1 the best seconds, line 2 the best tries.
mostCurrent._reader.Initialize((java.io.InputStream)(Common.File.OpenInput(Common.File.getDirInternal(),"hiscore.txt").getObject()));
_bestsec = (int)(BA.ObjectToNumber(mostCurrent._reader.ReadLine()));
_besttries = (int)(BA.ObjectToNumber(mostCurrent._reader.ReadLine()));
mostCurrent._reader.Close();
// The labels show the records read from the file before any update, so a record that was just
// beaten still shows its old value.
mostCurrent._lbltries.setText(BA.ObjectToCharSequence("Tries: "+BA.NumberToString(main._tries)+"  Record: "+BA.NumberToString(_besttries)));
mostCurrent._lblsec.setText(BA.ObjectToCharSequence("Seconds: "+BA.NumberToString(main._totalsec)+"  Record: "+BA.NumberToString(_bestsec)));
// A lower value replaces its record, and the file is written back.
if (main._totalsec<_bestsec || main._tries<_besttries) { 
// Example: with records of 2 s and 9 tries, a game of 5 s in 1 try beats only the tries, so the
// file becomes 2 then 1.
if (main._totalsec<_bestsec) { 
_bestsec = main._totalsec;};
if (main._tries<_besttries) { 
_besttries = main._tries;};
// Common.False turns append off, so the file is replaced and the two records stay its first two
// lines.
mostCurrent._writer.Initialize((java.io.OutputStream)(Common.File.OpenOutput(Common.File.getDirInternal(),"hiscore.txt",Common.False).getObject()));
mostCurrent._writer.WriteLine(BA.NumberToString(_bestsec));
mostCurrent._writer.WriteLine(BA.NumberToString(_besttries));
mostCurrent._writer.Close();
 };
return "";
}
public static String  _globals() throws Exception{
// Each creation gets new wrappers here, before _activity_create loads the YouWin layout and opens
// the file.
mostCurrent._lbltries = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblsec = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._reader = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
mostCurrent._writer = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
