/*
 * Plain holder for one APK row or an APK group header, filled through setters; the file to delete
 * is kept as a single reference that getFiles wraps in a list.
 */
package com.cy.garbagecleanup.bean;

import android.graphics.drawable.Drawable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * APK file row, or an APK group header (groupName, groupSize). appSize is in bytes.
 */
public class ApkBean {
	private Drawable icon;
	private String groupName;
	/**
	 * A long like appSize, so totals past the int range fit.
	 */
	private long groupSize;
	private boolean cb;
	private String appName;
	private long appSize;
	private String appVersion;
	private File file;

	public Drawable getIcon() {
		return icon;
	}

	public void setIcon(Drawable icon) {
		this.icon = icon;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public long getGroupSize() {
		return groupSize;
	}

	public void setGroupSize(long groupSize) {
		this.groupSize = groupSize;
	}

	public boolean isCb() {
		return cb;
	}

	public void setCb(boolean cb) {
		this.cb = cb;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public long getAppSize() {
		return appSize;
	}

	public void setAppSize(long appSize) {
		this.appSize = appSize;
	}

	public String getAppVersion() {
		return appVersion;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	/** 替换保存的文件 */
	public void setFile(File file) {
		this.file = file;
	}

	/** 要删除的文件 */
	public List<File> getFiles() {
		// A fresh list on each call, so changing it leaves the bean alone; empty when no file was
		// set, otherwise exactly one entry.
		List<File> files = new ArrayList<File>();
		if (file != null) {
			files.add(file);
		}
		return files;
	}
}
