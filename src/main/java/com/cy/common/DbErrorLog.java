/*
 * Keeps the crash records in one table of DbCleanUp's database, in insertion order.
 */
package com.cy.common;

import android.content.Context;

/**
 * 错误日志: the crash records that CrashHandler writes and PostErrorLogThread sends, kept in a
 * table of DbCleanUp's database.
 */
public class DbErrorLog {

		public static void init(Context context){
			DbCleanUp.init(context);
			// IF NOT EXISTS lets init run on every start. The AUTOINCREMENT id gives the order
			// that getAll and deleteTo rely on. init must run first so that the table exists
			// before add, getAll or deleteTo.
			DbCleanUp.execSQL("CREATE TABLE IF NOT EXISTS errorlog (id INTEGER PRIMARY KEY AUTOINCREMENT, time VARCHAR, log VARCHAR)");
		}

		public static void add(String time, String log){
			DbCleanUp.execSQL("INSERT INTO errorlog(time,log) VALUES(?,?)", new Object[]{time, log});
		}

		/** All records, oldest first, with their columns id, time and log. */
		public static Json[] getAll(){
			return DbCleanUp.query("SELECT id,time,log FROM errorlog ORDER BY id");
		}

		/** Deletes the records up to and including id. */
		public static void deleteTo(long id){
			DbCleanUp.execSQL("DELETE FROM errorlog WHERE id<=?", new Object[]{id});
		}
}
