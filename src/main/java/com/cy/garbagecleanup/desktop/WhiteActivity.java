/*
 * Shows a full-screen white page at maximum brightness with the screen kept on, and closes when it
 * is tapped anywhere. onResume saves the current brightness before raising it to 255, and onPause
 * restores that value and clears both window flags, so the two methods must stay paired.
 */
package com.cy.garbagecleanup.desktop;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.app.memory.R;
import com.cy.common.PhoneSettings;
import com.cy.garbagecleanup.RootActivity;

@SuppressLint("Wakelock")
public class WhiteActivity extends RootActivity {
	private int savedBrightness;
	private PhoneSettings phoneSettings;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_white);
		phoneSettings=new PhoneSettings(WhiteActivity.this);
		findViewById(R.id.white_rlt).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//设置屏幕长亮
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);  //设置全屏
		
		// Read before the change below; if the order were reversed, 255 would be saved and onPause
		// would leave the screen at full brightness.
		savedBrightness = phoneSettings.getScreenBrightness();
		phoneSettings.setScreenBrightness(255);
	}

	@Override
	protected void onPause() {
		super.onPause();
		phoneSettings.setScreenBrightness(savedBrightness);
		getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON|
				WindowManager.LayoutParams.FLAG_FULLSCREEN
				);  //去除防止屏幕锁屏的标记
	}
	

}
