/*
 * Runs a four-digit code-guessing game in one Android activity. A secret of four distinct digits
 * is drawn, the player enters four digits with buttons, and each guess is scored as digits in the
 * right place and digits elsewhere. On the first start of the process, onCreate builds a
 * process-wide BA; WaitForLayout then waits until the root layout has a size, and afterFirstLayout
 * raises the globals, activity_create and activity_resume events through processBA for the subs of
 * matching names below. Game state lives in static fields shared by all instances, while
 * mostCurrent points at the live instance whose view wrappers those subs update and is cleared in
 * onPause. A one-second timer tracks idle time and can end the game, and both a win and a loss can
 * wait for an interstitial ad whose close event picks the outcome from _loseflag.
 */
package miritec.bsp;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;

/**
 * Android activity that also serves as the B4AActivity host, so BA can register menu items on it.
 * Instances are replaced when Android recreates the activity, while the static fields keep their
 * values for the whole process.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Live instance whose views and activityBA the static subs use. It is set in onCreate and
	 * onResume and nulled in onPause, so subs that read it assume the activity is not paused.
	 */
	public static main mostCurrent;
	/**
	 * True once WaitForLayout has seen a non-zero width for the current layout; each onCreate
	 * resets it so a new instance waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. It selects process
	 * setup in onCreate and is passed to activity_create as its first-time flag.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals, so the process-level subs run once per process even though
     * afterFirstLayout runs for every instance.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA built by the first onCreate. Hooks and events of every instance go through
	 * it, so it must exist before any other lifecycle method of this class runs.
	 */
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
    /**
     * Filled through addMenuItem and created lazily; null means no item was added, and
     * onCreateOptionsMenu then shows no menu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak handle to an instance that paused without finishing. The next non-first onCreate
     * finishes it so only one instance stays, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The first creation in a process builds processBA and records the screen density for
        // BALayout; later creations instead finish a leftover paused instance.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "miritec.bsp", "miritec.bsp.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // The hook runs after processBA exists on both paths.
        processBA.runHook("oncreate", this, null);
		// requestFeature is only accepted before content is set, so the title is removed here,
		// ahead of setContentView below.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
		mostCurrent = this;
        // Drops the previous instance's activityBA, so nothing reaches it until afterFirstLayout
        // stores the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Setup is deferred until the layout has been measured. The poller is posted here only
        // when startFromActivity returns true; otherwise starting it is left to that call, which
        // receives it.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
            BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the current root layout has a width, then runs afterFirstLayout
	 * exactly once for that instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Already handled, so a second post does not run setup again.
			if (afterFirstLayout)
				return;
            // With no current instance, for example after onPause, there is nothing to set up.
            if (mostCurrent == null)
                return;
            
			// A width of 0 means no layout pass has happened yet, so it checks again 5 ms later.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the root's layout params to the measured pixel size before any of the
			// activity's views are created.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Completes creation once sizes are known. It builds the activity BA and wrapper, runs process
	 * and activity globals, then raises activity_create and activity_resume.
	 */
	private void afterFirstLayout() {
        // Another instance may have become current during the wait.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "miritec.bsp", "miritec.bsp.main");
        // Stored weakly, so the shared process BA does not keep this activity reachable on its
        // own.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (anywheresoftware.b4a.BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "miritec.bsp.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);			
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals (timer, media player, digit arrays, mute flag) run once per process. The
        // globals event that follows runs on every creation and replaces _n, _g and _res, so the
        // secret is gone until _start_game draws a new one in _activity_create.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create, so that sub still sees true on the first run.
		isFirst = false;
		// Checked again, since the activity may have been paused or replaced while activity_create
		// ran; the resume event is then skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Called through reflection, so the method is not linked directly; any failure is printed
        // and ignored.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Returns false, which shows no menu, when no hook handled the call and no items were added.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only if activity_actionbarhomeclick exists;
            // onOptionsItemSelected raises that event for android.R.id.home.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook returning true replaces the default item creation.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lowercased with BA.cul, so an item whose event name is "Save" raises
			// "save_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Items added in onCreateOptionsMenu use their own click listeners; only the home button is
    // handled here, and everything else goes to the platform.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook's result is ignored; true is returned so the menu is shown.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
 /**
  * The event is raised only when its sub exists.
  */
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	/**
	 * Raises <eventName>_click with the item title as sender and always reports the click as
	 * consumed.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * Cached subExists results for the key subs. Null means not yet looked up, so each lookup
	 * happens once per instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook returning true consumes the key before any event is raised.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // From Jelly Bean MR2, Back is consumed at once and activity_keypress runs later from
            // the handler queue, after onKeyDown has returned. Other keys, and Back on older
            // versions, run the event inline.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                    android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hke = new HandleKeyDelayed();
                hke.kc = keyCode;
                BA.handler.post(hke);
                return true;
            }
            else {
                if (new HandleKeyDelayed().runDirectly(keyCode))
				    return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs activity_keypress for one key code, either posted through run() or called directly.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result consumes the key. False on Back finishes the activity, and
			// false on any other key lets onKeyDown pass it to the platform; with
			// _activity_keypress below, Back returns false only after the user answers Yes.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		// Same one-time lookup as for key presses.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// A null or true result consumes the key; false passes it to the platform.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replacing the stored intent lets later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null while creation still waits for layout. The pause event is not raised
        // then, and previousOne is left unchanged.
        if (_activity == null)
            return;
		// Open message boxes are dismissed before the pause event.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent marks no live instance, which isAnyActivityVisible reads.
        mostCurrent = null;
        // An instance paused without finishing is kept weakly so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the handle whichever instance is being destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised here, and ResumeMessage drops it if
        	// another instance has become current by then.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Posted resume event bound weakly to one instance. It runs only if that instance is still
     * mostCurrent when the handler gets to it.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results go to processBA first; the hook gets only the request and result codes, not the
		// data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event that resets activity-level state; afterFirstLayout calls it on
	 * every creation.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            // One event is raised per permission, in array order.
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            // Each event carries the permission name and whether it was granted, and is raised
            // through raiseEventFromDifferentThread.
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
		
    }
public Common __c = null;
/**
 * Banner and interstitial wrappers are created in _globals and set up in _activity_create. The
 * interstitial also carries the end of a game: _iad_adclosed continues it.
 */
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _bannerad = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper _iad = null;
/**
 * The four slot panels: cyan when a digit is entered, yellow while a repeated digit is rejected,
 * black when empty.
 */
public anywheresoftware.b4a.objects.PanelWrapper _key1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _key2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _key3 = null;
public anywheresoftware.b4a.objects.PanelWrapper _key4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn0 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn4 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn5 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn6 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn7 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn8 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn9 = null;
/**
 * Result panels coloured from _res[1..4] after each scored guess. They follow the order of _res,
 * not the guess positions.
 */
public anywheresoftware.b4a.objects.PanelWrapper _lblres1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _lblres2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _lblres3 = null;
public anywheresoftware.b4a.objects.PanelWrapper _lblres4 = null;
/**
 * One line per scored guess; _imglog_click shows or hides it.
 */
public anywheresoftware.b4a.objects.ListViewWrapper _loglist = null;
/**
 * Safe image, moved to a random position after each scored guess.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _safe = null;
/**
 * Ten note labels, one per digit, that the player cycles through X, a red digit and a black digit.
 */
public anywheresoftware.b4a.objects.LabelWrapper _lblpen0 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpen1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpen2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpen3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpen4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpen5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpen6 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpen7 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpen8 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpen9 = null;
/**
 * Shows "#" and the try count; visible from the first try.
 */
public anywheresoftware.b4a.objects.LabelWrapper _lbltries = null;
/**
 * Show the digits entered so far in the current guess.
 */
public anywheresoftware.b4a.objects.LabelWrapper _lblkey1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblkey2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblkey3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblkey4 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnreset = null;
/**
 * Used only to create hiscore.txt in _activity_create.
 */
public anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _writer = null;
public anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _reader = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imglog = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview2 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chk5 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _tglsound = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnok = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlsettings = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel3 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgmute = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgmute2 = null;
/**
 * Ticks once a second while enabled and drives the idle counters in _timer1_tick. It is disabled
 * on pause, when the safe opens and during a rejected-guess warning.
 */
public static anywheresoftware.b4a.objects.Timer _timer1 = null;
/**
 * Shared player: each sound is loaded just before it plays, and nothing plays while _muteflag is
 * true.
 */
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mp = null;
/**
 * Secret code in indexes 1..4; index 0 is not used.
 */
public static int[] _n = null;
/**
 * Current guess, one digit per slot 1..4, filled by _btnevent_click.
 */
public static int[] _g = null;
/**
 * Result codes of the last scored guess, written from index 1 as described in _solve.
 */
public static int[] _res = null;
/**
 * Idle time in 10-second blocks. Reaching 10 with no digits entered loses the game, and most
 * player actions reset it.
 */
public static int _totaldelay = 0;
/**
 * Seconds into the current 10-second block; it goes back to 0 on reaching 10.
 */
public static long _seccnt = 0L;
/**
 * Seconds since _start_game.
 */
public static int _totalsec = 0;
/**
 * 0 while a win is pending and 1 while a loss is pending; read by _iad_adclosed.
 */
public static int _loseflag = 0;
public static boolean _soundon = false;
public static boolean _d5 = false;
/**
 * True while sound is off. The first creation of the process sets it to true.
 */
public static boolean _muteflag = false;
public static int _nm1 = 0;
public static int _nm2 = 0;
public static int _nm3 = 0;
public static int _nm4 = 0;
public static int _i = 0;
public static int _ii = 0;
/**
 * Guesses rejected this game for repeated digits; the third one loses.
 */
public static int _cntwarning = 0;
/**
 * 10-second blocks since the last action. At 3 the partial entry is cleared and the count
 * restarts.
 */
public static int _delaycnt = 0;
/**
 * Digits entered in the current guess, 0 to 4.
 */
public static int _clickcnt = 0;
/**
 * Digits in the right place in the last guess.
 */
public static int _bool = 0;
/**
 * Digits of the last guess that are in the code but in another place.
 */
public static int _pgia = 0;
/**
 * Last filled index of _res while a guess is being scored.
 */
public static int _rescnt = 0;
public String _tmpstr = "";
public static int _tmpcnt = 0;
public String _resstr = "";
/**
 * Scored guesses this game; rejected guesses are taken back.
 */
public static int _tries = 0;
public static boolean _delayflag = false;
/**
 * 1 shows the log and 2 hides it; 0 before the first toggle.
 */
public static int _logdisplay = 0;
/**
 * Same 1/2 scheme for the note labels.
 */
public static int _pendisplay = 0;
/**
 * State of each note label: 0 at start, then 1 for X, 2 for a red digit and 3 for a black digit.
 */
public static int _pen0 = 0;
public static int _pen1 = 0;
public static int _pen2 = 0;
public static int _pen3 = 0;
public static int _pen4 = 0;
public static int _pen5 = 0;
public static int _pen6 = 0;
public static int _pen7 = 0;
public static int _pen8 = 0;
public static int _pen9 = 0;
/**
 * Last random position of the safe image, in pixels.
 */
public static int _x1 = 0;
public static int _y1 = 0;
public miritec.bsp.starter _starter = null;
public miritec.bsp.youwin _youwin = null;

/**
 * True while main or youwin has a current instance, that is, one created or resumed and not paused
 * since.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (youwin.mostCurrent != null);
return vis;}
public static String  _activity_click() throws Exception{
return "";
}
/**
 * Loads the Main layout, creates the score file if it is absent, places the banner, loads the
 * interstitial and starts a game. It runs on every creation, so a recreated activity begins a new
 * game.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
int _h = 0;
// Only the first creation of the process forces mute; later creations keep the player's choice.
if (_firsttime==anywheresoftware.b4a.keywords.Common.True) { 
_muteflag = anywheresoftware.b4a.keywords.Common.True;};
mostCurrent._activity.LoadLayout("Main",mostCurrent.activityBA);
_mp.Initialize();
// Written once: an existing hiscore.txt in the internal folder is left as it is.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"hiscore.txt")==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._writer.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"hiscore.txt",anywheresoftware.b4a.keywords.Common.False).getObject()));
mostCurrent._writer.WriteLine("180");
mostCurrent._writer.WriteLine("50");
mostCurrent._writer.Close();
 };
mostCurrent._bannerad.Initialize2(mostCurrent.activityBA,"BannerAd","ca-app-pub-0000000000000000/1111111111",mostCurrent._bannerad.SIZE_SMART_BANNER);
// banner height depends on screen size and orientation
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<6) { 
// A width greater than the height means landscape: 32 dip. Portrait gets 50 dip, and screens of 6
// or more give 90 dip.
if (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(100),mostCurrent.activityBA)>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(100),mostCurrent.activityBA)) { 
_h = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32));
 }else {
_h = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
 };
 }else {
_h = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90));
 };
// The banner spans the full width at the bottom, with top = 100%y - h. For example, a portrait
// phone 800 px tall at density 2 gets h = 100 and top = 700.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bannerad.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(100),mostCurrent.activityBA)-_h),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(100),mostCurrent.activityBA),_h);
mostCurrent._bannerad.LoadAd();
// Loaded in advance; getReady decides later whether a win or a loss waits for this ad.
mostCurrent._iad.Initialize(mostCurrent.activityBA,"iad","ca-app-pub-0000000000000000/2222222222");
mostCurrent._iad.LoadAd();
_start_game();
return "";
}
/**
 * Back asks for confirmation in a Yes/No box before the activity may close.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
int _result = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Exit App ?"),BA.ObjectToCharSequence("A T T E N T I O N"),"Yes","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
// consume the key unless the user confirmed
return _result!=anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE;
 };
// Other keys return false; HandleKeyDelayed then hands them to the platform.
return false;
}
/**
 * The timer stops while paused, so idle time is not counted off screen; activity_resume enables it
 * again.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _activity_resume() throws Exception{
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Shared click handler for the ten digit buttons; Sender identifies the pressed one.
 */
public static String  _btnevent_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _x = null;
// Any digit press counts as activity and clears both idle counters.
_delaycnt = (int) (0);
_totaldelay = (int) (0);
_x = new anywheresoftware.b4a.objects.ButtonWrapper();
_x.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_clickcnt = (int) (_clickcnt+1);
_mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"click.wav");
if (_muteflag==anywheresoftware.b4a.keywords.Common.False) { 
_mp.Play();};
// The first digit of a new guess clears the previous result panels.
if (_clickcnt==1) { 
_totaldelay = (int) (0);
mostCurrent._lblres1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblres2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblres3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblres4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 };
// Sends a fifth entry back to slot 1, so _g is only written at 1..4.
if (_clickcnt==5) { 
_clickcnt = (int) (1);};
// the button's tag holds its digit
_g[_clickcnt] = (int)(BA.ObjectToNumber(_x.getTag()));
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_g[_clickcnt])+"("+BA.NumberToString(_clickcnt)+") is clicked.");
// Slot 1 also clears labels 2..4 left over from the previous guess.
switch (_clickcnt) {
case 1: {
mostCurrent._key1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Cyan);
mostCurrent._lblkey1.setText(BA.ObjectToCharSequence(_g[_clickcnt]));
mostCurrent._lblkey2.setText(BA.ObjectToCharSequence(""));
mostCurrent._lblkey3.setText(BA.ObjectToCharSequence(""));
mostCurrent._lblkey4.setText(BA.ObjectToCharSequence(""));
 break; }
