/*
 * Mutable holder for one app's display data, filled by setters, with equality and hashing keyed on
 * the package name so sets and list lookups treat beans for one package as the same app. Beans
 * without a package name fall back to identity.
 */
package com.cy.garbagecleanup.bean;

import android.graphics.drawable.Drawable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Row of the clean list and of the app manager. size is KB for memory and cache rows, bytes for
 * APK rows. Two beans with the same package name are equal, so a package is listed once.
 */
public class AppInfoBean {
	private String appName;
	private String packageName;
	private Drawable icon;
	private boolean cb;
	private boolean jy;
	private boolean state;
	private int importance;
	private long size;
	private List<File> files;
	private String versionName;
	private long firstTime;
	private int count;
	private long useLastTime;
	private int type;
	private String remark;

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public Drawable getIcon() {
		return icon;
	}

	public void setIcon(Drawable icon) {
		this.icon = icon;
	}

	public boolean isCb() {
		return cb;
	}

	public void setCb(boolean cb) {
		this.cb = cb;
	}

	public boolean isJy() {
		return jy;
	}

	public void setJy(boolean jy) {
		this.jy = jy;
	}

	public void setState(boolean state) {
		this.state = state;
	}

	public void setImportance(int importance) {
		this.importance = importance;
	}

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public List<File> getFiles() {
		// Returns the stored list itself, not a copy, so edits by the caller show in the bean;
		// null until setFiles is called.
		return files;
	}

	public void setFiles(List<File> files) {
		this.files = files;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public long getFirstTime() {
		return firstTime;
	}

	public void setFirstTime(long firstTime) {
		this.firstTime = firstTime;
	}

	/** 安装时间，按 yyyy-MM-dd 显示 */
	public String getInstallTime() {
		// firstTime is read as milliseconds since the epoch and printed in the default time zone;
		// 0 gives 1970-01-01 in UTC. A new formatter is made on each call, so none is shared
		// between threads.
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(firstTime));
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setUseLastTime(long useLastTime) {
		this.useLastTime = useLastTime;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// A null package name matches only the same object, caught by the check above.
		if (!(o instanceof AppInfoBean) || packageName == null) {
			return false;
		}
		return packageName.equals(((AppInfoBean) o).packageName);
	}

	@Override
	public int hashCode() {
		// Follows equals: same package, same hash; without a package each object hashes by
		// identity.
		return packageName == null ? System.identityHashCode(this) : packageName.hashCode();
	}
}
