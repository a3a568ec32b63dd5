/*
 * Exercises Db's static helpers on the app database: after clearing the path table it inserts two
 * rows with bound parameters, reads them back sorted and by a bound WHERE value, then swaps Db's
 * private static db field for a second connection whose cursor factory records every cursor, to
 * check each query closes them.
 */
package com.cy.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** Job 36: Db creates its table, stores rows given as parameters and reads them back, all or by a parameter, and closes its cursors. */
@RunWith(RobolectricTestRunner.class)
public class DbTest {

	@Test
	public void storesAndQueriesPaths() {
		Db.init(RuntimeEnvironment.getApplication());
		Db.execSQL("DELETE FROM path");
		Db.execSQL("INSERT INTO path VALUES(?)", new Object[] { "/sdcard/b.apk" });
		// The quote in a'1 would break a statement built by string joining, so reading it back
		// intact shows the value was bound as a parameter.
		Db.execSQL("INSERT INTO path VALUES(?)", new Object[] { "/sdcard/a'1.apk" });

		Json[] rows = Db.query("SELECT Path FROM path ORDER BY Path");

		assertEquals(2, rows.length);
		// ORDER BY Path puts /sdcard/a'1.apk before /sdcard/b.apk because a sorts before b.
		assertEquals("/sdcard/a'1.apk", rows[0].getString("Path"));
		assertEquals("/sdcard/b.apk", rows[1].getString("Path"));

		// A bound WHERE value finds exactly the quoted path.
		rows = Db.query("select Path from path where Path=?", new Object[] { "/sdcard/a'1.apk" });
		assertEquals(1, rows.length);
		assertEquals("/sdcard/a'1.apk", rows[0].getString("Path"));

		// every cursor a query opens is closed when it returns
		final List<Cursor> cursors = new ArrayList<Cursor>();
		// Db keeps its connection in a private static field named db, reached by reflection.
		SQLiteDatabase shared = ReflectionHelpers.getStaticField(Db.class, "db");
		// A second connection to the same file whose factory builds ordinary SQLiteCursors and
		// keeps each one in cursors.
		SQLiteDatabase counted = SQLiteDatabase.openDatabase(shared.getPath(), (db, driver, table, query) -> {
			Cursor cursor = new SQLiteCursor(driver, table, query);
			cursors.add(cursor);
			return cursor;
		}, SQLiteDatabase.OPEN_READWRITE);
		ReflectionHelpers.setStaticField(Db.class, "db", counted);
		try {
			assertEquals(2, Db.query("SELECT Path FROM path").length);
		} finally {
			// The original connection is put back in finally so later tests use it even if the
			// assertion fails.
			ReflectionHelpers.setStaticField(Db.class, "db", shared);
			counted.close();
		}
		// Not empty proves the query went through the counted connection; every recorded cursor
		// must then be closed.
		assertFalse(cursors.isEmpty());
		for (Cursor cursor : cursors) {
			assertTrue(cursor.isClosed());
		}
	}
}
