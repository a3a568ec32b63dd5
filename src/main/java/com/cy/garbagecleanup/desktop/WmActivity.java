/*
 * A floating quick-settings panel whose views mirror the current airplane, GPS, mobile data,
 * rotation, Wi-Fi and ringer states read through PhoneSettings. Taps and check changes write those
 * states back and log an analytics event. Other buttons open settings, the camera, the gallery or
 * MainActivity (the last with an "autostart" extra of 1 or 2), and most of them then finish the
 * panel. Wi-Fi state reaches the icon through the WifiStateCallBack that PhoneSettings calls while
 * its receiver is registered, between onResume and onPause. The static gps and data checkboxes let
 * other code update them through setGPSState and setDATAState.
 */
package com.cy.garbagecleanup.desktop;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.memory.R;
import com.cy.common.PhoneSettings;
import com.cy.common.St;
import com.cy.garbagecleanup.MainActivity;
import com.cy.garbagecleanup.RootActivity;
import com.cy.garbagecleanup.callback.WifiStateCallBack;
import com.cy.garbagecleanup.service.WindowManagerService;
import com.cy.garbagecleanup.view.BallView;

public class WmActivity extends RootActivity implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener, WifiStateCallBack {

	/**
	 * Guards the ball's click animation; the first tap sets it to false, and nothing in this class
	 * sets it back to true.
	 */
	public static boolean clearIsClickEnable = true;
	private PhoneSettings settings;
	private ImageView wifi, ring;
	/**
	 * Static so the static setters below can reach the latest instance's views; they stay null
	 * until onCreate assigns them.
	 */
	private static CheckBox gps, data;
	/**
	 * Counts callbacks from the data checkbox; onCreate sets it to 1.
	 */
	private int datacount;
	private TextView ringtv;
	public static boolean isClickEnable = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wm);
		settings = new PhoneSettings(WmActivity.this);
		settings.setWifiCallBack(this);

		BallView ball = (BallView) findViewById(R.id.zm_anim_btn);

		Button boost = (Button) findViewById(R.id.wm_boost_btn);
		Button camera = (Button) findViewById(R.id.wm_carmer_btn);
		ring = (ImageView) findViewById(R.id.wm_ring_btn);
		ringtv = (TextView) findViewById(R.id.wm_ring_tv);
		data = (CheckBox) findViewById(R.id.wm_data_btn);
		CheckBox airplane = (CheckBox) findViewById(R.id.wm_feixing_btn);
		gps = (CheckBox) findViewById(R.id.wm_gps_btn);
		LinearLayout logo = (LinearLayout) findViewById(R.id.wm_logo_btn);
		CheckBox rotation = (CheckBox) findViewById(R.id.wm_pingmu_btn);
		Button sd = (Button) findViewById(R.id.wm_shoudian_btn);
		wifi = (ImageView) findViewById(R.id.wm_wifi_btn);
		LinearLayout clear_garbage = (LinearLayout) findViewById(R.id.wm_clear_garbage_llt);
		LinearLayout appmanager = (LinearLayout) findViewById(R.id.wm_appmanager);
		ball.setOnClickListener(this);

		appmanager.setOnClickListener(this);
		clear_garbage.setOnClickListener(this);
		// Initial states are set before any OnCheckedChangeListener is attached, so syncing the
		// views with the device does not fire onCheckedChanged and apply the settings a second
		// time.
		airplane.setChecked(settings.getAirplane());
		gps.setChecked(settings.getGps());
		boolean wifistate = settings.getWifi();
		// The first icon is drawn through the same callback that later receives broadcast states,
		// using only the two stable states.
		if (wifistate) {
			wifiStateChange(WifiManager.WIFI_STATE_ENABLED);
		} else
			wifiStateChange(WifiManager.WIFI_STATE_DISABLED);
		ConnectivityManager conn = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		data.setChecked(settings.getMobileDataStatus());
		datacount = 1;
		rotation.setChecked(settings.getScreenDirection());
		setRingImage();

		boost.setOnClickListener(this);
		camera.setOnClickListener(this);
		data.setOnCheckedChangeListener(this);
		airplane.setOnCheckedChangeListener(this);
		gps.setOnCheckedChangeListener(this);
		logo.setOnClickListener(this);
		rotation.setOnCheckedChangeListener(this);
		wifi.setOnClickListener(this);
		sd.setOnClickListener(this);
		ring.setOnClickListener(this);
	}

	private void setRingImage() {
		int ringstate = settings.getRingMethod();
		// Maps the ringer mode to an icon and a label: vibrate and normal each have their own
		// images, and any other value, including silent, uses the mute ones.
		if (ringstate == AudioManager.RINGER_MODE_VIBRATE) { // 震动
			ring.setImageDrawable(this.getResources().getDrawable(
					R.drawable.wm_zhendong_sel));
			ringtv.setText(this.getResources().getString(R.string.wm_zd));
		} else if (ringstate == AudioManager.RINGER_MODE_NORMAL) // 响铃
		{
			ring.setImageDrawable(this.getResources().getDrawable(
					R.drawable.wm_ring_sel));
			ringtv.setText(this.getResources().getString(R.string.wm_xl));
		} else // 静音
		{
			ring.setImageDrawable(this.getResources().getDrawable(
					R.drawable.wm_jingyin_sel));
			ringtv.setText(this.getResources().getString(R.string.wm_jy));
		}
	}

	@Override
	public void onClick(View v) {
		// The settings, logo, clean and app-manager buttons close the panel after launching;
		// camera, gallery, Wi-Fi, ring and the ball leave it open.
		switch (v.getId()) {
		case R.id.wm_boost_btn:
			settings.openMySettings();
			finish();
			St.onEvent(this, "悬浮窗", "设置", null, null);
			break;
		case R.id.wm_logo_btn:
			// With CLEAR_TOP, an existing MainActivity in the task is brought forward and the
			// activities above it are removed, instead of a second copy being stacked.
			startActivity(new Intent(this, MainActivity.class).setFlags(
					Intent.FLAG_ACTIVITY_CLEAR_TOP));
			St.onEvent(this, "悬浮窗", "主页", null, null);
			finish();
			break;
		case R.id.wm_carmer_btn:
			settings.openCamera();
			St.onEvent(this, "悬浮窗", "相机", null, null);
			break;
		case R.id.wm_shoudian_btn:
			// The catch keeps the panel running if no app can handle the gallery intent; the event
			// is logged only when the launch succeeds.
			try {
				startActivity(new Intent(Intent.ACTION_VIEW,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
				St.onEvent(this, "悬浮窗", "相册", null, null);
			} catch (Exception e) {
			}

			break;
		case R.id.wm_wifi_btn:
			// Toggles from the current state; the icon is not changed here but later, when
			// PhoneSettings reports the new state through wifiStateChange.
			settings.setWifi(!settings.getWifi());
			St.onEvent(this, "悬浮窗", "wifi", null, null);
			break;
		case R.id.wm_ring_btn:
			// setRingMethod changes the mode and setRingImage reads it back, so the icon shows
			// whatever mode PhoneSettings actually applied.
			settings.setRingMethod();
			setRingImage();
			St.onEvent(this, "悬浮窗", "响铃，震动", null, null);
			break;
		case R.id.wm_clear_garbage_llt:
			Intent intent = new Intent(this, MainActivity.class);
			// autostart is 1 here and 2 in the app-manager branch below; the panel finishes after
			// launching either one.
			intent.putExtra("autostart", 1);
			St.onEvent(this, "悬浮窗", "进主页自动清理", null, null);
			startActivity(intent);
			finish();
			break;
		case R.id.wm_appmanager:
			Intent intent1 = new Intent(this, MainActivity.class);
			intent1.putExtra("autostart", 2);
			St.onEvent(this, "悬浮窗", "进主页自动进软件管理", null, null);
			startActivity(intent1);
			finish();
			break;
		case R.id.zm_anim_btn:
			// Only a tap made while the flag is true runs the ball animation; updatePercent and
			// the event still run on every tap.
			if(clearIsClickEnable){
				clearIsClickEnable = false;
				((BallView) v).myClick();
			}
			WindowManagerService.updatePercent(this);
			St.onEvent(this, "悬浮窗", "清理", null, null);

			break;
		default:
			break;
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {

		case R.id.wm_feixing_btn:// 飞行
			// Neither the airplane call nor the GPS call receives isChecked; both hand the
			// activity to PhoneSettings.
			settings.setAirplane(this);
			St.onEvent(this, "悬浮窗", "飞行", null, null);
			break;
		case R.id.wm_gps_btn:// GPS
			settings.openSystemGpsActivity(this);
			St.onEvent(this, "悬浮窗", "gps", null, null);
			break;

		case R.id.wm_shoudian_btn:// shoudian
			startActivity(new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
			St.onEvent(this, "悬浮窗", "相册", null, null);
			break;
		case R.id.wm_data_btn:

			// After onCreate datacount is 1, so the first callback raises it to 2 and passes the
			// check, and so does each later one. Calls to setDATAState also arrive here, because
			// setChecked fires this listener whenever the state actually changes.
			datacount++;
			if (datacount != 1) {
				ConnectivityManager conn = (ConnectivityManager) this
						.getSystemService(Context.CONNECTIVITY_SERVICE);
				settings.setMobileDataStatus(isChecked);
				St.onEvent(this, "悬浮窗", "数据流量", null, null);
			}
			break;
		case R.id.wm_pingmu_btn:

			settings.setScreenDirection(isChecked);
			St.onEvent(this, "悬浮窗", "屏幕旋转", null, null);
			break;
		default:
			break;
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with unregisterReceiver in onPause, so wifi callbacks arrive only while this screen
		// is visible.
		settings.registerReceiver();
	}

	@Override
	protected void onPause() {
		super.onPause();
		WindowManagerService.openCount=0;
		settings.unregisterReceiver();
	
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		isClickEnable = false;
	}

	public static void setWifiState(boolean ischecked) {
	}

	public static void setGPSState(boolean ischecked) {
		// Does nothing while gps is still null; otherwise setChecked fires the listener, which
		// opens the GPS settings again if the state changes.
		if (gps != null)
			gps.setChecked(ischecked);
	}

	public static void setDATAState(boolean ischecked) {
		if (data != null)
			data.setChecked(ischecked);
	}

	@Override
	public void wifiStateChange(int state) {
		// The transitional states show the half icon and make the button unclickable, so a second
		// tap cannot toggle Wi-Fi in the middle of a change; the stable states make it clickable
		// again. Any other state leaves the icon as it was.
		switch (state) {
		case WifiManager.WIFI_STATE_ENABLED:
			wifi.setImageDrawable(this.getResources().getDrawable(
					R.drawable.cmp_btn_wifi_on));
			wifi.setClickable(true);
			break;
		case WifiManager.WIFI_STATE_DISABLING:

			wifi.setImageDrawable(this.getResources().getDrawable(
					R.drawable.cmp_btn_wifi_50));
			wifi.setClickable(false);
			break;
		case WifiManager.WIFI_STATE_DISABLED:

			wifi.setImageDrawable(this.getResources().getDrawable(
					R.drawable.cmp_btn_wifi_off));
			wifi.setClickable(true);
			break;
		case WifiManager.WIFI_STATE_ENABLING:

			wifi.setImageDrawable(this.getResources().getDrawable(
					R.drawable.cmp_btn_wifi_50));
			wifi.setClickable(false);
			break;
		default:
			break;
		}
	}

}
