/*
 * Drives MainActivity under Robolectric with native graphics. It checks the home screen's memory
 * gauge and storage sizes, the services and launcher-shortcut broadcast it starts, the update
 * dialog it gets from a local ReplacementServer, and the screens its buttons and start extras
 * open. A separate test runs the RoundStatus gauge on its own. Memory and storage values go in
 * through the ActivityManager and StatFs shadows before the activity is built. The server test
 * saves the static Update.SERVER setting, which every test in the process shares, and restores it
 * after the run.
 */
package com.cy.garbagecleanup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.memory.R;
import com.cy.common.MyMemoryInfo;
import com.cy.common.St;
import com.cy.common.Update;
import com.cy.garbagecleanup.service.FileObserverService;
import com.cy.garbagecleanup.service.FileSearchService;
import com.cy.garbagecleanup.service.MainService;
import com.cy.garbagecleanup.view.RoundStatus;
import com.cy.stubserver.ReplacementServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import java.util.HashSet;
import java.util.Set;

/**
 * Jobs 1 and 2: the app's start and the home screen's buttons. The start test is also the way to
 * run the app here (README): it starts the replacement server, points the server setting at it,
 * launches MainActivity through CyApplication, prints what the home screen shows and saves
 * target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

	/**
	 * A fresh folder for each test serves as the replacement server's file root, and JUnit deletes
	 * it after the test.
	 */
	@Rule
	public TemporaryFolder data = new TemporaryFolder();

	/** Starts the replacement server with a newer version than the app's and points the app at it. */
	private ReplacementServer startServer() throws Exception {
		data.newFolder("update");
		// The properties give the version, the APK path on the server and the message that
		// homeScreen later expects in the dialog.
		FileOutputStream out = new FileOutputStream(new File(data.getRoot(), "update/latest.properties"));
		out.write("version=9.0\nurl=/files/app.apk\nmessage=Version 9.0 cleans faster\n".getBytes("UTF-8"));
		out.close();
		ReplacementServer server = new ReplacementServer(data.getRoot());
		// start() returns the port it bound, and Update.SERVER becomes host:port on the loopback
		// address with no scheme.
		Update.SERVER = "127.0.0.1:" + server.start();
		return server;
	}

	/** Sets the memory that ActivityManager reports as available, as a share of the total. */
	private static void setUsedPercent(float used) {
		Context context = RuntimeEnvironment.getApplication();
		long total = St.getTotalMemory();
		ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
		info.totalMem = total;
		// availMem is the unused share of the total: used 47.5 leaves 52.5% of the total
		// available, and used 100 leaves 0. totalMem is taken from St.getTotalMemory so it matches
		// the total St reports.
		info.availMem = (long) (total * (100 - used) / 100);
		shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
	}

	/**
	 * The leading empty string makes + join the two digits as text instead of adding them, so a
	 * gauge at 47 reads back as "47", tens first.
	 */
	private static String digits(MainActivity activity) {
		return "" + digit((ImageView) activity.findViewById(R.id.index_number_first))
				+ digit((ImageView) activity.findViewById(R.id.index_number_second));
	}

	/**
	 * Finds the index of the view's drawable in n0..n9 by the resource id the shadow recorded; any
	 * other image fails the test with AssertionError.
	 */
	private static int digit(ImageView view) {
		int id = shadowOf(view.getDrawable()).getCreatedFromResId();
		int[] numbers = { R.drawable.n0, R.drawable.n1, R.drawable.n2, R.drawable.n3, R.drawable.n4, R.drawable.n5, R.drawable.n6,
				R.drawable.n7, R.drawable.n8, R.drawable.n9 };
		for (int i = 0; i < numbers.length; i++) {
			if (numbers[i] == id) {
				return i;
			}
		}
		throw new AssertionError("not a digit image: " + id);
	}

	@Test
	public void homeScreenShowsUsedMemoryAndStartsItsServices() throws Exception {
		// Saved before startServer overwrites it and put back in finally, even when homeScreen
		// fails, so later tests see the original setting.
		String setting = Update.SERVER;
		ReplacementServer server = startServer();
		try {
			homeScreen();
		} finally {
			server.stop();
			Update.SERVER = setting;
		}
	}

	private void homeScreen() throws Exception {
		setUsedPercent(47.5f);
		// With the shadow's 4096-byte blocks, 4194304 blocks are 16 GiB of phone storage, shown as
		// 16.00GB; the SD card's 2097152 blocks are 8 GiB, shown as 8.00GB.
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 4194304, 1000, 1000);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 2097152, 1000, 1000);
		ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = home.get();
		// Runs 2.5 s of posted main-looper work, after which the loading page must be GONE.
		ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
		// 47.5% used is shown truncated, as 47.
		assertEquals("47", digits(activity));
		// MyMemoryInfo reports the available share, 52.5, which passes within the delta of 1.
		assertEquals(52, new MyMemoryInfo(activity).memoryPercent(), 1); // the available share
		assertEquals(View.GONE, activity.findViewById(R.id.loading_page_rlt).getVisibility());
		String phone = ((TextView) activity.findViewById(R.id.index_txt_memory_phone)).getText().toString();
		String sd = ((TextView) activity.findViewById(R.id.index_txt_memory_sd)).getText().toString();
		assertEquals("16.00GB", phone);
		assertEquals("8.00GB", sd);

		// With nothing available, one more second of refreshes leaves the gauge at 99, not 100.
		setUsedPercent(100f);
		ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
		assertEquals("99", digits(activity));

		Application app = RuntimeEnvironment.getApplication();
		Set<String> started = new HashSet<String>();
		Intent service;
		// Drains every service start the app recorded; the set keeps each class name once,
		// whatever the order or repeats.
		while ((service = shadowOf(app).getNextStartedService()) != null) {
			started.add(service.getComponent().getClassName());
		}
		assertTrue(started.toString(), started.contains(MainService.class.getName()));
		assertTrue(started.contains(FileObserverService.class.getName()));
		assertTrue(started.contains(FileSearchService.class.getName()));
		boolean shortcut = false;
		// A single INSTALL_SHORTCUT broadcast among all those sent is enough.
		for (Intent broadcast : shadowOf(app).getBroadcastIntents()) {
			shortcut |= "com.android.launcher.action.INSTALL_SHORTCUT".equals(broadcast.getAction());
		}
		assertTrue("launcher shortcut", shortcut);

		// The silent update check finds the server's newer version and shows its message.
		AlertDialog dialog = null;
		// Real 50 ms sleeps between idles give the server exchange time to finish; after 100
		// rounds, about 5 s, a missing dialog fails the test.
		for (int i = 0; i < 100 && dialog == null; i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
			dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		}
		assertNotNull("update dialog", dialog);
		assertEquals("Version 9.0 cleans faster", shadowOf(dialog).getMessage().toString());
		dialog.dismiss();

		View decor = activity.getWindow().getDecorView();
		// The window is drawn into an ARGB bitmap; it holds real pixels only because the class
		// runs in native graphics mode.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		new File("target").mkdirs();
		FileOutputStream png = new FileOutputStream("target/home.png");
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
		png.close();
		System.out.println("Home screen: used memory " + digits(activity) + "%, phone " + phone + ", SD " + sd
				+ "; services " + started + "; screenshot target/home.png");

		// Leaving the home screen ends its once-a-second refresh.
		Handler refresh = ReflectionHelpers.getField(activity, "handler");
		assertTrue(refresh.hasMessages(0));
		home.pause().stop().destroy();
		assertFalse(refresh.hasMessages(0));
	}

	@Test
	public void gaugeAnimationEndsOnce() {
		RoundStatus gauge = new RoundStatus(RuntimeEnvironment.getApplication(), null);
		// A one-element array counts the end callbacks, because the lambda can only capture an
		// effectively final reference.
		final int[] ends = new int[1];
		gauge.runAnimation(1f, () -> ends[0]++, null);
		// Ten seconds of looper time is more than the animation to 1 needs; by then the gauge must
		// be at 1 and the callback must have run exactly once.
		ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
		assertEquals(1, gauge.getPercent());
		assertEquals(1, ends[0]);
		// A redraw after the end runs no second end.
		gauge.layout(0, 0, 100, 100);
		gauge.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
		ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
		assertEquals(1, ends[0]);
	}

	@Test
	public void homeButtonsAndExtrasOpenTheirScreens() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Each button pairs with the screen at the same index in screens; the first two buttons
		// both open GroupListActivity.
		int[] buttons = { R.id.index_round_status, R.id.index_clean_main, R.id.main_appmanager_rlt, R.id.main_sdmanager_rlt,
				R.id.main_hardinfo_rlt, R.id.main_install_btn };
		Class<?>[] screens = { GroupListActivity.class, GroupListActivity.class, AppApkManagerActivity.class, PieChartActivity.class,
				HardwareInfoActivity.class, SetupActivity.class };
		for (int i = 0; i < buttons.length; i++) {
			// getNextStartedActivity consumes the intent, so each click is checked against its own
			// start.
			activity.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}

		// Index 0 is a placeholder, so the autostart value indexes the array directly: 1 opens
		// GroupListActivity and 2 opens AppApkManagerActivity.
		Class<?>[] autostart = { null, GroupListActivity.class, AppApkManagerActivity.class };
		for (int i = 1; i <= 2; i++) {
			MainActivity started = Robolectric.buildActivity(MainActivity.class,
					new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("autostart", i)).setup().get();
			assertEquals(autostart[i].getName(), shadowOf(started).getNextStartedActivity().getComponent().getClassName());
		}
		// A setupL extra of "1" makes a freshly built home screen go straight on to SetupActivity.
		MainActivity restarted = Robolectric.buildActivity(MainActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("setupL", "1")).setup().get();
		Intent next = shadowOf(restarted).getNextStartedActivity();
		assertEquals(SetupActivity.class.getName(), next.getComponent().getClassName());
	}
}
