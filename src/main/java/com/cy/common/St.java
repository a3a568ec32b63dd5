/*
 * Static helpers shared by the app. Preference values all live in the default SharedPreferences.
 * The time-window and clean-time helpers store epoch milliseconds there, and later reads compare
 * them with the current time. Size helpers turn byte counts from PhoneSpaceControl and
 * MyMemoryInfo into MB or formatted text. The number parsers return 0 instead of throwing.
 * Logging, statistics and the UI calls forward to Log, DataStatistics, Toast and the notification
 * manager.
 */
package com.cy.common;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.os.Environment;
import android.os.StatFs;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.app.memory.BuildConfig;
import com.app.memory.R;
import com.cy.garbagecleanup.control.PhoneSpaceControl;
import com.cy.garbagecleanup.desktop.AppWidgetActivity;
import com.cy.garbagecleanup.view.TopBar;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 公共方法: logging, statistics, preferences, time windows, size formatting, device queries and
 * small UI helpers.
 */
public class St {

	private static final String TAG = "St";
	/** A clean less than this many ms after the previous one is "again" (as AnimationActivity's 20 s window). */
	private static final long CLEAR_WINDOW = 20 * 1000L;
	/**
	 * One fixed id, so each sendNotification replaces the notification shown before.
	 */
	private static final int NOTIFICATION_ID = 19172440;

	// ---------- log ----------

	public static void writeLog(String str) {
		// Debug builds only; OutPutLog below logs at warning level in every build.
		if (BuildConfig.DEBUG) {
			Log.d(TAG, str);
		}
	}

	public static void OutPutLog(String str) {
		Log.w(TAG, str);
	}

	/** Debug mode (crash log and its upload) follows the build's DEBUG flag. */
	public static boolean getDebugMode(Context context) {
		return BuildConfig.DEBUG;
	}

	// ---------- statistics ----------

	public static void onEvent(Context context, String eventId) {
		DataStatistics.onEvent(context, eventId);
	}

	public static void onEvent(Context context, String category, String action, String label, Long value) {
		DataStatistics.onEvent(context, category, action, label, value);
	}

	/** eventId names the event; DataStatistics records the map alone. */
	public static void onEvent(Context context, Map<String, String> map, String eventId) {
		DataStatistics.onEvent(context, map);
	}

	// ---------- preferences ----------

