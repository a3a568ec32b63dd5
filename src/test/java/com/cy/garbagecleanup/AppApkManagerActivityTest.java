/*
 * Drives AppApkManagerActivity under Robolectric with apps installed and APK files written by
 * AppTestFiles. The app tab test groups apps by open counts stored in AppOpenLog, checks the size,
 * name and install-time sorts, the checked-size button, uninstall dialogs answered in either order
 * and the details screen. The APK tab tests run FileSearchService first, then check the installed
 * and not installed groups, the default checks, deletion with the freed size, and the empty case.
 * The last test reads an app's size from a second thread.
 */
package com.cy.garbagecleanup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.memory.R;
import com.cy.common.DbCleanUp;
import com.cy.common.St;
import com.cy.garbagecleanup.control.PhoneControl;
import com.cy.garbagecleanup.service.FileSearchService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Date;
import java.util.concurrent.FutureTask;

/** Jobs 14 and 15: the app manager and the APK manager tabs of AppApkManagerActivity. */
@RunWith(RobolectricTestRunner.class)
public class AppApkManagerActivityTest {

	/**
	 * Milliseconds in one day, as a long so multiples like 30 * DAY cannot overflow int.
	 */
	private static final long DAY = 24L * 3600 * 1000;

	@Test
	public void appsListWithSizeUseCountAndInstallTimeSortUninstallAndDetails() throws Exception {
		long now = System.currentTimeMillis();
		// Sizes are bytes: 3 << 20 is 3 MB, 9 << 20 is 9 MB, 5 << 20 is 5 MB; install times are
		// 30, 1 and 10 days ago.
		AppTestFiles.installApp("com.test.often", "Often App", 3 << 20, now - 30 * DAY);
		AppTestFiles.installApp("com.test.once", "Once App", 9 << 20, now - DAY);
		AppTestFiles.installApp("com.test.never", "Never App", 5 << 20, now - 10 * DAY);
		String insert = "insert into AppOpenLog(pkgname,appname,appsize,installtime,lasttime,opencount) values(?,?,?,?,?,?)";
		// Open counts 5 and 1 go into AppOpenLog; com.test.never has no row and falls in the
		// never-used group.
		DbCleanUp.execSQL(insert, new String[] { "com.test.often", "Often App", "3", "0", String.valueOf(now), "5" });
		DbCleanUp.execSQL(insert, new String[] { "com.test.once", "Once App", "9", "0", String.valueOf(now), "1" });

		final AppApkManagerActivity activity = Robolectric.buildActivity(AppApkManagerActivity.class).setup().get();
		final ListView list = (ListView) activity.findViewById(R.id.am_list);
		// The list is filled asynchronously; idleUntil runs queued work until the adapter is set.
		ShadowRunningProcesses.idleUntil(() -> list.getAdapter() != null);

		// by use count, least used first, under their headers
		assertEquals(Arrays.asList(activity.getString(R.string.am_never), "Never App", activity.getString(R.string.am_unment),
				"Once App", activity.getString(R.string.am_always), "Often App"), rows(list, R.id.tv_app_name));
		// Rows alternate header and app, so row 3 is Once App; its 9 MB shows as 9.00MB.
		assertEquals("9.00MB", row(list, 3, R.id.tv_app_datasize));
		// Row 5 is Often App, whose note field shows its use group.
		assertEquals(activity.getString(R.string.am_always), row(list, 5, R.id.appmanager_bz_tv));

		activity.findViewById(R.id.appapk_sort_size_btn).performClick();
		// Size order is largest first, 9, 5 then 3 MB, with no group headers.
		assertEquals(Arrays.asList("Once App", "Never App", "Often App"), rows(list, R.id.tv_app_name));
		activity.findViewById(R.id.appapk_sort_name_btn).performClick();
		// Name order is alphabetical: Never, Often, Once.
		assertEquals(Arrays.asList("Never App", "Often App", "Once App"), rows(list, R.id.tv_app_name));
		activity.findViewById(R.id.appapk_sort_installtime_btn).performClick();
		// Install-time order is newest first: 1, 10, then 30 days ago.
		assertEquals(Arrays.asList("Once App", "Never App", "Often App"), rows(list, R.id.tv_app_name));
		// In this order the note field shows the install date as yyyy-MM-dd.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(now - DAY)), row(list, 0, R.id.appmanager_bz_tv));

		// checking two apps shows their size on the button; the button asks to uninstall both
		((CheckBox) list.getAdapter().getView(0, null, list).findViewById(R.id.appmanager_cb)).setChecked(true);
		((CheckBox) list.getAdapter().getView(2, null, list).findViewById(R.id.appmanager_cb)).setChecked(true);
		Button clear = (Button) activity.findViewById(R.id.app_manager_clear_btn);
		// Rows 0 and 2 are Once App at 9 MB and Often App at 3 MB, so the total is 12.00MB.
		assertTrue(clear.getText().toString().endsWith("12.00MB"));
		clear.performClick();
		ShadowActivity shadow = shadowOf(activity);
		// one uninstall dialog per checked app, the last one on top
		ShadowActivity.IntentForResult often = shadow.getNextStartedActivityForResult();
		ShadowActivity.IntentForResult once = shadow.getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_DELETE, once.intent.getAction());
		assertEquals("package:com.test.once", once.intent.getDataString());
		assertEquals("package:com.test.often", often.intent.getDataString());

