// Stand-in for Umeng's social share SDK Tencent Weibo handler (not served by any registry).
package com.umeng.socialize.sso;

public class TencentWBSsoHandler extends UMSsoHandler {
}
