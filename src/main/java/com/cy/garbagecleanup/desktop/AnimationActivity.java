/*
 * Shows a short memory-cleanup animation over the home-screen shortcut that launched it, then
 * finishes. onCreate reads the launcher's source bounds and places the shortcut overlay next to
 * that icon. It then calls doclean, which samples used memory before and after St.killProcesses
 * and hands both percentages to a Handler. The Handler lowers the ring to 0 (message 0), raises it
 * to the end percent and shows a toast (message 1), then finishes (message 2). Static helpers
 * install the shortcut once per app version and keep a 120-second window that scales the reported
 * usage to 80%.
 */
package com.cy.garbagecleanup.desktop;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.memory.R;
import com.cy.common.St;
import com.cy.garbagecleanup.RootActivity;
import com.cy.garbagecleanup.view.RoundStatusRang;

/**
 * 桌面快捷方式
 */
public class AnimationActivity extends RootActivity {
	private RelativeLayout mRelativeLayout;
	private RelativeLayout mShortcut;
	private Rect rect;
	private float density;
	private RoundStatusRang clean_back;
	private Context context;
	/**
	 * Preference key for a 20-second window that is set after each finished animation; doclean
	 * checks it to decide whether to show any drop.
	 */
	private String timeOutKey = "toasttimeout";
	
	private TextView text_head_rocket;
	private enum Direction {
		RIGHT, LEFT
	}

	/**
	 * RIGHT when the icon's left edge lies in the left half of the screen, LEFT otherwise.
	 */
	private Direction direction;
	
	/**
	 * Used-memory percentages sampled before and after the kill in doclean; the Handler animates
	 * the ring between them.
	 */
	float startPercent = 0, endPercent = 0;

	/**
	 * Denominator for availMem in doclean, and the scale used to turn the percent drop back into a
	 * size for the toast.
	 */
	float totalMemory;
	/**
	 * Broadcast action that launchers handle to add a home-screen shortcut.
	 */
	public static final String ACTION_INSTALL_SHORTCUT = "com.android.launcher.action.INSTALL_SHORTCUT";


	/**
	 * 初始化快捷方式
	 * @param activity
	 */
	public static void initShortCut(Activity activity) {
		if(isNotCreateShortCut(activity)) {
			Intent intent = activity.getIntent();
			String action = intent.getAction();
			Intent shortcutIntent = new Intent();
			ComponentName comp = new ComponentName(activity.getPackageName(),  "com.cy.garbagecleanup.desktop."+ AnimationActivity.class.getSimpleName());
			shortcutIntent.setComponent(comp);
			// The shortcut opens this activity in a new task and keeps it out of the recents list.
			shortcutIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
					| Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

			Intent shortcut = new Intent();
			// 设置属性
			shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
					Intent.ShortcutIconResource.fromContext(activity, R.drawable.btn_top_rock));
			shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
			// 设置名称
			shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, activity.getResources().getString(R.string.widget_name));

