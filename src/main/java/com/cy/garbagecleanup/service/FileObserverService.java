/*
 * Keeps an SDCardListener watching the root of external storage while the service lives. When the
 * service is destroyed, it sends the com.cy.fileobserver.fileobserver.reciver broadcast.
 */
package com.cy.garbagecleanup.service;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;

public class FileObserverService extends Service {

	private SDCardListener cardListener;
	private String action = "com.cy.fileobserver.fileobserver.reciver";

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// onCreate has already set the listener, so this creates one only if it is still null.
		if (cardListener == null) {
			cardListener = new SDCardListener(Environment
					.getExternalStorageDirectory().getAbsolutePath(), this);
			cardListener.startWatching();
		}
		return super.onStartCommand(intent, START_STICKY, startId);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		cardListener = new SDCardListener(Environment
				.getExternalStorageDirectory().getAbsolutePath(), this);
		cardListener.startWatching();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The watcher ends with this instance; onCreate starts a new one.
		cardListener.stopWatching();

		sendBroadcast(new Intent(action));
	}

}
