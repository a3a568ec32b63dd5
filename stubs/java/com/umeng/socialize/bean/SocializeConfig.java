// Stand-in for Umeng's social share SDK configuration (not served by any registry). Configures
// nothing: each call is recorded in UMSocialService.calls.
package com.umeng.socialize.bean;

import android.app.Activity;

import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.sso.UMWXHandler;

import java.util.Arrays;

public class SocializeConfig {

	public void setPlatforms(SHARE_MEDIA... platforms) {
		UMSocialService.calls.add("setPlatforms " + Arrays.toString(platforms));
	}

	public void setPlatformOrder(SHARE_MEDIA... platforms) {
		UMSocialService.calls.add("setPlatformOrder " + Arrays.toString(platforms));
	}

	public UMWXHandler supportWXPlatform(Activity activity, String appId, String targetUrl) {
		UMSocialService.calls.add("supportWXPlatform " + appId + " " + targetUrl);
		return new UMWXHandler();
	}

	public UMWXHandler supportWXCirclePlatform(Activity activity, String appId, String targetUrl) {
		UMSocialService.calls.add("supportWXCirclePlatform " + appId + " " + targetUrl);
		return new UMWXHandler();
	}

	public void supportQQPlatform(Activity activity, String appId, String appKey, String targetUrl) {
		UMSocialService.calls.add("supportQQPlatform " + appId + " " + targetUrl);
	}

	public void setQZoneSsoHandler(QZoneSsoHandler handler) {
		UMSocialService.calls.add("setQZoneSsoHandler");
	}

	public void supportAppPlatform(Activity activity, SHARE_MEDIA platform, String tag, boolean isDirectShare) {
		UMSocialService.calls.add("supportAppPlatform " + platform);
	}

	/** No sign-in is ever started here, so no request code belongs to a handler. */
	public UMSsoHandler getSsoHandler(int requestCode) {
		UMSocialService.calls.add("getSsoHandler " + requestCode);
		return null;
	}
}
