// Stand-in for the AdMob ad wrapper: an ad service is not rebuilt here. The banner is a plain bar
// with the word "Ad", and nothing is fetched from any network.
package anywheresoftware.b4a.admobwrapper;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AdViewWrapper extends AbsObjectWrapper<TextView> {
	public static final Object SIZE_SMART_BANNER = "SMART_BANNER";

	public void Initialize2(BA ba, String eventName, String adUnitId, Object size) {
		TextView bar = new TextView(ba.context);
		bar.setText("Ad");
		bar.setGravity(Gravity.CENTER);
		bar.setBackgroundColor(Color.DKGRAY);
		bar.setTextColor(Color.WHITE);
		setObject(bar);
	}

	/** Fetches nothing: the stand-in shows no ads. */
	public void LoadAd() {
	}

	/** An interstitial that is ready after LoadAd; Show raises <event>_adclosed, as a real ad does once closed. */
	public static class InterstitialAdWrapper {
		private BA ba;
		private String eventName;
		private boolean ready;

		public void Initialize(BA ba, String eventName, String adUnitId) {
			this.ba = ba;
			this.eventName = eventName.toLowerCase(BA.cul);
		}

		public void LoadAd() {
			ready = true;
		}

		public boolean getReady() {
			return ready;
		}

		public void Show() {
			if (!ready)
				return;
			ready = false;
			ba.raiseEventFromUI(this, eventName + "_adclosed");
		}
	}
}
