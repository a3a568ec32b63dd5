/*
 * Records event statistics twice: each event becomes a row in a local SQLite table and is also
 * sent to Google Analytics through EasyTracker. One static database handle on fileobserver.db,
 * opened lazily by init, serves every write and query here. Db opens the same file through its own
 * separate handle. Each event is stored as a single text column, read back without duplicates by
 * getAllOnEvent, and shown by OnEventActivity.
 */
package com.cy.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cy.garbagecleanup.OnEventActivity;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

import java.util.ArrayList;
import java.util.Map;

public class DataStatistics {
	
	/**
	 * Null until init runs; execSQL and query use it directly, so calling them first throws a
	 * NullPointerException.
	 */
	private static SQLiteDatabase db = null;
	
	public static boolean TEST_SWITCH = false;
	
	//* 统计（按钮/事件）
	public static void onEvent (Context context, String eventId) {
		init(context);
		execSQL("INSERT INTO onevent VALUES(?)", new Object[]{"点击" + eventId});
		EasyTracker.getInstance(context).send(MapBuilder.
				createEvent("", eventId, null, null).build()); //写入Google分析
	}
	
	
	/* 
	 * 有四个统计参数 category, action, label, value. 
	 */
	public static void onEvent (Context context, String category, String action, 
			String label, Long value) {
		init(context);
		// Parts are joined with no separator and empty parts are skipped: category "A", action
		// "B", label null and value 5 give "点击AB5". A value of 0 or below is left out.
		String strEventId = "";
		if (null != category && category.length() > 0) {
			strEventId += category;
		}
		if (null != action && action.length() > 0) {
			strEventId += action;
		}
		if (null != label && label.length() > 0) {
			strEventId += label;
		}
		if (null != value && value > 0) {
			strEventId += value;
		}
		
		execSQL("INSERT INTO onevent VALUES(?)", new Object[]{"点击" + strEventId});
		EasyTracker.getInstance(context).send(MapBuilder.
				createEvent(category, action, label, value).build()); //写入Google分析
	}
	
	
	public static void onEvent (Context context, Map<String, String> map) {
		init(context);
		// A null map is not stored locally but is still passed to the tracker.
		if (null != map) {
			St.writeLog("datastaticstics onevent de map" + map.toString());
			execSQL("INSERT INTO onevent VALUES(?)", new Object[]{"点击" + map.toString()});
		}
		EasyTracker.getInstance(context).send(map); //写入Google分析	
	}
	
	
	//打开显示onEvent统计的页面
	public static void goActivity (Context context) {
		context.startActivity(new Intent(context, OnEventActivity.class));
	}
	
	
	public static void onActivityStart (Activity activity) {
		// These two methods do not call init, so the database must already be open.
		if (null != activity) {
			execSQL("INSERT INTO onevent VALUES(?)", new Object[]{activity.getLocalClassName()});
			EasyTracker.getInstance(activity).activityStart(activity);
		}
	}
	
	public static void onActivityStop (Activity activity) {
		if (null != activity) {
			execSQL("INSERT INTO onevent VALUES(?)", new Object[]{activity.getLocalClassName()});
			EasyTracker.getInstance(activity).activityStop(activity);
		}
	}
	
		
	public static Json[] getAllOnEvent () {
		return query("SELECT DISTINCT* from onevent");
	}
	
	
	/**
	 * Only the first call opens the file and creates the onevent table; later calls reuse the
	 * handle.
	 */
	public static void init (Context context) {
		if (null == db) {
			db = context.openOrCreateDatabase("fileobserver.db", Context.MODE_PRIVATE, null);
			createTables(db);
		}
	}
	
	public static boolean getTestSwitch(Context context) {
		try {
			ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			DataStatistics.TEST_SWITCH = appInfo.metaData.getBoolean("testswitch");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// If the package lookup fails, the last stored value is returned, which is false by
		// default.
		return DataStatistics.TEST_SWITCH;
	}
	
	
	/**
	 * 创建表
	 */
	private static void createTables(SQLiteDatabase db){
		db.execSQL("CREATE TABLE IF NOT EXISTS onevent (path VARCHAR)");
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
	
	public static Json[] query(String sql,Object[] args){
		ArrayList<Json> arrList = new ArrayList<Json>();
		String[] selectionArgs = Db.selectionArgs(args);
		try {
			// The query is first run and closed with any error ignored. The second run below is
			// unguarded, so a bad statement still throws to the caller.
			db.rawQuery(sql, selectionArgs).close();
		} catch (Exception e) {
		}
		Cursor cur = db.rawQuery(sql, selectionArgs);
		while (cur.moveToNext()) {
			Json json = new Json();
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
