/*
 * Serves as the shared record between the list adapter, a Downloader and Iconstants.map_down. The
 * adapter's row widgets and the latest progress values are stored on it, so a progress message
 * from a Downloader, which carries the download URL, can be routed through map_down to the right
 * row and its text. Because the widget fields are references, updating them changes whatever row
 * they currently belong to, and the saved text lets a row rebound later show the last values
 * again.
 */
package com.cy.plugin.download;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cy.plugin.CyPluginActivity.CyPluginListAdapter;

/**
 * 列表中一个应用的下载状态：应用、下载器、所在行的控件和最近一次的进度
 */
public class DownloadInfo {
	private CyPluginListAdapter adapter;
	private String url;
	private int app_type;
	private DownloadAppInfo app;
	private Downloader downloader;
	/**
	 * References to the row's live widgets, not copies; after the adapter rebinds a row these must
	 * be set again or updates go to the old views.
	 */
	private ProgressBar pb;
	private RelativeLayout baseInfo;
	private TextView tv_Percent;
	private TextView tv_Speed;
	private TextView tv_Appsize;
	private TextView tv_FinishSize;
	/**
	 * Bytes received so far, kept as a long, while speed, finished amount and percent below are
	 * stored as display strings.
	 */
	private long completeSize;
	private String download_speed;
	private String download_finish;
	private String finish_percent;

	public CyPluginListAdapter getAdapter() {
		return adapter;
	}

	public void setAdapter(CyPluginListAdapter adapter) {
		this.adapter = adapter;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getApp_type() {
		return app_type;
	}

	public void setApp_type(int app_type) {
		this.app_type = app_type;
	}

	public DownloadAppInfo getApp() {
		return app;
	}

	public void setApp(DownloadAppInfo app) {
		this.app = app;
	}

	public Downloader getDownloader() {
		return downloader;
	}

	public void setDownloader(Downloader downloader) {
		this.downloader = downloader;
	}

	public ProgressBar getPb() {
		return pb;
	}

	public void setPb(ProgressBar pb) {
		this.pb = pb;
	}

	public RelativeLayout getBaseInfo() {
		return baseInfo;
	}

	public void setBaseInfo(RelativeLayout baseInfo) {
		this.baseInfo = baseInfo;
	}

	public TextView getTv_Percent() {
		return tv_Percent;
	}

	public void setTv_Percent(TextView tv_Percent) {
		this.tv_Percent = tv_Percent;
	}

	public TextView getTv_Speed() {
		return tv_Speed;
	}

	public void setTv_Speed(TextView tv_Speed) {
		this.tv_Speed = tv_Speed;
	}

	public TextView getTv_Appsize() {
		return tv_Appsize;
	}

	public void setTv_Appsize(TextView tv_Appsize) {
		this.tv_Appsize = tv_Appsize;
	}

	public TextView getTv_FinishSize() {
		return tv_FinishSize;
	}

	public void setTv_FinishSize(TextView tv_FinishSize) {
		this.tv_FinishSize = tv_FinishSize;
	}

	public long getCompleteSize() {
		return completeSize;
	}

	public void setCompleteSize(long completeSize) {
		this.completeSize = completeSize;
	}

	public String getDownload_speed() {
		return download_speed;
	}

	public void setDownload_speed(String download_speed) {
		this.download_speed = download_speed;
	}

	public String getDownload_finish() {
		return download_finish;
	}

	public void setDownload_finish(String download_finish) {
		this.download_finish = download_finish;
	}

	public String getFinish_percent() {
		return finish_percent;
	}

	public void setFinish_percent(String finish_percent) {
		this.finish_percent = finish_percent;
	}
}
