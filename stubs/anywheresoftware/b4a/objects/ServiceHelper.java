// Stand-in for B4A's runtime: starts the starter service with the first activity of the process.
package anywheresoftware.b4a.objects;

import android.content.Intent;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		private static boolean started;

		/** Starts <package>.starter once; true: the activity goes on with its own layout wait. */
		public static boolean startFromActivity(BA ba, Runnable waitForLayout, boolean unused) {
			if (!started) {
				started = true;
				try {
					ba.context.startService(new Intent(ba.context, Class.forName(ba.packageName + ".starter")));
				} catch (ClassNotFoundException e) {
					throw new RuntimeException(e);
				}
			}
			return true;
		}
	}
}
