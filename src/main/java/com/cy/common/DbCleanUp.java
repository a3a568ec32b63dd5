/*
 * Stores app-usage records in cleanup.db: one AppOpenLog table holding package name, app name,
 * size, install time, last-open time and open count, all as text. Queries here log and swallow
 * errors, returning empty results. The two seven-day queries pick rarely used and recently used
 * apps by comparing lasttime against now minus one week.
 */
package com.cy.common;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class DbCleanUp {
		private static SQLiteDatabase db=null;
		
		
		public static void init(Context context){
			if(db==null){
				db=context.openOrCreateDatabase("cleanup.db", Context.MODE_PRIVATE, null);
				createTables(db);
			}
		}
		
		/**
		 * 创建表
		 */
		private static void createTables(SQLiteDatabase db){
			String AppOpenLog="AppOpenLog";
			String id="id";
			String pkgname="pkgname";
			String appname="appname";
			String appsize="appsize";
			String installtime="installtime";
			String lasttime="lasttime";
			String opencount="opencount";
			String createSql="create table if not exists %s (%s INTEGER primary key autoincrement,%s VARCHAR,%s VARCHAR,%s VARCHAR,%s VARCHAR, %s VARCHAR,%s VARCHAR)";
			// The format fills in the table name and then seven column names in order; id is the
			// autoincrement key.
			db.execSQL(String.format(createSql, AppOpenLog,id,pkgname,appname,appsize,installtime,lasttime,opencount));
		}
		
		public static void execSQL(String sql){
			db.execSQL(sql);
		}
		
		public static void execSQL(String sql,Object[] args){
			db.execSQL(sql, args);
		}
		
		/**
		 * On any error the rows gathered so far are returned, so a failed query yields an empty or
		 * partial array rather than an exception.
		 */
		public static Json[] query(String sql,String[] args){
			ArrayList<Json> arrList = new ArrayList<Json>();
			try {
				Cursor cur = db.rawQuery(sql, args);
				while (cur.moveToNext()) {
					Json json = new Json();
					for (int i = 0; i < cur.getColumnCount(); i++) {
						json.setString(cur.getColumnName(i), cur.getString(i));
					}
					arrList.add(json);
				}
				cur.close();
			} catch (Exception e) {
				St.OutPutLog(e.toString());
			}
			Json[] reJsons = new Json[arrList.size()];
			for (int i = 0; i < reJsons.length; i++) {
				reJsons[i] = arrList.get(i);
			}
			return reJsons;
		}

		public static Json[] query(String sql){
			return query(sql, null);
		}		
		
		public static String getFirst(String sql,String[] args){
			// Returns "" when there is no row or the query fails, and otherwise the first column
			// of the first row.
			String result="";
			try {
				Cursor cur = db.rawQuery(sql, args);
				if(cur.moveToNext()){
					result=cur.getString(0);
				}
				cur.close();
			} catch (Exception e) {
				St.OutPutLog(e.toString());
			}
			return result;
		}
		
		public static String getFirst(String sql) {
			return getFirst(sql, null);
		}
		
		public static List<String> getAllApp(){
			Json[] list = query("select pkgname  from AppOpenLog");
			List<String> result= new ArrayList<String>();
			for (Json json : list) {
				result.add(json.getString("pkgname"));
			}
			return result;
		}
		
		
		public static Json[] getAppbefore7day(String CurrPkgName){
			String sql="select pkgname,appsize,appname  from AppOpenLog where lasttime<? and pkgname <>? ORDER BY CAST(opencount AS INTEGER) asc";
			// 60000 × 60 × 24 × 7 = 604,800,000 ms, one week. Apps last opened before that, other
			// than CurrPkgName, come back least-opened first.
			long endtime =60000L*60*24*7;
			return query(sql,new String[]{String.valueOf(System.currentTimeMillis()-endtime),CurrPkgName});
		}
		
		public static Json[] getAppCount(){
			// CAST sorts opencount as a number, so "10" ranks above "9". The bound 86400 × 7 ×
			// 1000 is the same one week.
			String sql="select pkgname,opencount,lasttime from AppOpenLog where lasttime>? ORDER BY CAST(opencount AS INTEGER) DESC";
			long endtime =86400L*7*1000;
			return query(sql,new String[]{String.valueOf(System.currentTimeMillis()-endtime)});
		}
		
}