case 2: {
mostCurrent._key2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Cyan);
mostCurrent._lblkey2.setText(BA.ObjectToCharSequence(_g[_clickcnt]));
 break; }
case 3: {
mostCurrent._key3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Cyan);
mostCurrent._lblkey3.setText(BA.ObjectToCharSequence(_g[_clickcnt]));
 break; }
case 4: {
mostCurrent._key4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Cyan);
mostCurrent._lblkey4.setText(BA.ObjectToCharSequence(_g[_clickcnt]));
 break; }
}
;
// The fourth digit completes the guess; _solve sets _clickcnt back to 0.
if (_clickcnt==4) { 
_solve();
 };
return "";
}
public static String  _btnlog_click() throws Exception{
return "";
}
public static String  _btnok_click() throws Exception{
mostCurrent._pnlsettings.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Does nothing when no digit is entered, so the x sound plays only when there is something to
 * clear.
 */
public static String  _btnreset_click() throws Exception{
if (_clickcnt>0) { 
_totaldelay = (int) (0);
_resetpanel();};
return "";
}
/**
 * Called by the timer after 30 idle seconds. It clears a partial guess and does nothing when none
 * is entered.
 */
public static String  _checkdelay() throws Exception{
if (_clickcnt>=1) { 
_clickcnt = (int) (0);
anywheresoftware.b4a.keywords.Common.Log("Reset Panel");
_resetpanel();
 };
return "";
}
/**
 * Copies the checkbox state into _d5.
 */
public static String  _chk5_checkedchange(boolean _checked) throws Exception{
if (mostCurrent._chk5.getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
_d5 = anywheresoftware.b4a.keywords.Common.False;};
if (mostCurrent._chk5.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_d5 = anywheresoftware.b4a.keywords.Common.True;};
return "";
}
/**
 * Each digit starts equal to the previous one, so its loop runs at least once and repeats until
 * the digit differs from all earlier ones. Example: _nm1 = 7; _nm2 is redrawn until it is not 7,
 * say 3; _nm3 until it is neither 7 nor 3; _nm4 likewise against all three.
 */
public static String  _getfournumbers() throws Exception{
// four distinct digits
_nm1 = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (10));
_nm2 = _nm1;
while (_nm1==_nm2) {
_nm2 = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (10));
 }
