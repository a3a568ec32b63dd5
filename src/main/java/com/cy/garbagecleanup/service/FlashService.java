/*
 * Started service that turns the torch on when created and off when destroyed; onBind returns
 * null, so it can only be started and stopped, not bound.
 */
package com.cy.garbagecleanup.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.cy.common.PhoneSettings;

/**
 * Keeps the camera torch lit while the service runs; PhoneSettings.setShanguang starts and stops
 * it on phones that have a flash.
 */
public class FlashService extends Service {
	private PhoneSettings phoneSettings;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		phoneSettings = new PhoneSettings(this);
		phoneSettings.openShanguang();
	}

	@Override
	public void onDestroy() {
		// Torch off before super.onDestroy, while phoneSettings is still set from onCreate.
		phoneSettings.closeShanguang();
		super.onDestroy();
	}
}
