/*
 * Starts WindowManagerService when it gets the com.cy.wm_action broadcast and passes that action
 * to the service in the start intent. Any other action is ignored.
 */
package com.cy.garbagecleanup.reciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cy.garbagecleanup.service.WindowManagerService;

public class RelifeReciver extends BroadcastReceiver {

	public static String WmRelifeAction = "com.cy.wm_action";

	@Override
	public void onReceive(Context context, Intent intent) {
		Intent wmIntent = new Intent(WmRelifeAction);
		if (intent.getAction().equals(WmRelifeAction)) {
			wmIntent.setClass(context, WindowManagerService.class);
			context.startService(wmIntent);
		}
	}

}
