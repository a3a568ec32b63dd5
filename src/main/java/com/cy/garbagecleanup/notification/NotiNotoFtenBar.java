/*
 * Drives the notification for apps that are not used often, sending the user to
 * AppApkManagerActivity when tapped. The constructor builds it only if MainService.isNotoften
 * returns true, registering itself as the static current. Because the manager, context and
 * notification are static, a later constructor replaces what an earlier one set. switchChange
 * starts or stops it to match the setting, and show posts whatever setMessage last wrote.
 */
package com.cy.garbagecleanup.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.app.memory.R;
import com.cy.common.St;
import com.cy.garbagecleanup.AppApkManagerActivity;
import com.cy.garbagecleanup.service.MainService;

public class NotiNotoFtenBar {

	private static NotificationManager nm;
	private static Context _context;
	private static Notification notification;
	/**
	 * Its own id keeps this notification apart from the junk, low-space and toolbar ones.
	 */
	private static int notification_id = 19172436;
	private static NotiNotoFtenBar current = null;

	public NotiNotoFtenBar(Context context) {
		_context = context;
		boolean isShow = MainService.isNotoften(_context);
		if (isShow) {
			// current must be set before initView so that isRun and switchChange see this instance
			// as active.
			current = this;
			initView();
		}
	}

	public static void switchChange(Context context) {

		boolean isShow = MainService.isNotoften(context);
		if (current == null && isShow) {
			// If current is already set, no broadcast is sent, so a second build is not requested.
			context.sendBroadcast(new Intent(
					"com.cy.garbagecleanup.notinotoften.start"));
		} else if (current != null && !isShow) {
			// Cancels the posted notification and clears current.
			current.stopNB();
		}
	}

	public void stopNB() {
		nm.cancel(notification_id);

		current = null;
	}

	public boolean isRun() {
		// True whenever any instance is active, since the field is static.
		return current != null;
	}

	private void initView() {
		nm = (NotificationManager) _context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Intent intent = new Intent(_context, AppApkManagerActivity.class);
		intent.putExtra("autostart",5);
		// Request code 4 is unique among these bars, so its PendingIntent is not merged with
		// theirs.
		PendingIntent contentIntent = PendingIntent.getActivity(_context,
				4, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);

		RemoteViews view_custom = new RemoteViews(_context.getPackageName(),
				R.layout.notification_lowspace);

		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
				_context);
		mBuilder.setContent(view_custom).setContentIntent(contentIntent)
				.setAutoCancel(true).setSmallIcon(R.drawable.ic_launcher);
		notification = mBuilder.getNotification();
		// Keeps the RemoteViews reference that setMessage later changes.
		notification.contentView = view_custom;
	}

	public static void setMessage(String message) {
		// Only edits the view; call show to repost it.
		notification.contentView.setTextViewText(R.id.notification_msg, message);
	}

	public void show() {
		// Skipped when no build has happened, because nm stays null.
		if (nm != null) {
			try {
				nm.notify(notification_id, notification);
			} catch (Exception e) {
				// The exception is swallowed, and St.shareSetBoolean gets notoftenShareKey and
				// false.
				St.shareSetBoolean(_context,
						MainService.notoftenShareKey, false);
			}
		}
	}
}
