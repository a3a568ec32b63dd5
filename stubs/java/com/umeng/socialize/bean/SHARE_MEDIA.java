// Stand-in for Umeng's social share SDK platform enum (not served by any registry): the
// platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA, TENCENT, SMS, EMAIL, FACEBOOK, TWITTER, GOOGLEPLUS
}
