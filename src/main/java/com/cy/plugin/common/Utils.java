/*
 * Small helpers: a null-or-empty string test, the primary external storage path, the network type
 * from WebClient, and concatenation of two Json arrays.
 */
package com.cy.plugin.common;

import android.content.Context;
import android.os.Environment;

import com.cy.common.Json;
import com.cy.common.WebClient;

public class Utils {

	public static boolean IsNullOrEmpty(String value) {
		return value == null || value.length() == 0;
	}

	public static String getSingleSdcardPath(Context context) {
		// The context argument is not used; the path always comes from Environment's primary
		// external storage.
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	/** 当前网络类型，0 为无网络 */
	public static int getNetWorkType(Context context) {
		return WebClient.getAPNType(context);
	}

	public static Json[] concat(Json[] first, Json[] second) {
		// Elements of first come first, then second: lengths 2 and 3 give a 5-element array with
		// second at indices 2 to 4. Neither argument may be null.
		Json[] all = new Json[first.length + second.length];
		System.arraycopy(first, 0, all, 0, first.length);
		System.arraycopy(second, 0, all, first.length, second.length);
		return all;
	}
}
