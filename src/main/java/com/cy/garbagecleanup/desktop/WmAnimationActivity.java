/*
 * Kills background processes as soon as it is created, then plays a one-second upward slide of the
 * cleaning image. When the slide ends, it hides both images, shows a toast and finishes. The toast
 * shows the number of killed processes unless St.isClearInTime returns false, in which case a
 * fixed resource message replaces it.
 */
package com.cy.garbagecleanup.desktop;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import com.app.memory.R;
import com.cy.common.MyMemoryInfo;
import com.cy.common.St;
import com.cy.garbagecleanup.RootActivity;
import com.cy.garbagecleanup.service.WindowManagerService;

/**
 * 桌面清理清理动画
 */
public class WmAnimationActivity extends RootActivity {
  
	private String msg;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wm_animation);
		MyMemoryInfo info = new MyMemoryInfo(this);
		int count = info.killProcesses();
		msg = this.getResources().getString(R.string.appwidget_toast);
		// count fills the format placeholder in the appwidget_toast resource.
		msg = String.format(msg, count);
		St.setClearTime(this);
		// Hides the image that WindowManagerService holds statically; that view must already
		// exist, or this line throws.
		WindowManagerService.dzImg.setVisibility(View.GONE);
		final ImageView imageView = (ImageView) findViewById(R.id.wm_animiation_img);
		final ImageView dzView = (ImageView) findViewById(R.id.wm_animiation_dz_img);
		dzView.setBackgroundResource(R.drawable.cloud);
		// Moves the view 1000 pixels up from where it sits, over 1000 ms, with no horizontal
		// change.
		TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -1000);
		animation.setDuration(1000);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				imageView.setVisibility(View.GONE);
				dzView.setVisibility(View.GONE);
				// This check runs after onCreate has already called setClearTime.
				if (!St.isClearInTime(WmAnimationActivity.this)) {
					msg = getResources().getString(R.string.notification_more_toast_again);
				} 
				Toast.makeText(WmAnimationActivity.this, msg,
						Toast.LENGTH_SHORT).show();
				WmAnimationActivity.this.finish();
			}
		});
		imageView.startAnimation(animation);
	}
}