;
_nm3 = _nm2;
while (!((_nm3!=_nm2) && (_nm3!=_nm1))) {
_nm3 = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (10));
 }
;
_nm4 = _nm3;
while (!((_nm4!=_nm1) && (_nm4!=_nm2) && (_nm4!=_nm3))) {
_nm4 = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (10));
 }
;
// Stored from index 1 so the slots line up with _g and the four key panels.
_n[(int) (1)] = _nm1;
_n[(int) (2)] = _nm2;
_n[(int) (3)] = _nm3;
_n[(int) (4)] = _nm4;
anywheresoftware.b4a.keywords.Common.Log("New Number "+BA.NumberToString(_n[(int) (1)])+BA.NumberToString(_n[(int) (2)])+BA.NumberToString(_n[(int) (3)])+BA.NumberToString(_n[(int) (4)]));
return "";
}
/**
 * Resets activity-level state on each creation. Process-level values such as _tries, _muteflag,
 * _timer1 and _mp are not touched here.
 */
public static String  _globals() throws Exception{
mostCurrent._bannerad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._iad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper();
_totaldelay = (int) (0);
_loseflag = (int) (0);
_nm1 = (int) (0);
_nm2 = (int) (0);
_nm3 = (int) (0);
_nm4 = (int) (0);
_i = (int) (0);
_ii = (int) (0);
_cntwarning = (int) (0);
_delaycnt = (int) (0);
mostCurrent._key1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._key2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._key3 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._key4 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btn0 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn4 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn5 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn6 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn7 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn8 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn9 = new anywheresoftware.b4a.objects.ButtonWrapper();
// Counters used during a guess start from zero for the new instance.
_clickcnt = (int) (0);
_bool = (int) (0);
_pgia = (int) (0);
_rescnt = (int) (0);
mostCurrent._tmpstr = "";
mostCurrent._resstr = "";
_tmpcnt = 0;
// _g and _n are reallocated here, replacing the arrays from _process_globals.
_g = new int[(int) (5)];
_n = new int[(int) (5)];
// one spare slot: the result loop can fill index 5
_res = new int[(int) (6)];
_delayflag = false;
_logdisplay = (int) (0);
_pendisplay = (int) (0);
_pen0 = (int) (0);
_pen1 = (int) (0);
_pen2 = (int) (0);
_pen3 = (int) (0);
_pen4 = (int) (0);
_pen5 = (int) (0);
_pen6 = (int) (0);
_pen7 = (int) (0);
_pen8 = (int) (0);
_pen9 = (int) (0);
_x1 = (int) (0);
_y1 = (int) (0);
mostCurrent._lblres1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblres2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblres3 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblres4 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._loglist = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._safe = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblpen0 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblpen1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblpen2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblpen3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblpen4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblpen5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblpen6 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblpen7 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblpen8 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblpen9 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltries = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblkey1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblkey2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblkey3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblkey4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnreset = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._writer = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
mostCurrent._reader = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
mostCurrent._imglog = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._chk5 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._tglsound = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._btnok = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pnlsettings = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel3 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imgmute = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgmute2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
/**
 * Runs when the interstitial closes. The next ad is requested first, then _loseflag picks the
 * outcome: 0 opens the safe, anything else shows the lose message and restarts.
 */
public static String  _iad_adclosed() throws Exception{
mostCurrent._iad.LoadAd();
if (_loseflag==0) { 
_opensafe();
 }else {
_youlose2();
 };
return "";
}
/**
 * Toggles the note labels and counts as activity. The first click gives 1 and shows them, the
 * second gives 2 and hides them, and a third wraps 3 back to 1.
 */
public static String  _imageview1_click() throws Exception{
_delaycnt = (int) (0);
_totaldelay = (int) (0);
_pendisplay = (int) (_pendisplay+1);
if (_pendisplay==3) { 
_pendisplay = (int) (1);};
if (_pendisplay==1) { 
mostCurrent._lblpen0.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblpen1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblpen2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblpen3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblpen4.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblpen5.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblpen6.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblpen7.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblpen8.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblpen9.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
if (_pendisplay==2) { 
mostCurrent._lblpen0.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblpen1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblpen2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblpen3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblpen4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblpen5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblpen6.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblpen7.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblpen8.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblpen9.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Restores every note label to its black digit and state 3. The next click on a label then goes 3
 * + 1 = 4, wraps to 1 and shows X.
 */
public static String  _imageview1_longclick() throws Exception{
mostCurrent._lblpen1.setText(BA.ObjectToCharSequence("1"));
mostCurrent._lblpen1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_pen1 = (int) (3);
mostCurrent._lblpen2.setText(BA.ObjectToCharSequence("2"));
mostCurrent._lblpen2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_pen2 = (int) (3);
mostCurrent._lblpen3.setText(BA.ObjectToCharSequence("3"));
mostCurrent._lblpen3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_pen3 = (int) (3);
mostCurrent._lblpen4.setText(BA.ObjectToCharSequence("4"));
mostCurrent._lblpen4.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_pen4 = (int) (3);
mostCurrent._lblpen5.setText(BA.ObjectToCharSequence("5"));
mostCurrent._lblpen5.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_pen5 = (int) (3);
mostCurrent._lblpen6.setText(BA.ObjectToCharSequence("6"));
mostCurrent._lblpen6.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_pen6 = (int) (3);
mostCurrent._lblpen7.setText(BA.ObjectToCharSequence("7"));
mostCurrent._lblpen7.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_pen7 = (int) (3);
mostCurrent._lblpen8.setText(BA.ObjectToCharSequence("8"));
mostCurrent._lblpen8.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_pen8 = (int) (3);
mostCurrent._lblpen9.setText(BA.ObjectToCharSequence("9"));
mostCurrent._lblpen9.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_pen9 = (int) (3);
mostCurrent._lblpen0.setText(BA.ObjectToCharSequence("0"));
mostCurrent._lblpen0.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_pen0 = (int) (3);
return "";
}
/**
 * Shows the settings panel; _btnok_click hides it.
 */
public static String  _imageview2_click() throws Exception{
mostCurrent._pnlsettings.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Same 1/2 toggle as _imageview1_click, applied to the log list; also counts as activity.
 */
public static String  _imglog_click() throws Exception{
_delaycnt = (int) (0);
_totaldelay = (int) (0);
_logdisplay = (int) (_logdisplay+1);
if (_logdisplay==3) { 
_logdisplay = (int) (1);};
if (_logdisplay==1) { 
mostCurrent._loglist.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
if (_logdisplay==2) { 
mostCurrent._loglist.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * imgmute is the visible icon while muted. Clicking it unmutes and swaps to imgmute2, and
 * _imgmute2_click does the reverse.
 */
public static String  _imgmute_click() throws Exception{
if (_muteflag==anywheresoftware.b4a.keywords.Common.True) { 
_muteflag = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._imgmute.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgmute2.setVisible(anywheresoftware.b4a.keywords.Common.True);
};
return "";
}
public static String  _imgmute2_click() throws Exception{
if (_muteflag==anywheresoftware.b4a.keywords.Common.False) { 
_muteflag = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._imgmute.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imgmute2.setVisible(anywheresoftware.b4a.keywords.Common.False);
};
return "";
}
/**
 * Counts as activity. State 1 changes only the text, so the X keeps the colour the label already
 * had.
 */
public static String  _lblpen0_click() throws Exception{
_delaycnt = (int) (0);
_totaldelay = (int) (0);
// cycles: 1 = crossed out, 2 = red, 3 = black
_pen0 = (int) (_pen0+1);
// 4 wraps to 1, so after the first click the state stays within 1..3.
if (_pen0==4) { 
_pen0 = (int) (1);};
if (_pen0==1) { 
mostCurrent._lblpen0.setText(BA.ObjectToCharSequence("X"));
 };
if (_pen0==2) { 
mostCurrent._lblpen0.setText(BA.ObjectToCharSequence("0"));
mostCurrent._lblpen0.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
if (_pen0==3) { 
mostCurrent._lblpen0.setText(BA.ObjectToCharSequence("0"));
mostCurrent._lblpen0.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 };
return "";
}
/**
 * Same cycle as _lblpen0_click for digit 1, with its own counter _pen1.
 */
public static String  _lblpen1_click() throws Exception{
_delaycnt = (int) (0);
_totaldelay = (int) (0);
_pen1 = (int) (_pen1+1);
if (_pen1==4) { 
_pen1 = (int) (1);};
if (_pen1==1) { 
mostCurrent._lblpen1.setText(BA.ObjectToCharSequence("X"));
 };
if (_pen1==2) { 
mostCurrent._lblpen1.setText(BA.ObjectToCharSequence("1"));
mostCurrent._lblpen1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
if (_pen1==3) { 
mostCurrent._lblpen1.setText(BA.ObjectToCharSequence("1"));
mostCurrent._lblpen1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 };
return "";
}
/**
 * Same cycle for digit 2, using _pen2.
 */
public static String  _lblpen2_click() throws Exception{
_delaycnt = (int) (0);
_totaldelay = (int) (0);
_pen2 = (int) (_pen2+1);
if (_pen2==4) { 
_pen2 = (int) (1);};
if (_pen2==1) { 
mostCurrent._lblpen2.setText(BA.ObjectToCharSequence("X"));
 };
if (_pen2==2) { 
mostCurrent._lblpen2.setText(BA.ObjectToCharSequence("2"));
mostCurrent._lblpen2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
if (_pen2==3) { 
mostCurrent._lblpen2.setText(BA.ObjectToCharSequence("2"));
mostCurrent._lblpen2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 };
return "";
}
/**
 * Same cycle for digit 3, using _pen3.
 */
public static String  _lblpen3_click() throws Exception{
_delaycnt = (int) (0);
_totaldelay = (int) (0);
_pen3 = (int) (_pen3+1);
if (_pen3==4) { 
_pen3 = (int) (1);};
if (_pen3==1) { 
mostCurrent._lblpen3.setText(BA.ObjectToCharSequence("X"));
 };
if (_pen3==2) { 
mostCurrent._lblpen3.setText(BA.ObjectToCharSequence("3"));
mostCurrent._lblpen3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
if (_pen3==3) { 
mostCurrent._lblpen3.setText(BA.ObjectToCharSequence("3"));
mostCurrent._lblpen3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 };
return "";
}
/**
 * Same cycle for digit 4, using _pen4.
 */
public static String  _lblpen4_click() throws Exception{
_delaycnt = (int) (0);
_totaldelay = (int) (0);
_pen4 = (int) (_pen4+1);
if (_pen4==4) { 
_pen4 = (int) (1);};
if (_pen4==1) { 
mostCurrent._lblpen4.setText(BA.ObjectToCharSequence("X"));
 };
if (_pen4==2) { 
mostCurrent._lblpen4.setText(BA.ObjectToCharSequence("4"));
mostCurrent._lblpen4.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
if (_pen4==3) { 
mostCurrent._lblpen4.setText(BA.ObjectToCharSequence("4"));
mostCurrent._lblpen4.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 };
return "";
}
/**
 * Same cycle for digit 5, using _pen5.
 */
public static String  _lblpen5_click() throws Exception{
_delaycnt = (int) (0);
_totaldelay = (int) (0);
_pen5 = (int) (_pen5+1);
if (_pen5==4) { 
_pen5 = (int) (1);};
if (_pen5==1) { 
mostCurrent._lblpen5.setText(BA.ObjectToCharSequence("X"));
 };
if (_pen5==2) { 
mostCurrent._lblpen5.setText(BA.ObjectToCharSequence("5"));
mostCurrent._lblpen5.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
if (_pen5==3) { 
mostCurrent._lblpen5.setText(BA.ObjectToCharSequence("5"));
mostCurrent._lblpen5.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 };
return "";
}
/**
 * Same cycle for digit 6, using _pen6.
 */
public static String  _lblpen6_click() throws Exception{
_delaycnt = (int) (0);
_totaldelay = (int) (0);
_pen6 = (int) (_pen6+1);
if (_pen6==4) { 
_pen6 = (int) (1);};
if (_pen6==1) { 
mostCurrent._lblpen6.setText(BA.ObjectToCharSequence("X"));
 };
if (_pen6==2) { 
mostCurrent._lblpen6.setText(BA.ObjectToCharSequence("6"));
mostCurrent._lblpen6.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
if (_pen6==3) { 
mostCurrent._lblpen6.setText(BA.ObjectToCharSequence("6"));
mostCurrent._lblpen6.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 };
return "";
}
/**
 * Same cycle for digit 7, using _pen7.
 */
public static String  _lblpen7_click() throws Exception{
_delaycnt = (int) (0);
_totaldelay = (int) (0);
_pen7 = (int) (_pen7+1);
if (_pen7==4) { 
_pen7 = (int) (1);};
if (_pen7==1) { 
mostCurrent._lblpen7.setText(BA.ObjectToCharSequence("X"));
 };
if (_pen7==2) { 
mostCurrent._lblpen7.setText(BA.ObjectToCharSequence("7"));
mostCurrent._lblpen7.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
if (_pen7==3) { 
mostCurrent._lblpen7.setText(BA.ObjectToCharSequence("7"));
mostCurrent._lblpen7.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 };
return "";
}
/**
 * Same cycle for digit 8, using _pen8.
 */
public static String  _lblpen8_click() throws Exception{
_delaycnt = (int) (0);
_totaldelay = (int) (0);
_pen8 = (int) (_pen8+1);
if (_pen8==4) { 
_pen8 = (int) (1);};
if (_pen8==1) { 
mostCurrent._lblpen8.setText(BA.ObjectToCharSequence("X"));
 };
if (_pen8==2) { 
mostCurrent._lblpen8.setText(BA.ObjectToCharSequence("8"));
mostCurrent._lblpen8.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
if (_pen8==3) { 
mostCurrent._lblpen8.setText(BA.ObjectToCharSequence("8"));
mostCurrent._lblpen8.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 };
return "";
}
/**
 * Same cycle for digit 9, using _pen9.
 */
public static String  _lblpen9_click() throws Exception{
_delaycnt = (int) (0);
_totaldelay = (int) (0);
_pen9 = (int) (_pen9+1);
if (_pen9==4) { 
_pen9 = (int) (1);};
if (_pen9==1) { 
mostCurrent._lblpen9.setText(BA.ObjectToCharSequence("X"));
 };
if (_pen9==2) { 
mostCurrent._lblpen9.setText(BA.ObjectToCharSequence("9"));
mostCurrent._lblpen9.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
if (_pen9==3) { 
mostCurrent._lblpen9.setText(BA.ObjectToCharSequence("9"));
mostCurrent._lblpen9.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 };
return "";
}
/**
 * Tapping any entry hides the log; _logdisplay keeps its value.
 */
public static String  _loglist_itemclick(int _position,Object _value) throws Exception{
mostCurrent._loglist.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Stops the timer so no idle loss can fire, opens YouWin and finishes this activity.
 */
public static String  _opensafe() throws Exception{
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"YouWin");
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.Log("end of code");
return "";
}
/**
 * Runs the process globals of this module, starter and youwin once per process. A failure is
 * rethrown unchecked, so creation stops instead of going on with partial state.
 */
public static void initializeProcessGlobals() {
        if (processGlobalsRun == false) {
	        processGlobalsRun = true;
       try {
		_process_globals();
		starter._process_globals();
youwin._process_globals();
       } catch (Exception e) {
			throw new RuntimeException(e);
		}
        }
	}public static String  _process_globals() throws Exception{
// Created once per process, so the timer and the player outlive activity recreation.
_timer1 = new anywheresoftware.b4a.objects.Timer();
_mp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_n = new int[(int) (5)];
_g = new int[(int) (5)];
// Length 5 here; _globals replaces it with length 6 before any guess is scored.
_res = new int[(int) (5)];
_tries = (int) (0);
_seccnt = 0L;
_totalsec = (int) (0);
_soundon = anywheresoftware.b4a.keywords.Common.False;
_d5 = anywheresoftware.b4a.keywords.Common.False;
_muteflag = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Plays the x sound unless muted, then clears the entered digits, the slot panels and the short
 * idle counter; _totaldelay is left to the caller.
 */
public static String  _resetpanel() throws Exception{
_mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"x.wav");
if (_muteflag==anywheresoftware.b4a.keywords.Common.False) { 
_mp.Play();};
_delaycnt = (int) (0);
_clickcnt = (int) (0);
mostCurrent._key1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._key2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._key3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._key4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblkey1.setText(BA.ObjectToCharSequence(""));
mostCurrent._lblkey2.setText(BA.ObjectToCharSequence(""));
mostCurrent._lblkey3.setText(BA.ObjectToCharSequence(""));
mostCurrent._lblkey4.setText(BA.ObjectToCharSequence(""));
return "";
}
/**
 * Scores a complete guess in _g against _n. Repeated digits are rejected first and a full match
 * starts the win flow; then _res, the result panels, the log line and the safe position are
 * updated.
 */
public static String  _solve() throws Exception{
_clickcnt = (int) (0);
mostCurrent._key1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._key2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._key3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._key4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
anywheresoftware.b4a.keywords.Common.Log("Solve Dir");
anywheresoftware.b4a.keywords.Common.Log("----------");
// Counted before validation; a rejected guess takes it back below unless it is the third warning.
_tries = (int) (_tries+1);
anywheresoftware.b4a.keywords.Common.Log("Try # "+BA.NumberToString(_tries));
anywheresoftware.b4a.keywords.Common.Log("Guess : "+BA.NumberToString(_g[(int) (1)])+BA.NumberToString(_g[(int) (2)])+BA.NumberToString(_g[(int) (3)])+BA.NumberToString(_g[(int) (4)]));
_bool = (int) (0);
_pgia = (int) (0);
_mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Results.wav");
if (_muteflag==anywheresoftware.b4a.keywords.Common.False) { 
_mp.Play();};
// a guess with a repeated digit is rejected with a warning; the third warning loses the game
{
final int step42 = 1;
final int limit42 = (int) (3);
_i = (int) (1) ;
// Compares every pair i < ii among slots 1..4, six pairs in all, and stops at the first repeat.
for (;_i <= limit42 ;_i = _i + step42 ) {
{
final int step43 = 1;
final int limit43 = (int) (4);
_ii = (int) (_i+1) ;
for (;_ii <= limit43 ;_ii = _ii + step43 ) {
if (_g[_i]==_g[_ii]) { 
mostCurrent._key1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._key2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._key3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._key4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
anywheresoftware.b4a.keywords.Common.Log("Double Number Entered : "+BA.NumberToString(_g[_i]));
_clickcnt = (int) (0);
// _clickcnt is cleared so the next digit starts a fresh guess.
_cntwarning = (int) (_cntwarning+1);
if (_cntwarning==3) { 
_youlose();
if (true) return "";
 };
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("No Doubles ["+BA.NumberToString(_g[_i])+"] Allowed"),BA.ObjectToCharSequence("Warning # "+BA.NumberToString(_cntwarning)+" !"),mostCurrent.activityBA);
mostCurrent._key1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._key2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._key3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._key4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// Takes back the increment above, so a rejected guess does not count as a try.
_tries = (int) (_tries-1);
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) return "";
 };
 }
}
;
 }
};
// A full match shows the interstitial, and the win continues in _iad_adclosed, which opens the
// safe while _loseflag is 0. With no ad ready the safe opens at once.
if (_g[(int) (1)]==_n[(int) (1)] && _g[(int) (2)]==_n[(int) (2)] && _g[(int) (3)]==_n[(int) (3)] && _g[(int) (4)]==_n[(int) (4)]) { 
anywheresoftware.b4a.keywords.Common.Log("Cool ! You made it this far!");
if (mostCurrent._iad.getReady()) { 
mostCurrent._iad.Show();}
else {
_opensafe();};
 };
// Scoring continues after a full match, so the winning guess is still shown and logged.
if (_tries==1) { 
mostCurrent._lbltries.setVisible(anywheresoftware.b4a.keywords.Common.True);};
mostCurrent._lbltries.setText(BA.ObjectToCharSequence("#"+BA.NumberToString(_tries)));
// result codes: 1 = right digit in place, 2 = right digit elsewhere, 3 = no match
_rescnt = (int) (0);
{
final int step103 = 1;
final int limit103 = (int) (4);
_i = (int) (1) ;
// Exact matches are written to _res first, so codes of 1 lead the array whichever slots matched.
for (;_i <= limit103 ;_i = _i + step103 ) {
if ((_g[_i] == _n[_i])) { 
_bool = (int) (_bool+1);
_rescnt = (int) (_rescnt+1);
_res[_rescnt] = (int) (1);
 };
 }
};
anywheresoftware.b4a.keywords.Common.Log("Bools : "+BA.NumberToString(_bool));
// Each guess slot is checked against the other three code slots. The code digits are distinct and
// repeated guesses were rejected above, so _bool + _pgia is at most 4.
if ((_g[(int) (1)] == _n[(int) (2)] || _g[(int) (1)] == _n[(int) (3)] || _g[(int) (1)] == _n[(int) (4)])) { 
_pgia = (int) (_pgia+1);
_rescnt = (int) (_rescnt+1);
_res[_rescnt] = (int) (2);
 };
if ((_g[(int) (2)] == _n[(int) (1)] || _g[(int) (2)] == _n[(int) (3)] || _g[(int) (2)] == _n[(int) (4)])) { 
_pgia = (int) (_pgia+1);
_rescnt = (int) (_rescnt+1);
_res[_rescnt] = (int) (2);
 };
if ((_g[(int) (3)] == _n[(int) (1)] || _g[(int) (3)] == _n[(int) (2)] || _g[(int) (3)] == _n[(int) (4)])) { 
_pgia = (int) (_pgia+1);
_rescnt = (int) (_rescnt+1);
_res[_rescnt] = (int) (2);
 };
if ((_g[(int) (4)] == _n[(int) (1)] || _g[(int) (4)] == _n[(int) (2)] || _g[(int) (4)] == _n[(int) (3)])) { 
_pgia = (int) (_pgia+1);
_rescnt = (int) (_rescnt+1);
_res[_rescnt] = (int) (2);
 };
anywheresoftware.b4a.keywords.Common.Log("Pgia : "+BA.NumberToString(_pgia));
_tmpcnt = (int) (0);
mostCurrent._tmpstr = "";
mostCurrent._resstr = "";
{
final int step161 = 1;
// Builds _resstr as one O per exact match, then one X per misplaced digit; _tmpcnt ends as _bool +
// _pgia.
final int limit161 = _bool;
_i = (int) (1) ;
for (;_i <= limit161 ;_i = _i + step161 ) {
_tmpcnt = (int) (_tmpcnt+1);
mostCurrent._resstr = mostCurrent._resstr+"O";
 }
};
{
final int step165 = 1;
final int limit165 = _pgia;
_i = (int) (1) ;
for (;_i <= limit165 ;_i = _i + step165 ) {
_tmpcnt = (int) (_tmpcnt+1);
mostCurrent._resstr = mostCurrent._resstr+"X";
 }
};
{
final int step170 = 1;
final int limit170 = (int) (4);
// Runs from _tmpcnt to 4, that is 5 - _tmpcnt times, so _rescnt ends at 5 and slots 1..5 of _res
// are rewritten on every scored guess. Example: _bool = 1 and _pgia = 2 give _resstr "OXX--" and
// _res 1, 2, 2, 3, 3.
_i = _tmpcnt ;
for (;_i <= limit170 ;_i = _i + step170 ) {
_rescnt = (int) (_rescnt+1);
_res[_rescnt] = (int) (3);
mostCurrent._resstr = mostCurrent._resstr+"-";
 }
};
// With no hits at all, the dashes are replaced by a single "!".
if (_bool==0 && _pgia==0) { 
mostCurrent._resstr = "!";
 };
// The log line starts with the four guessed digits and a space. A symbol is then added for each of
// _res[1..4] that is 1 (O) or 2 (X).
mostCurrent._tmpstr = BA.NumberToString(_g[(int) (1)])+BA.NumberToString(_g[(int) (2)])+BA.NumberToString(_g[(int) (3)])+BA.NumberToString(_g[(int) (4)])+" ";
if ((mostCurrent._tmpstr).equals("")) { 
mostCurrent._tmpstr = " !";};
anywheresoftware.b4a.keywords.Common.Log("String = "+mostCurrent._resstr);
anywheresoftware.b4a.keywords.Common.Log("Res Values : "+BA.NumberToString(_res[(int) (1)])+BA.NumberToString(_res[(int) (2)])+BA.NumberToString(_res[(int) (3)])+BA.NumberToString(_res[(int) (4)]));
anywheresoftware.b4a.keywords.Common.Log("(Code is : "+BA.NumberToString(_n[(int) (1)])+BA.NumberToString(_n[(int) (2)])+BA.NumberToString(_n[(int) (3)])+BA.NumberToString(_n[(int) (4)])+")");
// Example: code 1234 and guess 1325 give one exact match (slot 1) and two misplaced digits (3 and
// 2), so _res[1..4] is 1, 2, 2, 3. The panels become green, yellow, yellow and black, and on try 3
// the log line reads "3) 1325 OXX".
if (_res[(int) (1)]==1) { 
mostCurrent._lblres1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
mostCurrent._tmpstr = mostCurrent._tmpstr+"O";
 };
if (_res[(int) (1)]==2) { 
mostCurrent._lblres1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._tmpstr = mostCurrent._tmpstr+"X";
 };
if (_res[(int) (1)]==3) { 
mostCurrent._lblres1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);};
if (_res[(int) (2)]==1) { 
mostCurrent._lblres2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
mostCurrent._tmpstr = mostCurrent._tmpstr+"O";
 };
if (_res[(int) (2)]==2) { 
mostCurrent._lblres2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._tmpstr = mostCurrent._tmpstr+"X";
 };
if (_res[(int) (2)]==3) { 
mostCurrent._lblres2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);};
if (_res[(int) (3)]==1) { 
mostCurrent._lblres3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
mostCurrent._tmpstr = mostCurrent._tmpstr+"O";
 };
if (_res[(int) (3)]==2) { 
mostCurrent._lblres3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._tmpstr = mostCurrent._tmpstr+"X";
 };
if (_res[(int) (3)]==3) { 
mostCurrent._lblres3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);};
if (_res[(int) (4)]==1) { 
mostCurrent._lblres4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
mostCurrent._tmpstr = mostCurrent._tmpstr+"O";
 };
if (_res[(int) (4)]==2) { 
mostCurrent._lblres4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._tmpstr = mostCurrent._tmpstr+"X";
 };
if (_res[(int) (4)]==3) { 
mostCurrent._lblres4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);};
if (_bool==0 && _pgia==0) { 
mostCurrent._tmpstr = mostCurrent._tmpstr+"Nothing!";};
// The try number leads the line, so the list reads in guess order.
mostCurrent._tmpstr = BA.NumberToString(_tries)+") "+mostCurrent._tmpstr;
mostCurrent._loglist.AddSingleLine(BA.ObjectToCharSequence(mostCurrent._tmpstr));
anywheresoftware.b4a.keywords.Common.Log("TmpStr= "+mostCurrent._tmpstr);
// Raw pixel values, unlike the dip-converted start position in _start_game: left 0..199 and top
// 100..429.
_x1 = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (200));
_y1 = anywheresoftware.b4a.keywords.Common.Rnd((int) (100),(int) (430));
mostCurrent._safe.setTop(_y1);
mostCurrent._safe.setLeft(_x1);
return "";
}
/**
 * Starts a new round: resets the flags, restarts the timer, clears the log, panels and labels,
 * parks the safe and draws a new secret with _getfournumbers.
 */
public static String  _start_game() throws Exception{
_loseflag = (int) (0);
_totalsec = (int) (0);
_g[(int) (1)] = (int) (1);
_g[(int) (2)] = (int) (2);
_g[(int) (3)] = (int) (3);
_g[(int) (4)] = (int) (4);
// Reinitialized at each game start with a 1000 ms interval; its ticks raise Timer1 events through
// processBA.
_timer1.Initialize(processBA,"Timer1",(long) (1000));
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Log("Timer has Started");
_mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"start.ogg");
if (_muteflag==anywheresoftware.b4a.keywords.Common.False) { 
_mp.Play();};
mostCurrent._loglist.Clear();
mostCurrent._lblres1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblres2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblres3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblres4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbltries.setVisible(anywheresoftware.b4a.keywords.Common.False);
_trylabelsoff();
mostCurrent._key1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._key2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._key3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._key4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// The safe starts at the left edge, 430 dip from the top, until the first scored guess moves it.
mostCurrent._safe.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
mostCurrent._safe.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (430)));
_getfournumbers();
// Counters are cleared after the new code is drawn; with _tries at 0, the next _solve makes
// _lbltries visible.
_tries = (int) (0);
_clickcnt = (int) (0);
_logdisplay = (int) (0);
_seccnt = (long) (0);
_delaycnt = (int) (0);
_cntwarning = (int) (0);
_g[(int) (1)] = (int) (1);
_g[(int) (2)] = (int) (2);
_g[(int) (3)] = (int) (3);
_g[(int) (4)] = (int) (4);
return "";
}
/**
 * Copies the toggle state into _soundon.
 */
public static String  _tglsound_checkedchange(boolean _checked) throws Exception{
if (mostCurrent._tglsound.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_soundon = anywheresoftware.b4a.keywords.Common.True;
};
if (mostCurrent._tglsound.getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
_soundon = anywheresoftware.b4a.keywords.Common.False;
};
return "";
}
/**
 * Example with no player actions: at 30 s _delaycnt reaches 3, _checkdelay clears any partial
 * guess and _delaycnt restarts. At 100 s _totaldelay is 10 and, with _clickcnt at 0, the game
 * ends.
 */
public static String  _timer1_tick() throws Exception{
_seccnt = (long) (_seccnt+1);
_totalsec = (int) (_totalsec+1);
// every 10 seconds; after 30 idle seconds the half-entered code is cleared
if (_seccnt==10) { 
_delaycnt = (int) (_delaycnt+1);
_totaldelay = (int) (_totaldelay+1);
anywheresoftware.b4a.keywords.Common.Log("TotalDelay="+BA.NumberToString(_totaldelay));
if (_delaycnt==3) { 
_checkdelay();
_delaycnt = (int) (0);
 };
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_delaycnt)+") 10 seconds passed");
_seccnt = (long) (0);
 };
// 100 idle seconds lose the game
if (_clickcnt==0 && _totaldelay==10) { 
// _totaldelay is cleared before the ready check. If no ad is ready, the game is lost at once.
_totaldelay = (int) (0);
// With _loseflag at 1, _iad_adclosed shows the lose message when the ad closes.
if (mostCurrent._iad.getReady()) { 
_loseflag = (int) (1);
mostCurrent._iad.Show();
 }else {
_youlose2();
 };
};
return "";
}
/**
 * Clears the four entered-digit labels without changing the slot panel colours.
 */
public static String  _trylabelsoff() throws Exception{
mostCurrent._lblkey1.setText(BA.ObjectToCharSequence(""));
mostCurrent._lblkey2.setText(BA.ObjectToCharSequence(""));
mostCurrent._lblkey3.setText(BA.ObjectToCharSequence(""));
mostCurrent._lblkey4.setText(BA.ObjectToCharSequence(""));
return "";
}
/**
 * Reached from the third repeated-digit warning in _solve.
 */
public static String  _youlose() throws Exception{
_loseflag = (int) (1);
// The lose message and restart come from _iad_adclosed, so they wait for the interstitial to
// close. With no ad ready they come at once.
if (mostCurrent._iad.getReady()) { 
mostCurrent._iad.Show();}
else {
_youlose2();};
return "";
}
/**
 * Shows the code in a Game Over message box, then starts a new game, which draws a fresh code and
 * sets _loseflag back to 0.
 */
public static String  _youlose2() throws Exception{
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("The Safe is Locked. The Code was : "+BA.NumberToString(_n[(int) (1)])+BA.NumberToString(_n[(int) (2)])+BA.NumberToString(_n[(int) (3)])+BA.NumberToString(_n[(int) (4)])),BA.ObjectToCharSequence("Game Over"),mostCurrent.activityBA);
_start_game();
return "";
}
}
