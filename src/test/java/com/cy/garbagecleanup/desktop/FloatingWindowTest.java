/*
 * Checks the floating window: with the float setting on, a broadcast starts WindowManagerService,
 * whose ball shows a memory percent and opens WmActivity when tapped. Each WmActivity button is
 * pressed in turn to check its system change or the intent it starts. WmAnimationActivity is
 * checked to close by itself, and a close broadcast stops the service. The second test checks that
 * destroying the service ends its background poll thread and removes its windows, and that
 * updateWm starts the service again.
 */
package com.cy.garbagecleanup.desktop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.app.memory.R;
import com.cy.common.St;
import com.cy.garbagecleanup.MainActivity;
import com.cy.garbagecleanup.SetupActivity;
import com.cy.garbagecleanup.ShadowRunningProcesses;
import com.cy.garbagecleanup.reciver.PhoneStateReciver;
import com.cy.garbagecleanup.reciver.RelifeReciver;
import com.cy.garbagecleanup.service.MainService;
import com.cy.garbagecleanup.service.WindowManagerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Collections;

/**
 * Job 30: the floating ball shows the memory percent; a tap opens WmActivity, whose toggles act;
 * WmAnimationActivity plays the launch; the receivers start and stop the window service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRunningProcesses.class)
public class FloatingWindowTest {

	@Test
	public void ballOpensWmActivityWhoseTogglesAct() {
		Application app = RuntimeEnvironment.getApplication();
		ShadowRunningProcesses.reset(60);
		// A single 200000 KB process, so the clean started from WmActivity has something to kill.
		ShadowRunningProcesses.run("com.example.maps", "Maps", 301, 200000);
		// The service only runs while this shared setting is on.
		St.shareSetBoolean(app, MainService.floatShareKey, true);
		app.sendBroadcast(new Intent(RelifeReciver.WmRelifeAction));
		ShadowLooper.idleMainLooper();
		// The broadcast's receiver starts the service; the recorded intent is reused to build it
		// here.
		Intent start = shadowOf(app).getNextStartedService();
		// No task runs here, so the service's home-screen poll ends at its first look and the ball stays as added.
		WindowManagerService service = Robolectric.buildService(WindowManagerService.class, start).create()
				.startCommand(0, 1).get();
		// Finds the ball among the added windows by its text view; if no window has it, ball stays
		// null and the next line fails.
		View ball = null;
		for (View window : ((ShadowWindowManagerImpl) Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
			if (window.findViewById(R.id.wm_tv) != null) {
				ball = window;
			}
		}
		assertTrue(((TextView) ball.findViewById(R.id.wm_tv)).getText().toString().matches("\\d+%"));
		// A down and an up at the same point with no move between, which the ball treats as a tap.
		ball.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		ball.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 10, 0));
		Intent open = shadowOf(app).getNextStartedActivity();
		assertEquals(WmActivity.class.getName(), open.getComponent().getClassName());

		WmActivity wm = Robolectric.buildActivity(WmActivity.class, open).setup().get();
		WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
		// Compared with the state before the click, since the start state of Wi-Fi is not fixed
		// here.
		boolean wifiWas = wifi.isWifiEnabled();
		wm.findViewById(R.id.wm_wifi_btn).performClick();
		assertEquals(!wifiWas, wifi.isWifiEnabled());
		wm.findViewById(R.id.wm_ring_btn).performClick();
		assertEquals(AudioManager.RINGER_MODE_VIBRATE, ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).getRingerMode());
		assertEquals("Vibrate", ((TextView) wm.findViewById(R.id.wm_ring_tv)).getText().toString());
		wm.findViewById(R.id.wm_pingmu_btn).performClick();
		assertEquals(1, Settings.System.getInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0));
		wm.findViewById(R.id.zm_anim_btn).performClick();
		// The clean finishes off the main thread, so this waits up to 10 s for the toast.
		ShadowRunningProcesses.idleUntil(() -> ShadowToast.getLatestToast() != null);
		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Freed"));
		assertEquals("com.example.maps", ShadowRunningProcesses.killed.get(0));

		// The camera, flashlight, GPS and flight buttons are checked only by their intent action.
		opens(wm, R.id.wm_carmer_btn, MediaStore.ACTION_IMAGE_CAPTURE);
		opens(wm, R.id.wm_shoudian_btn, Intent.ACTION_VIEW);
		opens(wm, R.id.wm_gps_btn, Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		opens(wm, R.id.wm_feixing_btn, Settings.ACTION_SETTINGS);
		assertEquals(SetupActivity.class.getName(), opens(wm, R.id.wm_boost_btn, null).getComponent().getClassName());
		assertEquals(MainActivity.class.getName(), opens(wm, R.id.wm_logo_btn, null).getComponent().getClassName());
		// The two buttons open the same kind of screen and differ by the autostart extra, 1 and 2.
		assertEquals(1, opens(wm, R.id.wm_clear_garbage_llt, null).getIntExtra("autostart", 0));
		assertEquals(2, opens(wm, R.id.wm_appmanager, null).getIntExtra("autostart", 0));
		// Leaving for another screen finishes WmActivity.
		assertTrue(wm.isFinishing());

		WmAnimationActivity launch = Robolectric.buildActivity(WmAnimationActivity.class).setup().get();
		// 1100 ms lets the launch animation run to its end.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
		assertTrue(launch.isFinishing());

		// The close broadcast's receiver stops the window service.
		app.sendBroadcast(new Intent(PhoneStateReciver.closeWm));
		ShadowLooper.idleMainLooper();
		assertEquals(WindowManagerService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
	}

	@Test
	public void destroyedServiceEndsItsPollAndRemovesItsWindows() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The float setting is on, so creating the service adds its windows.
		St.shareSetBoolean(app, MainService.floatShareKey, true);
		// an app is in front, so the home-screen poll goes on
		ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
		top.topActivity = new ComponentName("com.example.maps", "com.example.maps.Main");
		// With a non-home task on top, the poll keeps running, so destroy is what must end it.
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
		ServiceController<WindowManagerService> service = Robolectric.buildService(WindowManagerService.class).create();
		// The poll thread is read from a private field, so renaming that field breaks this test.
		Thread poll = ReflectionHelpers.getField(service.get(), "checkShowThread");
		ShadowWindowManagerImpl wm = Shadow.extract(service.get().getSystemService(Context.WINDOW_SERVICE));
		// create adds three windows, one of them the ball.
		assertEquals(3, wm.getViews().size());

		service.destroy();
		// Waits up to 2 s for the thread to end after destroy.
		poll.join(2000);
		assertFalse(poll.isAlive());
		assertEquals(0, wm.getViews().size());
		// the float switch's refresh starts a new one
		ShadowLooper.idleMainLooper();
		// Clears earlier starts so the next check sees only the start made by updateWm.
		shadowOf(app).clearStartedServices();
		WindowManagerService.updateWm(app);
		assertEquals(WindowManagerService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	/**
	 * Clicks a button and returns the activity it started, checking the action only when one is
	 * given.
	 */
	private static Intent opens(WmActivity wm, int button, String action) {
		wm.findViewById(button).performClick();
		Intent next = shadowOf(wm).getNextStartedActivity();
		assertNotNull(next);
		if (action != null) {
			assertEquals(action, next.getAction());
		}
		return next;
	}
}
