/*
 * Keeps the AppOpenLog table in step with package installs and removals, and opens
 * PackageChangeActivity when a preference-based time check allows. On install it finds the package
 * from the APK path saved under the "path" preference. On removal it takes the package name from
 * the intent data.
 */
package com.cy.garbagecleanup.reciver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.cy.common.DbCleanUp;
import com.cy.common.St;
import com.cy.garbagecleanup.desktop.PackageChangeActivity;

import java.io.File;
import java.math.BigDecimal;

/**
 * 安装 、卸载 、升级广播
 */
public class PackageChangeReciver extends BroadcastReceiver{

	private SharedPreferences sp;
	
	/**
	 * Set to true only when St.shareIsToTime returns false for "delay_3day". Nothing in onReceive
	 * sets it back to false. It gates every activity launch below.
	 */
	private Boolean delayFlag=false;
	
	@SuppressLint("NewApi")
	@Override
	public void onReceive(final Context context, final Intent intent) {
		sp = St.getDefaultSP(context);
		St.writeLog("getAction:"+intent.getAction());
		
		if(!St.shareIsToTime(context, "delay_3day")){
			delayFlag=true;
		}
		// The incoming broadcast intent itself is redirected to the activity, so its action and
		// data string go with it.
		intent.setClass(context, PackageChangeActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		String packagename="";
		if(intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)){// 安装
			
			String path = sp.getString("path", "-1");
			St.writeLog("path:"+path);
			// The "-1" default means no APK path was saved, so no row is written and no activity
			// opens.
			if("-1".equals(path)){
				return;
			}	
			PackageManager pm = context.getPackageManager();
	        PackageInfo info = pm.getPackageArchiveInfo(path,  PackageManager.GET_ACTIVITIES);
		    if(null == info) {
		    	return;
		    }
		    
		    packagename = info.packageName;

		    St.writeLog("packagename========"+packagename);
		    St.writeLog("intent.getDataString()========"+intent.getDataString());
		    
		    String name=null;
		    String time=null;
		    BigDecimal size=null;
		    
		    try {
		    	name = pm.getApplicationLabel(pm.getApplicationInfo(packagename,PackageManager.GET_META_DATA)).toString();
				time =String.valueOf(pm.getPackageInfo(packagename, 0).firstInstallTime);
				File file = new File(path);
				int length=(int) file.length();
		        size=St.parseApkSize(length);
				
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
				// If the archive's package is not installed under that name, the receive ends
				// without a database row.
				return;
			}

			
			String sql = "insert into AppOpenLog(pkgname,appname,appsize,installtime,lasttime) values(?,?,?,?,?)";
			DbCleanUp.execSQL(sql,new String[]{packagename,name,size.toString(),time, "0"});
			if(delayFlag){
				// The data string has the form "package:<name>". This checks that the installed
				// package is the one whose APK path was stored.
				if(intent.getDataString().contains(packagename)){
					intent.putExtra("who", 1);
					intent.putExtra("packagename", intent.getDataString());
					context.startActivity(intent);
				}
			}

		}

		if(intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)){// 卸载

			St.writeLog("info.packageName:"+ intent.getDataString().replace("package:", ""));
			
			// Stripping the "package:" prefix leaves the bare name that the install branch stored
			// as pkgname.
			packagename =intent.getDataString().replace("package:", "");
			String sql ="delete from AppOpenLog where pkgname=? ";
			DbCleanUp.execSQL(sql,new String[]{packagename});
			if(delayFlag){
				intent.putExtra("who", 2);
				context.startActivity(intent);
			}

		}	 

	}



}
