/*
 * Tracks how often non-system apps are opened, using the AppOpenLog table. InitApp adds one row
 * for each non-system app, with last time and open count "0", when the first-run flag is set or
 * the table lists no apps. AppOpenMonitor loads the tracked package list, then starts a background
 * thread. Every minute that thread reads the foreground task's package, and if it is tracked, adds
 * one to its opencount and sets lasttime to now. All state is static and shared between the two
 * calls.
 */
package com.cy.garbagecleanup.control;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;

import com.cy.common.DbCleanUp;
import com.cy.common.Json;
import com.cy.common.St;
import com.cy.garbagecleanup.bean.AppInfoBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * ClassName: NotoftenControl
 * @Description: 不常用软件统计
 */
@SuppressLint("ServiceCast")
public class NotoftenControl {
	private static ActivityManager activityManager;
	private static List<String> pkgList;
	private static PhoneControl phoneControl;
	//非系统软件
	private static List<AppInfoBean> cacheInfos;
	private static boolean isRunning = true;

	/**
	 * @Description: 第一次运行程序或数据库为空时将所有非系统软件写入数据库统计
	 * @param context
	 */
	public static void InitApp(Context context) {
		pkgList = DbCleanUp.getAllApp();

		if (St.shareGetBoolean(context, "isfirstrun") || (pkgList == null || pkgList.isEmpty())) {

			phoneControl = PhoneControl.getInstance(context);
			cacheInfos = phoneControl.getInstalledAppNoSystemBean();

			for (int i = 0; i < cacheInfos.size(); i++) {
				String pkgname = cacheInfos.get(i).getPackageName();
				String appname = cacheInfos.get(i).getAppName();
				String installtime = String.valueOf(cacheInfos.get(i).getFirstTime());
				BigDecimal appsize = St.parseApkSize((int) cacheInfos.get(i).getSize());

				String sql = "insert into AppOpenLog(pkgname,appname,appsize,installtime,lasttime,opencount) values(?,?,?,?,?,?)";
				// The six values fill the placeholders in column order, so the last time and the
				// open count both start as "0".
				DbCleanUp.execSQL(sql, new String[] { pkgname, appname, appsize.toString(), installtime, "0", "0" });
			}

		}
	}

	/**
	 * 
	 * 获取启动程序集合，数据库查询该程序，找到后则更新数据库，未找到则不理会
	 */
	public static void AppOpenMonitor(final Context context) {

		// The package list is read once, before the thread starts, so apps added to the table
		// later are not counted until this is called again.
		pkgList = DbCleanUp.getAllApp();
		activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

		Thread mThread = new Thread() {
			public void run() {

				while (isRunning) {

					// The thread sleeps before it checks, so the first sample comes about 60
					// seconds after start.
					St.sleep(60 * 1000);
					List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
					ActivityManager.RunningTaskInfo runningTaskInfo = runningTaskInfos.get(0);
					String packageName = runningTaskInfo.topActivity.getPackageName();

					if (!pkgList.contains(packageName)) {
						// When the foreground app is not tracked, the thread waits an extra 10
						// seconds, about 70 seconds in all before the next sample.
						St.sleep(1000 * 10);
						continue;
					}

					String LastInfoSql = "select  opencount from AppOpenLog where  pkgname=?";
					Json[] lastinfo = DbCleanUp.query(LastInfoSql, new String[] { packageName });

					if (lastinfo != null && lastinfo.length > 0) {
						int opencount = lastinfo[0].getInt("opencount");
						String sql = "update AppOpenLog set  lasttime=?,opencount=?  where pkgname=? ";
						// The count is read and then written back one higher. For example, a
						// stored 4 becomes "5".
						DbCleanUp.execSQL(sql, new String[] { String.valueOf(System.currentTimeMillis()), opencount + 1 + "", packageName });
					}

				}
			};
		};
		mThread.start();

	}

}