			// App快捷方式
			if (Intent.ACTION_CREATE_SHORTCUT.equals(action)) {
				activity.setResult(RESULT_OK, shortcut);
				activity.finish();
			} else {
				shortcut.setAction(ACTION_INSTALL_SHORTCUT);
				activity.sendBroadcast(shortcut);
			}
		}
	}

	/**
	 * 
	 * @param context
	 * @return true表示没有创建快捷方式
	 */
	private static boolean isNotCreateShortCut(Context context) {
		boolean returnv = true;
		SharedPreferences share = context.getSharedPreferences("sharea" + St.getMyVersion(context), Context.MODE_PRIVATE);
		boolean isFirst = share.getBoolean("iscleanfirst", true);
		SharedPreferences.Editor editor = share.edit();
		if (isFirst) {
			editor.putBoolean("iscleanfirst", false);
			editor.commit();
		}else {
			returnv = false;
		}
		return returnv;
	}
	
	
	/**
	 * Finishes at once unless the intent carries source bounds, because the overlay's position
	 * depends on them.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.context = this;
		this.density = St.getDensity(this);
		setContentView(R.layout.activity_animation);
		St.setClearTime(context);
		Intent intent = getIntent();
		if (intent == null) {
			finish();
		} else {
			rect = intent.getSourceBounds();
			if (rect == null) {
				finish();
			} else {
				mRelativeLayout = (RelativeLayout) findViewById(R.id.framelayout);
				mShortcut = (RelativeLayout) findViewById(R.id.shortcut);
				clean_back = (RoundStatusRang) findViewById(R.id.clean_icon);
				text_head_rocket=(TextView) findViewById(R.id.text_head_rocket);

				int width = getWindowManager().getDefaultDisplay().getWidth();

				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(rect.width(), rect.height());
				mShortcut.setLayoutParams(layoutParams);
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mShortcut.getLayoutParams();
				// Example: with density 2 and rect.top 400, the overlay's top margin is 350, i.e.
				// 25dp above the icon.
				params.topMargin = (int) (rect.top - 25 * density);
				// Example: on a 1080px-wide screen, rect.left 100 gives leftMargin 100; rect.left
				// 800 aligns the overlay to the right with rightMargin 1080 - rect.right.
				if (rect.left < width / 2) {
					direction = Direction.RIGHT;
					params.leftMargin = rect.left;
				} else {
					direction = Direction.LEFT;
					params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					params.rightMargin = width - rect.right;
				}
				mRelativeLayout.updateViewLayout(mShortcut, params);
				
				// Runs after the views are found, because doclean sets clean_back.
				doclean();
			}
		}
	}
	
	
	/**
	 * Percent step per tick and milliseconds between ticks; going from 60% to 0 takes 60 ticks,
	 * about 1.2 s.
	 */
	int span=1;
	int timeSpan = 20;
	/**
	 * Message 0 lowers the ring by span until it reaches 0, then switches to message 1. Message 1
	 * raises it until it reaches endPercent, then toasts and queues message 2, which finishes.
	 */
	private Handler handler = new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				if (clean_back.getPercent()<= 0) {
					handler.sendEmptyMessageDelayed(1, timeSpan);
				}else {
					clean_back.toPercent(clean_back.getPercent() - span);
					updateMemoryText();
					handler.sendEmptyMessageDelayed(0, timeSpan);
				}
				break;
			case 1:
				if (clean_back.getPercent() >= endPercent) {
					// Starts the 20-second window that makes the next doclean report no drop.
					St.shareSetToTimeSecond(context,timeOutKey,20);
					clean_back.setVisibility(View.GONE);
					float freeSize = 0;
					// Example: start 70, end 55 gives freeSize = 15% of totalMemory; a negative
					// drop leaves it at 0.
					if(!((startPercent - endPercent)<0)) {
						freeSize = (startPercent - endPercent)*totalMemory/100;
					}
					// Equal percentages, such as those forced inside the timeout window, show the
					// "again" toast instead of a size.
					if (endPercent == startPercent) {
						St.showToast(context, getString(R.string.notification_more_toast_again));
					}else {
						St.showToast(context,St.replaceSourceString(context.getString(R.string.notification_more_toast),1,St.getMB(freeSize)));
					}
					handler.sendEmptyMessageDelayed(2, 10);
				}else {
					clean_back.toPercent(clean_back.getPercent() + span);
					updateMemoryText();
					handler.sendEmptyMessageDelayed(1, timeSpan);
				}
				break;
			case 2:
				finish();
				break;
			}
			return false;
		}
	});
	/**
	 * Stores a 120-second window under "memorypercent", which getClearedPercent checks.
	 */
	public static void setClearedTime(Context context) {
		//记录清理时间，用于判断是否是80%
		St.shareSetToTimeSecond(context,"memorypercent",120);
	}
	/**
	 * 获取是否是80%还是100%
	 * @param context
	 */
	public static int getClearedPercent(Context context) {
		if (St.shareIsToTime(context,"memorypercent")) {
			return 80;
		}
		return 100;
		
	}
	/**
	 * 获取当前实际清理后的内存百分比
	 * @param context
	 */
	public static int getClearedP(Context context) {
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		am.getMemoryInfo(mi);
		return (int) (100*(1 - (float) mi.availMem / St.getTotalMemory())*getClearedPercent(context))/100;
	}
	

	/**
	 * Example: total 4000 with 1000 available gives start 75; if 1400 is available after the kill,
	 * end is 65, and a factor of 80 scales it to 52. setClearedTime runs before the scaling, so
	 * the factor read here reflects this cleanup.
	 */
	private void doclean() {
		totalMemory = St.getTotalMemory();
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		am.getMemoryInfo(mi);
		startPercent = (1 - mi.availMem / totalMemory) * 100;
		St.killProcesses(this);
		am.getMemoryInfo(mi);
		endPercent = (1 - mi.availMem / totalMemory) * 100;
		//设置清理过期时间
		setClearedTime(this);
		//根据是否是80%还是100%，进行结果精确化
		endPercent = endPercent*getClearedPercent(this)/100;
		// Inside the timeout window the start equals the end, so the ring still drops to 0 and
		// climbs back, but the toast reports no freed size.
		if (St.shareIsToTime(this,timeOutKey)) {
			startPercent =endPercent;
		}
		clean_back.toPercent(startPercent);
		handler.sendEmptyMessage(0);
		
		
		
	}
	private void updateMemoryText() {
		String memory=clean_back.getPercent()+"%";
		// Builds two size specs: the digits at 16dp and the trailing "%" at 10dp. For "42%" at
		// density 2 they are "s,0,2,32" and "s,2,3,20".
		text_head_rocket.setText(St.getSpannableString(memory,new String[]{"s,0,"+(memory.length()-1)+"," +(int)(16* density),"s,"+(memory.length()-1)+","+ memory.length()+"," +(int)(10* density)}));
	}
	
	/**
	 * The overlay is hidden and the activity finished on pause, so it never stays in the
	 * background.
	 */
	protected void onPause() {
		super.onPause();
		mRelativeLayout.setVisibility(View.GONE);
		finish();
	}

}
