/*
 * Catches uncaught exceptions process-wide and stores each one, with time, app version, thread
 * name and stack trace, through DbErrorLog. It then lets the previously installed handler finish
 * the crash. Nothing is caught until init installs the handler, and init also keeps the Context
 * that the version lookup needs. Separately, PostErrorLogThread reads every stored record, sends
 * them all in one request, and on success deletes exactly the records it sent.
 */
package com.cy.common;

import android.content.Context;

import org.json.JSONArray;

import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;

/**
 * Records every uncaught exception in DbErrorLog, then hands it on to the handler that was there
 * before. PostErrorLogThread sends the records to the server.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

	/**
	 * Created eagerly, so getInstance always returns this one object and every init call works on
	 * the same fields.
	 */
	private static CrashHandler instance = new CrashHandler();
	private Thread.UncaughtExceptionHandler defaultHandler;
	private Context context;

	private CrashHandler() {
	}

	public static CrashHandler getInstance() {
		return instance;
	}

	public void init(Context context) {
		this.context = context;
		// The check keeps a second init from storing this handler as defaultHandler, which would
		// make uncaughtException call itself without end.
		if (Thread.getDefaultUncaughtExceptionHandler() != this) {
			defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
			Thread.setDefaultUncaughtExceptionHandler(this);
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// Recording is wrapped so that a failure while formatting or writing the record cannot
		// stop the hand-off to the previous handler below.
		try {
			StringWriter writer = new StringWriter();
			ex.printStackTrace(new PrintWriter(writer));
			DbErrorLog.add(St.getSimpleDateFormat().format(new Date()),
					"version " + St.getMyVersion(context) + ", thread " + thread.getName() + "\n" + writer);
		} catch (Exception e) {
			St.OutPutLog(e.toString());
		}
		// With no earlier handler the method simply returns after recording.
		if (defaultHandler != null) {
			defaultHandler.uncaughtException(thread, ex);
		}
	}

	/**
	 * Posts the recorded errors as a JSON array of {id, time, log} to the server's ErrorLog.aspx and
	 * deletes them once it answered 200.
	 */
	public static class PostErrorLogThread extends Thread {

		public PostErrorLogThread(Context context) {
		}

		@Override
		public void run() {
			Json[] logs = DbErrorLog.getAll();
			// With nothing stored, no connection is opened at all.
			if (logs.length == 0) {
				return;
			}
			JSONArray array = new JSONArray();
			for (Json log : logs) {
				array.put(log.object);
			}
			try {
				HttpURLConnection conn = (HttpURLConnection) new URL("http://" + Update.SERVER + "/ErrorLog.aspx")
						.openConnection();
				conn.setConnectTimeout(10 * 1000);
				conn.setReadTimeout(10 * 1000);
				conn.setDoOutput(true);
				conn.setRequestMethod("POST");
				conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
				OutputStream out = conn.getOutputStream();
				out.write(array.toString().getBytes("UTF-8"));
				out.close();
				int code = conn.getResponseCode();
				conn.disconnect();
				// Any other status, or an exception, leaves every record in place for the next
				// run.
				if (code == HttpURLConnection.HTTP_OK) {
					// Deleting up to the last sent id relies on getAll's ORDER BY id; records
					// added while the request was in flight have larger ids and survive.
					DbErrorLog.deleteTo(logs[logs.length - 1].getLong("id"));
				}
			} catch (Exception e) {
				St.OutPutLog("post error log: " + e);
			}
		}
	}
}
