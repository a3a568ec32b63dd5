/*
 * Maps three notification start actions to a notitype extra of 1, 2 or 3 and starts MainService
 * with it. Every other action, including unrelated ones, starts MainService with type 4.
 */
package com.cy.garbagecleanup.reciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cy.garbagecleanup.service.MainService;

public class StartReciver extends BroadcastReceiver{


	@Override
	public void onReceive(Context context, Intent intent) {	
		 Intent ServiceIntent = new Intent(context,MainService.class); 
		 if(intent.getAction().equals("com.cy.garbagecleanup.notilowspace.start")){
			 ServiceIntent.putExtra("notitype", 1);
		 }else if(intent.getAction().equals("com.cy.garbagecleanup.notijunk.start")){
			 ServiceIntent.putExtra("notitype", 2);
		 }else if(intent.getAction().equals("com.cy.garbagecleanup.notinotoften.start")){
			 ServiceIntent.putExtra("notitype", 3);
		 }else{
			 ServiceIntent.putExtra("notitype", 4);
		 }
		 context.startService(ServiceIntent);
	}

}
