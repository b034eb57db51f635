// Stand-in for the B4A runtime's BA (the event context of a module or class instance); only the members
// that the app calls. Subs are found by name: sub X is the method _x of the instance, or the static
// method of a module.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

public class BA {
	public static Application applicationContext;
	/** The app's activities that are not destroyed, for ExitApplication. */
	public static final ArrayList<Activity> activities = new ArrayList<>();
	/** Calls waiting for a service that was started and is not created yet. */
	public static final HashMap<Class<?>, ArrayList<Runnable>> pendingCalls = new HashMap<>();
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
	public final Context context;
	public final Object eventsTarget;
	public final Class<?> moduleClass;
	public HashMap<String, Method> htSubs;
	public Service service;
	public boolean activityPaused;
	public Exception lastException;
	private final HashMap<String, ResumableSub> waitFor = new HashMap<>();

	/** The context of a module (activity or service); its subs are static methods of className. */
	public BA(Context context, Object layout, BA shared, String packageName, String className) {
		this.context = context;
		eventsTarget = null;
		try {
			moduleClass = Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
		Application app = (Application) context.getApplicationContext();
		if (applicationContext != app) {
			applicationContext = app;
			activities.clear();
			pendingCalls.clear();
			app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
				public void onActivityCreated(Activity a, Bundle b) { activities.add(a); }
				public void onActivityDestroyed(Activity a) { activities.remove(a); }
				public void onActivityStarted(Activity a) { }
				public void onActivityResumed(Activity a) { }
				public void onActivityPaused(Activity a) { }
				public void onActivityStopped(Activity a) { }
				public void onActivitySaveInstanceState(Activity a, Bundle b) { }
			});
		}
	}

	/** The context of a class instance, inside the module whose context is parent. */
	public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
		context = parent.context;
		this.eventsTarget = eventsTarget;
		moduleClass = eventsTarget.getClass();
		this.htSubs = htSubs;
	}

	public void loadHtSubs(Class<?> cls) {
		htSubs = new HashMap<>();
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().startsWith("_"))
				htSubs.put(m.getName().substring(1), m);
		}
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/** Runs the sub named event; a Wait For on that event and sender takes it first. */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		event = event.toLowerCase();
		ResumableSub waiting = waitFor.remove(event + System.identityHashCode(sender));
		try {
			if (waiting != null) {
				waiting.resume(this, params);
				return null;
			}
			Method m = htSubs == null ? null : htSubs.get(event);
			if (m == null) {
				if (throwErrorIfMissingSub)
					throw new RuntimeException("Sub " + event + " was not found.");
				return null;
			}
			senderHolder.set(sender);
			return m.invoke(eventsTarget, params);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void waitFor(String event, Object sender, ResumableSub rs) {
		waitFor.put(event.toLowerCase() + System.identityHashCode(sender), rs);
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public void setLastException(Exception e) {
		lastException = e;
	}

	public void setActivityPaused(boolean value) {
		activityPaused = value;
	}

	/** No add-on library hooks into this app, so there is nothing to run. */
	public boolean runHook(String name, Object target, Object[] args) {
		return false;
	}

	public static void LogInfo(String message) {
		Log.i("B4A", message);
	}

	public static boolean fastSubCompare(String s1, String s2) {
		return s1.equalsIgnoreCase(s2);
	}

	public static String NumberToString(long value) {
		return Long.toString(value);
	}

	public static String NumberToString(float value) {
		return value == (long) value ? Long.toString((long) value) : Float.toString(value);
	}

	public static String NumberToString(double value) {
		return value == (long) value ? Long.toString((long) value) : Double.toString(value);
	}

	public static String ObjectToString(Object o) {
		if (o instanceof Float)
			return NumberToString((float) o);
		if (o instanceof Double)
			return NumberToString((double) o);
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
	}

	/** The index of the first value that equals o, or -1. */
	public static int switchObjectToInt(Object o, Object... values) {
		for (int i = 0; i < values.length; i++) {
			if (values[i].equals(o))
				return i;
		}
		return -1;
	}

	public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
		return Enum.valueOf(cls, name);
	}

	public interface SubDelegator {
		Object SubNotFound = new Object();

		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	/** A sub that waits (Sleep, Wait For): resume runs it on from state. */
	public abstract static class ResumableSub {
		public int state;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}
}
