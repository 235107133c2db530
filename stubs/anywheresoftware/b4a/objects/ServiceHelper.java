// Stand-in for the B4A Core runtime's ServiceHelper (anywheresoftware.b4a.objects.ServiceHelper): the starter handshake.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	private static boolean starterCreated;

	public ServiceHelper(Service service) {
	}

	public static void init() {
		starterCreated = true;
	}

	public static class StarterHelper {
		private static Runnable waitForLayout;

		/** True: the starter exists and the activity posts its layout wait itself; false: it runs once the starter is created. */
		public static boolean startFromActivity(Activity activity, BA ba, Runnable wfl, boolean fromService) {
			if (starterCreated)
				return true;
			waitForLayout = wfl;
			try {
				activity.startService(new Intent(activity, Class.forName(BA.packageName + ".starter")));
			} catch (ClassNotFoundException e) {
				throw new RuntimeException(e);
			}
			return false;
		}

		public static boolean runWaitForLayouts() {
			if (waitForLayout == null)
				return false;
			BA.handler.post(waitForLayout);
			waitForLayout = null;
			return true;
		}

		public static void addWaitForLayout(Runnable r) {
			waitForLayout = r;
		}

		public static void removeWaitForLayout() {
			waitForLayout = null;
		}

		public static boolean onStartCommand(BA ba, Runnable handleStart) {
			handleStart.run();
			return true;
		}

		public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA ba) {
			IntentWrapper iw = new IntentWrapper();
			if (intent != null && intent.hasExtra("b4a_internal_intent"))
				intent = intent.getParcelableExtra("b4a_internal_intent", Intent.class);
			iw.setObject(intent);
			return iw;
		}

		/**
		 * The foreground flag and the class are ignored and startService is always used, whereas
		 * the library can start the service in the foreground.
		 */
		public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> baClass) {
			context.startService(intent);
		}
	}
}
