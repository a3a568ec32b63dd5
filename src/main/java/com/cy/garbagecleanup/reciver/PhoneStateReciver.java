/*
 * Starts the notification and floating-window services on every broadcast it gets. It then stops
 * or restarts WindowManagerService for its own close and open actions. For system dialog closing
 * and screen off it only writes a log line.
 */
package com.cy.garbagecleanup.reciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cy.common.St;
import com.cy.garbagecleanup.service.NotifacationService;
import com.cy.garbagecleanup.service.WindowManagerService;

public class PhoneStateReciver extends BroadcastReceiver {
	
	public static String openWm="com.cy.garbage.openwm";
	public static String closeWm="com.cy.garbage.closewm";

	@Override
	public void onReceive(Context context, Intent intent) {
		St.writeLog("PhoneStateReciver");
		context.startService(new Intent(context,NotifacationService.class));
		context.startService(new Intent(context, WindowManagerService.class));
		
		// WindowManagerService was just started above, so the close action is the only path that
		// leaves it stopped.
		if (intent.getAction().equals(closeWm)) {
			St.writeLog("close");
			context.stopService(new Intent(context, WindowManagerService.class));
		}
		if (intent.getAction().equals(openWm)) {
			St.writeLog("open");
			context.startService(new Intent(context, WindowManagerService.class));
		}
		if (intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
			
			
			St.writeLog("\ufffd\u0575\ufffdACTION_CLOSE_SYSTEM_DIALOGS");

		}
		if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
			St.writeLog("\ufffd\u0575\ufffdACTION_SCREEN_OFF");

		}
	}

}
