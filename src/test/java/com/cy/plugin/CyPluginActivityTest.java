/*
 * Serves 21 APKs of random content, each with a property file, from a local ReplacementServer and
 * checks CyPluginActivity's recommended-apps list against it. The checks cover the 20-row first
 * page and its row states, resuming a half-finished download through to the installer, loading the
 * second page from the footer, a pull-to-refresh with the server down, and the no-network toast.
 * Background work runs on real threads, so waitFor polls with real sleeps between short
 * main-looper runs. Update.SERVER points the code under check at the server.
 */
package com.cy.plugin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.memory.R;
import com.cy.common.Update;
import com.cy.plugin.view.XListView;
import com.cy.stubserver.ReplacementServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.Callable;

/**
 * Job 35: recommended apps. The server's folder holds 21 APKs (a01..a21, 100 KB each): a01 is installed in
 * an older version, a02 was left half downloaded (.temp), the others are not here.
 */
@RunWith(RobolectricTestRunner.class)
public class CyPluginActivityTest {
	/**
	 * 102400 bytes, shown as 0.10M: 102400 / 1048576 ≈ 0.098, which rounds to 0.10.
	 */
	private static final int SIZE = 100 * 1024;

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private ReplacementServer server;
	private File apps;
	private File downloads;
	/**
	 * Saved before the test switches the default to GERMANY.
	 */
	private final Locale locale = Locale.getDefault();

	@Before
	public void setUp() throws IOException {
		// Created under tmp/data, the folder the server is given; the clicks log is read from that
		// same folder.
		apps = tmp.newFolder("data", "apps");
		// A fixed seed keeps the bytes the same on every run while every APK still differs, so the
		// resumed half can be compared with the served one.
		Random random = new Random(35);
		for (int i = 1; i <= 21; i++) {
			String id = String.format("a%02d", i);
			byte[] apk = new byte[SIZE];
			random.nextBytes(apk);
			write(new File(apps, id + ".apk"), apk);
			// Every description offers versionCode 2, one above the installed a01.
			write(new File(apps, id + ".apk.properties"), ("name=App " + id + "\npackage=com.example." + id
					+ "\nversionCode=2\nid=" + id + "\n").getBytes("UTF-8"));
		}
		PackageInfo older = new PackageInfo();
		older.packageName = "com.example.a01";
		// Version 1 is lower than the 2 on offer, so a01 shows "Update".
		older.versionCode = 1;
		older.applicationInfo = new ApplicationInfo();
		older.applicationInfo.packageName = older.packageName;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(older);
		downloads = new File(Environment.getExternalStorageDirectory(), "download_CyPlugin");
		downloads.mkdirs();
		// 51200 zero bytes under a temp name. The list shows this as progress, and the zeros later
		// prove the first half was kept.
		write(new File(downloads, "com.example.a02.apk.temp"), new byte[SIZE / 2]);
		server = new ReplacementServer(new File(tmp.getRoot(), "data"));
		// Uses the port the server reports, so the client under check talks to this server only.
		Update.SERVER = "127.0.0.1:" + server.start();
	}

	@After
	public void tearDown() {
		Locale.setDefault(locale);
		server.stop();
	}

