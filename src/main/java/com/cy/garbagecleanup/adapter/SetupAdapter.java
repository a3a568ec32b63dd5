/*
 * Builds the rows of a settings screen from maps whose "vIndex" value picks each row's layout and
 * behaviour. getView inflates group headers for 1, 3 and 5, toggle buttons for 2, 4, 6, 7 and 9,
 * the reminder-interval row for 8, a spacer for 10 and navigation rows for 11 to 14. Toggle
 * buttons and clickable rows get their view id replaced by vIndex, and both click handlers switch
 * on that id. switchClick flips a button, stores the new state and then tells the matching
 * notification or floating-window component. onClick opens activities, checks for updates, starts
 * feedback or shares.
 */
package com.cy.garbagecleanup.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.memory.R;
import com.cy.common.MyUMShare;
import com.cy.common.St;
import com.cy.common.Update;
import com.cy.garbagecleanup.NotificationMoreActivity;
import com.cy.garbagecleanup.SwithLanguageActivity;
import com.cy.garbagecleanup.TipTimeActivity;
import com.cy.garbagecleanup.notification.NotiJunkBar;
import com.cy.garbagecleanup.notification.NotiLowSpaceBar;
import com.cy.garbagecleanup.notification.NotiNotoFtenBar;
import com.cy.garbagecleanup.notification.NotificationBar;
import com.cy.garbagecleanup.service.MainService;
import com.cy.garbagecleanup.service.WindowManagerService;
import com.umeng.fb.FeedbackAgent;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.List;
import java.util.Map;

public class SetupAdapter extends BaseAdapter implements View.OnClickListener {

	/**
	 * Static, so setData replaces the rows seen by every SetupAdapter instance, including ones
	 * already attached to a list.
	 */
	private static List<Map<String, Object>> mData;
	private Activity mContext;
	private FeedbackAgent agent;
	private MyUMShare myUMShare;

	/**
	 * The feedback agent is created and synced when the adapter is built, before any row is
	 * tapped, so onClick case 13 can start it directly.
	 */
	public SetupAdapter(List<Map<String, Object>> data, Activity context) {
		mContext = context;
		setData(data);
		agent = new FeedbackAgent(mContext);
		agent.sync();
		myUMShare = new MyUMShare(mContext);
	}

