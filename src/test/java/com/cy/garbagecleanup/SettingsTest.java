/*
 * Checks the settings screens against the saved preferences and the services they control. The
 * tests tap rows of SetupActivity's list and follow the activities those taps start:
 * TipTimeActivity returns a result, SwithLanguageActivity restarts MainActivity, and the version
 * row talks to a local ReplacementServer. Feedback and share are checked through call lists, and
 * NotificationMoreActivity and AppShareActivity through their switches. Preferences, static
 * service fields and the shadow notification manager are shared by the screens, so a change made
 * on one screen is checked on a freshly built one.
 */
package com.cy.garbagecleanup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.app.memory.R;
import com.cy.common.MyUMShare;
import com.cy.common.St;
import com.cy.common.Update;
import com.cy.garbagecleanup.service.MainService;
import com.cy.garbagecleanup.service.WindowManagerService;
import com.cy.stubserver.ReplacementServer;
import com.umeng.fb.FeedbackAgent;
import com.umeng.socialize.controller.UMSocialService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermission;
import java.util.Collections;
import java.util.List;

/**
 * Jobs 21-27: the settings list and its switches, the reminder interval, the language, the update
 * check, feedback, share and the notification settings.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * The application whose preferences, broadcasts, notifications and started components the
	 * tests inspect.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Each call builds and sets up a new SetupActivity, so it reads the saved states afresh.
	 */
	private static SetupActivity settings() {
		return Robolectric.buildActivity(SetupActivity.class).setup().get();
	}

	/** The settings row at position (rows are built by SetupAdapter, one per call). */
	private static View row(SetupActivity activity, int position) {
		// getView with no view to reuse builds a new row each call. A view taken from one call is
		// never the one another call returns, so clicks go to the view just fetched.
		ListView list = (ListView) activity.findViewById(R.id.setup_list);
		return list.getAdapter().getView(position, null, list);
	}

	/** The image resource a switch shows: its own image, or the current state of its background. */
	private static int shown(View view) {
		// A switch drawn through its background reports the drawable of the background's current
		// state. getCreatedFromResId names the resource that drawable was loaded from.
		return shadowOf(view instanceof ImageView ? ((ImageView) view).getDrawable()
				: view.getBackground().getCurrent()).getCreatedFromResId();
	}

	private boolean broadcastSent(String action) {
		// Searches every broadcast sent so far in this test, not only the latest, so once it
		// matches it stays true.
		for (Intent intent : shadowOf(app).getBroadcastIntents()) {
			if (action.equals(intent.getAction())) {
				return true;
			}
		}
		return false;
	}

	private NotificationManager notifications() {
		return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@Test
	public void settingsSwitchesSaveTheirFlagAndTakeEffect() {
		// Starting MainService posts the one notification that the noti switch controls.
		Robolectric.buildService(MainService.class).create().startCommand(0, 1);
		assertEquals(1, shadowOf(notifications()).size());
		SetupActivity activity = settings();
		assertEquals(13, ((ListView) activity.findViewById(R.id.setup_list)).getAdapter().getCount());
		// Row 11 shows the installed version.
		assertEquals("1.0", ((TextView) row(activity, 11).findViewById(R.id.item_settings_state_tv)).getText().toString());

		View notiRow = row(activity, 1);
		assertEquals(activity.getString(R.string.notification_more_line1_content_title),
				((TextView) notiRow.findViewById(R.id.setup_switch_name_tv)).getText().toString());
		// Each switch's id is one more than its row position: row 1 → 2, row 3 → 4, row 6 → 7.
		View noti = notiRow.findViewById(2);
		assertTrue(noti.isSelected());
		assertEquals(R.drawable.btn_on, shown(noti));
		noti.performClick();
		assertFalse(noti.isSelected());
		assertEquals(R.drawable.btn_off, shown(noti));
		assertFalse(St.shareGetBoolean(app, MainService.notiShareKey));
		assertEquals("the bar is taken down", 0, shadowOf(notifications()).size());

		View junk = row(activity, 6).findViewById(7);
		// The junk switch starts on. The first click turns it off and sends no start broadcast;
		// the second turns it back on and sends one.
		junk.performClick();
		assertFalse(St.shareGetBoolean(app, MainService.junkShareKey));
		assertFalse(broadcastSent("com.cy.garbagecleanup.notijunk.start"));
		junk.performClick();
		assertTrue(junk.isSelected());
		assertTrue(St.shareGetBoolean(app, MainService.junkShareKey));
		assertTrue(broadcastSent("com.cy.garbagecleanup.notijunk.start"));
		// A fresh list shows the saved states.
		assertFalse(row(settings(), 1).findViewById(2).isSelected());

		// The ball's switch was off at start, so its service is not running: turning it on starts it.
		St.shareSetBoolean(app, MainService.floatShareKey, false);
		// Clearing the flag and WindowManagerService's static view makes the ball's service look
		// stopped, so turning the switch on has to start it.
		ReflectionHelpers.setStaticField(WindowManagerService.class, "view", null);
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(app, SetupActivity.class);
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
		// Services started earlier in the test are dropped, so getNextStartedService returns the
		// one this click starts.
		shadowOf(app).clearStartedServices();
		row(settings(), 3).findViewById(4).performClick();
		assertTrue(MainService.isShowFloat(app));
		assertEquals(WindowManagerService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	private static String intervalShown(SetupActivity settings) {
		return ((TextView) row(settings, 7).findViewById(R.id.setup_item_desc_tv)).getText().toString();
	}

	@Test
	public void reminderIntervalComesBackToTheRow() {
		SetupActivity settings = settings();
		// "3 days" is the interval shown with nothing saved.
		assertEquals("3 days", intervalShown(settings));
		// Each pick is {list position, days}: position 2 means 7 days and position 0 means 1 day.
		for (int[] pick : new int[][] { { 2, 7 }, { 0, 1 } }) {
			long before = System.currentTimeMillis();
			row(settings, 7).performClick();
			ShadowActivity.IntentForResult request = shadowOf(settings).getNextStartedActivityForResult();
			// Request code 100 marks the interval choice; the sign-in below, with code 5, must not
			// touch the interval.
			assertEquals(100, request.requestCode);
			TipTimeActivity choice = Robolectric.buildActivity(TipTimeActivity.class, request.intent).setup().get();
			ListView list = (ListView) choice.findViewById(R.id.setup_time_tiptime_list);
			int shownBefore = MainService.GetJunkTipTime(settings);
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				// Positions 0 to 3 carry mark ids 1, 3, 7 and 15, the day counts. Only the mark
				// whose id equals the current interval is selected.
				View mark = list.getAdapter().getView(i, null, list).findViewById(new int[] { 1, 3, 7, 15 }[i]);
				assertEquals(shownBefore == mark.getId(), mark.isSelected());
			}
			list.performItemClick(list.getAdapter().getView(pick[0], null, list), pick[0], pick[0]);
			assertTrue(choice.isFinishing());
			// The day count comes back as the result code, 7 or 1.
			assertEquals(pick[1], shadowOf(choice).getResultCode());
			// The result is handed to the settings here, since no activity stack returns it.
			shadowOf(settings).receiveResult(request.intent, shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());

			assertEquals(pick[1] == 7 ? "7 days" : "1 day", intervalShown(settings));
			assertEquals(pick[1], MainService.GetJunkTipTime(app));
			long tip = St.getDefaultSP(app).getLong("junk_lasttip", 0);
			long days = pick[1] * 24L * 60 * 60 * 1000;
			// junk_lasttip becomes the time of choosing plus the interval. For 7 days that is 7 ×
			// 24 × 60 × 60 × 1000 = 604800000 ms after a moment between before and now.
			assertTrue(tip >= before + days && tip <= System.currentTimeMillis() + days);
		}
		// A share sign-in coming back with its own request code leaves the interval alone.
		long tip = St.getDefaultSP(app).getLong("junk_lasttip", 0);
		Intent signIn = new Intent("com.demo.share.SIGN_IN");
		settings.startActivityForResult(signIn, 5);
		// RESULT_OK is −1, which is no day count either.
		shadowOf(settings).receiveResult(signIn, Activity.RESULT_OK, null);
		assertEquals("1 day", intervalShown(settings));
		assertEquals(tip, St.getDefaultSP(app).getLong("junk_lasttip", 0));
	}

	@Test
	public void languageListMarksCurrentAndChoiceRestartsInIt() {
		String[] names = { "Chinese (Simplified)", "Chinese (Traditional)", "English", "Arabic", "Portuguese",
				"Vietnamese", "Russian" };
		// English, position 2, is current at the start.
		int current = 2;
		// Chooses Arabic and then Chinese (Simplified); each round expects the previous round's
		// choice to be marked.
		for (int chosen : new int[] { 3, 0 }) {
			SwithLanguageActivity activity = Robolectric.buildActivity(SwithLanguageActivity.class).setup().get();
			ListView list = (ListView) activity.findViewById(R.id.switch_language_list);
			ListAdapter adapter = list.getAdapter();
			assertEquals(names.length, adapter.getCount());
			for (int i = 0; i < names.length; i++) {
				View item = adapter.getView(i, null, list);
				assertEquals(names[i], ((TextView) item.findViewById(R.id.switch_language_tv)).getText().toString());
				assertEquals(names[i], i == current,
						((ToggleButton) item.findViewById(R.id.switch_language_rbtn)).isChecked());
			}
			list.performItemClick(adapter.getView(chosen, null, list), chosen, chosen);
			// Arabic saves "ar" and the first entry saves "zh".
			String code = chosen == 3 ? "ar" : "zh";
			assertEquals(code, St.getDefaultSP(app).getString("language", null));
			assertEquals(code, activity.getResources().getConfiguration().locale.getLanguage());

			Intent restart = shadowOf(activity).getNextStartedActivity();
			assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
			assertEquals("1", restart.getStringExtra("setupL"));
			// CLEAR_TOP restarts MainActivity over the existing stack. The setupL extra "1" makes
			// it open the settings again, as checked below.
			assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
			MainActivity main = Robolectric.buildActivity(MainActivity.class, restart).create().get();
			assertEquals(code, main.getResources().getConfiguration().locale.getLanguage());
			// The restarted program goes back to the settings, whose language row names the choice.
			Intent back = shadowOf(main).getNextStartedActivity();
			assertEquals(SetupActivity.class.getName(), back.getComponent().getClassName());
			SetupActivity setup = Robolectric.buildActivity(SetupActivity.class, back).setup().get();
			// Row 10 names the chosen language.
			assertEquals(names[chosen],
					((TextView) row(setup, 10).findViewById(R.id.item_settings_state_tv)).getText().toString());
			current = chosen;
		}
	}

	/** Taps the version row and waits for the dialog the check ends with. */
	private static AlertDialog checkVersion(SetupActivity settings) {
		// The dialog shown before the tap is recorded, so the new progress dialog can be told
		// apart. The wait ends when any other dialog replaces it as the latest.
		final Dialog before = ShadowDialog.getLatestDialog();
		row(settings, 11).performClick();
		final ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertNotSame(before, loading);
		assertTrue(loading.isShowing());
		ShadowRunningProcesses.idleUntil(() -> ShadowDialog.getLatestDialog() != loading);
		assertFalse(loading.isShowing());
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	@Test
	public void versionRowChecksTheServer() throws Exception {
		// The temporary folder is served as it is. update/latest.properties gives the version, the
		// file path and the message, and files/ holds the package.
		File data = Files.createTempDirectory("server").toFile();
		new File(data, "update").mkdirs();
		new File(data, "files").mkdirs();
		File latest = new File(data, "update/latest.properties");
		write(latest, "version=1.2\nurl=/files/memory.apk\nmessage=Version 1.2 finds more junk\n".getBytes("UTF-8"));
		byte[] apk = new byte[20000];
		write(new File(data, "files/memory.apk"), apk);
		ReplacementServer server = new ReplacementServer(data);
		String address = Update.SERVER;
		// start() returns the port. Update.SERVER is static, so it is swapped here and put back in
		// finally for the other tests.
		Update.SERVER = "127.0.0.1:" + server.start();
		try {
			SetupActivity settings = settings();
			// Version 1.2 is above the installed 1.0 shown in row 11, so the check offers an
			// update with the file's message.
			AlertDialog newer = checkVersion(settings);
			assertEquals(settings.getString(R.string.update_dialog_title), shadowOf(newer).getTitle().toString());
			assertEquals("Version 1.2 finds more junk", shadowOf(newer).getMessage().toString());

			// Yes downloads the file; one not signed like the installed app is deleted, not installed.
			ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
			newer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			ShadowLooper.idleMainLooper();
			final ProgressDialog download = (ProgressDialog) ShadowDialog.getLatestDialog();
			ShadowRunningProcesses.idleUntil(() -> !download.isShowing());
			// The progress maximum equals the 20000 bytes served.
			assertEquals(apk.length, download.getMax());
			assertFalse(new File(settings.getFilesDir(), "updata.apk").exists());
			assertNull(shadowOf(settings).getNextStartedActivity());
			assertFalse(settings.isFinishing());
			// The package lands in the app's own folder, which no other app may rewrite; the installer may read it.
			File saved = new Update(settings, null).getFileFromServer("http://" + Update.SERVER + "/files/memory.apk", download);
			// getFileFromServer is called directly to see where the file lands and which
			// permissions it gets.
			assertEquals(settings.getFilesDir(), saved.getParentFile());
			assertTrue(Files.getPosixFilePermissions(saved.toPath()).contains(PosixFilePermission.OTHERS_READ));

			// A download that fails closes its progress dialog and says so.
			write(latest, "version=1.2\nurl=/files/gone.apk\nmessage=Version 1.2\n".getBytes("UTF-8"));
			// gone.apk is not on the server, so this download fails.
			final AlertDialog offer = checkVersion(settings);
			offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			ShadowRunningProcesses.idleUntil(() -> ShadowDialog.getLatestDialog() != offer
					&& !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
			List<Dialog> shown = ShadowDialog.getShownDialogs();
			// The second-to-last shown dialog is the download's progress dialog, and the last one
			// is the error.
			assertFalse(shown.get(shown.size() - 2).isShowing());
			assertEquals(settings.getString(R.string.update_dialog_newest_error),
					shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());

			// An equal version gives the up-to-date message.
			write(latest, "version=1.0\nurl=/files/memory.apk\nmessage=Version 1.0\n".getBytes("UTF-8"));
			AlertDialog same = checkVersion(settings);
			assertEquals(settings.getString(R.string.update_dialog_newest_message), shadowOf(same).getMessage().toString());

			server.stop();
			// With the server stopped, the check cannot connect and ends on the error message.
			AlertDialog error = checkVersion(settings);
			assertEquals(settings.getString(R.string.update_dialog_newest_error), shadowOf(error).getMessage().toString());
		} finally {
			// stop() runs here as well, so the server is ended even when an assertion failed
			// before the earlier stop.
			server.stop();
			Update.SERVER = address;
		}
	}

	private static void write(File file, byte[] bytes) throws Exception {
		FileOutputStream out = new FileOutputStream(file);
		out.write(bytes);
		out.close();
	}

	@Test
	public void feedbackRowOpensFeedback() {
		// calls is static and keeps entries from earlier tests, so it is emptied first. Only its
		// last entry is checked, since other calls may be recorded before the click.
		FeedbackAgent.calls.clear();
		SetupActivity settings = settings();
		View feedback = row(settings, 12);
		TextView name = (TextView) feedback.findViewById(R.id.item_settings_name_tv);
		assertEquals(settings.getString(R.string.setup_name_idea), name.getText().toString());
		// Its arrow is gone; the name still takes the room it needs.
		feedback.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		// The row is measured at an exact 720-pixel width with an open height. After layout the
		// name must keep its measured width, and that width must be above zero.
		feedback.layout(0, 0, 720, feedback.getMeasuredHeight());
		assertEquals(name.getMeasuredWidth(), name.getWidth());
		assertTrue(name.getWidth() > 0);
		feedback.performClick();
		assertEquals(Collections.singletonList("startFeedbackActivity"),
				FeedbackAgent.calls.subList(FeedbackAgent.calls.size() - 1, FeedbackAgent.calls.size()));
	}

	@Test
	public void shareInEnglishShowsBottomSheetElseSharePanel() {
		Activity activity = settings();
		// Emptied after the settings are built, so only the share's calls are looked at.
		UMSocialService.calls.clear();
		new MyUMShare(activity).clickToShare(null);
		Dialog sheet = ShadowDialog.getLatestDialog();
		assertTrue(sheet.isShowing());
		assertEquals(R.style.mydialog, ((ContextThemeWrapper) sheet.getContext()).getThemeResId());
		assertEquals(R.style.share_pop_anim, sheet.getWindow().getAttributes().windowAnimations);
		assertEquals(Gravity.BOTTOM, sheet.getWindow().getAttributes().gravity);
		// In English the bottom sheet is shown instead of the share panel, so no "openShare false"
		// call is recorded.
		assertFalse(UMSocialService.calls.contains("openShare false"));

		sheet.findViewById(R.id.pop_mail_rlt).performClick();
		// The mail choice starts a chooser around a plain ACTION_SEND carrying share_context.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals(activity.getString(R.string.share_context), mail.getStringExtra(Intent.EXTRA_TEXT));

		// The sheet is dismissed first. The final check then sees a closed latest dialog only if
		// no new sheet was shown.
		sheet.dismiss();
		// With "zh" saved, sharing opens the panel instead of the sheet.
		St.getDefaultSP(app).edit().putString("language", "zh").commit();
		new MyUMShare(activity).clickToShare(null);
		assertTrue(UMSocialService.calls.contains("openShare false"));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void notificationSettingsSwitchesFlipSaveAndShow() throws Exception {
		// The notification count before and after the switch shows whether the bar was taken down.
		Robolectric.buildService(MainService.class).create().startCommand(0, 1);
		assertEquals(1, shadowOf(notifications()).size());
		WindowManagerService ball = Robolectric.buildService(WindowManagerService.class).create().get();
		// Its watcher thread reads the running tasks, which this host has none of: let it end first.
		ReflectionHelpers.<Thread>getField(ball, "checkShowThread").join(5000);
		// NotificationMoreActivity is the top task while its switches are used.
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(app, NotificationMoreActivity.class);
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));

		NotificationMoreActivity more = Robolectric.buildActivity(NotificationMoreActivity.class).setup().get();
		View noti = more.findViewById(R.id.notification_more_switch_noti);
		View floating = more.findViewById(R.id.notification_more_switch_float);
		// Both switches start on.
		assertEquals(R.drawable.btn_on, shown(noti));
		assertEquals(R.drawable.btn_on, shown(floating));
		noti.performClick();
		assertEquals(R.drawable.btn_off, shown(noti));
		assertFalse(MainService.isShowNotification(app));
		assertEquals("the bar is taken down", 0, shadowOf(notifications()).size());
		floating.performClick();
		assertEquals(R.drawable.btn_off, shown(floating));
		assertFalse(MainService.isShowFloat(app));
		// showState follows the float switch both ways.
		assertFalse(WindowManagerService.showState);
		floating.performClick();
		assertEquals(R.drawable.btn_on, shown(floating));
		assertTrue(WindowManagerService.showState);

		// AppShareActivity reads the same saved flags: notifications off from the switch above,
		// and the ball on.
		AppShareActivity share = Robolectric.buildActivity(AppShareActivity.class).setup().get();
		noti = share.findViewById(R.id.notification_more_switch_noti);
		assertEquals(R.drawable.btn_off, shown(noti));
		assertEquals(R.drawable.btn_on, shown(share.findViewById(R.id.notification_more_switch_float)));
		noti.performClick();
		assertEquals(R.drawable.btn_on, shown(noti));
		// Turning the switch on here is saved where AppShareActivity.isShowNotification reads it.
		assertTrue(AppShareActivity.isShowNotification(app));
	}
}
