/*
 * Runs a draggable floating ball over other apps that shows a memory percentage, plus two more
 * overlay windows: a full-screen launch animation and a base image near the bottom. Touch events
 * drag the ball. A drag that leaves the click area turns the ball into a rocket, and the base
 * image shows whether the ball sits in the launch zone. On release, the ball either launches
 * (animation plus a background process kill and a toast), opens WmActivity on a click, or snaps to
 * a side edge. A poll thread sends messages to the main-thread handler to show or hide the ball
 * and refresh its text. The window manager, one shared layout-params object and the ball view are
 * static, so the static updateWm and updatePercent can reach a running instance.
 */
package com.cy.garbagecleanup.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.memory.R;
import com.cy.common.MyMemoryInfo;
import com.cy.common.St;
import com.cy.garbagecleanup.adapter.MyExpandableListAdapter;
import com.cy.garbagecleanup.desktop.AnimationActivity;
import com.cy.garbagecleanup.desktop.WmActivity;
import com.cy.garbagecleanup.reciver.RelifeReciver;
import com.cy.garbagecleanup.view.TopBar;

import java.util.List;

public class WindowManagerService extends Service {
	/**
	 * Static so updateWm and updatePercent, which have no instance, can reach the running
	 * service's windows.
	 */
	private static WindowManager wm;
	/**
	 * One params object serves all three windows, so each caller must set width, height and alpha
	 * before its addView or updateViewLayout call.
	 */
	private static WindowManager.LayoutParams params;
	/**
	 * Null until initZM runs and again after onDestroy; updateWm treats null as "service not
	 * running".
	 */
	private static View view;
	// 开放的
	public static ImageView dzImg;
	// 中间的大图标动画
	private ImageView animation_rocket;
	private ImageView animation_dizuo;
	private View animationView;
	private MyMemoryInfo myMemoryInfo;
	private int clearSize;
	/**
	 * Incremented per click in myOnClick; WmActivity opens only while it stays below 2 after the
	 * increment.
	 */
	public static int openCount = 0;
	// 用于实时更新数字
	private static TextView percentText;

	/**
	 * True once a drag has left the click area; fcAlignBorder clears it on release.
	 */
	private static boolean isMoving = false;

	/**
	 * Ball position captured at ACTION_DOWN: the origin for drag offsets and the spot a launch
	 * returns the ball to.
	 */
	public static int paramsx = 0;

	public static int paramsy = 0;

	/**
	 * Latest float setting read by updateWm; onDestroy sends its broadcast only when this is true.
	 */
	public static boolean showState = true;

	/**
	 * Home state last seen by the poll thread, so messages 0 and 1 go out only on a change.
	 */
	private boolean isadded = false;

	/**
	 * Set on the first drag step outside the click area, so the rocket style is applied once per
	 * drag; while set, updatePercent leaves the text blank.
	 */
	private static boolean isRocketStyleReady = false;

	/**
	 * Tracks which base animation is playing, so rocketReady and rocketNotReady run only when the
	 * launch-zone state flips.
	 */
	private boolean isRocketReady = false;

	/**
	 * Volatile because the poll thread reads it while onDestroy writes it on the main thread.
	 */
	private volatile boolean isCheckRunning = false;
	public static String MemoryCleanedFlag = "MemoryCleanedValue";
	public static String MemoryCleanedTimeFlag = "MemoryCleanedValue_Second";

