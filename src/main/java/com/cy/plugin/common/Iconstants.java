/*
 * Holds the shared table of running downloads keyed by download address and builds the app-list
 * request URL from the server host in Update.SERVER.
 */
package com.cy.plugin.common;

import com.cy.common.Update;
import com.cy.plugin.download.DownloadInfo;

import java.util.HashMap;
import java.util.Map;

public class Iconstants {
	/** 正在下载的任务，按下载地址存放 */
	public static Map<String, DownloadInfo> map_down = new HashMap<String, DownloadInfo>();

	/**
	 * 应用列表的地址
	 * 
	 * @param language
	 *            1 中文，2 其他，3 繁体中文
	 */
	public static String getPath(String packageName, int page, int size, int language) {
		return "http://" + Update.SERVER + "/AppList.aspx?package=" + packageName + "&page=" + page + "&size=" + size
				+ "&language=" + language;
	}
}
