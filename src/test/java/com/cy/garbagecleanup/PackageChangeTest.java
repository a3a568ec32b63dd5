/*
 * Exercises PackageChangeReciver directly with package-added and package-removed broadcasts. The
 * "path" preference names an APK on the card; the receiver's effect is read back from the
 * AppOpenLog table through DbCleanUp and from the PackageChangeActivity intent it starts. An added
 * package is logged and offers to delete the recorded APK, a removed one loses its row and offers
 * to clean leftovers, and ticking the prompt's box stops further prompts while logging goes on.
 */
package com.cy.garbagecleanup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.app.memory.R;
import com.cy.common.DbCleanUp;
import com.cy.common.Json;
import com.cy.common.St;
import com.cy.garbagecleanup.desktop.PackageChangeActivity;
import com.cy.garbagecleanup.reciver.PackageChangeReciver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Job 17: install and uninstall broadcasts update AppOpenLog and open the prompt. */
@RunWith(RobolectricTestRunner.class)
public class PackageChangeTest {

	/**
	 * Reads back one package's row. An empty result means the package has no row.
	 */
	private static final String LOG = "select appname,installtime,lasttime from AppOpenLog where pkgname=?";

	@Test
	public void installIsLoggedAndOffersToDeleteTheApkUninstallIsDroppedAndOffersCleaning() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// 3 << 19 bytes is 1.5 MB, which the install prompt shows as 1.50MB. The installed app's
		// install time of 1234567 comes back unchanged as installtime.
		File apk = AppTestFiles.buildApk(new File(AppTestFiles.externalDir(), "Download"), "tool.apk",
				"com.demo.tool", "Demo Tool", "1.2", 3 << 19);
		AppTestFiles.installApp("com.demo.tool", "Demo Tool", 2 << 20, 1234567L);

		// the recorded APK is of an app that is not installed: nothing is logged or prompted
		File other = AppTestFiles.buildApk(new File(AppTestFiles.externalDir(), "Download"), "other.apk",
				"com.demo.other", "Other", "1.0", 0);
		St.getDefaultSP(app).edit().putString("path", other.getPath()).commit();
		new PackageChangeReciver().onReceive(app, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.demo.tool")));
		assertEquals(0, DbCleanUp.query(LOG, new String[] { "com.demo.other" }).length);
		assertNull(shadowOf(app).getNextStartedActivity());

		// the path the storage watcher records for a new APK file
		St.getDefaultSP(app).edit().putString("path", apk.getPath()).commit();
		// the system makes a new manifest receiver for each broadcast
		new PackageChangeReciver().onReceive(app, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.demo.tool")));
		Json[] rows = DbCleanUp.query(LOG, new String[] { "com.demo.tool" });
		assertEquals(1, rows.length);
		assertEquals("Demo Tool", rows[0].getString("appname"));
		// installtime comes from the installed package and lasttime starts at 0.
		assertEquals("1234567", rows[0].getString("installtime"));
		assertEquals("0", rows[0].getString("lasttime"));
		Intent prompt = shadowOf(app).getNextStartedActivity();
		assertEquals(PackageChangeActivity.class.getName(), prompt.getComponent().getClassName());
		// The prompt is built from the very intent the receiver started, so its extras reach the
		// activity just as they would in the app.
		PackageChangeActivity install = Robolectric.buildActivity(PackageChangeActivity.class, prompt).setup().get();
		assertEquals(install.getString(R.string.dialog_clear_apk_message) + " 1.50MB " + install.getString(R.string.dialog_space),
				((TextView) install.findViewById(R.id.tipdialog_message_tv)).getText().toString());
		// Clearing deletes the recorded APK, shows the success toast and closes the prompt.
		install.findViewById(R.id.package_clear_btn).performClick();
		assertFalse(apk.exists());
		assertEquals(install.getString(R.string.delete_succeed), ShadowToast.getTextOfLatestToast());
		assertTrue(install.isFinishing());

		// Removal drops the package's row and opens the same activity in its uninstall form. The
		// leftover size depends on the host, so only its d.dd form is checked.
		new PackageChangeReciver().onReceive(app, new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.demo.tool")));
		assertEquals(0, DbCleanUp.query(LOG, new String[] { "com.demo.tool" }).length);
		prompt = shadowOf(app).getNextStartedActivity();
		PackageChangeActivity uninstall = Robolectric.buildActivity(PackageChangeActivity.class, prompt).setup().get();
		String message = ((TextView) uninstall.findViewById(R.id.tipdialog_message_tv)).getText().toString();
		assertTrue(message, message.matches("The app was removed\\. Clean its leftover files \\(\\d\\.\\d\\d MB\\)\\?"));

		// "not for 3 days": the next change is still logged but opens no prompt
		uninstall.findViewById(R.id.tipdialog_check_clear_btn).performClick();
		// The box is ticked and then the button pressed. After that, the ADDED broadcast writes
		// one row again, since the earlier row went on removal, and starts nothing.
		uninstall.findViewById(R.id.package_clear_btn).performClick();
		new PackageChangeReciver().onReceive(app, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.demo.tool")));
		assertEquals(1, DbCleanUp.query(LOG, new String[] { "com.demo.tool" }).length);
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}
