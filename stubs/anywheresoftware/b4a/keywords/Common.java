// Stand-in for the B4A runtime's Common: the keywords that the app calls. CallSub reaches a class instance
// through its callSub, then its subs; a module (a Class) through its running instance (static processBA).
// A service that is not running is started and gets the delayed call once it is created.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Colors Colors = new Colors();
	public static final File File = new File();
	public static final DateTime DateTime = new DateTime();
	public static final Regex Regex = new Regex();
	public static final float Density = Resources.getSystem().getDisplayMetrics().density;
	private static ProgressDialog progressDialog;

	public static class Colors {
		public static final int White = Color.WHITE, Black = Color.BLACK, LightGray = Color.LTGRAY, Green = Color.GREEN, Red = Color.RED;

		public static int ARGB(int alpha, int red, int green, int blue) {
			return Color.argb(alpha, red, green, blue);
		}
	}

	public static class Regex {
		public static String[] Split(String pattern, String text) {
			return text.split(pattern);
		}
	}

	public static int DipToCurrent(int dip) {
		return Math.round(dip * Density);
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (ba.context.getResources().getDisplayMetrics().widthPixels * percent / 100);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (ba.context.getResources().getDisplayMetrics().heightPixels * percent / 100);
	}

	/** activity is the module's class, or an Intent. */
	public static void StartActivity(BA ba, Object activity) {
		Intent intent = activity instanceof Intent ? (Intent) activity : new Intent(ba.context, (Class<?>) activity);
		if (!(ba.context instanceof Activity))
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ba.context.startActivity(intent);
	}

	/** Ends the app's activities; the process and the code after this call go on. */
	public static void ExitApplication() {
		// Unlike B4A's ExitApplication, which also stops the process, this only finishes each
		// activity listed in BA.activities.
		for (Activity a : new ArrayList<>(BA.activities))
			a.finish();
	}

	public static BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
		return decode(dir, fileName, null);
	}

	/** Decodes at the largest power-of-two reduction that keeps the image at least maxWidth x maxHeight. */
	public static BitmapWrapper LoadBitmapSample(String dir, String fileName, int maxWidth, int maxHeight) throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		decode(dir, fileName, options);
		options.inJustDecodeBounds = false;
		options.inSampleSize = 1;
		while (options.outWidth / (options.inSampleSize * 2) >= maxWidth && options.outHeight / (options.inSampleSize * 2) >= maxHeight)
			options.inSampleSize *= 2;
		return decode(dir, fileName, options);
	}

	private static BitmapWrapper decode(String dir, String fileName, BitmapFactory.Options options) throws IOException {
		BitmapWrapper bitmap = new BitmapWrapper();
		try (InputStream in = File.OpenInput(dir, fileName)) {
			bitmap.setObject(BitmapFactory.decodeStream(in, null, options));
		}
		return bitmap;
	}

	public static void LogImpl(String id, String message, int color) {
		// The id and colour are ignored here, while B4A passes the colour on to show the line in
		// that colour in the IDE's log.
		Log.i("B4A", message);
	}

	public static Exception LastException(BA ba) {
		return ba.lastException;
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
		ProgressDialogHide();
		progressDialog = ProgressDialog.show(ba.context, "", text, true, cancelable);
	}

	public static void ProgressDialogHide() {
		if (progressDialog != null)
			progressDialog.dismiss();
		progressDialog = null;
	}

	public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
		return NumberFormat2(number, minimumIntegers, maximumFractions, 0, true);
	}

	public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions, int minimumFractions, boolean groupingUsed) {
		java.text.NumberFormat format = java.text.NumberFormat.getInstance();
		format.setMinimumIntegerDigits(minimumIntegers);
		format.setMaximumFractionDigits(maximumFractions);
		format.setMinimumFractionDigits(minimumFractions);
		format.setGroupingUsed(groupingUsed);
		return format.format(number);
	}

	public static boolean IsNumber(String text) {
		try {
			Double.parseDouble(text);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/** The value as a string, for a smart string literal's ${value} with no format. */
	public static String SmartStringFormatter(String format, Object value) {
		// The format is ignored in this stub, unlike B4A, where a format such as 1.2, Date or Time
		// shapes the value's text.
		return BA.ObjectToString(value);
	}

	public static Object CallSubNew(BA ba, Object target, String sub) throws Exception {
		return callSub(ba, target, sub);
	}

	public static void CallSubDelayed(BA ba, Object target, String sub) {
		callSubDelayed(ba, target, sub);
	}

	public static void CallSubDelayed2(BA ba, Object target, String sub, Object arg) {
		callSubDelayed(ba, target, sub, arg);
	}

	private static Object callSub(BA ba, Object target, String sub, Object... args) throws Exception {
		if (target instanceof BA.SubDelegator) {
			Object result = ((BA.SubDelegator) target).callSub(sub, ba.eventsTarget, args);
			if (result != BA.SubDelegator.SubNotFound)
				return result;
		}
		return targetBA(target).raiseEvent(ba.eventsTarget, sub, args);
	}

	private static BA targetBA(Object target) throws Exception {
		if (target instanceof B4AClass.ImplB4AClass)
			return ((B4AClass.ImplB4AClass) target).ba;
		return (BA) ((Class<?>) target).getField("processBA").get(null);
	}

	private static void callSubDelayed(BA ba, Object target, String sub, Object... args) {
		Runnable call = () -> {
			try {
				callSub(ba, target, sub, args);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		};
		try {
			// Only a service that is not running waits for its start. Any other module class gets
			// the call posted at once to its processBA. B4A instead resumes a paused target
			// activity before the call.
			if (target instanceof Class && Service.class.isAssignableFrom((Class<?>) target)) {
				BA service = targetBA(target);
				if (service == null || service.service == null) {
					BA.pendingCalls.computeIfAbsent((Class<?>) target, k -> new ArrayList<>()).add(call);
					BA.applicationContext.startService(new Intent(BA.applicationContext, (Class<?>) target));
					return;
				}
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		new Handler(Looper.getMainLooper()).post(call);
	}

	/** Parks the resumable sub until event comes to ba from sender. */
	public static void WaitFor(String event, BA ba, BA.ResumableSub sub, Object sender) {
		ba.waitFor(event, sender, sub);
	}

	public static void Sleep(BA ba, BA.ResumableSub sub, int milliseconds) {
		new Handler(Looper.getMainLooper()).postDelayed(() -> {
			try {
				sub.resume(ba, null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}, milliseconds);
	}
}
