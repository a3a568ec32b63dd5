/*
 * Runs network calls. ajax fetches on its own thread and routes the result to the main thread
 * through a Handler. The other helpers block the caller: getFileSize opens a connection and reads
 * only the declared length. getAPNType classifies the active network from ConnectivityManager.
 */
package com.cy.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP helpers: JSON requests answered on the main thread, remote and local file sizes, network type.
 */
public class WebClient {

	private static final int TIMEOUT = 10 * 1000;

	/**
	 * GETs url on a worker thread and hands the answer, parsed as a JSON object, to success on the
	 * main thread; a failed request or an answer that is no JSON object goes to error (with null).
	 */
	public static void ajax(final String url, final ICallBack success, final ICallBack error) {
		// Bound to the main looper, so callbacks reach the main thread whichever thread called
		// ajax.
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread() {
			@Override
			public void run() {
				Json json = null;
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setConnectTimeout(TIMEOUT);
					conn.setReadTimeout(TIMEOUT);
					try {
						// Any status other than 200 leaves json null, and the error callback runs.
						if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
							// JSONObject throws for text that is not an object, such as an array;
							// the outer catch turns that into the error path.
							json = new Json(new JSONObject(read(conn.getInputStream())));
						}
					} finally {
						// The finally block disconnects even when reading or parsing fails.
						conn.disconnect();
					}
				} catch (Exception e) {
					St.OutPutLog("ajax " + url + ": " + e);
				}
				final Json result = json;
				handler.post(new Runnable() {
					@Override
					public void run() {
						// success and error must both be non-null, because the chosen one is
						// called without a check.
						if (result != null) {
							success.result(result);
						} else {
							error.result(null);
						}
					}
				});
			}
		}.start();
	}

	static String read(InputStream in) throws java.io.IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int len;
		while ((len = in.read(buffer)) != -1) {
			bytes.write(buffer, 0, len);
		}
		in.close();
		// The body is decoded only after all bytes are collected, so a multi-byte character split
		// across two buffers stays intact.
		return bytes.toString("UTF-8");
	}

	/** The length the server gives for url, 0 when it can't be had. */
	public static int getFileSize(String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			// getContentLength returns -1 when the length is unknown; Math.max turns that into 0.
			int length = conn.getContentLength();
			conn.disconnect();
			return Math.max(length, 0);
		} catch (Exception e) {
			St.OutPutLog("getFileSize " + url + ": " + e);
			return 0;
		}
	}

	/** Bytes in file (0 when it does not exist). */
	public static int getSizeFromFile(File file) {
		return (int) file.length();
	}

	/** 0: no network, 1: wifi, 2: mobile or another network. */
	public static int getAPNType(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return 0;
		}
		// Any connected type other than Wi-Fi, such as mobile or ethernet, gives 2.
		return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
	}
}
