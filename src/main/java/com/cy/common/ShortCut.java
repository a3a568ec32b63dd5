/*
 * Sends launcher broadcasts to add or remove a home-screen shortcut for the activity passed in.
 * addIfNotExist always sends the removal first. It then sends the install only when
 * isNotCreateShortCut reports the first call ever; that method reads the "isfirstrun" preference,
 * which defaults to true, and writes it false. So after the first call, only the removal is ever
 * sent.
 */
package com.cy.common;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Parcelable;

import com.app.memory.R;

public class ShortCut {
	private Activity context;
	private int iconId;

	public ShortCut(Activity _context, int _iconid) {
		context = _context;
		iconId = _iconid;
	}


	public void addShortCut() {
		Intent shortcut = new Intent(
				"com.android.launcher.action.INSTALL_SHORTCUT");
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME,
				context.getResources().getString(R.string.app_name));

		Parcelable icon = Intent.ShortcutIconResource.fromContext(
				context.getApplicationContext(), iconId);
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON, icon);
		// "duplicate" false asks the launcher not to add a second shortcut of the same name.
		shortcut.putExtra("duplicate", false);
		Parcelable icon2 = Intent.ShortcutIconResource.fromContext(context, iconId);
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon2);

		Intent intent = new Intent("android.intent.action.MAIN");
		intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		intent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);

		intent.addCategory("android.intent.category.LAUNCHER");
		// The shortcut launches the class of the activity that created this ShortCut.
		intent.setClass(context, context.getClass());
		shortcut.putExtra("android.intent.extra.shortcut.INTENT", intent);

		context.sendBroadcast(shortcut);
	}

	
	
	
	@SuppressWarnings("deprecation")
	public void deleteShortcut(Activity activity) {
		Intent shortcut = new Intent(
				"com.android.launcher.action.UNINSTALL_SHORTCUT");

		String title = "一键清理";
		// Removal matches by this fixed title and the AnimationActivity component, not by
		// app_name.
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, title);
		shortcut.putExtra("duplicate", false);

		shortcut.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_MULTIPLE_TASK
				| Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		shortcut.putExtra("\t", false);

		Intent shortcutIntent = new Intent(Intent.ACTION_VIEW);
		shortcutIntent.setComponent(new ComponentName(activity
				.getPackageName(), activity.getPackageName()
				+ "." + "AnimationActivity"));
		shortcutIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_MULTIPLE_TASK
				| Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		shortcutIntent.putExtra("\t", false);
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);

		activity.sendBroadcast(shortcut);

	}
	

	public boolean isNotCreateShortCut() {
		boolean isCreate = false;

		// The first read returns true because shareGetBoolean defaults to true.
		boolean isfirstrun = St.shareGetBoolean(context, "isfirstrun");

		if (isfirstrun) {

			// Written false at once, so only the very first call ever returns true.
			St.shareSetBoolean(context, "isfirstrun", false);

			isCreate = true;

		} else {
			isCreate = false;
		}

		return isCreate;

	}

	public void addIfNotExist() {
		
		
		deleteShortcut(context);
		
		if (isNotCreateShortCut()) {
			
			
			addShortCut();
		}
	}

}
