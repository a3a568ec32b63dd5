/*
 * Settings screen with two on/off switches, one for the notification bar and one for the floating
 * window, each kept as a shared-preference boolean. A tap flips the stored value, redraws the
 * switch image from storage and then tells NotificationBar or WindowManagerService to react. The
 * static readers let other screens read the same keys, as MainActivity does before starting the
 * floating window service.
 */
package com.cy.garbagecleanup;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.app.memory.R;
import com.cy.common.St;
import com.cy.garbagecleanup.notification.NotificationBar;
import com.cy.garbagecleanup.service.WindowManagerService;

public class NotificationMoreActivity extends RootActivity {

	private AQuery aq;
	/**
	 * Preference keys behind the two switches; isShowNotification and isShowFloat read them, so
	 * renaming a key changes what other screens see.
	 */
	private static String notiShareKey = "isshownotifaction";
	private static String floatShareKey = "isshowfloat";
	private Context _context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notification_more);
		aq = new AQuery(this);
		_context = this;
		init();
	}

	public static boolean isShowNotification(Context context) {
		return St.shareGetBoolean(context, notiShareKey);
	}

	public static boolean isShowFloat(Context context) {
		return St.shareGetBoolean(context, floatShareKey);
	}

	private void init() {
		initView();
		initEvent();
	}

	private void initView() {
		RelativeLayout notiview = (RelativeLayout) this
				.findViewById(R.id.notification_more_noti_rlt);
		TextView tv = (TextView) this
				.findViewById(R.id.notification_more_noti_group_tv);
		// When the notification bar is disabled, its row is hidden and its key is forced to false.
		// isShowNotification then returns false even if it was on before.
		if (!St
				.shareGetBoolean(this, NotificationBar.NOTIFICATION_SHOW_ENABLE)) {
			notiview.setVisibility(View.GONE);
			tv.setVisibility(View.GONE);
			St.shareSetBoolean(_context, notiShareKey, false);
		}
		showSwitch(R.id.notification_more_switch_noti, notiShareKey);
		showSwitch(R.id.notification_more_switch_float, floatShareKey);
	}

	private void initEvent() {
		// AQuery binds these clicks by method name, so the event methods must stay public and keep
		// names matching these strings.
		aq.id(R.id.natification_more_topbar).clicked(this, "eventCancle");
		aq.id(R.id.notification_more_switch_noti).clicked(this, "eventNoti");
		aq.id(R.id.notification_more_switch_float).clicked(this, "eventFloat");
		aq.id(R.id.set_title_image).clicked(this, "eventClose");
		aq.id(R.id.set_title_text).clicked(this, "eventClose");
	}

	public void eventClose() {
		this.finish();
	}

	public void eventCancle() {
		this.finish();
	}

	public void eventNoti() {
		// The flipped value is stored before showSwitch reads it back, so the image and
		// NotificationBar.switchChange both see the new state.
		St.shareSetBoolean(_context, notiShareKey, !St.shareGetBoolean(
				_context, notiShareKey));
		showSwitch(R.id.notification_more_switch_noti, notiShareKey);
		NotificationBar.switchChange();
	}

	public void eventFloat() {
		// Same order as eventNoti: store, redraw, then updateWm reacts to the stored value.
		St.shareSetBoolean(_context, floatShareKey, !St.shareGetBoolean(
				_context, floatShareKey));
		showSwitch(R.id.notification_more_switch_float, floatShareKey);
		WindowManagerService.updateWm(_context);
	}

	/**
	 * The image is always read from the stored preference, not from a local copy.
	 */
	private void showSwitch(int targetId, String key) {
		aq.id(targetId).image(
				getSwitchPhoto(St.shareGetBoolean(_context, key)));
	}

	private int getSwitchPhoto(boolean isOpen) {
		return isOpen ? R.drawable.btn_on : R.drawable.btn_off;
	}
}