	public static SharedPreferences getDefaultSP(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	/** Every flag read here reads true until something writes it (first run, switches on, one-time hints). */
	public static boolean shareGetBoolean(Context context, String key) {
		return getDefaultSP(context).getBoolean(key, true);
	}

	public static void shareSetBoolean(Context context, String key, boolean value) {
		// commit writes synchronously on the calling thread, so a read right after sees the new
		// value.
		getDefaultSP(context).edit().putBoolean(key, value).commit();
	}

	public static int shareGetInt(Context context, String key) {
		// Missing keys read 0.
		return getDefaultSP(context).getInt(key, 0);
	}

	public static void shareSetInt(Context context, String key, int value) {
		getDefaultSP(context).edit().putInt(key, value).commit();
	}

	public static void shareSetLong(Context context, String key, long value) {
		getDefaultSP(context).edit().putLong(key, value).commit();
	}

	/** Starts a window of the given minutes under key; shareIsToTime is true until it ends. */
	public static void shareSetToTime(Context context, String key, int minutes) {
		// Stores an end time, not a duration. For example, 5 minutes stores now + 300000 ms.
		shareSetLong(context, key, System.currentTimeMillis() + minutes * 60 * 1000L);
	}

	/** Starts a window of the given seconds under key. */
	public static void shareSetToTimeSecond(Context context, String key, int seconds) {
		shareSetLong(context, key, System.currentTimeMillis() + seconds * 1000L);
	}

	/** True while the window set under key is still running. */
	public static boolean shareIsToTime(Context context, String key) {
		// A key never set reads 0, so its window counts as already over.
		return System.currentTimeMillis() < getDefaultSP(context).getLong(key, 0);
	}

	/** Records a clean; it counts as in time when it comes at least CLEAR_WINDOW after the previous one. */
	public static void setClearTime(Context context) {
		long now = System.currentTimeMillis();
		// For the first clean, cleartime is missing and reads 0, so the difference is huge and
		// inTime is true. For a clean 5000 ms after the previous one, 5000 < 20000 gives false.
		boolean inTime = now - getDefaultSP(context).getLong("cleartime", 0) >= CLEAR_WINDOW;
		// Both values go in one commit so the time and its verdict never disagree.
		getDefaultSP(context).edit().putLong("cleartime", now).putBoolean("clearintime", inTime).commit();
	}

	/** False when the last recorded clean came right after another one (the "again" toast). */
	public static boolean isClearInTime(Context context) {
		// Reads true until the first clean is recorded.
		return getDefaultSP(context).getBoolean("clearintime", true);
	}

	// ---------- numbers and text ----------

	/** Bytes as MB with two decimals, e.g. 1572864 gives "1.50". */
	public static String getMB(double bytes) {
		return getDot(bytes / 1024 / 1024);
	}

	public static String getDot(double value) {
		// Locale.US keeps the decimal separator a dot; locales such as German would give "1,50".
		return String.format(Locale.US, "%.2f", value);
	}

	public static float toFloat(Object value) {
		try {
			// String.valueOf(null) gives "null", which fails to parse, so null also yields 0.
			return Float.parseFloat(String.valueOf(value));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public static double toDouble(String value) {
		try {
			// Catching Exception also covers the NullPointerException that a null string throws.
			return Double.parseDouble(value);
		} catch (Exception e) {
			return 0;
		}
	}

	public static int toInteger(String value) {
		try {
			// Surrounding blanks are trimmed, so " 12 " gives 12; "1.5" or null gives 0.
			return Integer.parseInt(value.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	/** A size text with a three-character unit as MB (GB times 1024). */
	public static int removeDv(String str) {
		return AppWidgetActivity.removeDv(str);
	}

	/** Bytes as MB, two decimals. */
	public static BigDecimal parseApkSize(int bytes) {
		// 1572864 bytes divided by 1048576, rounded half up to two places, gives 1.50.
		return new BigDecimal(bytes).divide(new BigDecimal(1024 * 1024), 2, RoundingMode.HALF_UP);
	}

	/** A size in MB as text: "512MB", or "1.50GB" from 1024 MB on. */
	public static String getRAMSize(int mb) {
		if (mb >= 1024) {
			// For example, 1536 MB gives "1.50GB"; 1023 stays "1023MB".
			return getDot(mb / 1024.0) + "GB";
		}
		return mb + "MB";
	}

	/** Fills the placeholder "{index}" of a resource string with value. */
	public static String replaceSourceString(String str, int index, String value) {
		// Every occurrence is replaced: "Freed {0}MB" with index 0 and "12" gives "Freed 12MB".
		return str.replace("{" + index + "}", value);
	}

	public static boolean isStringNull(String str) {
		return str == null || str.length() == 0;
	}

	/** Each spec "s,start,end,px" sets the text size of characters start..end to px. */
	public static CharSequence getSpannableString(String text, String[] specs) {
		SpannableString spannable = new SpannableString(text);
		for (String spec : specs) {
			String[] parts = spec.split(",");
			if ("s".equals(parts[0])) {
				// Specs not starting with "s" are ignored. "s,0,3,40" sizes characters 0 to 2 at
				// 40 px, because the end is exclusive. A part that is not a number throws
				// NumberFormatException.
				spannable.setSpan(new AbsoluteSizeSpan(Integer.parseInt(parts[3])), Integer.parseInt(parts[1]),
						Integer.parseInt(parts[2]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		return spannable;
	}

	public static SimpleDateFormat getSimpleDateFormat() {
		// A new instance per call, so callers on different threads, such as the crash handler,
		// never share one SimpleDateFormat.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
	}

	// ---------- memory and storage ----------

	/** Used memory in percent, 0 to 100. */
	public static float getMemoryPercent(Context context) {
		MyMemoryInfo info = new MyMemoryInfo(context);
		// The float multiply avoids integer division. With 1024 available of 4096 total, the
		// result is 100 - 25 = 75.
		return 100 - info.getAvailableMemory() * 100f / info.getAllMemorySize();
	}

	/** Total memory in bytes. */
	public static long getTotalMemory() {
		// Multiplied by 1024 to turn getAllMemorySize into the bytes the method returns.
		return new MyMemoryInfo(null).getAllMemorySize() * 1024;
	}

	/** Kills the background processes of every other package. */
	public static void killProcesses(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> infos = am.getRunningAppProcesses();
		for (ActivityManager.RunningAppProcessInfo info : infos) {
			for (String pkg : info.pkgList) {
				// The app's own package is skipped so it does not kill itself.
				if (!pkg.equals(context.getPackageName())) {
					am.killBackgroundProcesses(pkg);
				}
			}
		}
	}

	/** Total size of the memory card, e.g. "14.60GB". */
	public static String getSDSizeString() {
		PhoneSpaceControl space = new PhoneSpaceControl(null);
		// Without a mounted card, 0 is formatted, giving "0B".
		return TextFormatter.dataSizeFormat(space.externalMemoryAvailable() ? space.getTotalExternalMemorySize() : 0);
	}

	/** Total size of the phone's own storage. */
	public static String getPhoneSizeString() {
		return TextFormatter.dataSizeFormat(new PhoneSpaceControl(null).getTotalInternalMemorySize());
	}

	/** Free space in MB: the phone's storage, then the memory card when one is mounted. */
	public static long[] getSDFreeSize() {
		PhoneSpaceControl space = new PhoneSpaceControl(null);
		// Integer division drops the remainder, so 1.9 MB of free space reads 1.
		long phone = space.getAvailableInternalMemorySize() / 1024 / 1024;
		if (!space.externalMemoryAvailable()) {
			// The array has one element without a card and two with one, so callers must check its
			// length.
			return new long[] { phone };
		}
		return new long[] { phone, StorageUtil.getAvailableExternalMemorySize() };
	}

	public static String getSDPath() {
		return Environment.getExternalStorageDirectory().getPath();
	}

	// ---------- device ----------

	/** The packages of the home screens (launchers). */
	public static List<String> getLauncherPackageName(Context context) {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		List<String> names = new ArrayList<String>();
		for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent,
				PackageManager.MATCH_DEFAULT_ONLY)) {
			// Several home apps may be installed, so all of them are returned.
			names.add(info.activityInfo.packageName);
		}
		return names;
	}

	public static String getMyVersion(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// An empty string when the own package cannot be looked up.
			return "";
		}
	}

	public static float getDensity(Context context) {
		return context.getResources().getDisplayMetrics().density;
	}

	public static int Dp2Px(Context context, int dp) {
		return TopBar.dip2px(context, dp);
	}

	// ---------- UI ----------

	public static void showToast(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	public static void showLongToast(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}

	/** The dark blue shadow of the title texts. */
	public static void installTextShadow(Context context, TextView textView) {
		// Shadow radius 6 with a 6 px downward offset.
		textView.setShadowLayer(6, 0, 6, Color.parseColor("#004172"));
	}

	/** Posts a notification that opens cls when tapped. */
	public static void sendNotification(Context context, String title, String message, Class<?> cls) {
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, new Intent(context, cls), 0);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
		builder.setSmallIcon(R.drawable.ic_launcher).setContentTitle(title).setContentText(message)
				.setContentIntent(contentIntent).setAutoCancel(true);
		nm.notify(NOTIFICATION_ID, builder.getNotification());
	}

	public static void sleep(int ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			// The interrupt is only logged, so the sleep may end early; Thread.sleep has already
			// cleared the interrupt flag.
			writeLog(e.toString());
		}
	}
}
