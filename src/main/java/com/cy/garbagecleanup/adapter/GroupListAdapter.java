/*
 * Turns a list of row maps into a grouped list of header rows and item rows, building each row
 * view the first time it is asked for and handing back that same view afterwards. Constructing an
 * adapter empties the four static lists, so they hold only what the newest adapter's rows put
 * there. getGroupLeader finds a header by its group number and goes through getView, so it also
 * builds a header that hasn't been shown yet.
 */
package com.cy.garbagecleanup.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.app.memory.R;
import com.cy.garbagecleanup.view.GroupItemView;
import com.cy.garbagecleanup.view.GroupView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Flat list with group headers: a row map with "type" false is a header (GroupView, group
 * "whice" 1 to 3), with "type" true an item (GroupItemView of group "belone"). Each row view is
 * built once and kept, since the item rows register themselves in the static group lists.
 */
public class GroupListAdapter extends BaseAdapter {
	/** 选中的行位置 */
	public static List<Integer> checkBoxList = new ArrayList<Integer>();
	/**
	 * Static, so all adapter instances share one copy of each list.
	 */
	public static List<GroupItemView> ncManager = new ArrayList<GroupItemView>();
	public static List<GroupItemView> hcManager = new ArrayList<GroupItemView>();
	public static List<GroupItemView> apkManager = new ArrayList<GroupItemView>();

	private Context context;
	private List<Map<String, Object>> data;
	private View[] views;

	public GroupListAdapter(Context context, List<Map<String, Object>> data) {
		this.context = context;
		this.data = data;
		// One slot per row as the list stands now; the row count must not grow afterwards, or
		// getView indexes past the end.
		this.views = new View[data.size()];
		checkBoxList.clear();
		ncManager.clear();
		hcManager.clear();
		apkManager.clear();
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView and parent are never read, which lets getGroupLeader pass null for both.
		if (views[position] == null) {
			Map<String, Object> row = data.get(position);
			// Every row map must hold a Boolean under "type"; a missing key fails the unboxing
			// with a NullPointerException.
			if ((Boolean) row.get("type")) {
				GroupItemView item = new GroupItemView(context, position, this);
				views[position] = item;
				item.setBelong((Integer) row.get("belone"));
				item.setItemIcon((Integer) row.get("icon"));
				item.setItemName((String) row.get("name"));
				item.setItemYj((Boolean) row.get("jy"));
				item.setItemSize((Integer) row.get("size"));
				item.clickCheckBox((Boolean) row.get("default"));
			} else {
				// 1 picks the first title, 2 the second, and any other number falls to the third.
				int which = (Integer) row.get("whice");
				GroupView group = new GroupView(context, position, which);
				views[position] = group;
				group.setGroupName(context.getString(which == 1 ? R.string.clear_activity_neicun_jiasu
						: which == 2 ? R.string.clear_activity_huancun : R.string.clear_activity_apk));
				group.setGroupSize((Integer) row.get("size"));
				group.setDefaultCheckBox((Boolean) row.get("default"));
			}
		}
		return views[position];
	}

	/**
	 * 组长: the header row of group which (1 to 3)
	 */
	public GroupView getGroupLeader(int which) {
		for (int i = 0; i < data.size(); i++) {
			Map<String, Object> row = data.get(i);
			if (!(Boolean) row.get("type") && (Integer) row.get("whice") == which) {
				return (GroupView) getView(i, null, null);
			}
		}
		// No header row carries that group number.
		return null;
	}
}
