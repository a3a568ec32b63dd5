/*
 * Static package helpers: the app's own package name, whether a package is installed, and whether
 * an installed one is older than a version code.
 */
package com.cy.plugin.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;

public class AppProvider {

	public static String GetCurrentPackageName(Context context) {
		return context.getPackageName();
	}

	public static String getPackageName(Context context, PackageManager pm) {
		return context.getPackageName();
	}

	public static boolean IsInstallPackageName(String packageName, PackageManager pm) {
		try {
			// getPackageInfo throws NameNotFoundException for a package that isn't installed,
			// which maps to false.
			pm.getPackageInfo(packageName, 0);
			return true;
		} catch (NameNotFoundException e) {
			return false;
		}
	}

	/** 已安装且服务器上的版本号更高 */
	public static boolean IsHaveNewVersion(PackageManager pm, String packageName, int versionCode) {
		try {
			PackageInfo info = pm.getPackageInfo(packageName, 0);
			// Installed version 5 against 6 gives true; equal or higher gives false, as does not
			// installed.
			return info.versionCode < versionCode;
		} catch (NameNotFoundException e) {
			return false;
		}
	}
}
