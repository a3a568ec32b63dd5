/*
 * Hosts two list fragments, one for installed apps and one for install packages, and switches
 * between them with a two-button radio group. Both fragments are built in onCreate with this
 * activity as their callback, so either can show or hide the shared loading overlay through
 * showProgress and hideProgress. Lifecycle events are forwarded by hand: resume goes to both
 * fragments, pause only to the package fragment, and activity results only to the app fragment.
 * The app list is the starting tab, and a one-time toast appears while a stored flag is still
 * true.
 */
package com.cy.garbagecleanup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.app.memory.R;
import com.cy.common.St;
import com.cy.garbagecleanup.callback.MyFragmentCallBack;
import com.cy.garbagecleanup.fragment.ApkManagerFragment;
import com.cy.garbagecleanup.fragment.AppManagerFragment;

public class AppApkManagerActivity extends RootActivity implements
		RadioGroup.OnCheckedChangeListener, MyFragmentCallBack  {
	private RadioGroup group;
	private AppManagerFragment amFragment;
	private ApkManagerFragment apkFragment;
	/**
	 * Loading overlay shared by both fragments; the empty click listener makes it clickable, so
	 * taps on it are consumed instead of reaching the views beneath.
	 */
	private LinearLayout loadLayout;
	// true:显示应用管理 false:显示安装包管理
	private boolean activityState = true;
	// 显示应用管理的提示语
	public final static String showAppManagerZuEnableKey = "appcountshowenable";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_app_apk_manager);

		group = (RadioGroup) findViewById(R.id.app_apk_rg);
		group.setOnCheckedChangeListener(this);
		loadLayout = (LinearLayout) findViewById(R.id.app_apk_load_llt);
		loadLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			}
		});
		
		apkFragment = new ApkManagerFragment(this);
		amFragment = new AppManagerFragment(this);

		// Callbacks are set before MyOnCreate runs, so any progress call a fragment makes while
		// creating already reaches this activity.
		amFragment.setCallback(this);
		apkFragment.setCallback(this);
		apkFragment.MyOnCreate();
		amFragment.MyOnCreate();
		initTopBar();
		// The starting tab is applied by hand rather than through onCheckedChanged: the package
		// list is hidden and the buttons are colored as if the app button were checked.
		apkFragment.hideList();
		updateRadioButtonColor(group, R.id.app_apk_am_rbtn);
		// Runs only while the stored flag reads true; it is then cleared, so the toast shows once,
		// and the time of showing is saved under showAppManagerZuEnableKey.
		if (St.shareGetBoolean(AppApkManagerActivity.this, "appmanagertoast")) {
			St.showLongToast(AppApkManagerActivity.this, getResources().getString(R.string.am_first_toast));
			St.shareSetLong(AppApkManagerActivity.this, showAppManagerZuEnableKey, System.currentTimeMillis());
			St.shareSetBoolean(AppApkManagerActivity.this, "appmanagertoast", false);
		}
	}

	private View.OnClickListener titleLeftOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			finish();
		}
	};

	private void initTopBar() {
		ImageView title_left = (ImageView) findViewById(R.id.appapk_title_left_img);
		title_left.setOnClickListener(titleLeftOnClickListener);
	}

	@Override
	protected void onResume() {
		super.onResume();
		apkFragment.MyOnResume();
		amFragment.MyOnResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		apkFragment.MyOnPause();
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the app fragment receives activity results; the package fragment never sees them.
		amFragment.MyActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Each case shows one fragment's list, hides the other's and recolors the buttons; any
		// other id is ignored and changes nothing.
		switch (checkedId) {
		// 跳转应用管理
		case R.id.app_apk_am_rbtn:
			amFragment.showList();
			apkFragment.hideList();
			activityState = true;
			updateRadioButtonColor(group, checkedId);
			break;
		// 跳转安装包管理
		case R.id.app_apk_apk_rbtn:
			apkFragment.showList();
			amFragment.hideList();
			activityState = false;
			updateRadioButtonColor(group, checkedId);
			break;
		}
	}

	/**
	 * The checked button gets index_bg text and the other white; any id other than the app button
	 * is treated as the package button.
	 */
	private void updateRadioButtonColor(RadioGroup group, int checkId) {
		RadioButton button = (RadioButton) group
				.findViewById(R.id.app_apk_am_rbtn);
		RadioButton button2 = (RadioButton) group
				.findViewById(R.id.app_apk_apk_rbtn);

		if (checkId == R.id.app_apk_am_rbtn) {
			button.setTextColor(getResources().getColor(R.color.index_bg));
			button2.setTextColor(getResources().getColor(R.color.white));
		} else {
			button.setTextColor(getResources().getColor(R.color.white));
			button2.setTextColor(getResources().getColor(R.color.index_bg));
		}
	}

	@Override
	public void showProgress() {
		loadLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideProgress() {
		loadLayout.setVisibility(View.GONE);		
	}

	// 总控制器控制ApkFragment的按钮状态
	public void updateClearButton(Button clearButton, long size) {
		// Does nothing if called before onCreate has created the package fragment.
		if (apkFragment != null)
			apkFragment.updateClearButton(clearButton, size);
	}
}
