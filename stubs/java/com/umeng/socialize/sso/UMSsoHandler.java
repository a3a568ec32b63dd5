// Stand-in for Umeng's social share SDK sign-in handler base (not served by any registry):
// signs in nowhere, records its calls in UMSocialService.calls.
package com.umeng.socialize.sso;

import android.content.Intent;

import com.umeng.socialize.controller.UMSocialService;

public class UMSsoHandler {

	public void addToSocialSDK() {
		UMSocialService.calls.add("addToSocialSDK " + getClass().getSimpleName());
	}

	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
		UMSocialService.calls.add("authorizeCallBack " + requestCode + " " + resultCode);
	}
}
