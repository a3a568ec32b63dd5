/*
 * Ascending by app type via subtraction; types 0 and 2 give -2, so type 0 sorts first.
 */
package com.cy.plugin;

import com.cy.plugin.download.DownloadInfo;

import java.util.Comparator;

/**
 * 按下载类型排序：可安装、下载中的在前，已安装的在后
 */
public class ComparatorDownType implements Comparator<DownloadInfo> {

	@Override
	public int compare(DownloadInfo lhs, DownloadInfo rhs) {
		return lhs.getApp_type() - rhs.getApp_type();
	}
}
