/*
 * Settings screen with two on/off switches, for the notification and the floating button, each
 * backed by a boolean in shared storage through St. Other code reads the same values with the
 * static isShowNotification and isShowFloat. On create each switch image is drawn from its stored
 * value, and AQuery binds clicks by method name to the public event methods, which flip the stored
 * value and redraw.
 */
package com.cy.garbagecleanup;

import android.content.Context;
import android.os.Bundle;

import com.androidquery.AQuery;
import com.app.memory.R;
import com.cy.common.St;

public class AppShareActivity extends RootActivity {
	/**
	 * The static readers and the toggle handlers use the same keys, so renaming one loses the
	 * stored value for both.
	 */
	private static String notiShareKey = "isshownotifaction";// boolean 键名
	private static String floatShareKey = "isshowfloat";// boolean 键名
	private AQuery aq;
	private Context _context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notification_more);
		aq = new AQuery(this);
		_context = this;

		init();
	}

	/** 是否显示通知栏 */
	public static boolean isShowNotification(Context context) {
		return St.shareGetBoolean(context, notiShareKey);
	}

	/** 是否显示浮动按钮 */
	public static boolean isShowFloat(Context context) {
		return St.shareGetBoolean(context, floatShareKey);
	}

	private void init() {
		initView();
		initEvent();
	}

	/**
	 * ****************************************
	 * 
	 * UI 绘制
	 * 
	 * ****************************************
	 */
	private void initView() {
		showSwitch(R.id.notification_more_switch_noti, notiShareKey);
		showSwitch(R.id.notification_more_switch_float, floatShareKey);
	}

	private void initEvent() {
		// AQuery finds the handlers from these strings, so eventCancle, eventNoti and eventFloat
		// must stay public and keep their names.
		aq.id(R.id.natification_more_topbar).clicked(this, "eventCancle");
		aq.id(R.id.notification_more_switch_noti).clicked(this, "eventNoti");
		aq.id(R.id.notification_more_switch_float).clicked(this, "eventFloat");
	}

	/**
	 * ****************************************
	 * 
	 * UI 事件
	 * 
	 * ****************************************
	 */
	public void eventCancle() {
		finish();
	}

	/** 通知栏开关 */
	public void eventNoti() {
		// Writes the negation of the stored value, then redraws from storage, so the image always
		// shows what was saved rather than a separate UI state.
		St.shareSetBoolean(_context, notiShareKey,
				!St.shareGetBoolean(_context, notiShareKey));
		showSwitch(R.id.notification_more_switch_noti, notiShareKey);
	}

	/** 浮动开关 */
	public void eventFloat() {
		St.shareSetBoolean(_context, floatShareKey,
				!St.shareGetBoolean(_context, floatShareKey));
		showSwitch(R.id.notification_more_switch_float, floatShareKey);
	}

	/**
	 * 设置switch值
	 * 
	 * @param targetId
	 *            目标视图Id
	 * @param key
	 *            share变量Key
	 */
	private void showSwitch(int targetId, String key) {
		// A stored true shows btn_on and false shows btn_off.
		aq.id(targetId).image(
				getSwitchPhoto(St.shareGetBoolean(_context, key)));
	}

	/** 获取开关背景 */
	private int getSwitchPhoto(boolean isOpen) {
		return isOpen ? R.drawable.btn_on : R.drawable.btn_off;
	}

}
