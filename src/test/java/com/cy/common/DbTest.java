package com.cy.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 36: Db creates its table, stores rows given as parameters and reads them back, all or by a parameter. */
@RunWith(RobolectricTestRunner.class)
public class DbTest {

	@Test
	public void storesAndQueriesPaths() {
		Db.init(RuntimeEnvironment.getApplication());
		Db.execSQL("DELETE FROM path");
		Db.execSQL("INSERT INTO path VALUES(?)", new Object[] { "/sdcard/b.apk" });
		Db.execSQL("INSERT INTO path VALUES(?)", new Object[] { "/sdcard/a'1.apk" });

		Json[] rows = Db.query("SELECT Path FROM path ORDER BY Path");

		assertEquals(2, rows.length);
		assertEquals("/sdcard/a'1.apk", rows[0].getString("Path"));
		assertEquals("/sdcard/b.apk", rows[1].getString("Path"));

		rows = Db.query("select Path from path where Path=?", new Object[] { "/sdcard/a'1.apk" });
		assertEquals(1, rows.length);
		assertEquals("/sdcard/a'1.apk", rows[0].getString("Path"));
	}
}
