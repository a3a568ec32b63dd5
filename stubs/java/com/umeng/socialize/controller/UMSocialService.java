// Stand-in for Umeng's social share SDK service (not served by any registry). Shares nothing and
// opens no share panel: every call made on it, on its config and on the SSO handlers is recorded
// in calls ("method arg ...") so a test can see it.
package com.umeng.socialize.controller;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UMSocialService {

	public static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

	private final SocializeConfig config = new SocializeConfig();

	UMSocialService() {
	}

	public void setShareContent(String content) {
		calls.add("setShareContent " + content);
	}

	public SocializeConfig getConfig() {
		return config;
	}

	public void openShare(Activity activity, boolean forceLogin) {
		calls.add("openShare " + forceLogin);
	}

	public void postShare(Activity activity, SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener) {
		calls.add("postShare " + platform);
	}
}
