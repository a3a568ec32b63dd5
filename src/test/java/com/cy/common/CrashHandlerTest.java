/*
 * Checks that an exception escaping a thread adds one row to DbErrorLog, and that creating
 * MainService sends the logged rows to the server and empties the log. The static Update.SERVER is
 * pointed at a local ReplacementServer rooted in the temporary folder and restored afterwards.
 */
package com.cy.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cy.garbagecleanup.ShadowRunningProcesses;
import com.cy.garbagecleanup.service.MainService;
import com.cy.stubserver.ReplacementServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/** Job 33: an uncaught exception is recorded, and MainService posts the record to the server and clears it. */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void recordsCrashAndMainServicePostsIt() throws Exception {
		Thread crashing = new Thread(new Runnable() {
			@Override
			public void run() {
				throw new IllegalStateException("crash for the log");
			}
		});
		int before = DbErrorLog.getAll().length;
		crashing.start();
		// The thread dies from its own exception; join waits up to 5 s so the record is written
		// before the count.
		crashing.join(5000);
		Json[] logs = DbErrorLog.getAll();
		// One row more than before; the new row sits at index before, just past the earlier ones,
		// and holds the exception message.
		assertEquals(before + 1, logs.length);
		assertTrue(logs[before].getString("log").contains("crash for the log"));

		ReplacementServer server = new ReplacementServer(tmp.getRoot());
		String address = Update.SERVER;
		// start returns the port the server listens on.
		Update.SERVER = "127.0.0.1:" + server.start();
		try {
			Robolectric.buildService(MainService.class).create();
			shadowOf(Looper.getMainLooper()).idle();
			File dir = new File(tmp.getRoot(), "errorlog");
			// An empty log shows the service finished posting; the server stored the posted body
			// as a file under errorlog.
			ShadowRunningProcesses.idleUntil(() -> DbErrorLog.getAll().length == 0);
			// The body is expected to be a JSON array of objects containing the logged text.
			String posted = new String(Files.readAllBytes(dir.listFiles()[0].toPath()), "UTF-8");
			assertTrue(posted.startsWith("[{") && posted.contains("crash for the log"));
		} finally {
			// Restored in finally so later tests do not use the stopped server even when an
			// assertion fails.
			Update.SERVER = address;
			server.stop();
		}
	}
}
