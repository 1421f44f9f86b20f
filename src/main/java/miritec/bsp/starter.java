package miritec.bsp;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * B4A's starter service. ServiceHelper.StarterHelper starts it with the first activity of the
 * process.
 */
public class starter extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
public static String  _process_globals() throws Exception{
return "";
}
}
