/*
 * A lazily opened static handle on fileobserver.db holding a path table. Its helpers run
 * statements and turn query rows into Json objects keyed by column name.
 */
package com.cy.common;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class Db {
		private static SQLiteDatabase db=null;
		
		
		/**
		 * Only the first call opens the file; later calls keep the existing handle.
		 */
		public static void init(Context context){
			if(db==null){
				db=context.openOrCreateDatabase("fileobserver.db", Context.MODE_PRIVATE, null);
				createTables(db);
			}
		}
		
		/**
		 * 创建表
		 */
		private static void createTables(SQLiteDatabase db){
			db.execSQL("CREATE TABLE IF NOT EXISTS path (Path VARCHAR)");
		}
		/**
		 * 创建表
		 */
		public static void createTables(SQLiteDatabase db,String createSql){
			db.execSQL(createSql);
		}
		
		public static void execSQL(String sql){
			db.execSQL(sql);
		}
		
		public static void execSQL(String sql,Object[] args){
			db.execSQL(sql, args);
		}
		
		/** The query's arguments as rawQuery takes them: strings, nulls kept. */
		static String[] selectionArgs(Object[] args) {
			// Each argument becomes its toString text and nulls stay null, so {5, null} gives
			// {"5", null}. A null array stays null, meaning no arguments.
			String[] selectionArgs = args == null ? null : new String[args.length];
			for (int i = 0; selectionArgs != null && i < args.length; i++) {
				selectionArgs[i] = args[i] == null ? null : args[i].toString();
			}
			return selectionArgs;
		}

		public static Json[] query(String sql,Object[] args){
			ArrayList<Json> arrList = new ArrayList<Json>();
			String[] selectionArgs = selectionArgs(args);
			try {
				// This first run only logs its error. The second run is unguarded, so the same
				// error then reaches the caller.
				db.rawQuery(sql, selectionArgs).close();
			} catch (Exception e) {
				St.OutPutLog(e.toString());
			}
			Cursor cur = db.rawQuery(sql, selectionArgs);
			while (cur.moveToNext()) {
				Json json = new Json();
				// Every column is read as a string, so numeric values come back as text.
				for (int i = 0; i < cur.getColumnCount(); i++) {
					json.setString(cur.getColumnName(i), cur.getString(i));
				}
				arrList.add(json);
			}
			cur.close();
			Json[] reJsons = new Json[arrList.size()];
			for (int i = 0; i < reJsons.length; i++) {
				reJsons[i] = arrList.get(i);
			}
			return reJsons;
		}

		public static Json[] query(String sql){
			return query(sql, null);
		}		
}
