// Stand-in for Umeng's feedback SDK (FeedbackAgent, not served by any registry). Opens no screen
// and syncs nothing: each call is recorded so a test can see it.
package com.umeng.fb;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FeedbackAgent {

	public static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

	public FeedbackAgent(Context context) {
	}

	public void sync() {
		calls.add("sync");
	}

	public void startFeedbackActivity() {
		calls.add("startFeedbackActivity");
	}
}
