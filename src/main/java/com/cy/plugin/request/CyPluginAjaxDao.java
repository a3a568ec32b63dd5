/*
 * Builds the click-report URL from the server host, package name and app id, appended as given.
 */
package com.cy.plugin.request;

import com.cy.common.Update;

public class CyPluginAjaxDao {

	/** 下载完成后向服务器发送的点击统计地址 */
	public static String getClickPath(String packageName, String appId) {
		return "http://" + Update.SERVER + "/AppClick.aspx?package=" + packageName + "&id=" + appId;
	}
}
