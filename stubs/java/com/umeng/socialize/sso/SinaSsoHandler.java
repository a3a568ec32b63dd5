// Stand-in for Umeng's social share SDK Sina Weibo handler (not served by any registry).
package com.umeng.socialize.sso;

public class SinaSsoHandler extends UMSsoHandler {
}
