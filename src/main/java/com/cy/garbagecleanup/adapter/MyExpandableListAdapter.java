/*
 * Backs an expandable cleanup list: each group has an AppInfoBean header and a list of AppInfoBean
 * children, and each child's isCb flag is its checkbox state. Group 0 holds processes that
 * killProcesses stops through ActivityManager, and group 2 holds entries whose files killProcesses
 * or deleteAPK delete. Checkbox listeners write isCb, and then myNotifyDataSetChanged totals the
 * checked sizes for the ExpandableListCallBack and redraws the list. The static inTime and
 * inTimeNcData carry the remaining process list across adapters for five minutes after a cleanup,
 * and during that time a new adapter shows inTimeNcData as group 0.
 */
package com.cy.garbagecleanup.adapter;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.memory.R;
import com.cy.common.St;
import com.cy.garbagecleanup.bean.AppInfoBean;
import com.cy.garbagecleanup.callback.ExpandableListCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MyExpandableListAdapter extends BaseExpandableListAdapter
		implements CompoundButton.OnCheckedChangeListener {

	private List<List<AppInfoBean>> itemData;
	private List<AppInfoBean> groupData;
	private ExpandableListCallBack callBack;
	private Context context;
	/**
	 * Shared across instances, so it outlives each adapter; killProcesses rewrites it.
	 */
	public static List<AppInfoBean> inTimeNcData = new ArrayList<AppInfoBean>();
	/**
	 * Accumulates every bean killed through this adapter; killProcesses removes all of them from
	 * group 0.
	 */
	private List<AppInfoBean> killedProcesses = new ArrayList<AppInfoBean>();
	private Timer timer;
	public static boolean inTime = false;

	public MyExpandableListAdapter(Context context,
								   List<List<AppInfoBean>> itemData, List<AppInfoBean> groupData,
								   ExpandableListCallBack callBack) {
		super();
		this.context = context;
		this.itemData = itemData;
		this.groupData = groupData;
		this.callBack = callBack;
		// While inTime is set, group 0 is replaced by inTimeNcData, so itemData must then hold at
		// least three lists.
		if (inTime && inTimeNcData != null) {
			List<List<AppInfoBean>> intimedata = new ArrayList<List<AppInfoBean>>();
			intimedata.add(inTimeNcData);
			intimedata.add(itemData.get(1));
			intimedata.add(itemData.get(2));
			this.itemData = intimedata;
		}
		timer = new Timer();
	}

	@Override
	public int getGroupCount() {
		return groupData.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// When there are no child lists at all, every group reports zero children instead of
		// indexing into an empty list.
		return itemData.size() < 1 ? 0 : itemData.get(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groupData.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return itemData.size() < 1 ? null : itemData.get(groupPosition).get(
				childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@SuppressLint("NewApi")
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
							 View convertView, ViewGroup parent) {
		// A fresh view is inflated each time, so the checkbox below has no listener yet when
		// setChecked runs.
		View view = LayoutInflater.from(context).inflate(R.layout.group_view,
				null);
		final TextView groupName = (TextView) view
				.findViewById(R.id.group_view_name_tv);
		final ImageView groupState = (ImageView) view
				.findViewById(R.id.group_view_state_img);
		final TextView groupSize = (TextView) view
				.findViewById(R.id.group_view_size_tv);
		final CheckBox groupcb = (CheckBox) view
				.findViewById(R.id.group_view_cb);
		AppInfoBean groupBean = groupData.get(groupPosition);
		groupName.setText(groupBean.getAppName());
		groupState.setImageResource(R.drawable.group_zu_state_down_sel);
		// Sums the sizes of checked children only; for example, checked sizes 300 and 200 with an
		// unchecked 700 give 500.
		long groupsize = 0;
		List<AppInfoBean> groupItems = itemData.get(groupPosition);
		for (int i = 0; i < groupItems.size(); i++) {
			if (groupItems.get(i).isCb()) {
				groupsize += groupItems.get(i).getSize();
			}
		}
		// Group 2 sizes are passed to St.getMB unscaled and the other groups' sizes multiplied by
		// 1024, the same factor by which myNotifyDataSetChanged divides group 2.
		if (groupPosition ==2 ) {
			groupSize.setText(St.getMB(groupsize) + "MB");
		}else{
			groupSize.setText(St.getMB(groupsize*1024) + "MB");

		}
		// Writes the checked total back into the header bean, so its size changes each time the
		// group is drawn.
		groupData.get(groupPosition).setSize(groupsize);
		// The group box is checked only when every child is checked; an empty group counts as
		// unchecked.
		boolean cbstate = true;
		for (int i = 0; i < groupItems.size(); i++) {
			if (!groupItems.get(i).isCb()) {
				cbstate = false;
			}
		}
		if (groupItems.size() < 1) {
			cbstate = false;
		}
		// setChecked runs before the listener is attached so that drawing does not fire
		// onCheckedChanged, which for a group box would overwrite every child's flag.
		groupcb.setChecked(cbstate);
		groupcb.setTag(groupPosition);
		groupcb.setOnCheckedChangeListener(this);
		return view;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.group_item_view, null);
		TextView itemName = (TextView) view
				.findViewById(R.id.group_item_name_tv);
		TextView itemSize = (TextView) view
				.findViewById(R.id.group_item_size_tv);
		TextView itemjy = (TextView) view.findViewById(R.id.group_item_jy_tv);
		ImageView itemIcon = (ImageView) view
				.findViewById(R.id.group_item_icon_img);
		CheckBox itemcb = (CheckBox) view.findViewById(R.id.group_item_cb);
		// A child position past the end of the list leaves the inflated view unfilled.
		if (itemData.get(groupPosition).size() > childPosition) {
			AppInfoBean itemBean = itemData.get(groupPosition).get(
					childPosition);
			itemName.setText(itemBean.getAppName());
			String jystr = "";
			// Group 2 rows append a second string after a dash, in both states.
			if (itemBean.isJy() ) {
				jystr = context.getResources()
						.getString(R.string.jy_clear);
				if (groupPosition == 2) {
					jystr += "-"
							+ context.getResources().getString(R.string.azed);

				}

			} else {
				jystr = context.getResources().getString(
						R.string.jy_unclear);
				if (groupPosition == 2) {
					jystr += "-" + context.getResources().getString(R.string.az);

				}
			}
			itemjy.setText(jystr);
			if (groupPosition == 1) {
				long hcsize = itemData.get(1).get(childPosition).getSize();
				itemSize.setText(St.getDot(hcsize/100+1) + "MB");
			}
			if (groupPosition == 2) {
				itemSize.setText(St.getMB(itemBean.getSize()) + "MB");
			} else {
				itemSize.setText(St.getMB(itemBean.getSize() * 1024) + "MB");
			}
			itemIcon.setImageDrawable(itemBean.getIcon());
			// As in getGroupView, the state is set before the listener is attached so that drawing
			// does not write back into the bean.
			itemcb.setChecked(itemBean.isCb());
			// The tag carries both positions so onCheckedChanged can find the bean directly.
			itemcb.setTag(new itemCBData(childPosition, groupPosition));
			itemcb.setOnCheckedChangeListener(this);
			// Only the last child of the last group hides its divider line.
			if ((groupPosition == itemData.size() - 1)
					&& (childPosition == itemData.get(itemData.size() - 1)
							.size() - 1)) {
				view.findViewById(R.id.group_item_line).setVisibility(
						View.GONE);
			}

		}
		return view;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The two kinds of checkbox are told apart by view id, and their tags hold an Integer
		// group position or an itemCBData respectively.
		switch (buttonView.getId()) {
		case R.id.group_view_cb:
			int groupPosition = (Integer) buttonView.getTag();
			// Checking or unchecking a group box sets the same flag on all of its children.
			List<AppInfoBean> itemBeans = itemData.get(groupPosition);
			for (int i = 0; i < itemBeans.size(); i++) {
				itemBeans.get(i).setCb(isChecked);
			}
			myNotifyDataSetChanged();
			break;
		case R.id.group_item_cb:
			itemCBData cbData = (itemCBData) buttonView.getTag();
			itemData.get(cbData.groupPosition).get(cbData.itemPosition)
					.setCb(isChecked);
			myNotifyDataSetChanged();
			break;
		}
	}

	/**
	 * Computes the same sum as getAllChoseSize without the final multiplication; the callback is
	 * skipped when there are no child lists, but the redraw still happens.
	 */
	public void myNotifyDataSetChanged() {
		if (itemData.size() > 0) {
			int size = 0;
			for (int i = 0; i < itemData.size(); i++) {
				for (int j = 0; j < itemData.get(i).size(); j++) {
					if (itemData.get(i).get(j).isCb()) {
						if (i == 2) {
							size += itemData.get(i).get(j).getSize()/1024;
						} else {
							size += itemData.get(i).get(j).getSize();
						}
					}
				}
			}
			callBack.SizeUpdate(size);
		}
		this.notifyDataSetChanged();
	}

	/**
	 * Tag object for child checkboxes that pairs the child position with the group position.
	 */
	class itemCBData {
		public itemCBData(int itemPosition, int groupPosition) {
			this.itemPosition = itemPosition;
			this.groupPosition = groupPosition;
		}

		public int itemPosition;
		public int groupPosition;
	}

	public List<String> getClearPath() {
		return null;
	}

	/**
	 * Opens the window of 1000*60*5 = 300000 ms in which new adapters reuse inTimeNcData; each
	 * call starts its own Timer, so the earliest pending reset ends the window.
	 */
	public static void setInTime() {
		Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				inTime = false;
			}
		}, 1000 * 60 * 5);
		inTime = true;
	}

	public void killProcesses() {
		// Nothing is killed or deleted unless group 0 has children, but inTime and the clear time
		// are still set afterwards; the branch also needs a list at index 2.
		if (itemData.size() > 0 && itemData.get(0).size() > 0) {
			// A reset is scheduled only when no window is open, so a second cleanup at minute 3
			// does not extend a window that closes at minute 5.
			if (!inTime) {
				timer.schedule(new TimerTask() {
					@Override
					public void run() {
						inTime = false;
					}
				}, 1000 * 60 * 5);
			}
			ActivityManager am = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			for (int i = 0; i < itemData.get(0).size(); i++) {
				if (itemData.get(0).get(i).isCb()) {

					// Killed beans are collected here and removed after the loops, because
					// removing them while indexing by i would skip entries.
					killedProcesses.add(itemData.get(0).get(i));
					am.killBackgroundProcesses(itemData.get(0).get(i)
							.getPackageName());
				}
			}
			// Checked entries leave inTimeNcData, while unchecked ones are spared: they are checked
			// and kept in inTimeNcData for the next list.
			for (int i = 0; i < itemData.get(0).size(); i++) {
				if (itemData.get(0).get(i).isCb()) {
					inTimeNcData.remove(itemData.get(0).get(i));

				} else {
					itemData.get(0).get(i).setCb(true);
					inTimeNcData.add(itemData.get(0).get(i));
				}
			}
			// Files of checked group 2 entries are deleted and the entries are collected, then
			// removed from the list after the loop.
			List<AppInfoBean> deleteApk = new ArrayList<AppInfoBean>();
			for (int i = 0; i < itemData.get(2).size(); i++) {
				if (itemData.get(2).get(i).isCb()) {
					List<File> files = itemData.get(2).get(i).getFiles();
					for (int j = 0; j < files.size(); j++) {
						files.get(j).delete();
					}
					deleteApk.add(itemData.get(2).get(i));
				}
			}
			itemData.get(0).removeAll(killedProcesses);
			itemData.get(2).removeAll(deleteApk);
		}
		// Set after the work is done; the reset scheduled above clears it five minutes later.
		inTime = true;
		St.setClearTime(context);
	}

	/**
	 * Deletes the same files as the group 2 step of killProcesses but leaves the beans in the list
	 * with their flags unchanged.
	 */
	public void deleteAPK() {
		for (int i = 0; i < itemData.get(2).size(); i++) {
			if (itemData.get(2).get(i).isCb()) {
				List<File> files = itemData.get(2).get(i).getFiles();
				for (int j = 0; j < files.size(); j++) {
					files.get(j).delete();
				}
			}
		}
	}

	public List<AppInfoBean> getGroupData() {
		return groupData;
	}

	public List<List<AppInfoBean>> getItemData() {
		return itemData;
	}

	/**
	 * Divides group 2 sizes by 1024 and then multiplies the whole sum by 1024; checked sizes 300
	 * and 200 in group 0 and 2048 in group 2 give (300+200+2) × 1024 = 514048.
	 */
	public float getAllChoseSize() {
		long size = 0;
		for (int i = 0; i < itemData.size(); i++) {
			for (int j = 0; j < itemData.get(i).size(); j++) {
				if (itemData.get(i).get(j).isCb()) {
					if (i == 2) {
						size += itemData.get(i).get(j).getSize()/1024;
					} else {
						size += itemData.get(i).get(j).getSize();
					}
				}
			}
		}
		size*=1024;
		St.writeLog("groupsize==========" + size);
		return size;
	}

}