	@Test
	public void listShowsStatesDownloadsToInstallLoadsMoreAndSurvivesServerStop() throws Exception {
		CyPluginActivity activity = Robolectric.buildActivity(CyPluginActivity.class).setup().get();
		final XListView list = (XListView) activity.findViewById(R.id.cy_plugin_xListView);
		// Unwraps the header and footer, so getCount counts only app rows.
		final ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		// 20 rows is a full first page of the 21 apps.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return rows.getCount() == 20;
			}
		});

		// the rows are sorted by state: half-downloaded first, then the update, then the new ones
		View a02 = row(list, 0);
		assertEquals("Continue", text(a02, R.id.cy_plugin_item_typepercent));
		assertEquals("App a02", text(a02, R.id.cy_plugin_item_appname));
		ProgressBar resumable = (ProgressBar) a02.findViewById(R.id.cy_plugin_pb);
		// The maximum is the full size, and the progress is the temp file's 51200 bytes.
		assertEquals(SIZE, resumable.getMax());
		assertEquals(SIZE / 2, resumable.getProgress());
		assertEquals("App a01", text(row(list, 1), R.id.cy_plugin_item_appname));
		assertEquals("Update", text(row(list, 1), R.id.cy_plugin_item_typepercent));
		assertEquals("App a03", text(row(list, 2), R.id.cy_plugin_item_appname));
		assertEquals("Download", text(row(list, 2), R.id.cy_plugin_item_typepercent));
		assertEquals("0.10M", text(row(list, 2), R.id.cy_plugin_item_appsize));

		// the half-downloaded a02 resumes to the end: its first half stays, the rest comes from the server,
		// the APK goes to the installer and the click is reported
		a02.findViewById(R.id.cy_plugin_item_typeimage).performClick();
		// Blocks until the installer intent is started after the download ends.
		Intent install = waitForInstall();
		File apk = new File(downloads, "com.example.a02.apk");
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(apk.getPath(), install.getData().getPath());
		byte[] served = Files.readAllBytes(new File(apps, "a02.apk").toPath());
		byte[] got = Files.readAllBytes(apk.toPath());
		assertEquals(SIZE, got.length);
		// The first half is still the temp file's zeros, so the download resumed instead of
		// starting over. The second comparison shows bytes 51200 to 102400 came from the served
		// file.
		assertArrayEquals(new byte[SIZE / 2], Arrays.copyOfRange(got, 0, SIZE / 2));
		assertArrayEquals(Arrays.copyOfRange(served, SIZE / 2, SIZE), Arrays.copyOfRange(got, SIZE / 2, SIZE));
		assertEquals(SIZE, resumable.getProgress());
		// a locale with a decimal comma still reads the finished file's size
		Locale.setDefault(Locale.GERMANY);
		// Lets the rows redraw under the new locale.
		idle();
		assertEquals("Install", text(row(list, 0), R.id.cy_plugin_item_typepercent));
		// The log must come to contain id=a02, the id from a02's description.
		final File clicks = new File(tmp.getRoot(), "data/clicks.log");
		waitFor(new Callable<Boolean>() {
			public Boolean call() throws IOException {
				return clicks.exists() && new String(Files.readAllBytes(clicks.toPath()), "UTF-8").contains("id=a02");
			}
		});

		// a full first page lets the footer load the second one
		list.setSelection(rows.getCount());
		idle();
		View footer = list.findViewById(R.id.cy_plugin_xlistview_footer_content);
		assertEquals(View.VISIBLE, footer.getVisibility());
		footer.performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return rows.getCount() == 21;
			}
		});
		// The second page holds only one app, fewer than a full page, and the footer must then
		// hide.
		assertEquals(View.GONE, footer.getVisibility());

		// server gone: a pull-to-refresh ends without data and without a crash, the list stays
		server.stop();
		// Back at the top, so the header can be pulled.
		list.setSelection(0);
		idle();
		final TextView hint = (TextView) list.findViewById(R.id.cy_plugin_xlistview_header_hint_textview);
		// at rest the header takes no room; it grows with half the pull
		final View header = list.getChildAt(0);
		// Child 0 is the header while the list sits at its top.
		assertEquals(0, header.getHeight());
		touch(list, MotionEvent.ACTION_DOWN, 100);
		// The two moves pull 150 px and then 300 px from the down at y 100.
		touch(list, MotionEvent.ACTION_MOVE, 250);
		touch(list, MotionEvent.ACTION_MOVE, 400);
		idle();
		// Half the 300 px pull: 300 / 2 = 150.
		assertEquals(150, header.getHeight());
		assertEquals("Release to refresh", hint.getText().toString());
		touch(list, MotionEvent.ACTION_UP, 400);
		// Right after the release, before any looper run, the hint already shows loading.
		assertEquals("Loading…", hint.getText().toString());
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !"Loading…".equals(hint.getText().toString());
			}
		});
		idle();
		assertEquals(0, header.getHeight());
		// The failed refresh kept all 21 rows.
		assertEquals(21, rows.getCount());
		assertFalse(activity.isFinishing());

		// a network change on a device without a mobile radio and with wifi off tells there is no network
		ConnectivityManager network = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		// The broadcast makes the activity check the network again.
		activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		idle();
		assertEquals(activity.getString(R.string.cy_plugin_nonetwork), ShadowToast.getTextOfLatestToast());
	}

	private static View row(XListView list, int position) {
		// The child index counts header rows and starts at the first visible row. Position 2 with
		// one header and first visible 0 is child 3.
		View row = list.getChildAt(position + list.getHeaderViewsCount() - list.getFirstVisiblePosition());
		assertNotNull("row " + position + " not on screen", row);
		return row;
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private static void touch(View view, int action, float y) {
		long now = SystemClock.uptimeMillis();
		// x is always 100, and metaState is 0.
		MotionEvent event = MotionEvent.obtain(now, now, action, 100, y, 0);
		view.dispatchTouchEvent(event);
		// Returns the event to the pool once it has been dispatched.
		event.recycle();
	}

	private static Intent waitForInstall() throws Exception {
		// An array, so the anonymous Callable can store the intent it found.
		final Intent[] started = new Intent[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// getNextStartedActivity takes the intent off the queue, so the one found must be
				// kept here.
				started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
				return started[0] != null;
			}
		});
		return started[0];
	}

	/** Runs what is due on the main looper, frames (layout) included. */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
	}

	/** Runs the main looper until the condition holds (at most 10 s). */
	private static void waitFor(Callable<Boolean> condition) throws Exception {
		// A wall-clock limit, since the looper's clock is advanced separately and background
		// threads need real time.
		long end = System.currentTimeMillis() + 10000;
		// Runs the looper once first, so a condition already true returns without sleeping.
		idle();
		while (!condition.call()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			// A real sleep lets the server and download threads make progress between looper runs.
			Thread.sleep(20);
			idle();
		}
	}

	private static void write(File file, byte[] bytes) throws IOException {
		FileOutputStream out = new FileOutputStream(file);
		out.write(bytes);
		out.close();
	}
}
