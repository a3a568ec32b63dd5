/*
 * Installs an APK either by handing it to the system installer screen or silently with the pm
 * command, after checking that the path names a non-empty regular file. The silent path runs pm
 * through ShellUtils.execCommand, using plain sh when this app is a system app and su otherwise.
 */
package com.cy.plugin.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;

import java.io.File;

public class PackageUtils {

	public static boolean isSystemApplication(Context context) {
		// True when this app's own ApplicationInfo carries FLAG_SYSTEM.
		return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_SYSTEM) != 0;
	}

	/** 交给系统的安装界面 */
	public static boolean installNormal(Context context, String filePath) {
		File file = new File(filePath);
		// A missing path, a directory or a zero-length file is rejected before any activity is
		// started.
		if (!file.isFile() || file.length() <= 0) {
			return false;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		// Required for startActivity from a non-activity context such as a service or the
		// application context.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
		return true;
	}

	/**
	 * 用 pm 直接安装（系统应用或有 root 时）
	 * 
	 * @return 1 成功，-3 文件无效，-1 安装失败
	 */
	public static int installSilent(Context context, String filePath) {
		File file = new File(filePath);
		if (!file.isFile() || file.length() <= 0) {
			return -3;
		}
		// A non-system app asks for su; execCommand returns null when no su binary is found, which
		// becomes -1 below.
		String output = ShellUtils.execCommand("pm install -r \"" + filePath + "\"", !isSystemApplication(context));
		// Success is judged only by the text Success in pm's output; null output from a non-zero
		// exit or a failed exec gives -1.
		return output != null && output.contains("Success") ? 1 : -1;
	}
}
