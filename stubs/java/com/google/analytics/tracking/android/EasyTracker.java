// Stand-in for Google Analytics v3's EasyTracker (libGoogleAnalyticsServices, not served by any
// registry). Sends nothing: it records each hit and each activity start/stop so a test can see them.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class EasyTracker {

	/** Every map given to send, in order. */
	public static final List<Map<String, String>> sent = Collections.synchronizedList(new ArrayList<Map<String, String>>());
	/** "start Name" / "stop Name" for each activityStart / activityStop, in order. */
	public static final List<String> activities = Collections.synchronizedList(new ArrayList<String>());

	private static final EasyTracker instance = new EasyTracker();

	public static EasyTracker getInstance(Context context) {
		return instance;
	}

	public void send(Map<String, String> params) {
		sent.add(params);
	}

	public void activityStart(Activity activity) {
		activities.add("start " + activity.getLocalClassName());
	}

	public void activityStop(Activity activity) {
		activities.add("stop " + activity.getLocalClassName());
	}
}
