// Stand-in for Umeng's analytics SDK (MobclickAgent, not served by any registry). Sends nothing:
// each call is recorded as "method arg" so a test can see it.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MobclickAgent {

	public static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

	public static void updateOnlineConfig(Context context) {
		calls.add("updateOnlineConfig " + context.getClass().getSimpleName());
	}

	public static void onPageStart(String page) {
		calls.add("onPageStart " + page);
	}

	public static void onPageEnd(String page) {
		calls.add("onPageEnd " + page);
	}

	public static void onResume(Context context) {
		calls.add("onResume " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		calls.add("onPause " + context.getClass().getSimpleName());
	}
}
