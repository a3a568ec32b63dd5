/*
 * A ListView that listens to its own scrolling. When a GroupCallBack is set, it records the first
 * visible position and calls pushHeader whenever the list reports position 0 at the top.
 * setAdapter casts to GroupListAdapter, so any other adapter type throws ClassCastException.
 */
package com.cy.garbagecleanup.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.cy.garbagecleanup.adapter.GroupListAdapter;
import com.cy.garbagecleanup.callback.GroupCallBack;

import java.util.ArrayList;
import java.util.List;

// 自定的分组listView
public class GroupListView extends ListView implements
		android.widget.AbsListView.OnScrollListener {
	private int firstItemPosition;// 第一个在屏幕显示的Item位置
	private GroupListAdapter adapter;
	private GroupCallBack groupCallBack;  
	/**
	 * The list starts empty, and this class never adds to it.
	 */
	private List<Integer> groupPosition = new ArrayList<Integer>();

	public GroupListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public GroupListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	/**
	 * The only constructor that takes a callback; the AttributeSet constructors need
	 * setGroupCallBack.
	 */
	public GroupListView(Context context,GroupCallBack firstZuCallBack) {
		super(context);
		init(context,firstZuCallBack);
	}

  public void setGroupCallBack(GroupCallBack groupCallBack){
	  this.groupCallBack = groupCallBack;
  }
	
	private void init(Context context, GroupCallBack firstZuCallBack) {
		this.groupCallBack = firstZuCallBack;
		setOnScrollListener(this);
	}

	private void init(Context context) {
		setOnScrollListener(this);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		// The cast keeps a typed reference alongside the one ListView holds.
		this.adapter = (GroupListAdapter) adapter;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
		if(groupCallBack != null){
			
		}
		// 当滚动时
		if (scrollState == OnScrollListener.SCROLL_STATE_FLING
				|| scrollState == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
			if (firstItemPosition != 0) {
				for (int i = 0; i < groupPosition.size(); i++) {
					groupPosition.get(i).intValue();
				}
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if(groupCallBack != null){
			// firstItemPosition is updated only while a callback is set, so without one it stays
			// 0.
			firstItemPosition = firstVisibleItem;
			if (firstItemPosition == 0) {
				// onScroll is called again and again while the list sits at the top, so pushHeader
				// can run many times in a row.
				groupCallBack.pushHeader();
			}
		}
	}

}
