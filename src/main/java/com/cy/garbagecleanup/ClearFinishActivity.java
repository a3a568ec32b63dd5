/*
 * Activity that shows a grouped list built from fixed in-memory data and reacts to callbacks from
 * that list to show or hide a pinned item and to stack group header views in a relative layout.
 * onCreate inflates the layout, registers itself as the list's GroupCallBack and feeds the adapter
 * with the maps from getData. showGroup creates at most one header copy per group type 1 to 3,
 * pushes it onto the front of groupViews and attaches or repositions it inside gen_rlt. onTouch
 * drags a view by changing headerParams.topMargin, with recordMargin carrying the offset from one
 * gesture to the next.
 */
package com.cy.garbagecleanup;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.app.memory.R;
import com.cy.common.St;
import com.cy.garbagecleanup.adapter.GroupListAdapter;
import com.cy.garbagecleanup.callback.GroupCallBack;
import com.cy.garbagecleanup.view.GroupAlwaysItem;
import com.cy.garbagecleanup.view.GroupListView;
import com.cy.garbagecleanup.view.GroupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 清理完成界面
 */
public class ClearFinishActivity extends RootActivity implements GroupCallBack,
		OnTouchListener {

	private GroupListView listView;
	private GroupAlwaysItem alwaysItemView;
	/**
	 * Newest header first; the contains checks in showGroup keep each type in here at most once.
	 */
	private LinkedList<GroupView> groupViews = new LinkedList<GroupView>();
	private RelativeLayout title_rlt;
	private RelativeLayout gen_rlt;
	private GroupListAdapter adapter;
	/**
	 * Per-type header copies, created on the first showGroup for that type and reused afterwards,
	 * so contains checks find the same instance.
	 */
	private GroupView ncGroupView;
	private GroupView hcGroupView;
	private GroupView apkGroupView;

	private int groupHeaderHeight;

	private LayoutParams headerParams;

	/**
	 * Raw screen Y captured at ACTION_DOWN; each move measures its offset from it.
	 */
	private int dy;

	/**
	 * Top margin at the start of a gesture and after release, so the next drag continues from
	 * where the last one stopped.
	 */
	private int recordMargin;

	private ImageView db;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_clear_finish);
		gen_rlt = (RelativeLayout) findViewById(R.id.clear_finish_gen_rlt);
		title_rlt = (RelativeLayout) findViewById(R.id.clear_finish_title_rlt);

		alwaysItemView = (GroupAlwaysItem) findViewById(R.id.clear_finish_always_item_view);
		listView = (GroupListView) findViewById(R.id.clear_finish_list);
		listView.setDrawingCacheEnabled(true);
		db = (ImageView) findViewById(R.id.clear_finish_danban);

		// Makes this activity receive the list's showGroup, showAlwaysGroup and hideAlwaysGroup
		// calls.
		listView.setGroupCallBack(this);
		adapter = new GroupListAdapter(this, getData());
		listView.setAdapter(adapter);
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		St.writeLog("onWindowFocusChanged");
	}

	@Override
	public void pushHeader() {
	}

	@SuppressLint("NewApi") @Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// The list is hidden and the image shown for the duration of the drag, then swapped
			// back on ACTION_UP.
			dy = (int) event.getRawY();
			recordMargin = headerParams.topMargin;
			db.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
			break;
		case MotionEvent.ACTION_MOVE:
			// Offset from the touch-down point; e.g. down at 500 and now at 420 gives -80, an
			// upward drag.
			int margin = (int) (event.getRawY() - dy);
			St.writeLog("margin======================="+margin);
			// A positive margin is reset to 0, so the view never rests below its starting place.
			if (headerParams.topMargin > 0) {
				headerParams.topMargin = 0;
			} else if (headerParams.topMargin == 0) {
				// At 0, only upward (negative) offsets are applied; dragging down keeps the view
				// put.
				if (margin <= 0) {
					headerParams.topMargin = recordMargin+margin;
				}
			} else {
				
				St.writeLog("record===="+recordMargin);
				St.writeLog("groupGeaderHeight"+groupHeaderHeight);
				// Clamped so at least the pinned item's height stays on screen; e.g.
				// groupHeaderHeight 300 and pinned item 100 limit topMargin to -200.
				headerParams.topMargin = recordMargin + margin;
				if (headerParams.topMargin < -(groupHeaderHeight-alwaysItemView.getHeight())) {
					headerParams.topMargin = -(groupHeaderHeight-alwaysItemView.getHeight());
				}
			}
			St.writeLog("headerParams.topMargin========="+headerParams.topMargin);
			gen_rlt.updateViewLayout(v, headerParams);
			break;
		case MotionEvent.ACTION_UP:
			recordMargin = headerParams.topMargin;
			listView.setVisibility(View.VISIBLE);
			db.setVisibility(View.GONE);
			break;

		}
		// Consumes every event so the move and up events of the same gesture keep arriving here.
		return true;
	}

	@Override
	public void showAlwaysGroup(int size) {
		// The size argument is not used; the pinned item is only made visible.
		if (!alwaysItemView.isShown()) {
			alwaysItemView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void hideAlwaysGroup() {
		alwaysItemView.setVisibility(View.GONE);
	}

	@Override
	public void hideGroup(int top) {

	}

	@Override
	public void showGroup(GroupView view) {
		// The copy takes the position, type and tag of the view the list reports, so one copy
		// serves every later call for that type.
		if (view.getType() == 1 && ncGroupView == null) {
			ncGroupView = new GroupView(this, view.getPosition(),
					view.getType());
			ncGroupView.setTag(view.getTag());
		} else if (view.getType() == 2 && hcGroupView == null) {
			hcGroupView = new GroupView(this, view.getPosition(),
					view.getType());
			hcGroupView.setTag(view.getTag());
		} else if (view.getType() == 3 && apkGroupView == null) {
			apkGroupView = new GroupView(this, view.getPosition(),
					view.getType());
			apkGroupView.setTag(view.getTag());
		}

		// A type-1 header is only queued here; it is attached to the layout by the single-group
		// branch below.
		if (view.getType() == 1 && !groupViews.contains(ncGroupView)) {
			groupViews.addFirst(ncGroupView);
		}
		if (view.getType() == 2 && !groupViews.contains(hcGroupView)) {
			// The new front is laid out below the previous front, which is now at index 1.
			groupViews.addFirst(hcGroupView);
			LayoutParams hcParams = new LayoutParams(LayoutParams.MATCH_PARENT,
					groupViews.getFirst().getHeight());
			hcParams.addRule(RelativeLayout.BELOW, groupViews.get(1).getId());
			groupViews.getFirst().setLayoutParams(hcParams);
			groupViews.getFirst().setVisibility(View.VISIBLE);
			gen_rlt.addView(groupViews.getFirst());
		}
		if (view.getType() == 3 && !groupViews.contains(apkGroupView)) {
			groupViews.addFirst(apkGroupView);
			LayoutParams apkParams = new LayoutParams(
					LayoutParams.MATCH_PARENT, groupViews.getFirst()
							.getHeight());
			apkParams.addRule(RelativeLayout.BELOW, groupViews.get(1).getId());
			groupViews.getFirst().setLayoutParams(apkParams);
			groupViews.getFirst().setVisibility(View.VISIBLE);
			gen_rlt.addView(groupViews.getFirst());
		}
		// The single group is added to the layout once; showing it again leaves it there.
		if (groupViews.size() == 1 && groupViews.getFirst().getParent() == null) {
			// A lone header is anchored directly below the pinned item.
			LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
					groupViews.getFirst().getHeight());
			params.addRule(RelativeLayout.BELOW, alwaysItemView.getId());
			groupViews.getFirst().setLayoutParams(params);
			groupViews.getFirst().setVisibility(View.VISIBLE);
			gen_rlt.addView(groupViews.getFirst());
		} else if (groupViews.size() > 1) {
			GroupView currentView1 = groupViews.get(1);

			LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
					groupViews.getFirst().getHeight());
			// Places both headers so the new one sits above the previous one; e.g. top 400, title
			// 80, pinned item 100 and height 60 give a margin of 160.
			int margin = currentView1.getTop()
					- title_rlt.getHeight()
					- alwaysItemView.getHeight()
					- currentView1.getHeight();
			params.topMargin = margin;
			// The same LayoutParams object is given to both views, so they share one margin.
			gen_rlt.updateViewLayout(currentView1, params);
			gen_rlt.updateViewLayout(groupViews.getFirst(), params);
		}
	}

	/**
	 * Builds three sections of 11 rows each, 33 in all: a header map with "type" false and "whice"
	 * 1, 2 or 3, then ten item maps with "type" true and "belone" equal to that section's number.
	 */
	private List<Map<String, Object>> getData() {

		List<Map<String, Object>> mylist = new ArrayList<Map<String, Object>>();

		// 内存List
		Map<String, Object> listItem = new HashMap<String, Object>();
		listItem.put("type", false);
		listItem.put("state", true);
		listItem.put("size", 123);
		listItem.put("default", true);
		listItem.put("whice", 1);
		mylist.add(listItem);

		// Ten item rows for section 1, all with the same fixed size and icon.
		for (int i = 0; i < 10; i++) {
			Map<String, Object> nvItem = new HashMap<String, Object>();
			nvItem.put("type", true);
			nvItem.put("state", true);
			nvItem.put("size", 123);
			nvItem.put("default", true);
			nvItem.put("icon", R.drawable.ic_launcher);
			nvItem.put("name", "\ufffd\ufffd\ufffd\ufffd");
			nvItem.put("jy", true);
			nvItem.put("belone", 1);
			mylist.add(nvItem);
		}
		Map<String, Object> listItem1 = new HashMap<String, Object>();
		listItem1.put("type", false);
		listItem1.put("state", true);
		listItem1.put("size", 123);
		listItem1.put("default", true);
		listItem1.put("whice", 2);
		mylist.add(listItem1);
		for (int i = 0; i < 10; i++) {
			Map<String, Object> nvItem1 = new HashMap<String, Object>();
			nvItem1.put("type", true);
			nvItem1.put("state", true);
			nvItem1.put("size", 123);
			nvItem1.put("default", true);
			nvItem1.put("icon", R.drawable.ic_launcher);
			nvItem1.put("name", "\ufffd\ufffd\ufffd\ufffd");
			nvItem1.put("jy", true);
			nvItem1.put("belone", 2);
			mylist.add(nvItem1);
		}

		Map<String, Object> listItem2 = new HashMap<String, Object>();
		listItem2.put("type", false);
		listItem2.put("state", true);
		listItem2.put("size", 123);
		listItem2.put("default", true);
		listItem2.put("whice", 3);
		mylist.add(listItem2);

		for (int i = 0; i < 10; i++) {
			Map<String, Object> nvItem2 = new HashMap<String, Object>();
			nvItem2.put("type", true);
			nvItem2.put("state", true);
			nvItem2.put("size", 123);
			nvItem2.put("default", true);
			nvItem2.put("icon", R.drawable.ic_launcher);
			nvItem2.put("name", "\ufffd\ufffd\ufffd\ufffd");
			nvItem2.put("jy", true);
			nvItem2.put("belone", 3);
			mylist.add(nvItem2);
		}
		return mylist;
	}

}
