/*
 * Gathers quick toggles for phone settings (Wi-Fi, airplane mode, GPS, ringer, auto-rotation,
 * mobile data, brightness and the flashlight) behind one object built around a Context. The
 * constructor caches the Wi-Fi, location and connectivity managers and the package manager, which
 * the getters and the reflective mobile-data calls then read. Most toggles follow one pattern: a
 * getter reads the current state, and a no-argument setter passes its negation to the boolean
 * setter. Wi-Fi change events reach a WifiStateCallBack only after setWifiCallBack and
 * registerReceiver have both been called.
 */
package com.cy.common;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Window;
import android.view.WindowManager;

import com.cy.garbagecleanup.SetupActivity;
import com.cy.garbagecleanup.callback.WifiStateCallBack;
import com.cy.garbagecleanup.desktop.WhiteActivity;
import com.cy.garbagecleanup.service.FlashService;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PhoneSettings {
	private Context context;
	WifiManager wifiManager;
	LocationManager locationManager;
	ConnectivityManager cm;
	PackageManager pm;
	/**
	 * Camera held open by openShanguang for the torch; closeShanguang releases it and sets it to
	 * null, so a second close does nothing.
	 */
	private Camera camera;
	private Camera.Parameters parameter;
	private boolean isSupportLight;
	/**
	 * Static, so every instance shares one flashlight state; setShanguang flips it, while
	 * openShanguang and closeShanguang set it directly.
	 */
	public static boolean FlashState=false;
	private WifiStateCallBack wifiStateCallBack;
	
	
	/**
	 * Forwards the "wifi_state" extra of each Wi-Fi state broadcast to the callback, using 0 when
	 * the extra is absent; the callback is dereferenced without a check, so it must be set before
	 * the receiver is registered.
	 */
	private BroadcastReceiver receiver = new BroadcastReceiver() {  
		@Override  
		public void onReceive(Context context, Intent intent) {  
			
			if(intent.getAction().equals(WifiManager.WIFI_STATE_CHANGED_ACTION)){
				
				int wifistate = intent.getIntExtra("wifi_state", 0);
				 
				wifiStateCallBack.wifiStateChange(wifistate);

			}
			
		}  
		};  
		
		
	
	
	
	public void registerReceiver(){
	
		IntentFilter filter = new IntentFilter();  
		
		// This literal is the value of WifiManager.WIFI_STATE_CHANGED_ACTION, the action the
		// receiver compares against, so every delivered broadcast passes that check.
		filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
		context.registerReceiver(receiver, filter);  
		
	}
	
	public void unregisterReceiver(){

		// Valid only after registerReceiver, because Android throws IllegalArgumentException when
		// asked to unregister a receiver that is not registered.
		context.unregisterReceiver(receiver);  
		
	}
	
	
	
	/**
	 * The managers are fetched once here, but setWifi and the ringer methods fetch their services
	 * again on every call instead of using these fields.
	 */
	public PhoneSettings(Context context){
		this.context=context;
		wifiManager=(WifiManager) context.getSystemService(Context.WIFI_SERVICE);  
		locationManager=(LocationManager) context.getSystemService(Context.LOCATION_SERVICE);  
		cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);  
		pm = context.getPackageManager();
	}
	public void setWifiCallBack(WifiStateCallBack callBack){
		
		this.wifiStateCallBack=callBack;
		
	}
	
	 
	/**
	 * On API 16 and below it writes the airplane setting directly and broadcasts the change with a
	 * "state" extra; on newer releases it opens the system settings screen and finishes the given
	 * Activity, so the user switches the mode by hand.
	 */
	public void setAirplane( boolean Switch,Activity context) {
		
		if(isJellyBeanOrOlder()){
			
			
			
			Settings.System.putInt(this.context.getContentResolver(), Settings.System.AIRPLANE_MODE_ON,  
					Switch ? 1 : 0);  
			Intent intent = new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED);  
			intent.putExtra("state", Switch);  
			this.context.sendBroadcast(intent);  
			
			
		}else
		openSystemSettings(context);
	}  
	
	
	/**
	 * Static variant that writes the setting as the string "1" or "0" and broadcasts without a
	 * "state" extra, with no version check.
	 */
	public static void setAirplaneModeOn(Context context, boolean isOpen){
	        ContentResolver resolver = context.getContentResolver() ;
	        if(isOpen){
	            Settings.System.putString(resolver, Settings.System.AIRPLANE_MODE_ON, "1") ;
	            Intent intent = new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED) ;
	            context.sendBroadcast(intent) ;
	        }else{
	            Settings.System.putString(resolver, Settings.System.AIRPLANE_MODE_ON, "0") ;
	            Intent intent = new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED) ;
	            context.sendBroadcast(intent) ;
	        }

	    }       




	
	public void setAirplane(Activity context){
		
		
		// Passes the negation of the current state, so each call flips airplane mode, or on newer
		// releases only opens settings.
		setAirplane(getAirplane()==false, context);
		
		
	}
	
	public boolean getAirplane() {  
		
		  // A missing setting reads as 0, and any value other than 1 counts as off.
		  int isAirplaneMode = Settings.System.getInt(this.context.getContentResolver(),  
				  Settings.System.AIRPLANE_MODE_ON, 0) ;  
		  return (isAirplaneMode == 1)  ;
		  
	}  
	private boolean isJellyBeanOrOlder(){
		
		// JELLY_BEAN is API 16, so API 17 and later take the settings-screen path.
		return Build.VERSION.SDK_INT<=Build.VERSION_CODES.JELLY_BEAN;
		
	}
	
	
	
	
	
	/**
	 * Starts the location settings screen from the stored Context and then finishes the Activity
	 * passed in; the two Contexts need not be the same object.
	 */
	public void openSystemGpsActivity(Activity context){
		
		Intent intent = new Intent( Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		this.context.startActivity(intent);
		context.finish();
	}

	public boolean getGps(){
		
		return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		
	}

	/**
	 * Launches a camera app for a photo capture without waiting for a result.
	 */
	public void openCamera(){
		
		Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
		
		
		context.startActivity(intent);

		

	}
	/**
	 * A null WifiManager makes this call do nothing, with no error.
	 */
	public void setWifi(boolean  Switch){
		
		WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		
		if (wifiManager != null) { 
			
			
			wifiManager.setWifiEnabled(Switch);

			
		}
		
		
		
	}
	
	public void setwifi(){
		

		 setWifi(getWifi()==false);
		
	}
	
	public boolean getWifi(){
		
		// With no WifiManager, Wi-Fi is reported as off, so setwifi would then try to enable it.
		if(wifiManager!=null){
		
		return wifiManager.isWifiEnabled();
		}
		else{
			return false;
		}
		
		
	}
	
	
	/**
	 * Takes one of the AudioManager.RINGER_MODE_* constants.
	 */
	public void setRingMethod(int Switch) {

		AudioManager mAudioManager = (AudioManager) context
				.getSystemService(context.AUDIO_SERVICE);

		mAudioManager.setRingerMode(Switch);

	}

	public int getRingMethod() {

		AudioManager mAudioManager = (AudioManager) context
				.getSystemService(context.AUDIO_SERVICE);

		return mAudioManager.getRingerMode();
	}

	public void setRingMethod() {
		AudioManager mAudioManager = (AudioManager) context
				.getSystemService(context.AUDIO_SERVICE);

		// Cycles normal to vibrate to silent and back to normal; any other reported mode leaves
		// the ringer unchanged.
		int method = mAudioManager.getRingerMode();
		
		if (method == AudioManager.RINGER_MODE_NORMAL) {

			setRingMethod(AudioManager.RINGER_MODE_VIBRATE);
		}else

		if (method == AudioManager.RINGER_MODE_VIBRATE) {

			setRingMethod(AudioManager.RINGER_MODE_SILENT);
		}else

		if (method == AudioManager.RINGER_MODE_SILENT) {

			setRingMethod(AudioManager.RINGER_MODE_NORMAL);
		}
	}

	

	public void setScreenDirection (boolean Switch ){
		
		
		// Auto-rotation is stored as 1 for on and 0 for off.
		int status;  
       if (Switch) {  
           status = 1;  
       } else {  
           status = 0;  
       }  
   
       Uri uri = Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION);  
       Settings.System.putInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION,  
               status);  
       // Notifies observers of the rotation setting so that listeners see the change at once.
       context.getContentResolver().notifyChange(uri, null);
	}
	
	public void setScreenDirection(){
		
		setScreenDirection(getScreenDirection()==false);
	}

	public boolean getScreenDirection() {

		int status = 0;
		try {
			// A missing setting leaves status at 0, so rotation is reported as off and
			// setScreenDirection() would turn it on.
			status = Settings.System.getInt(context.getContentResolver(),
					Settings.System.ACCELEROMETER_ROTATION);

		} catch (Settings.SettingNotFoundException e) {
			e.printStackTrace();
		}
		return status == 1 ? true : false;

	}
	
	
	
	
	/**
	 * Same pattern as openSystemGpsActivity: start from the stored Context, then finish the given
	 * Activity.
	 */
	public void openSystemSettings(Activity context){
		Intent intent = new Intent( Settings.ACTION_SETTINGS);
		this.context.startActivity(intent);
		context.finish();

	}
	
	
	public void openMySettings(){
		
		context.startActivity(new Intent(context,SetupActivity.class));
	}
	

	
	
	/**
	 * Opens the first back-facing camera, starts a preview, sets torch mode and marks FlashState
	 * on; this object keeps the returned camera until closeShanguang releases it.
	 */
	public Camera openShanguang() {
		
		 camera = Camera.open();
	     camera.startPreview();
	     parameter = camera.getParameters();
	     parameter.setFlashMode(android.hardware.Camera.Parameters.FLASH_MODE_TORCH);
	     camera.setParameters(parameter);
	     FlashState=true;
	     return camera;

	}
	
	public void closeShanguang(){
		
		  // The null check lets closeShanguang run without a prior open, and FlashState is cleared
		  // in either case.
		  if(camera != null) {
	            camera.stopPreview();
	            camera.release();
	            camera = null;
	        }
		  
		  FlashState=false;
	}
	
	private boolean isShanGuang() {
		
		boolean isSupport=false;
		// Scans the system feature list for camera flash support and returns false when no entry
		// matches.
		FeatureInfo[] infos = this.pm.getSystemAvailableFeatures();  
        for (FeatureInfo info : infos) {  
            if (PackageManager.FEATURE_CAMERA_FLASH.equals(info.name)) {  
                 isSupport=true;  
                 break;        
        }}
        
        
        return isSupport;

	}
	
	
	
	

    /**
     * Gets the ConnectivityManager's private "mService" object by reflection and calls its
     * setMobileDataEnabled method; any reflection or invocation failure is only printed.
     */
    public void setMobileDataStatus(boolean enabled){ 

        try {
            Class<?> conMgrClass =Class.forName(cm.getClass().getName());
            Field iConMgrField = conMgrClass.getDeclaredField("mService");
            iConMgrField.setAccessible(true);
            Object iConMgr = iConMgrField.get(cm);
            Class<?> iConMgrClass = Class.forName(iConMgr.getClass().getName());
            Method setMobileDataEnabledMethod = iConMgrClass.getDeclaredMethod("setMobileDataEnabled", Boolean.TYPE);
            setMobileDataEnabledMethod.setAccessible(true);

            setMobileDataEnabledMethod.invoke(iConMgr, enabled);

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    
    /**
     * Alternative route through TelephonyManager's getITelephony, calling enableDataConnectivity
     * or disableDataConnectivity on the result; every exception is swallowed, so failure goes
     * unreported.
     */
    public void setMobileDataStatus1(boolean enabled){

        TelephonyManager mTelephonyManager=(TelephonyManager)context
                .getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);

        try {
            Class<?> mTelephonyManagerClass=Class.forName(mTelephonyManager.getClass().getName());
            Method getITelephonyMethod = mTelephonyManagerClass.getDeclaredMethod("getITelephony");
            getITelephonyMethod.setAccessible(true);
            Object ITelephonyStub=getITelephonyMethod.invoke(mTelephonyManager);
            Class<?> ITelephonyClass=Class.forName(ITelephonyStub.getClass().getName());
            Method dataConnSwitchmethod;
            if (enabled){
                dataConnSwitchmethod=ITelephonyClass.getDeclaredMethod("enableDataConnectivity");
            }else {
                dataConnSwitchmethod=ITelephonyClass.getDeclaredMethod("disableDataConnectivity");
            }
            dataConnSwitchmethod.setAccessible(true);
            dataConnSwitchmethod.invoke(ITelephonyStub);
        } catch (Exception e) {
        }
    }
	
	public void setFlow(){
		
		// Toggles based on getMobileDataStatus, which returns false whenever reflection fails, so
		// a failed read leads to an enable attempt.
		setMobileDataStatus(getMobileDataStatus()==false);
		
		
		
		
	}
	

    /**
     * Reads the mobile data state through the same private "mService" field and its
     * getMobileDataEnabled method; any failure before the method is found returns false.
     */
    public boolean getMobileDataStatus() {

        boolean mobileDataEnabled = false;
        Object iConMgr = null;
        Method getMobileDataEnabledMethod = null;
        try {
            Class<?>cmClass=Class.forName(cm.getClass().getName());

            Field iConMgrField = cmClass.getDeclaredField("mService");
            iConMgrField.setAccessible(true);
            iConMgr = iConMgrField.get(cm);
            Class<?> iConMgrClass=Class.forName(iConMgr.getClass().getName());
            getMobileDataEnabledMethod = iConMgrClass.getDeclaredMethod("getMobileDataEnabled");
            getMobileDataEnabledMethod.setAccessible(true);

            try {
                mobileDataEnabled = (Boolean)getMobileDataEnabledMethod.invoke(iConMgr);
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } catch (ClassNotFoundException e) {
        } catch (NoSuchFieldException e) {
        } catch (SecurityException e) {
        } catch (NoSuchMethodException e) {
        } catch (IllegalArgumentException e) {
        } catch (IllegalAccessException e) {
        }

        // Once the method has been resolved it is invoked a second time, and the result comes from
        // that call; if it throws, the value from the first call is kept.
        if (getMobileDataEnabledMethod != null){
            try {
                mobileDataEnabled = (Boolean)getMobileDataEnabledMethod.invoke(iConMgr);
            } catch (IllegalAccessException e) {
            } catch (IllegalArgumentException e) {
            } catch (InvocationTargetException e) {}

        }
        return mobileDataEnabled;
    }
    
    
    public boolean getSIM(){
    	
    	
    TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
    

    	// Any SIM state other than absent, including unknown or locked, counts as a SIM being
    	// present.
    	return !(tm.getSimState()==TelephonyManager.SIM_STATE_ABSENT);
    	
    }
    
	public int getScreenMode() {
		// A failed read gives 0, the value for manual brightness mode.
		int screenMode = 0;
		try {
			screenMode = Settings.System.getInt(context.getContentResolver(),
					Settings.System.SCREEN_BRIGHTNESS_MODE);
		} catch (Exception e) {

		}
		return screenMode;
	}

	public int getScreenBrightness() {
		// A failed read gives 255, the top of the 0–255 system brightness range.
		int screenBrightness = 255;
		try {
			screenBrightness = Settings.System.getInt(
					context.getContentResolver(),
					Settings.System.SCREEN_BRIGHTNESS);
		} catch (Exception e) {

		}
		return screenBrightness;
	}

	/**
	 * Writes the system-wide brightness mode, which needs the permission to write system settings;
	 * failures are only printed.
	 */
	public void setScreenMode(int mode) {
		try {
			Settings.System.putInt(this.context.getContentResolver(),
					Settings.System.SCREEN_BRIGHTNESS_MODE, mode);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stores a system-wide brightness value, unlike setScreenBrightness, which affects only one
	 * window.
	 */
	public void saveScreenBrightness(int brightness) {
		try {
			Settings.System.putInt(this.context.getContentResolver(),
					Settings.System.SCREEN_BRIGHTNESS, brightness);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Changes only the current window: the 0–255 value is scaled to 0.0–1.0, so 128 gives about
	 * 0.502; the Context given at construction must be an Activity.
	 */
	public void setScreenBrightness(int brightness) {
		
		  Window window = ((Activity)context).getWindow();
		  WindowManager.LayoutParams layoutParams = window.getAttributes();
		  layoutParams.screenBrightness = brightness / 255.0F;
		  window.setAttributes(layoutParams);


	}
	
	
	
	
	class FlyBroadcastReceiver extends BroadcastReceiver{
		@Override
		public void onReceive(Context context, Intent intent) {
			
			boolean isFlyStatus=intent.getAction().equals(Intent.ACTION_AIRPLANE_MODE_CHANGED);
			
			
			if(isFlyStatus){
				
				int isAirplaneMode = Settings.System.getInt(context.getContentResolver(),  
						Settings.System.AIRPLANE_MODE_ON, 0) ;  
				
				boolean isAirStatus=isAirplaneMode==1;
				
				if(isAirStatus){
					
				}else{
					
				}
				
				
			}
			

		    
		}
		
		
	}
	
	public boolean setShanguang()	
    {   
		// The shared state flips first; when a flash is present, the service is then started for
		// on and stopped for off.
		FlashState=FlashState==false;
		isSupportLight=isShanGuang();
        if(isSupportLight) {  
        	
        	Intent intent=new Intent(context,FlashService.class);
        	
        	if(FlashState){
        		
        		context.startService(intent);
        		
        	}else
        	{
        		
        		
        		St.writeLog("setShanguang+_stopService");
        		context.stopService(intent);
        		
        	}
        	
        }else
        {
      
        	// Without a flash feature it opens WhiteActivity instead; FLAG_ACTIVITY_NEW_TASK is
        	// needed because the Context may not be an Activity.
        	Intent intent=new Intent(context,WhiteActivity.class);
        	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        	context.startActivity(intent);
        	
        		
        }  
        // Returns the new flash state so the caller can show it.
        return FlashState;
    }   
}