	public static void setData(List<Map<String, Object>> data) {
		mData = data;
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return super.getViewTypeCount();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		Map<String, Object> data = mData.get(position);
		// vIndex is read through toString, so the map may hold it as a number or as text. A row
		// without "vIndex" throws NullPointerException here.
		int vIndex = Integer.valueOf(data.get("vIndex").toString());
		switch (vIndex) {
		case 1:
		case 3:
		case 5:
			// convertView is never reused, and every call inflates a new layout for the row's
			// type.
			view = LayoutInflater.from(mContext).inflate(R.layout.setup_group_layout, null);
			TextView textView = (TextView) view.findViewById(R.id.setup_group_tv);
			textView.setText(data.get("values").toString());
			break;
		case 2:
		case 4:
		case 6:
		case 9:
			view = LayoutInflater.from(mContext).inflate(R.layout.setup_switch_item_layout, null);
			TextView switchtv = (TextView) view.findViewById(R.id.setup_switch_name_tv);
			Button btn = (Button) view.findViewById(R.id.notification_more_switch_noti);
			switchtv.setText(data.get("name").toString());
			// The layout id is replaced by vIndex so that switchClick can tell which setting this
			// button controls.
			btn.setId(vIndex);// 此button的id
			// Only the text "true", in any letter case, selects the button; any other value shows
			// it as off.
			btn.setSelected(Boolean.parseBoolean(data.get("values").toString()));
			btn.setOnClickListener(switchClick);
			break;
		case 7:
			view = LayoutInflater.from(mContext).inflate(R.layout.setup_switch_item_junk, null);
			Button switchBtn = (Button) view.findViewById(R.id.setup_item_switch_btn);
			switchBtn.setId(vIndex);// 此button的id
			switchBtn.setSelected(Boolean.parseBoolean(data.get("values").toString()));
			switchBtn.setOnClickListener(switchClick);
			break;
		case 8:
			view = LayoutInflater.from(mContext).inflate(R.layout.setup_switch_item_junk_tiptime, null);
			TextView timedesc = (TextView) view.findViewById(R.id.setup_item_desc_tv);
			// "values" must be numeric text here. getTipTimeStr gives 3, 7 and 15 their own
			// labels, and every other number the first one.
			int tiptime = Integer.parseInt(data.get("values").toString());

			timedesc.setText(getTipTimeStr(tiptime));
			// The whole row is the click target, with id 8, and onClick opens the interval picker
			// for it.
			view.setOnClickListener(this);
			view.setId(vIndex);
			break;
		case 10:
			view = LayoutInflater.from(mContext).inflate(R.layout.setup_white_item, null);
			break;
		case 11:
		case 12:
		case 13:
		case 14:
			view = LayoutInflater.from(mContext).inflate(R.layout.item_settings, null);
			view.setId(vIndex);

			ImageView arrow = (ImageView) view.findViewById(R.id.item_settings_img);
			// The arrow is shown only when "state" holds non-empty text.
			if (data.get("state") != null && data.get("state").toString().length() > 0) {
				arrow.setVisibility(View.VISIBLE);
			} else {
				arrow.setVisibility(View.GONE);
			}
			TextView name = (TextView) view.findViewById(R.id.item_settings_name_tv);
			TextView values = (TextView) view.findViewById(R.id.item_settings_state_tv);
			name.setText(data.get("name").toString());
			values.setText(data.get("state").toString());
			view.setOnClickListener(this);
			break;
		}
		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case 8:
			// Request code 100 marks the interval picker's result for the hosting activity's
			// onActivityResult.
			mContext.startActivityForResult(new Intent(mContext, TipTimeActivity.class), 100);
			break;
		case 9:
			mContext.startActivity(new Intent(mContext, NotificationMoreActivity.class));
			break;
		case 11:
			mContext.startActivity(new Intent(mContext, SwithLanguageActivity.class));
			break;
		case 12:
			St.onEvent(mContext, "检测当前版本");
			// getParent() is the enclosing activity when this one is embedded in another, and null
			// otherwise.
			Update update = new Update(mContext, mContext.getParent());
			update.checkUpdate();
			break;
		case 13:
			St.onEvent(mContext, "点击意见反馈");
			agent.startFeedbackActivity();
			break;
		case 14:
			try {
				St.onEvent(mContext, "点击分享");
				myUMShare.clickToShare(v);
			} catch (UndeclaredThrowableException e) {
				St.writeLog(e.toString());
			}
			break;
		}
	}

	private View.OnClickListener switchClick = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			Button btn = (Button) view;
			// The selection is flipped first, so selected is the new state that gets saved.
			btn.setSelected(!btn.isSelected());
			boolean selected = btn.isSelected();
			// The id is the vIndex set in getView. 7 is the junk row's button, and 2, 4, 6 and 9
			// come from the shared switch layout.
			switch (btn.getId()) {
			case 2:// 通知栏指示
				// The preference is written before the component is told to update, so a component
				// that reads the stored value sees the new state.
				switchClick(selected, 2, MainService.notiShareKey, "通知栏");
				NotificationBar.switchChange();
				break;
			case 4:// 悬浮窗
				switchClick(selected, 4, MainService.floatShareKey, "悬浮窗");
				WindowManagerService.updateWm(mContext);
				break;
			case 6:// 控制空间不足提醒
				switchClick(selected, 6, MainService.lowspaceShareKey, "空间不足");
				NotiLowSpaceBar.switchChange(mContext);
				break;
			case 7:// 控制垃圾清理提醒
				switchClick(selected, 7, MainService.junkShareKey, "垃圾清理");
				NotiJunkBar.switchChange(mContext);
				break;
			case 9:// 控制不常用软件提醒
				switchClick(selected, 9, MainService.notoftenShareKey, "不常用软件");
				NotiNotoFtenBar.switchChange(mContext);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Maps a reminder interval to its label, starting from the first label as the default. For
	 * example, 7 gives the third label and 30 falls back to the first.
	 */
	public String getTipTimeStr(int tiptimetype) {

		String desc = mContext.getString(R.string.setup_item_name_tiptime_desc1);

		switch (tiptimetype) {
		case 3:
			desc = mContext.getString(R.string.setup_item_name_tiptime_desc2);
			break;
		case 7:
			desc = mContext.getString(R.string.setup_item_name_tiptime_desc3);
			break;
		case 15:
			desc = mContext.getString(R.string.setup_item_name_tiptime_desc4);
			break;
		default:
			break;
		}

		return desc;
	}

	/**
	 * 保存开关状态并统计事件
	 * 
	 * @param curStatus
	 * @param type
	 * @param sharekey
	 * @param eventName
	 */
	public void switchClick(boolean curStatus, int type, String sharekey, String eventName) {
		St.writeLog("eventFloat");
		St.shareSetBoolean(mContext, sharekey, curStatus);
		// The action text depends on the new state: true records the "off to on" event, false the
		// "on to off" one.
		St.onEvent(mContext, "设置", curStatus ? "由关到开" : "由开到关", eventName, null);
	}

}
