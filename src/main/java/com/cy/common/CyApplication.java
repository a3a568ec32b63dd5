/*
 * Application startup that, in order, turns on crash and database-error logging when debug mode is
 * on, then opens the cleanup and statistics stores. When the "isfirstrun" preference is true, it
 * also seeds three tip timestamps and the open time. attachBaseContext passes the application to
 * im.yven before onCreate runs.
 */
package com.cy.common;

import android.app.Application;
import android.content.Context;

import com.cy.garbagecleanup.control.NotoftenControl;

import xmgg.yd.eton.im;

import java.util.Date;

public class CyApplication extends Application {
	
	@Override
	public void onCreate() {
		super.onCreate();
		if (St.getDebugMode(getApplicationContext())) {
			CrashHandler.getInstance().init(getApplicationContext());
			DbErrorLog.init(getApplicationContext());
		}
		DbCleanUp.init(getApplicationContext());
		NotoftenControl.InitApp(getApplicationContext());
		DataStatistics.init(getApplicationContext());
		if(St.shareGetBoolean(getApplicationContext(), "isfirstrun")){
			// The three offsets are 60*72 = 4320, again 4320, and 60*24*7 = 10080, in whatever
			// unit St.shareSetToTime takes.
			St.shareSetToTime(this, "lowspace_lasttip", 60*72);
			St.shareSetToTime(this, "junk_lasttip", 60*72);
			St.shareSetToTime(this, "notoften_lasttip", 60*24*7);
			// NotifacationService counts its 7 days from here.
			St.getDefaultSP(this).edit().putString("opentime", St.getSimpleDateFormat().format(new Date())).commit();
		}
	}	
	
	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		im.yven(this);
	}
}
