/*
 * Runs an ongoing toolbar notification with shortcut buttons. Some buttons launch activities or
 * settings screens directly; the wifi and mobile-data buttons instead send in-package broadcasts
 * tagged with a per-instance random token, which this instance's receiver checks before toggling
 * the setting through PhoneSettings. The static change methods redraw a button icon and repost the
 * notification, but only while an instance is active. As in the other bars, state is static and
 * the latest qualifying constructor becomes current. stopNB cancels the notification and
 * unregisters the receiver.
 */
package com.cy.garbagecleanup.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.RemoteViews;

import java.security.SecureRandom;

import com.app.memory.R;
import com.cy.common.PhoneSettings;
import com.cy.common.St;
import com.cy.garbagecleanup.MainActivity;
import com.cy.garbagecleanup.SetupActivity;
import com.cy.garbagecleanup.reciver.SystemStateCheck;
import com.cy.garbagecleanup.service.MainService;

public class NotificationBar {

	private static NotificationManager nm;
	private static Context _context;
	private static Notification notification;
	private static PhoneSettings phoneSettings;
	private static int notification_id = 19172439;
	private static NotificationBar current = null;
	public static String NOTIFICATION_SHOW_ENABLE = "notificationshowenable";
	/**
	 * Random per instance; the receiver acts only on intents carrying this exact value, so
	 * broadcasts from other instances are ignored.
	 */
	private final String clickToken = Long.toHexString(new SecureRandom()
			.nextLong());

	public NotificationBar(Context context) {
		_context = context;
		boolean isShow = MainService.isShowNotification(_context);
		if (isShow) {
			current = this;
			initView();
			// Field initializers, including broadcastReceiver and clickToken, run before this
			// body, so the receiver and token already exist when initEvent uses them.
			initEvent();
		}
	}

	public boolean isRun() {
		return current != null;
	}

	public static void switchChange() {

		// Depends on a constructor having set the static _context.
		boolean isShow = MainService.isShowNotification(_context);
		if (current == null && isShow) {
			_context.sendBroadcast(new Intent(
					"com.cy.garbagecleanup.notification.start"));
		}

		if (current != null && !isShow) {
			current.stopNB();
		}
	}

	public void stopNB() {
		nm.cancel(notification_id);
		unregisterReceiver();
		current = null;
	}

	public static void changeWifi(boolean isOpen) {

		// Does nothing until a constructor has passed its check, so nothing is posted early.
		if (current != null) {
			current.changeWifiView(isOpen);
		}
	}

	public static void changeGPS(boolean isOpen) {

		if (current != null) {
			current.changeGPSView(isOpen);
		}
	}

	public static void changeData(boolean isOpen) {

		if (current != null) {
			current.changeDataView(isOpen);
		}
	}

	private void initView() {
		phoneSettings = new PhoneSettings(_context);
		nm = (NotificationManager) _context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		notification = new Notification();
		notification.icon = R.drawable.ic_launcher;
		notification.contentView = new RemoteViews(_context.getPackageName(),
				R.layout.notification_bar);
		// Ongoing flag keeps the user from clearing the notification.
		notification.flags = Notification.FLAG_ONGOING_EVENT;
	}

	private void initEvent() {

		// Registers for actions ending 0 through 3, while regClickEvent only builds the ones
		// ending 0 and 2.
		for (int i = 0; i < 4; i++) {
			_context.registerReceiver(broadcastReceiver, new IntentFilter(
					"com.cy.garbagecleanup.notification.bar" + i));
		}

		// notification_home

		Intent intent = new Intent(_context, MainActivity.class);
		regClick(R.id.notification_home, intent);
		// notification_wifi

		regClickEvent(R.id.notification_wifi, 0);

		// notification_gps

		intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		regClick(R.id.notification_gps, intent);
		// notification_data

		regClickEvent(R.id.notification_data, 2);

		// notification_light

		intent = new Intent(Intent.ACTION_VIEW,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		regClick(R.id.notification_light, intent);
		// notification_more
		intent = new Intent(_context, SetupActivity.class);
		regClick(R.id.notification_more, intent);
	}

	private void regClick(int btnId, Intent intent) {
		// Request code 0 and no flags are reused for every shortcut; this works because each
		// intent differs in component or action, so each PendingIntent is distinct.
		notification.contentView.setOnClickPendingIntent(btnId, PendingIntent
				.getActivity(_context, 0, intent, 0));
	}

	private void regClickEvent(int btnId, int eventFlag) {
		Intent openintent = new Intent("com.cy.garbagecleanup.notification.bar"
				+ eventFlag);
		// Limits delivery to this app's own package.
		openintent.setPackage(_context.getPackageName());
		openintent.putExtra("eventflag", eventFlag);
		openintent.putExtra("clicktoken", clickToken);
		// Wifi and data intents differ by action, so sharing request code 1 does not merge them.
		PendingIntent pi = PendingIntent.getBroadcast(_context, 1, openintent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		notification.contentView.setOnClickPendingIntent(btnId, pi);
	}

	public void changeWifiView(boolean isOpen) {
		notification.contentView.setImageViewResource(
				R.id.notification_wifi_btn, isOpen ? R.drawable.btn_wifi_on
						: R.drawable.btn_wifi);
		// Changing the RemoteViews alone is not visible until the notification is reposted.
		updateNotification();
	}

	public void changeGPSView(boolean isOpen) {
		notification.contentView.setImageViewResource(R.id.notification_gps_btn,
				isOpen ? R.drawable.btn_gps_on : R.drawable.btn_gps);
		updateNotification();
	}

	public void changeDataView(boolean isOpen) {
		notification.contentView.setImageViewResource(
				R.id.notification_data_btn, isOpen ? R.drawable.btn_dete_on
						: R.drawable.btn_dete);
		updateNotification();
	}

	public void changeLightView(boolean isOpen) {
		notification.contentView.setImageViewResource(
				R.id.notification_light_btn, isOpen ? R.drawable.btn_light_on
						: R.drawable.btn_light);
		updateNotification();
	}

	/**
	 * No null check on nm; callers reach it via static helpers that run only when current is set,
	 * meaning initView has run.
	 */
	private void updateNotification() {
		try {
			nm.notify(notification_id, notification);
		} catch (Exception e) {
			St.shareSetBoolean(_context, NOTIFICATION_SHOW_ENABLE,
					false);
		}

	}

	public void show() {
		if (nm != null) {
			try {
				nm.notify(notification_id, notification);
			} catch (Exception e) {
				St.shareSetBoolean(_context, NOTIFICATION_SHOW_ENABLE,
						false);
			}
		}
	}

	private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (!clickToken.equals(intent.getStringExtra("clicktoken"))) {
				return;
			}
			// Missing extra defaults to 0 (wifi), but the token check above already rejected
			// intents lacking a matching token.
			int type = intent.getIntExtra("eventflag", 0);
			switch (type) {
			case 0:
				// Toggles from SystemStateCheck.isWifi; the icon is not redrawn here, that is left
				// to changeWifi.
				phoneSettings.setWifi(!SystemStateCheck.isWifi);
				break;
			case 2:
				phoneSettings.setMobileDataStatus(!SystemStateCheck.isData);
				break;
			}
		}
	};

	public void unregisterReceiver() {
		if (_context != null) {
			try {
				// Unregistering a receiver that is not registered throws IllegalArgumentException,
				// which is ignored so repeat calls do not fail.
				_context.unregisterReceiver(broadcastReceiver);
			} catch (Exception e) {

			}
		}
	}
}
