/*
 * Drives the one-key clean from start to end. ShadowRunningProcesses supplies the running
 * processes and records kills. The first test seeds three processes and an APK on the card, and
 * lets FileSearchService find the APK. It then opens GroupListActivity, checks the sizes shown,
 * unticks one process and cleans. Finally it reopens the list twice: once to see the spared
 * process and once more to see the nothing-to-clean case. The second test asks PhoneControl for
 * the running-process total from a worker thread. setUp clears static adapter, service and shadow
 * state, because that state outlives a single test.
 */
package com.cy.garbagecleanup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.TextView;

import com.app.memory.R;
import com.cy.common.St;
import com.cy.garbagecleanup.adapter.MyExpandableListAdapter;
import com.cy.garbagecleanup.bean.AppInfoBean;
import com.cy.garbagecleanup.control.PhoneControl;
import com.cy.garbagecleanup.service.FileSearchService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import java.util.Collections;
import java.util.concurrent.FutureTask;

/**
 * Job 5, one-key clean: GroupListActivity scans running processes, cache and the APK files that
 * FileSearchService found; the clean button kills the processes and opens the complete screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRunningProcesses.class)
public class OneKeyCleanTest {

	@Before
	public void setUp() {
		// These static flags and lists survive from earlier tests, so they are emptied here.
		// Otherwise the second list in the first test could see entries or a recent-clean state
		// that its own clean did not cause.
		MyExpandableListAdapter.inTime = false;
		MyExpandableListAdapter.inTimeNcData.clear();
		FileSearchService.getApkData().clear();
		ShadowRunningProcesses.reset(60);
	}

	@Test
	public void cleansRunningProcessesThenNothingIsLeft() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		ShadowRunningProcesses.run("com.example.maps", "Maps", 301, 20000);
		ShadowRunningProcesses.run("com.example.chat", "Chat", 302, 12000);
		ShadowRunningProcesses.run("com.example.notes", "Notes", 303, 8000);
		// An APK on the card of an app that is not installed; the search finds it.
		File apk = new File(Environment.getExternalStorageDirectory(), "Download/game.apk");
		apk.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(apk);
		out.write(new byte[3 * 1024 * 1024]);
		out.close();
		PackageInfo archive = new PackageInfo();
		archive.packageName = "com.example.game";
		archive.versionName = "2.1";
		archive.applicationInfo = new ApplicationInfo();
		archive.applicationInfo.packageName = "com.example.game";
		archive.applicationInfo.nonLocalizedLabel = "Game";
		shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getAbsolutePath(), archive);
		Robolectric.buildService(FileSearchService.class).create().startCommand(0, 1);
		// The service searches on its own, so the test waits until exactly this one APK is in the
		// shared list the clean screen reads.
		ShadowRunningProcesses.idleUntil(() -> FileSearchService.getApkData().size() == 1);

		GroupListActivity activity = Robolectric.buildActivity(GroupListActivity.class).setup().get();
		View clean = activity.findViewById(R.id.group_list_clear_btn);
		// The clean button becomes visible only after the activity's scan has filled its groups,
		// so its visibility is the signal to go on. The short extra idle runs anything posted just
		// after that.
		ShadowRunningProcesses.idleUntil(() -> clean.getVisibility() == View.VISIBLE);
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

		// Memory: each process counts 1.5 times its dalvik private dirty KB.
		ExpandableListAdapter list = ((android.widget.ExpandableListView) activity.findViewById(R.id.group_list_expandablelistview)).getExpandableListAdapter();
		// Group 0 holds the processes, group 1 the cache and group 2 the APKs, as the lookups here
		// use them. The game's APK starts unticked, which is why its file survives the clean.
		AppInfoBean game = (AppInfoBean) list.getChild(2, 0);
		assertEquals("Game", game.getAppName());
		assertFalse(game.isCb());
		View memoryGroup = list.getGroupView(0, true, null, null);
		// (20000 + 12000 + 8000) KB × 1.5 = 60000 KB, and 60000 / 1024 = 58.59, shown as 58.59MB.
		assertEquals("58.59MB", ((TextView) memoryGroup.findViewById(R.id.group_view_size_tv)).getText().toString());
		View gameRow = list.getChildView(2, 0, true, null, null);
		// The file written above is 3 × 1024 × 1024 bytes, shown as 3.00MB.
		assertEquals("3.00MB", ((TextView) gameRow.findViewById(R.id.group_item_size_tv)).getText().toString());
		long cache = ((AppInfoBean) list.getChild(1, 0)).getSize();
		// Both memory and cache are in KB, so the total is multiplied by 1024 before it goes to
		// St.getMB. With a cache of C KB the value is (60000 + C) × 1024.
		assertEquals(St.getMB((60000 + cache) * 1024), ((TextView) activity.findViewById(R.id.expandlist_rubshsize_tv)).getText().toString());
		assertEquals("MB", ((TextView) activity.findViewById(R.id.group_list_MB_tv)).getText().toString());

		// The user unticks Notes: it is spared and left out of the freed size.
		untick(list, "Notes");
		clean.performClick();
		// Kills follow list order and leave out the unticked Notes. The killed list grows across
		// the whole test, so the later clean of Notes shows up at index 2.
		assertEquals(java.util.Arrays.asList("com.example.maps", "com.example.chat"), ShadowRunningProcesses.killed);
		assertTrue("an unchecked APK stays", apk.exists());
		Intent complete = waitForStart(activity);
		assertEquals(CleanUpCompleteActivity.class.getName(), complete.getComponent().getClassName());
		// freememory is in bytes. Notes' 8000 × 1.5 = 12000 KB is taken off, which gives (60000 −
		// 12000 + C) × 1024.
		assertEquals((48000 + cache) * 1024f, complete.getFloatExtra("freememory", 0), 0);
		ShadowRunningProcesses.idleUntil(activity::isFinishing);

		// Within five minutes of the clean, the next list holds the spared Notes alone; cleaning it
		// leaves nothing to clean.
		ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
		top.topActivity = new ComponentName(app, GroupListActivity.class);
		// The activity manager reports GroupListActivity as the top task while the second list is
		// built.
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
		GroupListActivity second = Robolectric.buildActivity(GroupListActivity.class).setup().get();
		View cleanNotes = second.findViewById(R.id.group_list_clear_btn);
		ShadowRunningProcesses.idleUntil(() -> cleanNotes.getVisibility() == View.VISIBLE);
		ExpandableListAdapter secondList = ((android.widget.ExpandableListView) second.findViewById(R.id.group_list_expandablelistview)).getExpandableListAdapter();
		assertEquals(1, secondList.getChildrenCount(0));
		assertEquals("Notes", ((AppInfoBean) secondList.getChild(0, 0)).getAppName());
		cleanNotes.performClick();
		assertEquals("com.example.notes", ShadowRunningProcesses.killed.get(2));
		waitForStart(second);
		// With no processes left, the third list has nothing to clean. It goes straight to the
		// complete screen with freememory −1 instead of showing the list.
		ShadowRunningProcesses.stopAll();
		ActivityController<GroupListActivity> again = Robolectric.buildActivity(GroupListActivity.class).setup();
		Intent best = waitForStart(again.get());
		assertEquals(CleanUpCompleteActivity.class.getName(), best.getComponent().getClassName());
		assertEquals(-1f, best.getFloatExtra("freememory", 0), 0);
	}

	@Test
	public void runningProcessesSizeIsTheSumOfTheirReportedSizes() throws Exception {
		AppTestFiles.installApp("com.test.sized", "Sized App", 3 << 20, 0);
		Context app = RuntimeEnvironment.getApplication();
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(
				new ActivityManager.RunningAppProcessInfo("com.test.sized", 401, new String[] { "com.test.sized" })));
		// the package manager reports sizes on the main looper: the total is asked for from another thread
		FutureTask<Float> total = new FutureTask<Float>(() -> PhoneControl.getInstance(app).getRunningAppProcessSize());
		new Thread(total).start();
		ShadowRunningProcesses.idleUntil(total::isDone);
		assertEquals(3f, total.get(), 0);
	}

	/**
	 * Builds a fresh row view for each matching child of group 0 and unticks its box. The clean
	 * can only see the change through the adapter's handling of that box. Idling the main looper
	 * runs whatever the change posted before the caller clicks clean.
	 */
	private static void untick(ExpandableListAdapter list, String name) {
		for (int i = 0; i < list.getChildrenCount(0); i++) {
			if (name.equals(((AppInfoBean) list.getChild(0, i)).getAppName())) {
				((android.widget.CheckBox) list.getChildView(0, i, false, null, null).findViewById(R.id.group_item_cb)).setChecked(false);
			}
		}
		ShadowLooper.idleMainLooper();
	}

	/**
	 * getNextStartedActivity takes the intent off the shadow's queue, so the intent is kept in a
	 * one-element array (a lambda cannot assign a local). The method returns the first activity
	 * started since the previous call.
	 */
	private static Intent waitForStart(GroupListActivity activity) {
		final Intent[] started = new Intent[1];
		ShadowRunningProcesses.idleUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
		return started[0];
	}
}