		// the dialogs answer top first: the kept app stays, the uninstalled one leaves the list
		shadow.receiveResult(often.intent, Activity.RESULT_CANCELED, null);
		// The package is removed before its OK result arrives, so the activity finds it gone when
		// handling the result.
		shadowOf(activity.getPackageManager()).deletePackage("com.test.once");
		shadow.receiveResult(once.intent, Activity.RESULT_OK, null);
		// Only Once App leaves, and the install-time order is kept.
		assertEquals(Arrays.asList("Never App", "Often App"), rows(list, R.id.tv_app_name));

		// a row opens the app's details
		list.performItemClick(null, 1, 1);
		// After the removal position 1 is Often App; its details open through the settings action
		// with a package: URI.
		Intent details = shadow.getNextStartedActivity();
		assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", details.getAction());
		assertEquals("package:com.test.often", details.getDataString());

		// By use count, Never App and the still checked Often App are asked for again. The lower
		// dialog answers first: Never App leaves, and with it its empty group's header; the other
		// answer still finds its app.
		activity.findViewById(R.id.appapk_sort_use_count_btn).performClick();
		((CheckBox) list.getAdapter().getView(1, null, list).findViewById(R.id.appmanager_cb)).setChecked(true);
		// Often App is still checked from before, so two dialogs open: one for it and one for
		// Never App.
		clear.performClick();
		ShadowActivity.IntentForResult oftenAgain = shadow.getNextStartedActivityForResult();
		ShadowActivity.IntentForResult never = shadow.getNextStartedActivityForResult();
		assertEquals("package:com.test.never", never.intent.getDataString());
		shadowOf(activity.getPackageManager()).deletePackage("com.test.never");
		// The Never App dialog is answered first, after its package is deleted; Often App's answer
		// comes second and keeps it.
		shadow.receiveResult(never.intent, Activity.RESULT_OK, null);
		shadow.receiveResult(oftenAgain.intent, Activity.RESULT_CANCELED, null);
		List<String> left = rows(list, R.id.tv_app_name);
		// Never App's header goes with its last app.
		assertFalse(left.contains(activity.getString(R.string.am_never)) || left.contains("Never App"));
		assertEquals("Often App", left.get(left.size() - 1));
	}

	@Test
	public void apkFilesListInInstalledAndNotInstalledGroupsAndCheckedOnesAreDeleted() throws Exception {
		File download = new File(AppTestFiles.externalDir(), "Download");
		// tool.apk is in Download and its package is installed; game.APK sits at the storage root
		// with an upper-case extension and is not installed.
		File tool = AppTestFiles.buildApk(download, "tool.apk", "com.demo.tool", "Demo Tool", "1.2", 0);
		File game = AppTestFiles.buildApk(AppTestFiles.externalDir(), "game.APK", "com.demo.game", "Demo Game", "2.0", 0);
		// A 300-byte file named like an APK; the group counts of 1 show it lands in neither group.
		AppTestFiles.writeFile(download, "broken.apk", 300);
		AppTestFiles.installApp("com.demo.tool", "Demo Tool", 1 << 20, 0);
		// The APK tab reads the service's shared result list, so the scan runs before the activity
		// opens.
		searchStorage();

		AppApkManagerActivity activity = Robolectric.buildActivity(AppApkManagerActivity.class).setup().get();
		activity.findViewById(R.id.app_apk_apk_rbtn).performClick();
		ExpandableListView list = openApkTab(activity);
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		// Group 0 holds installed APKs, group 1 the not installed ones.
		assertEquals(2, adapter.getGroupCount());
		assertEquals(1, adapter.getChildrenCount(0));
		assertEquals(1, adapter.getChildrenCount(1));
		View installed = adapter.getChildView(0, 0, true, null, list);
		assertEquals("Demo Tool", text(installed, R.id.apk_item_name_tv));
		assertEquals("1.2", text(installed, R.id.apk_item_version_tv));
		View notInstalled = adapter.getChildView(1, 0, true, null, list);
		assertEquals("Demo Game", text(notInstalled, R.id.apk_item_name_tv));
		assertEquals("2.0", text(notInstalled, R.id.apk_item_version_tv));
		// installed ones start checked, the others not
		View installedGroup = adapter.getGroupView(0, true, null, list);
		assertEquals(activity.getString(R.string.azed), text(installedGroup, R.id.apk_group_name_tv));
		assertTrue(((CheckBox) installedGroup.findViewById(R.id.apk_group_cb)).isChecked());
		assertFalse(((CheckBox) notInstalled.findViewById(R.id.apk_item_cb)).isChecked());
		Button clear = (Button) activity.findViewById(R.id.apk_manager_clear_btn);
		assertEquals(View.VISIBLE, clear.getVisibility());
		// Only the installed APK starts checked, so the button shows tool.apk's size in St.getMB's
		// format.
		assertTrue(clear.getText().toString().endsWith(St.getMB(tool.length()) + "MB"));

		((CheckBox) notInstalled.findViewById(R.id.apk_item_cb)).setChecked(true);
		// Checking Demo Game adds its file size to the total.
		long both = tool.length() + game.length();
		assertTrue(clear.getText().toString().endsWith(St.getMB(both) + "MB"));
		// Deletes both checked files and opens CleanUpCompleteActivity with the freed byte count
		// as a float extra.
		clear.performClick();
		assertFalse(tool.exists());
		assertFalse(game.exists());
		Intent complete = shadowOf(activity).getNextStartedActivity();
		assertEquals(CleanUpCompleteActivity.class.getName(), complete.getComponent().getClassName());
		assertEquals(both, complete.getFloatExtra("freememory", 0), 0);
	}

	@Test
	public void emptyStorageGivesEmptyGroupsAndNothingToDelete() throws Exception {
		// Only prepares the external directory, so the scan finds no APK files.
		AppTestFiles.externalDir();
		searchStorage();
		AppApkManagerActivity activity = Robolectric.buildActivity(AppApkManagerActivity.class).setup().get();
		activity.findViewById(R.id.app_apk_apk_rbtn).performClick();
		ExpandableListAdapter adapter = openApkTab(activity).getExpandableListAdapter();
		assertEquals(0, adapter.getChildrenCount(0) + adapter.getChildrenCount(1));
		Button clear = (Button) activity.findViewById(R.id.apk_manager_clear_btn);
		// With nothing to delete the button is not clickable and reads 0.00MB.
		assertFalse(clear.isClickable());
		assertTrue(clear.getText().toString().endsWith("0.00MB"));
	}

	@Test
	public void appSizeIsTheReportedOne() throws Exception {
		AppTestFiles.installApp("com.test.sized", "Sized App", 3 << 20, 0);
		PhoneControl control = PhoneControl.getInstance(RuntimeEnvironment.getApplication());
		// the package manager reports the size on the main looper: it is asked for from another thread
		FutureTask<Long> size = new FutureTask<Long>(() -> control.getAppSize("com.test.sized"));
		new Thread(size).start();
		ShadowRunningProcesses.idleUntil(size::isDone);
		// 3 << 20 is 3145728 bytes, the size given to installApp.
		assertEquals(3 << 20, (long) size.get());
	}

	/** The storage search the app starts from its home screen; its result list is shared. */
	private static void searchStorage() throws Exception {
		// The APK list and the scan-finished flag are static, so both are reset to keep earlier
		// results out.
		FileSearchService.getApkData().clear();
		FileSearchService.saomiaojindu = false;
		// startCommand runs the scan; the wait below lasts until the service sets saomiaojindu to
		// true.
		Robolectric.buildService(FileSearchService.class).create().startCommand(0, 1);
		ShadowRunningProcesses.idleUntil(() -> FileSearchService.saomiaojindu);
	}

	private static ExpandableListView openApkTab(AppApkManagerActivity activity) throws Exception {
		final ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.apk_list);
		// The list must already be showing after the tab button click, while its adapter may
		// arrive later.
		assertEquals(View.VISIBLE, list.getVisibility());
		ShadowRunningProcesses.idleUntil(() -> list.getExpandableListAdapter() != null);
		return list;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static String row(ListView list, int position, int id) {
		// Builds a fresh row view for the position, so the text comes from the adapter rather than
		// views on screen.
		return text(list.getAdapter().getView(position, null, list), id);
	}

	private static List<String> rows(ListView list, int id) {
		List<String> texts = new ArrayList<String>();
		// The count includes group header rows when the list is grouped.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			texts.add(row(list, i, id));
		}
		return texts;
	}
}
