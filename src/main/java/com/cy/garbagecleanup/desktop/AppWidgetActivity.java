/*
 * Plays a cleanup animation at a widget's on-screen bounds. onCreate fills the display, places the
 * layout near the widget, stores used memory in MB, kills background processes and updates
 * WindowManagerService's percent. onAttachedToWindow starts a scale-in; when it ends, the count
 * and a frame animation appear, and 600 ms later a 5-second fan spin runs while a worker thread
 * counts to 0. The fan's end starts a shrink and fade, which toasts a random figure and finishes.
 * CleanAppwidget sets the static isclick flag, and pause, back, key presses and destroy clear it.
 */
package com.cy.garbagecleanup.desktop;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.memory.R;
import com.cy.common.St;
import com.cy.garbagecleanup.ICleanupOperate;
import com.cy.garbagecleanup.RootActivity;
import com.cy.garbagecleanup.logic.HardwareInfo;
import com.cy.garbagecleanup.service.WindowManagerService;

import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class AppWidgetActivity extends RootActivity implements ICleanupOperate {
	private ImageView feng_img, men_img;
	private AnimationDrawable men_Drawable;
	private TextView textView;
	private LinearLayout llt;
	/**
	 * Value shown during the countdown; the worker thread writes it and the UI thread reads it.
	 */
	int now = 0;
	/**
	 * Used memory in MB at launch; the starting value of the countdown.
	 */
	int yync = 0;
	public static boolean isclick = false;
	private RelativeLayout rlt;
	private Rect rect;
	private ActivityManager am;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_app_widget);
		St.onEvent(this, "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
		St.writeLog("onCreate");
		overridePendingTransition(0, 0);
		rlt = (RelativeLayout) findViewById(R.id.dialog_appwidget_rlt);
		feng_img = (ImageView) findViewById(R.id.dialog_appwidget_feng_img);
		men_img = (ImageView) findViewById(R.id.dialog_appwidget_men_img);
		men_img.setImageResource(R.drawable.zhuomian1);
		textView = (TextView) findViewById(R.id.dialog_appwidget_tv);
		llt = (LinearLayout) findViewById(R.id.dialog_appwidget_llt);
		rect = getIntent().getSourceBounds();
		if (rect != null) {
			WindowManager windowManager = getWindowManager();
			Display display = windowManager.getDefaultDisplay();
			// 窗口铺满整个屏幕
			WindowManager.LayoutParams params = getWindow().getAttributes();
			// The window is sized to the full display so the widget's screen coordinates can serve
			// as AbsoluteLayout offsets.
			params.height = display.getHeight();
			params.width = display.getWidth();
			getWindow().setAttributes(params);

			St.writeLog("rect.width" + rect.width());
			St.writeLog("rect.height" + rect.height());
			int width = rlt.getLayoutParams().width;
			int height = rlt.getLayoutParams().height;
			int left = rect.left;
			int top = rect.top;

			// Example: a 140x140 widget at (100, 500) puts the layout at left 110 (140/14 = 10)
			// and top 460 (140/3.5 = 40).
			left = left + (int) ((float) rect.width() / 14);
			top = (int) (top - rect.height() / 3.5);
			AbsoluteLayout.LayoutParams layoutParams = new AbsoluteLayout.LayoutParams(width, height, left, top);
			rlt.setLayoutParams(layoutParams);
			// Processes are killed before any animation. The animations start from
			// onAttachedToWindow; the counter counts the used memory (MB) down to 0.
			yync = St.toInteger(HardwareInfo.getTotalMemory(this)) - removeDv(HardwareInfo.getFreeMemory(this));
			this.killProcesses();

			WindowManagerService.updatePercent(AppWidgetActivity.this);
		} else {
			finish();
		}

	}

	/**
	 * 去掉末尾三个字符的单位后转换为数值，GB按1024换算
	 * 
	 * @param str
	 */
	public static int removeDv(String str) {
		St.writeLog("\ufffd\u00fc\ufffd\ufffd\ufffdstr" + str);
		int value = 0;
		if (str.endsWith("GB")) {
			String dtstr = str.substring(str.length() - 3, str.length());
			String subString = str.replaceAll(dtstr, "");
			float value_float = Float.valueOf(subString);
			value_float = value_float * 1024;
			value = (int) value_float;
		} else {
			String dtstr = str.substring(str.length() - 3, str.length());
			String subString = str.replaceAll(dtstr, "");
			float value_float = Float.valueOf(subString);
			value = (int) value_float;
		}
		return value;
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Starts the whole animation chain; every later step is started from the listeners.
		rlt.startAnimation(getSanim());
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pause, back, key presses and destroy each clear the flag that CleanAppwidget sets before
		// launching.
		isclick = false;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		isclick = false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		isclick = false;
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		isclick = false;
		super.onDestroy();
	}

	/**
	 * Skips "system" and "com.android.phone" and any process whose importance is at or above
	 * service level (a numerically lower value). For every other process, each of its packages
	 * gets killBackgroundProcesses.
	 */
	private void killProcesses() {
		am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		final List<ActivityManager.RunningAppProcessInfo> procList = am.getRunningAppProcesses();
		int pids[] = new int[procList.size()];
		for (int i = 0; i < procList.size(); i++) {
			String pkgList[] = procList.get(i).pkgList;
			pids[i] = procList.get(i).pid;
			if (!procList.get(i).processName.equals("system")
					&& !procList.get(i).processName.equals("com.android.phone")
					&& procList.get(i).importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE) {
				for (String pkg : pkgList)
					am.killBackgroundProcesses(pkg);

			}
		}
	}

	/** 风扇旋转动画，同时数字递减到0 */
	private RotateAnimation getFengAnim() {
		// Spins from 3600 to 0 degrees, ten full turns, over 5 s with ease-in and ease-out.
		RotateAnimation ranim = new RotateAnimation(3600, 0, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		ranim.setDetachWallpaper(true);
		ranim.setDuration(5000);
		ranim.setInterpolator(new AccelerateDecelerateInterpolator());
		ranim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				now = yync;
				new Thread(new Runnable() {

					@Override
					public void run() {
						// 25 steps of 200 ms match the 5-second spin. Each step subtracts yync/25
						// using integer division, so the last step forces 0. Example: 1234 drops
						// by 49 per step and reaches 58 before that final step.
						for (int i = 0; i < 25; i++) {
							try {
								Thread.sleep(200);
								now = now - yync / 25;
								if (i == 24) {
									now = 0;
								}
								runOnUiThread(new Runnable() {

									@Override
									public void run() {
										textView.setText(now + "");
									}
								});
							} catch (InterruptedException e) {
								e.printStackTrace();
								break;
							}

						}
					}
				}).start();

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// The shrink and the fade both last 1000 ms, so they end together.
				AnimationSet set = new AnimationSet(true);
				set.addAnimation(getEndAnima());
				set.addAnimation(getAlphaAnimation());
				rlt.startAnimation(set);
			}
		});
		return ranim;
	}

	private ScaleAnimation getSanim() {
		// Grows the layout from 70% to full size about its centre over 600 ms.
		ScaleAnimation animation = new ScaleAnimation(0.7f, 1, 0.7f, 1, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(600);
		animation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				llt.setVisibility(View.VISIBLE);
				textView.setText(yync + "");
				// Clearing the image first makes the frame animation drawable load fresh before it
				// is started.
				men_img.setImageResource(0);
				men_img.setImageResource(R.drawable.appwidget_men);
				men_Drawable = (AnimationDrawable) men_img.getDrawable();
				men_Drawable.start();

				// One-shot delay. The task cancels its Timer and posts to the UI thread, because
				// Timer runs on its own thread.
				final Timer timer = new Timer();
				timer.schedule(new TimerTask() {
					public void run() {
						timer.cancel();
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								men_img.setVisibility(View.GONE);
								feng_img.startAnimation(getFengAnim());
								feng_img.setVisibility(View.VISIBLE);
							}
						});
					}
				}, 600);
			}
		});
		return animation;

	}

	/** 结束时的缩小动画 */
	private ScaleAnimation getEndAnima() {
		feng_img.setVisibility(View.GONE);
		men_img.setVisibility(View.VISIBLE);
		men_Drawable = (AnimationDrawable) getResources().getDrawable(R.drawable.appwidget_men_end);
		men_img.setImageDrawable(men_Drawable);
		men_Drawable.start();
		ScaleAnimation animation = new ScaleAnimation(1, 0.7f, 1, 0.7f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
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
				rlt.setVisibility(View.GONE);
				Random random = new Random();
				String msg = getResources().getString(R.string.appwidget_toast);
				// Formats a random value from 100 to 199 into the toast text.
				msg = String.format(msg, (100 + random.nextInt(100)) + "");
				St.showToast(AppWidgetActivity.this, msg);
				finish();
			}
		});
		return animation;
	}

	private AlphaAnimation getAlphaAnimation() {
		AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
		alphaAnimation.setDuration(1000);
		return alphaAnimation;

	}

	/**
	 * ICleanupOperate callbacks that do nothing here.
	 */
	@Override
	public void done() {

	}

	@Override
	public void processDone(int count, String[] processes) {

	}

	@Override
	public void memoryDone(float size) {

	}

	@Override
	public void batteryDone(int minutes) {

	}

	@Override
	public void cacheClearDone(float size) {

	}

}
