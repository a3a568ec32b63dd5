package com.cy.common;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * 错误日志: the crash records that CrashHandler writes and PostErrorLogThread sends.
 */
public class DbErrorLog {
		private static SQLiteDatabase db=null;

		public static void init(Context context){
			if(db==null){
				db=context.openOrCreateDatabase("errorlog.db", Context.MODE_PRIVATE, null);
				db.execSQL("CREATE TABLE IF NOT EXISTS errorlog (id INTEGER PRIMARY KEY AUTOINCREMENT, time VARCHAR, log VARCHAR)");
			}
		}

		public static void add(String time, String log){
			db.execSQL("INSERT INTO errorlog(time,log) VALUES(?,?)", new Object[]{time, log});
		}

		/** All records, oldest first, with their columns id, time and log. */
		public static Json[] getAll(){
			ArrayList<Json> arrList = new ArrayList<Json>();
			Cursor cur = db.rawQuery("SELECT id,time,log FROM errorlog ORDER BY id", null);
			while (cur.moveToNext()) {
				Json json = new Json();
				for (int i = 0; i < cur.getColumnCount(); i++) {
					json.setString(cur.getColumnName(i), cur.getString(i));
				}
				arrList.add(json);
			}
			cur.close();
			return arrList.toArray(new Json[arrList.size()]);
		}

		/** Deletes the records up to and including id. */
		public static void deleteTo(long id){
			db.execSQL("DELETE FROM errorlog WHERE id<=?", new Object[]{id});
		}
}
