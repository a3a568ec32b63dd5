/*
 * Plain data holder for one server-listed app: its id, display text, icon path, download URL,
 * version code and sort key, set and read through bean-style accessors. Apart from versionCode
 * every value is stored as text, including the size and download count, so callers parse them
 * themselves if they need numbers.
 */
package com.cy.plugin.download;

/**
 * 服务器推荐的一个应用
 */
public class DownloadAppInfo {
	private String APPID;
	private String appSize;// 大小(M)
	private String description;
	private String appname;
	private String logopath;
	private String num;// 下载次数
	private String packageName;
	private String url;
	/**
	 * The only numeric field; compare with an installed package's version code as an int.
	 */
	private int versionCode;
	private String sort;

	public String getAPPID() {
		return APPID;
	}

	public void setAPPID(String aPPID) {
		APPID = aPPID;
	}

	public String getAppSize() {
		return appSize;
	}

	public void setAppSize(String appSize) {
		this.appSize = appSize;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getAppname() {
		return appname;
	}

	public void setAppname(String appname) {
		this.appname = appname;
	}

	public String getLogopath() {
		return logopath;
	}

	public void setLogopath(String logopath) {
		this.logopath = logopath;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}
}
