/*
 * Shows a floating animated overlay above a tapped home-screen widget and, when the intent carries
 * the widget's bounds, asks the system to kill background processes. play places a TYPE_PHONE
 * window from those bounds and starts a chain of animations: scale-in, figure spin, a 600 ms frame
 * animation, fan spin, then shrink and fade. The chain ends by removing the window and stopping
 * the service. The view fields set in play are shared by the listeners and the handler, so each
 * step relies on the previous one having run.
 */
package com.cy.garbagecleanup.service;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.app.memory.R;
import com.cy.common.St;
import com.cy.garbagecleanup.ICleanupOperate;

import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AppWidgetService extends Service implements ICleanupOperate {

	private ImageView men_img, feng_img, bg_img;

	private RelativeLayout rlt;

	private ActivityManager am;
	
	private Rect rect;

	private Handler handler;

	private AnimationDrawable men_Drawable;

	public static boolean isclick=false;
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		
		// Only the timer in getMenAnim1 posts here. Whatever the message, it swaps the figure for
		// the spinning fan, and the fan's end starts the closing animations.
		handler = new Handler() {
			public void handleMessage(android.os.Message msg) {
				super.handleMessage(msg);
				men_img.setVisibility(View.GONE);
				feng_img.startAnimation(getFengAnim());
				feng_img.setVisibility(View.VISIBLE);
			};
		};
		St.writeLog("service oncreat");
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		St.writeLog("onstart");
			// Each start command inflates and adds a new overlay window and replaces the view
			// fields of any earlier one.
			play(intent);
		return START_STICKY;
	}

	private void play(Intent intent) {
		WindowManager wm=(WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
		View v = LayoutInflater.from(this).inflate(R.layout.activity_app_widget,null);
		
		rlt = (RelativeLayout) v.findViewById(R.id.dialog_appwidget_rlt);
		feng_img = (ImageView) v.findViewById(R.id.dialog_appwidget_feng_img);
		men_img = (ImageView) v.findViewById(R.id.dialog_appwidget_men_img);
		bg_img = (ImageView) v.findViewById(R.id.dialog_appwidget_bg_img);
		//加载精灵
        	men_img.setImageResource(R.drawable.zhuomian1);
        
		// getSourceBounds is the screen rectangle of the tapped widget. Without it there is
		// nothing to anchor the window to, so the service stops. A sticky restart brings no intent.
		rect = intent == null ? null : intent.getSourceBounds();
		
		if (rect!=null) {
		// The window is 1.5 times the widget's size and is shifted a quarter of its width left, so
		// it stays horizontally centred. For example, a 200x100 rect at left 40 with centerY 300
		// gives width 300, height 150, x -10 and y 300-100-5-30 = 165.
		int width = (int) (rect.width()+rect.width()*0.5);
		int height = (int) (rect.height()+rect.height()*0.5);
		int x = (int) (rect.left-rect.width()*0.25);
		int y = (int) (rect.centerY() - rect.height()-rect.height()*0.05-rect.height()*0.3);

		WindowManager.LayoutParams mParams = new WindowManager.LayoutParams();
		mParams.type = WindowManager.LayoutParams.TYPE_PHONE;
		mParams.height = height;
		mParams.width = width;
		St.writeLog("x"+x);
		St.writeLog("y"+y);
		// Both offsets are scaled by 360/800 in integer arithmetic. In the example, x becomes
		// -3600/800 = -4, because Java rounds toward zero. y becomes 165*360/800 = 74, then
		// 74-150-15 = -91.
		mParams.x = x*360/800;
		mParams.y = (int) (y*360/800-height-height*0.1);
		rlt.startAnimation(getSanim());
		wm.addView(v, mParams);
		
		// Enlarges each view's existing layout height and width by half, matching the window's 1.5
		// scale.
		setSanimLayoutParms(rlt);
		setSanimLayoutParms(men_img);
		setSanimLayoutParms(feng_img);
		setSanimLayoutParms(bg_img);
			killProcesses();
		}else{
			stopService(new Intent(this,AppWidgetService.class));
		}
	}

	/**
	 * Kills in the background every package hosted by each running process that is not "system" or
	 * "com.android.phone". Only processes less important than a service are included, which means
	 * a larger importance number.
	 */
	private void killProcesses() {

		am = (ActivityManager)this.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> infos = am.getRunningAppProcesses();
		Iterator<RunningAppProcessInfo> i = infos.iterator();

		while (i.hasNext()) {
			RunningAppProcessInfo info = i.next();
			String[] pkgs = info.pkgList;
			if (!info.processName.equals("system")
					&& !info.processName.equals("com.android.phone")
					&& info.importance > RunningAppProcessInfo.IMPORTANCE_SERVICE) {
				if (pkgs.length > 0) {
					for (String s : pkgs) {
						am.killBackgroundProcesses(s);
					}
				}
			}
		}
	}

	private RotateAnimation getFengAnim() {
		// Turns from 3600 degrees to 0, ten full turns about the view's centre, over 5 s with
		// ease-in and ease-out. When it ends, it starts the shrink-and-fade set on the whole
		// layout.
		RotateAnimation ranim = new RotateAnimation(3600, 0,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		ranim.setDetachWallpaper(true);
		ranim.setDuration(5000);
		ranim.setInterpolator(new AccelerateDecelerateInterpolator());
		ranim.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				AnimationSet set = new AnimationSet(true);
				set.addAnimation(getEndAnima());
				set.addAnimation(getAlphaAnimation());
				rlt.startAnimation(set);
			}
		});
		return ranim;
	}

	private RotateAnimation getMenAnim1() {
		// Five turns over 5 s. At the end, the figure switches to a frame animation.
		RotateAnimation ranim = new RotateAnimation(1800, 0,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		ranim.setDuration(5000);
		ranim.setInterpolator(new AccelerateDecelerateInterpolator());
		ranim.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {

				men_img.setImageResource(0); // 先设成0
				men_img.setImageResource(R.drawable.appwidget_men);
				men_Drawable = (AnimationDrawable) men_img.getDrawable();
				men_Drawable.start();
				final Timer timer = new Timer();
				// The frame animation plays for 600 ms before the handler swaps in the fan; the
				// timer's thread then ends.
				timer.schedule(new TimerTask() {
					@Override
					public void run() {
						handler.sendEmptyMessage(1);
						timer.cancel();
					}
				}, 600);
			}
		});
		return ranim;
	}

	
	private ScaleAnimation getSanim(){
		// Grows the layout from 70% to full size about its centre in 1 s. At the end, it starts
		// the figure's spin.
		ScaleAnimation animation=new ScaleAnimation(0.7f, 1, 0.7f, 1,ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(1000);
		animation.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {			
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {				
				men_img.startAnimation(getMenAnim1());				
			}
		});
		return animation;
	}
	
	private void setSanimLayoutParms(View v){

		// Truncates to int after adding half, so 80 px becomes 120.
		v.getLayoutParams().height = (int) (v.getLayoutParams().height+v.getLayoutParams().height*0.5);
		v.getLayoutParams().width=(int) (v.getLayoutParams().width+v.getLayoutParams().width*0.5);
		
	}
	
	
	private ScaleAnimation getEndAnima() {
		// Building this animation also hides the fan, shows the figure and starts its closing
		// frame animation, before the set is even started.
		feng_img.setVisibility(View.GONE);
		men_img.setVisibility(View.VISIBLE);

		men_Drawable = (AnimationDrawable) getResources().getDrawable(
				R.drawable.appwidget_men_end);
		men_img.setImageDrawable(men_Drawable);
		men_Drawable.start();

		ScaleAnimation animation = new ScaleAnimation(1, 0.75f, 1, 0.75f,
				ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
				ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(1000);
		animation.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {

				rlt.setVisibility(View.GONE);
				// The window that play added leaves with the service.
				((WindowManager) getSystemService(Context.WINDOW_SERVICE)).removeView(rlt.getRootView());

				stopService(new Intent(AppWidgetService.this,AppWidgetService.class));
			}
		});
		return animation;
	}


	private AlphaAnimation getAlphaAnimation() {
		// Fades from opaque to transparent over 1 s, in the same set as the shrink.
		AlphaAnimation animation = new AlphaAnimation(1, 0);
		animation.setDuration(1000);
		return animation;
	}

	@Override
	public void done() {
	}

	@Override
	public void processDone(int num, String[] infos) {
	}

	/**
	 * Shows a short toast that includes the released amount followed by MB.
	 */
	@Override
	public void memoryDone(float release) {
		Toast.makeText(this, "\ufffd\ufffd\u03aa\ufffd\ufffd\ufffd\ufffd\u05bb\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd"+release+"MB\ufffd\u06b4\ufffd", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void batteryDone(int earlyTime) {
	}

	@Override
	public void cacheClearDone(float clearApkCache) {

	}

}
