/*
 * Shows a welcome page for two seconds after applying the saved language, then opens MainActivity
 * and closes itself.
 */
package com.cy.garbagecleanup;

import android.content.Intent;
import android.os.Bundle;

import com.app.memory.R;
import com.cy.garbagecleanup.control.LanguageControl;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 加载欢迎页
 */
public class LoadPageActivity extends RootActivity {
	
	private LanguageControl languageControl;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		switchLanguage();
		setContentView(R.layout.activity_load_page);
		final Timer timer = new Timer();
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				timer.cancel();
				startActivity(new Intent(LoadPageActivity.this, MainActivity.class));
				finish();
			}
		};
		// The task runs once on the Timer's thread, cancels the timer and replaces this page with
		// MainActivity.
		timer.schedule(task, 2000);
	}
	/**
	 * 切换语言
	 */
	public void switchLanguage(){
		languageControl = new LanguageControl(this);
		languageControl.updateSystemLanguage(LanguageControl.getCurrentLanguageCode(this));
	}

}
