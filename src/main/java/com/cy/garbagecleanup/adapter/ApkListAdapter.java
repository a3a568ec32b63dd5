/*
 * Backs an expandable list with one header bean per group and a child list per group; the two
 * lists are matched by index. Every check box change updates the ApkBean flags, reports the new
 * checked total through ExpandableListCallBack.SizeUpdate, and redraws, so group boxes and sizes
 * follow their items. deleteData removes the checked packages' files and rows.
 */
package com.cy.garbagecleanup.adapter;

import android.app.Activity;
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
import com.cy.garbagecleanup.bean.ApkBean;
import com.cy.garbagecleanup.callback.ExpandableListCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * APK files found on storage: group 0 holds installed packages, group 1 the others. Sizes are
 * bytes. Check box changes report the checked total through the callback.
 */
public class ApkListAdapter extends BaseExpandableListAdapter implements
		CompoundButton.OnCheckedChangeListener {
	private Activity mActivity;
	/**
	 * Stored as passed, not copied: itemData.get(i) must exist for every group i, and the caller
	 * sees every change made here.
	 */
	private List<List<ApkBean>> itemData;
	private List<ApkBean> groupData;
	private ExpandableListCallBack callBack;

	public ApkListAdapter(Activity activity, List<List<ApkBean>> itemData,
			List<ApkBean> groupData, ExpandableListCallBack callBack) {
		mActivity = activity;
		this.itemData = itemData;
		this.groupData = groupData;
		this.callBack = callBack;
	}

	@Override
	public int getGroupCount() {
		return groupData.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return itemData.get(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groupData.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return itemData.get(groupPosition).get(childPosition);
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

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// A fresh row on every call, ignoring convertView, so no view arrives with an old listener
		// attached.
		View view = LayoutInflater.from(mActivity).inflate(
				R.layout.apk_list_group_view, null);
		ImageView icon = (ImageView) view.findViewById(R.id.apk_group_icon_img);
		TextView name = (TextView) view.findViewById(R.id.apk_group_name_tv);
		TextView size = (TextView) view.findViewById(R.id.apk_group_size_tv);
		CheckBox cb = (CheckBox) view.findViewById(R.id.apk_group_cb);
		ApkBean group = groupData.get(groupPosition);
		List<ApkBean> items = itemData.get(groupPosition);
		// Only checked items are counted. With a checked 1 MB item and an unchecked 2 MB item, the
		// row shows "1.00MB" and the box stays unchecked.
		long groupSize = 0;
		// The group box is checked only when the group has items and all of them are checked.
		boolean allChecked = items.size() > 0;
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).isCb()) {
				groupSize += items.get(i).getAppSize();
			} else {
				allChecked = false;
			}
		}
		icon.setImageDrawable(group.getIcon());
		name.setText(group.getGroupName());
		size.setText(St.getMB(groupSize) + "MB");
		// The box is set before the listener is attached, so binding does not fire
		// onCheckedChanged.
		cb.setChecked(allChecked);
		// The position is kept as an Integer tag for onCheckedChanged to find the group's items.
		cb.setTag(groupPosition);
		cb.setOnCheckedChangeListener(this);
		return view;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		View view = LayoutInflater.from(mActivity).inflate(
				R.layout.apk_list_item_view, null);
		ImageView icon = (ImageView) view.findViewById(R.id.apk_item_icon_img);
		TextView name = (TextView) view.findViewById(R.id.apk_item_name_tv);
		TextView version = (TextView) view.findViewById(R.id.apk_item_version_tv);
		TextView size = (TextView) view.findViewById(R.id.apk_item_size_tv);
		CheckBox cb = (CheckBox) view.findViewById(R.id.apk_item_cb);
		ApkBean item = itemData.get(groupPosition).get(childPosition);
		icon.setImageDrawable(item.getIcon());
		name.setText(item.getAppName());
		version.setText(item.getAppVersion());
		size.setText(St.getMB(item.getAppSize()) + "MB");
		cb.setChecked(item.isCb());
		cb.setTag(item);
		cb.setOnCheckedChangeListener(this);
		return view;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Group boxes carry their Integer position, item boxes their bean.
		if (buttonView.getId() == R.id.apk_group_cb) {
			// Checking a group box checks every item in it, and unchecking it clears them all.
			List<ApkBean> items = itemData.get((Integer) buttonView.getTag());
			for (int i = 0; i < items.size(); i++) {
				items.get(i).setCb(isChecked);
			}
		} else {
			((ApkBean) buttonView.getTag()).setCb(isChecked);
		}
		// The redraw rebinds every box before attaching listeners, so it triggers no further
		// changes.
		callBack.SizeUpdate(getChoseSize());
		notifyDataSetChanged();
	}

	/**
	 * 选中的安装包大小总和(字节)
	 */
	public int getChoseSize() {
		// With checked items of 1 MB and 3 MB, the result is 4194304.
		int size = 0;
		for (int i = 0; i < itemData.size(); i++) {
			for (int j = 0; j < itemData.get(i).size(); j++) {
				if (itemData.get(i).get(j).isCb()) {
					size += itemData.get(i).get(j).getAppSize();
				}
			}
		}
		return size;
	}

	/**
	 * The live list, not a copy.
	 */
	public List<List<ApkBean>> getItemData() {
		return itemData;
	}

	/**
	 * Deletes the files of the checked packages and drops them from the list.
	 */
	public void deleteData() {
		for (int i = 0; i < itemData.size(); i++) {
			// Checked items are gathered first and removed after the inner loop, so the index walk
			// over the same list is not shifted.
			List<ApkBean> deleted = new ArrayList<ApkBean>();
			for (int j = 0; j < itemData.get(i).size(); j++) {
				ApkBean item = itemData.get(i).get(j);
				if (item.isCb()) {
					List<File> files = item.getFiles();
					for (int k = 0; k < files.size(); k++) {
						files.get(k).delete();
					}
					deleted.add(item);
				}
			}
			itemData.get(i).removeAll(deleted);
		}
		// Every checked item has just been removed, so the reported total is 0.
		callBack.SizeUpdate(getChoseSize());
		notifyDataSetChanged();
	}
}
