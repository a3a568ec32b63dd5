/*
 * Exercises the APK scan in FileSearchService and the watch in FileObserverService against
 * Robolectric's external storage. Both feed the static list behind FileSearchService.getApkData(),
 * which lives across tests, so each test clears it first. The scan's results also arrive by
 * broadcast, caught by a receiver registered before the service starts.
 */
package com.cy.garbagecleanup.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;

import com.cy.common.St;
import com.cy.garbagecleanup.ShadowRunningProcesses;
import com.cy.garbagecleanup.bean.FileDataBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Job 16: APK files on external storage are found and broadcast; a new APK file is recorded. */
@RunWith(RobolectricTestRunner.class)
public class FileSearchServiceTest {

	@Test
	public void apkFilesOnStorageAreFoundAndBroadcast() throws Exception {
		File root = Environment.getExternalStorageDirectory();
		File a = write(new File(root, "a.apk"));
		// Nested two folders deep and with an upper-case extension, so the scan must recurse and
		// match the extension regardless of case.
		File b = write(new File(root, "Download/deep/b.APK"));
		// Non-APK files that must not be reported.
		write(new File(root, "Music/song.mp3"));
		write(new File(root, "notes.txt"));
		final List<Intent> received = new ArrayList<Intent>();
		Context context = RuntimeEnvironment.getApplication();
		// Registered before the service starts, so a broadcast sent right away is not missed.
		context.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				received.add(intent);
			}
		}, new IntentFilter(FileSearchService.FILE_APK_ACTION));
		FileSearchService.getApkData().clear();

		ServiceController<FileSearchService> service = Robolectric.buildService(FileSearchService.class).create().startCommand(0, 1);
		ShadowRunningProcesses.idleUntil(() -> !received.isEmpty());

		assertEquals(1, received.size());
		// The result travels as a serialized list under the extra key "apkdata".
		@SuppressWarnings("unchecked")
		List<FileDataBean> found = (List<FileDataBean>) received.get(0).getSerializableExtra("apkdata");
		List<File> files = new ArrayList<File>();
		for (FileDataBean bean : found) {
			assertEquals("apk", bean.getFileType());
			files.add(bean.getFile());
		}
		assertEquals(2, files.size());
		assertTrue(files.contains(a) && files.contains(b));
		// The static flag saomiaojindu must be set once the scan has broadcast.
		assertTrue(FileSearchService.saomiaojindu);

		// started again, it scans again and lists each file once
		service.startCommand(0, 2);
		ShadowRunningProcesses.idleUntil(() -> received.size() == 2);
		// A second scan must not add the two files to the static list again.
		assertEquals(2, FileSearchService.getApkData().size());
	}

	@Test
	public void aNewApkFileIsRecorded() throws Exception {
		File download = new File(Environment.getExternalStorageDirectory(), "Download");
		download.mkdirs();
		FileSearchService.getApkData().clear();
		Context context = RuntimeEnvironment.getApplication();
		// The observer service is started before the file is written, so the creation is seen as
		// new.
		Robolectric.buildService(FileObserverService.class).create().startCommand(0, 1);

		File apk = write(new File(download, "new.apk"));
		// A new bean with the same file and type, so contains() succeeds only if FileDataBean
		// equality compares those values.
		FileDataBean bean = new FileDataBean(apk, "apk");
		ShadowRunningProcesses.idleUntil(() -> FileSearchService.getApkData().contains(bean));
		// "-1" is the fallback that shows no path was stored.
		assertEquals(apk.getPath(), St.getDefaultSP(context).getString("path", "-1"));
	}

	private static File write(File file) throws Exception {
		file.getParentFile().mkdirs();
		// Fails if the file already exists, so a file left by another test breaks the test instead
		// of being counted.
		assertTrue(file.createNewFile());
		return file;
	}
}
