/*
 * Starts MainService with its notification switch on and checks the ongoing bar it posts, then
 * restarts SystemStateCheck's polling and clicks the bar's wifi button. Each look at the bar
 * inflates a fresh copy of the latest posted layout, so a state change shows only once the
 * notification is posted again.
 */
package com.cy.garbagecleanup.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.app.memory.R;
import com.cy.common.St;
import com.cy.garbagecleanup.ShadowRunningProcesses;
import com.cy.garbagecleanup.reciver.SystemStateCheck;
import com.cy.garbagecleanup.service.MainService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Job 28: MainService with the notification switch on posts the ongoing bar with its buttons; the
 * wifi button toggles wifi, and SystemStateCheck's polling brings the icon along.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationBarTest {

	@Test
	public void postsBarWhoseWifiButtonToggles() {
		Application app = RuntimeEnvironment.getApplication();
		// The switch must be set before the service starts, since the single create and start
		// below is all the service gets.
		St.shareSetBoolean(app, MainService.notiShareKey, true);
		WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
		// Wifi starts on, so the first polled icon is expected to be btn_wifi_on.
		wifi.setWifiEnabled(true);
		Robolectric.buildService(MainService.class).create().startCommand(0, 1);
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(1, shadowOf(nm).size());
		// SystemStateCheck runs once per process; start it afresh on this test's context.
		ReflectionHelpers.setStaticField(SystemStateCheck.class, "handler", null);
		SystemStateCheck.startStateCheck(app);
		ShadowRunningProcesses.idleUntil(() -> wifiIcon(nm) == R.drawable.btn_wifi_on);

		// The click goes to an inflated copy of the bar. The wait below needs both wifi off and a
		// reposted icon showing btn_wifi.
		bar(nm).findViewById(R.id.notification_wifi).performClick();
		ShadowRunningProcesses.idleUntil(() -> !wifi.isWifiEnabled() && wifiIcon(nm) == R.drawable.btn_wifi);
	}

	private static View bar(NotificationManager nm) {
		Notification n = shadowOf(nm).getAllNotifications().get(0);
		// Checks that the notification uses the bar layout before its views are looked up by id.
		assertEquals(R.layout.notification_bar, n.contentView.getLayoutId());
		Context app = RuntimeEnvironment.getApplication();
		return n.contentView.apply(app, new FrameLayout(app));
	}

	private static int wifiIcon(NotificationManager nm) {
		ImageView icon = (ImageView) bar(nm).findViewById(R.id.notification_wifi_btn);
		// Reads back which resource the icon's drawable was created from, so the check is an int
		// comparison against R.drawable ids.
		return shadowOf(icon.getDrawable()).getCreatedFromResId();
	}
}