	private SharedPreferences sp;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		initZM();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Created lazily so playWmAnimation has an instance for killProcesses.
		if (myMemoryInfo == null) {
			myMemoryInfo = new MyMemoryInfo(this);
		}
		// Sticky only while the float setting is on, so the system restarts the service after
		// killing it only when the ball should show.
		if (MainService.isShowFloat(this)) {
			return START_STICKY;
		} else {
			return START_NOT_STICKY;
		}
	}

	@Override
	public void onDestroy() {
		// Checked before teardown, while showState still holds the last setting read.
		if (showState) {
			sendBroadcast(new Intent(RelifeReciver.WmRelifeAction));
		}
		super.onDestroy();
		isadded = false;
		// The poll ends and the three windows of initZM leave. Without the ball's view, updateWm
		// starts a new instance, which adds its own.
		isCheckRunning = false;
		wm.removeView(view);
		wm.removeView(animationView);
		wm.removeView(dzImg);
		view = null;
	}

	private void initZM() {
		sp = PreferenceManager.getDefaultSharedPreferences(this);
		// Order matters: the base window is added first, then the full-screen animation window,
		// then the ball, and params is changed between each add.
		view = LayoutInflater.from(this).inflate(R.layout.wm_ball_layout, null);
		animationView = LayoutInflater.from(this).inflate(R.layout.wm_animation_layout, null);
		animation_rocket = (ImageView) animationView.findViewById(R.id.wm_animation_rocket_img);
		animation_dizuo = (ImageView) animationView.findViewById(R.id.wm_animation_dz_img);
		percentText = (TextView) view.findViewById(R.id.wm_tv);
		updatePercent(this);
		wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		params = new WindowManager.LayoutParams();
		// 设置透明效果
		params.alpha = 1f;
		params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
		params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		params.format = PixelFormat.RGBA_8888;
		dzImg = (ImageView) LayoutInflater.from(this).inflate(R.layout.wm_dizuo_view_layout, null);
		params.width = WindowManager.LayoutParams.FILL_PARENT;
		params.height = TopBar.dip2px(this, 169f);
		params.x = 0;
		// The base strip is placed by half the display height, e.g. y = 960 on a 1920-pixel
		// display.
		params.y = wm.getDefaultDisplay().getHeight() / 2;
		wm.addView(dzImg, params);
		params.width = WindowManager.LayoutParams.FILL_PARENT;
		params.height = WindowManager.LayoutParams.FILL_PARENT;
		animationView.setVisibility(View.GONE);
		wm.addView(animationView, params);
		params.alpha = 0.89f;
		dzImg.setVisibility(View.GONE);
		params.width = (int) getResources().getDimension(R.dimen.wm_desk_wight);
		params.height = (int) getResources().getDimension(R.dimen.wm_desk_height);
		// The last saved position; the defaults are half the display width and 0.
		int initx = sp.getInt("zmx", wm.getDefaultDisplay().getWidth() / 2);
		int inity = sp.getInt("zmy", 0);
		// 设置漂浮按钮的坐标
		params.x = initx;
		params.y = inity;
		// Picks the same edge background as fcAlignBorder but keeps x. A positive x gets the
		// left-facing button with left padding; any other x gets the right-facing one.
		if (params.x > 0) {
			setViewBackGround(R.drawable.desk_left_btn);
			percentText.setPadding(TopBar.dip2px(this, 28), 0, 0, 0);
		} else {
			if (params.x < (wm.getDefaultDisplay().getWidth() / 2)) {
				setViewBackGround(R.drawable.desk_right_btn);
				percentText.setPadding(0, 0, TopBar.dip2px(this, 28), 0);
			} else {
				setViewBackGround(R.drawable.desk_left_btn);
				percentText.setPadding(TopBar.dip2px(this, 28), 0, 0, 0);
			}
		}
		view.setOnTouchListener(viewOnTouchListener);
		wm.addView(view, params);
		isadded = true;
		// A Thread can be started once, so the flag guards against a second start.
		if (!isCheckRunning) {
			isCheckRunning = true;
			checkShowThread.start();
		}
	}

	private View.OnTouchListener viewOnTouchListener = new View.OnTouchListener() {

		int lastX, lastY;

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastX = (int) event.getRawX();
				lastY = (int) event.getRawY();
				// Snapshot of the window position; ACTION_MOVE adds raw finger offsets to it, not
				// to the moving params.
				paramsx = params.x;
				paramsy = params.y;
				break;
			case MotionEvent.ACTION_UP:
				isRocketStyleReady = false;
				boolean isAnimation = false;
				// Releasing inside the launch zone plays the animation only over the launcher, but
				// always sends the ball back to its start position.
				if (isInLaunchZone()) {
					if (ishome()) {
						playWmAnimation();
					}
					isAnimation = true;
				}
				// A click counts only if the finger stayed inside the click area and no drag past
				// it happened.
				if (getClickScope(event, lastX, lastY, v) && !isMoving) {
					try {
						view.setVisibility(View.GONE);
						WmActivity.isClickEnable = true;
						myOnClick();
					} catch (Exception e) {

					}
				}
				// Snaps to an edge first, then saves the snapped coordinates for the next initZM.
				fcAlignBorder(WindowManagerService.this, isAnimation, paramsx, paramsy);
				sp.edit().putInt("zmx", params.x).commit();
				sp.edit().putInt("zmy", params.y).commit();
				wm.updateViewLayout(view, params);
				break;
			case MotionEvent.ACTION_MOVE:
				int dx = (int) (event.getRawX() - lastX);
				int dy = (int) (event.getRawY() - lastY);
				params.x = paramsx + dx;

				// Outside the click area the ball is lifted by the 40 value from TopBar.dip2px, so
				// it sits above the finger; myOnClick adds it back.
				if (getClickScope(event, lastX, lastY, v)) {
					params.y = paramsy + dy;
				} else {
					params.y = paramsy + dy - TopBar.dip2px(WindowManagerService.this, 40);
					isMoving = true;
					if (!isRocketStyleReady) {
						updateStyle2Rocket();
						isRocketStyleReady = true;
					}
				}
				wm.updateViewLayout(view, params);
				if (isInLaunchZone()) {
					if (!isRocketReady) {
						rocketReady();
						isRocketReady = true;
					}
				} else {
					if (isRocketReady) {
						rocketNotReady();
						isRocketReady = false;
					}
				}
				break;
			}
			return true;
		}
	};

	private boolean getClickScope(MotionEvent event, int x, int y, View v) {
		// Both finger deltas and half the view's width and height go through TopBar.dip2px before
		// comparing, so a move counts as a click only within half the ball's size on each axis.
		return TopBar.dip2px(this, Math.abs(event.getRawX() - x)) < TopBar.dip2px(this, v.getWidth() / 2)
				&& TopBar.dip2px(this, Math.abs(event.getRawY() - y)) < TopBar.dip2px(this, v.getHeight() / 2);
	}

	private void myOnClick() {
		// Restores the 40 offset that ACTION_MOVE subtracted.
		if (isMoving) {
			params.y += TopBar.dip2px(this, 40);
		}
		openCount++;
		if (openCount < 2) {
			Intent intent = new Intent(this, WmActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
			startActivity(intent);
		}
		St.onEvent(this, "悬浮窗", "点击", "点击时内存", Long.valueOf((long) St.getMemoryPercent(this)));
	}

	private ActivityManager am;

	private boolean ishome() {
		if (am == null) {
			am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		}
		// Looks only at the single front task. It counts as home when the launcher package string
		// from St contains that task's top activity package.
		List<ActivityManager.RunningTaskInfo> runningtaskinfo = am.getRunningTasks(1);
		if (St.getLauncherPackageName(this).contains(runningtaskinfo.get(0).topActivity.getPackageName()))
			return true;
		else
			return false;
	}

	private static boolean ishome(Context context) {
		ActivityManager am = null;
		if (am == null) {
			am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		}
		List<ActivityManager.RunningTaskInfo> runningtaskinfo = am.getRunningTasks(1);
		if (St.getLauncherPackageName(context).contains(runningtaskinfo.get(0).topActivity.getPackageName()))
			return true;
		else
			return false;
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// Messages 0 and 1 both re-run the visibility check. The poll thread sends them on
			// entering and leaving home.
			case 0:
				updateWm(WindowManagerService.this);
				break;
			case 1:
				updateWm(WindowManagerService.this);
				break;
			case 2:
				updatePercent(WindowManagerService.this);
				break;
			// Sent from playWmAnimation's worker thread after clearSize is set; the toast text is
			// chosen and shown here on the main thread.
			case 1024:
				String clearStr;
				if (St.isClearInTime(WindowManagerService.this)) {
					clearStr = getResources().getString(R.string.appwidget_toast);
					clearStr = String.format(clearStr, clearSize);
				} else {
					clearStr = getResources().getString(R.string.notification_more_toast_again);
				}
				Toast.makeText(WindowManagerService.this, clearStr, Toast.LENGTH_SHORT).show();
				St.setClearTime(WindowManagerService.this);
				break;
			}
		}
	};

	/**
	 * Shows the ball only when the float setting is on and the launcher is in front. Before initZM
	 * has set the static view, the service is not running: it is started when the setting is on,
	 * and its check thread shows the ball.
	 */
	public static void updateWm(Context context) {
		if (context != null) {
			showState = MainService.isShowFloat(context);
			if (view == null) {
				if (showState) {
					context.startService(new Intent(context, WindowManagerService.class));
				}
				return;
			}
			boolean ishome = ishome(context);
			if (showState && ishome) {
				view.setVisibility(View.VISIBLE);
			} else {
				view.setVisibility(View.GONE);
			}
		}
	}

	public static void updatePercent(Context context) {
		// 更新悬浮窗显示的内存百分比
		if (percentText != null) {
			getShareMemoryValue(context);
			// During a drag the rocket animation occupies the text's background, so digits are not
			// written over it.
			if (!isRocketStyleReady) {
				percentText.setText(AnimationActivity.getClearedP(context) + "%");
			}
		}
	}

	public void setViewBackGround(int ResId) {
		// Only the rocket drawable is treated as an AnimationDrawable and started; its text is
		// cleared. Any other background also hides the base image.
		if (ResId == R.drawable.rocket_animation) {
			percentText.setBackgroundResource(ResId);
			AnimationDrawable ad = (AnimationDrawable) percentText.getBackground();
			ad.start();
			percentText.setText("");
		} else {
			percentText.setBackgroundResource(ResId);
			if (dzImg != null && dzImg.isShown()) {
				dzImg.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Resets the ball to its normal size. If returnToStart is true, it restores the pre-drag
	 * position first, then snaps x to a side. For example, on a 1080-pixel-wide display x = 200
	 * becomes 540 with the left-facing button, and x = 0 or -100 becomes -540 with the
	 * right-facing one.
	 */
	public void fcAlignBorder(Context context, boolean returnToStart, int startX, int startY) {
		isMoving = false;
		params.width = (int) context.getResources().getDimension(R.dimen.wm_desk_wight);
		params.height = (int) context.getResources().getDimension(R.dimen.wm_desk_height);
		if (returnToStart) {
			params.x = startX;
			params.y = startY;
		}
		// 设置悬浮窗靠边
		int width = wm.getDefaultDisplay().getWidth();
		if (params.x > 0) {
			params.x = width / 2;
			setViewBackGround(R.drawable.desk_left_btn);
			percentText.setPadding(TopBar.dip2px(context, 28), 0, 0, 0);
		} else {
			if (params.x < (width / 2)) {
				params.x = -width / 2;
				setViewBackGround(R.drawable.desk_right_btn);
				percentText.setPadding(0, 0, TopBar.dip2px(context, 28), 0);
			} else {
				params.x = width / 2;
				setViewBackGround(R.drawable.desk_left_btn);
				percentText.setPadding(TopBar.dip2px(context, 28), 0, 0, 0);
			}
		}
		wm.updateViewLayout(view, params);
	}

	private void playWmAnimation() {
		// The animation window is updated at full opacity. Alpha then goes back to 0.89 for the
		// hidden ball's update.
		params.width = WindowManager.LayoutParams.FILL_PARENT;
		params.height = WindowManager.LayoutParams.FILL_PARENT;
		view.setVisibility(View.GONE);
		animationView.setVisibility(View.VISIBLE);
		params.alpha = 1;
		wm.updateViewLayout(animationView, params);
		params.alpha = 0.89f;
		wm.updateViewLayout(view, params);
		final AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
		alphaAnimation.setDuration(1000);
		// The rocket rises by one full display height over one second. The base fades out over the
		// same second, starting when the rocket starts.
		final TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -wm.getDefaultDisplay().getHeight());
		animation.setDuration(1000);
		animation.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {
				animation_dizuo.startAnimation(alphaAnimation);
			}

			public void onAnimationRepeat(Animation animation) {
			}

			// Swaps back to the ball. The update uses whatever params hold by then.
			public void onAnimationEnd(Animation animation) {
				animationView.setVisibility(View.GONE);
				view.setVisibility(View.VISIBLE);
				wm.updateViewLayout(animationView, params);
				wm.updateViewLayout(view, params);
			}
		});
		animation_rocket.startAnimation(animation);
		// Killing processes runs off the main thread. The result reaches the UI only through
		// message 1024.
		new Thread(new Runnable() {
			public void run() {
				clearSize = myMemoryInfo.killProcesses();
				handler.sendEmptyMessage(1024);
			}
		}).start();
	}

	private void rocketReady() {
		if (!dzImg.isShown())
			dzImg.setVisibility(View.VISIBLE);
		dzImg.setBackgroundResource(R.drawable.wm_dizuo_fast_list);
		AnimationDrawable anim = (AnimationDrawable) dzImg.getBackground();
		anim.start();
	}

	private void rocketNotReady() {
		if (!dzImg.isShown())
			dzImg.setVisibility(View.VISIBLE);
		dzImg.setBackgroundResource(R.drawable.wm_dizuo_list);
		AnimationDrawable anim = (AnimationDrawable) dzImg.getBackground();
		anim.start();
	}

	/**
	 * Shrinks the ball to the 120 size from TopBar.dip2px at full opacity. It shows the base in
	 * its slow state, because the drag has not yet been judged to be in the launch zone.
	 */
	private void updateStyle2Rocket() {
		params.width = TopBar.dip2px(this, 120);
		params.height = TopBar.dip2px(this, 120);
		params.alpha = 1;
		setViewBackGround(R.drawable.rocket_animation);
		St.writeLog("updateStyle2Rocket");
		rocketNotReady();
	}

	private boolean isInLaunchZone() {
		// In the launch zone means lower than half the display height minus the 139 value, and at
		// least the 40 value away from either side. The x range is ±(width/2), matching
		// fcAlignBorder's edges.
		return params.y > (wm.getDefaultDisplay().getHeight() / 2 - TopBar.dip2px(this, 139))
				&& params.x > (-(wm.getDefaultDisplay().getWidth() / 2) + TopBar.dip2px(this, 40))
				&& params.x < (wm.getDefaultDisplay().getWidth() / 2 - TopBar.dip2px(this, 40));
	}

	/**
	 * Polls every 500ms until the service is destroyed. Messages 0 and 1 are sent only when the
	 * home state changes, and isadded records the last state seen. Message 2 refreshes the
	 * percentage on every tick.
	 */
	private Thread checkShowThread = new Thread(new Runnable() {
		public void run() {
			while (isCheckRunning) {
				if (ishome()) {
					if (!isadded) {
						handler.sendEmptyMessage(0);
						isadded = true;
					}
				} else {
					if (isadded) {
						handler.sendEmptyMessage(1);
						isadded = false;
					}
				}
				handler.sendEmptyMessage(2);
				St.sleep(500);
			}
		}
	});

	/**
	 * 写入调用清理任务的使用内存
	 */
	public static void setShareMemoryCleanedValue(Context context, int value) {
		// The value is written before the time marker, and MyExpandableListAdapter.setInTime is
		// called last.
		St.shareSetInt(context, MemoryCleanedFlag, value);
		St.shareSetToTime(context, MemoryCleanedTimeFlag, 1);
		MyExpandableListAdapter.setInTime();
	}

	/**
	 * 影响内存值变化的重要方法，得到内存值
	 */
	public static float getShareMemoryValue(Context context) {
		float result = 0f;
		// The stored value is read only while St.shareIsToTime returns false for the time marker.
		if (!St.shareIsToTime(context, MemoryCleanedTimeFlag)) {
			result = St.shareGetInt(context, MemoryCleanedFlag);
		}
		// A zero result, whether unread or stored as 0, falls back to St.getMemoryPercent.
		if (result == 0f) {
			result = St.getMemoryPercent(context);
		}
		return result;
	}

	public static boolean isShareMemoryValue(Context context) {
		float result = 0f;
		// Same check as getShareMemoryValue, with no fallback. True only when a nonzero stored
		// value was read.
		if (!St.shareIsToTime(context, MemoryCleanedTimeFlag)) {
			result = St.shareGetInt(context, MemoryCleanedFlag);
		}
		return result != 0f;
	}

}
