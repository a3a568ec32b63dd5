/*
 * Tracks the Wi-Fi, GPS and mobile data state read through PhoneSettings and pushes each change to
 * NotificationBar and WmActivity. A background thread polls all three once a second and stores new
 * values in the static flags. It then posts a message whose what value (0, 1 or 2) picks which
 * pair of UI updates the handler runs. The first startStateCheck call posts all three states once,
 * changed or not.
 */
package com.cy.garbagecleanup.reciver;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.cy.common.PhoneSettings;
import com.cy.garbagecleanup.desktop.WmActivity;
import com.cy.garbagecleanup.notification.NotificationBar;

public class SystemStateCheck {
	
	
	public static boolean isData=false;
	public static boolean isWifi=false;
	public static boolean isGPS=false;
	private static PhoneSettings phoneSettings;
	private static Handler handler;
	
	
	/**外調用
	 */
	public static void startStateCheck(Context context){
		// A non-null handler marks the check as started, so later calls do nothing. initHandler
		// must run before initThread and state, because both send messages to it.
		if(handler==null){
			initManager(context);
			initHandler();
			initThread();
			state();			
		}
	}
	
	
	private static void state() {
		checkWifi(true);
		checkGPS(true);
		checkData(true);
	}
	private static void initManager(Context context) {
		phoneSettings=new PhoneSettings(context);
	}
	
	/**
	 * The handler binds to the looper of the thread that calls startStateCheck. The UI updates run
	 * there, not on the polling thread.
	 */
	private static void initHandler() {
		handler=new Handler(new Handler.Callback() {
			
			@Override
			public boolean handleMessage(Message msg) {
				switch (msg.what) {
				case 0:
					NotificationBar.changeWifi(isWifi);
					WmActivity.setWifiState(isWifi);
					break;
				case 1:
					NotificationBar.changeGPS(isGPS);
					WmActivity.setGPSState(isGPS);
					break;
				case 2:
					NotificationBar.changeData(isData);
					WmActivity.setDATAState(isData);
					break;
				default:
					break;
				}
				return false;
			}
		});
	}
	
	
	/**
	 * 每秒轮询一次 WiFi、GPS、移动数据状态
	 */
	private static void initThread() {
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				while(true){
					checkWifi(false);
					checkGPS(false);
					checkData(false);
                	try {
						Thread.sleep(1000);
					} catch (Exception e) {
					}
				}					
			}
		}).start();
	}

	private static void checkWifi(boolean isFirst) {
    	boolean currentState=phoneSettings.getWifi();
    	if(currentState!=isWifi||isFirst){
    		isWifi=currentState;
    		handler.sendEmptyMessage(0);
    	}
	}
	
	private static void checkGPS(boolean isFirst) {
    	boolean currentState=phoneSettings.getGps();
    	if(currentState!=isGPS||isFirst){
    		isGPS=currentState;
    		handler.sendEmptyMessage(1);
    	}
	}

	private static void checkData(boolean isFirst) {
    	boolean currentState=phoneSettings.getMobileDataStatus();
    	if(currentState!=isData||isFirst){
    		isData=currentState;
    		handler.sendEmptyMessage(2);
    	}

	}


}
