/*
 * Serves two small files from a temporary folder through a local ReplacementServer and drives
 * DownLoadHelper.load with bundles holding path and ringname, waiting until UiCallBack receives
 * the result bundle. getCachePath is overridden so saved files land in a temporary cyring folder
 * the test can read, and each case checks both the isok flag and the bytes or absence of the file.
 */
package com.cy.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Bundle;

import com.cy.garbagecleanup.ShadowRunningProcesses;
import com.cy.stubserver.ReplacementServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

/** Job 36: DownLoadHelper.load saves a URL's body as the named cache file and reports through UiCallBack. */
@RunWith(RobolectricTestRunner.class)
public class DownLoadHelperTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private ReplacementServer server;
	private String base;
	private File cache;

	@Before
	public void startServer() throws IOException {
		// The server root below is data, so files in data/files are served under /files/.
		File files = tmp.newFolder("data", "files");
		write(new File(files, "ring1.mp3"), "first ring");
		write(new File(files, "ring2.mp3"), "second ring, longer");
		server = new ReplacementServer(new File(tmp.getRoot(), "data"));
		// base ends with a slash so file names can be appended directly.
		base = "http://127.0.0.1:" + server.start() + "/files/";
		cache = tmp.newFolder("cyring");
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void savesEachBodyAsItsCacheFile() throws Exception {
		Bundle[] result = new Bundle[1];
		// Reusing one helper checks that a second load keeps nothing from the first; the second
		// body is longer, so a leftover or cut-short file would differ.
		DownLoadHelper helper = helper(result); // one helper loads both
		Bundle first = load(helper, result, base + "ring1.mp3", "one.mp3");
		Bundle second = load(helper, result, base + "ring2.mp3", "two.mp3");

		assertTrue(first.getBoolean("isok"));
		assertTrue(second.getBoolean("isok"));
		// Byte-for-byte comparison with the UTF-8 text written in startServer.
		assertArrayEquals("first ring".getBytes("UTF-8"), Files.readAllBytes(new File(cache, "one.mp3").toPath()));
		assertArrayEquals("second ring, longer".getBytes("UTF-8"), Files.readAllBytes(new File(cache, "two.mp3").toPath()));
	}

	@Test
	public void badPathOrMethodSavesNothing() throws Exception {
		// load catches the IOException of a path that is no http URL: the bundle comes back without "isok".
		Bundle[] results = new Bundle[1];
		Bundle result = load(helper(results), results, "ftp://127.0.0.1/ring1.mp3", "bad.mp3");
		// The callback still runs, so the wait ends; the bundle simply lacks isok and no file is
		// made.
		assertFalse(result.containsKey("isok"));
		assertFalse(new File(cache, "bad.mp3").exists());

		try {
			// Called directly with PUT; it must throw IOException.
			helper(new Bundle[1]).loadDataToLocal(RuntimeEnvironment.getApplication(), base + "ring1.mp3", "PUT", "put.mp3");
			fail("a method other than POST or GET must fail");
		} catch (IOException expected) {
		}
		// The failed call must leave no partial file behind.
		assertFalse(new File(cache, "put.mp3").exists());
	}

	/**
	 * The callback stores the bundle in result[0], the single slot the waiting code polls.
	 */
	private DownLoadHelper helper(final Bundle[] result) {
		return new DownLoadHelper(RuntimeEnvironment.getApplication(), new DownLoadHelper.UiCallBack() {
			@Override
			public void doInUi(Bundle bundle) {
				result[0] = bundle;
			}
		}) {
			@Override
			public String getCachePath() {
				// Ends with a slash; the assertions expect files directly inside cache named by
				// ringname.
				return cache.getPath() + "/";
			}
		};
	}

	private Bundle load(DownLoadHelper helper, Bundle[] result, String path, String name) {
		// Cleared first so the wait below cannot succeed on a previous load's bundle.
		result[0] = null;
		Bundle bundle = new Bundle();
		bundle.putString("path", path);
		bundle.putString("ringname", name);
		helper.load(bundle);
		// Runs pending work until the callback has fired.
		ShadowRunningProcesses.idleUntil(() -> result[0] != null);
		return result[0];
	}

	private static void write(File file, String text) throws IOException {
		FileOutputStream out = new FileOutputStream(file);
		out.write(text.getBytes("UTF-8"));
		out.close();
	}
}
