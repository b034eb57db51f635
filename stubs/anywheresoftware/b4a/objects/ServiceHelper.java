// Stand-in for the B4A runtime's ServiceHelper. This app has no starter service to wait for, so a service
// is created and started at once; on start it gets the delayed calls that waited for it.
package anywheresoftware.b4a.objects;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ServiceHelper {
	private final Service service;

	public ServiceHelper(Service service) {
		this.service = service;
	}

	/** Nothing is shared between the services of this app, so there is nothing to set up. */
	public static void init() {
	}

	public void StopAutomaticForeground() {
		service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
	}

	public static class StarterHelper {
		public static boolean startFromServiceCreate(BA processBA, boolean restarting) {
			return true;
		}

		public static boolean onStartCommand(BA processBA, Runnable handleStart) {
			handleStart.run();
			ArrayList<Runnable> calls = BA.pendingCalls.remove(processBA.moduleClass);
			if (calls != null) {
				for (Runnable call : calls)
					new Handler(Looper.getMainLooper()).post(call);
			}
			return true;
		}

		public static void addWaitForLayout(Runnable runnable) {
			new Handler(Looper.getMainLooper()).post(runnable);
		}

		public static void removeWaitForLayout() {
		}

		/** The intent that started the service, or the one that a receiver handed on in it. */
		public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
			IntentWrapper wrapper = new IntentWrapper();
			Intent inner = intent == null ? null : (Intent) intent.getParcelableExtra("b4a_internal_intent");
			wrapper.setObject(inner != null ? inner : intent);
			return wrapper;
		}

		public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> baClass) {
			context.startService(intent);
		}
	}
}
