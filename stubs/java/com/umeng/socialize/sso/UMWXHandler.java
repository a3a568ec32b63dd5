// Stand-in for Umeng's social share SDK WeChat handler (not served by any registry): records the
// titles it is given in UMSocialService.calls.
package com.umeng.socialize.sso;

import com.umeng.socialize.controller.UMSocialService;

public class UMWXHandler extends UMSsoHandler {

	public void setWXTitle(String title) {
		UMSocialService.calls.add("setWXTitle " + title);
	}

	public void setCircleTitle(String title) {
		UMSocialService.calls.add("setCircleTitle " + title);
	}
}
