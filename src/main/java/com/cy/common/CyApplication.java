package com.cy.common;

import android.app.Application;
import android.content.Context;

import com.cy.garbagecleanup.control.NotoftenControl;

import xmgg.yd.eton.im;

public class CyApplication extends Application {
	
	@Override
	public void onCreate() {
		super.onCreate();
		if (St.getDebugMode(getApplicationContext())) {
			CrashHandler crashHandler = CrashHandler.getInstance();
			crashHandler.init(getApplicationContext());
			DbErrorLog.init(getApplicationContext());
		}
		DbCleanUp.init(getApplicationContext());
		NotoftenControl.InitApp(getApplicationContext());
		DataStatistics.init(getApplicationContext());
		if(St.shareGetBoolean(getApplicationContext(), "isfirstrun")){
			St.shareSetToTime(this, "lowspace_lasttip", 60*72);
			St.shareSetToTime(this, "junk_lasttip", 60*72);
			St.shareSetToTime(this, "notoften_lasttip", 60*24*7);
		}
	}	
	
	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		im.yven(this);
	}
}
