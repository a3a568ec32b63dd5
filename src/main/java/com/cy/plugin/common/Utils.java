package com.cy.plugin.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.cy.common.Json;

public class Utils {

	public static boolean IsNullOrEmpty(String value) {
		return value == null || value.length() == 0;
	}

	public static String getSingleSdcardPath(Context context) {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	/**
	 * 当前网络类型：0 无网络，1 WIFI，2 手机网络
	 */
	public static int getNetWorkType(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return 0;
		}
		return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
	}

	public static Json[] concat(Json[] first, Json[] second) {
		Json[] all = new Json[first.length + second.length];
		System.arraycopy(first, 0, all, 0, first.length);
		System.arraycopy(second, 0, all, first.length, second.length);
		return all;
	}
}
