/*
 * Extends ListView with a pull-to-refresh header and a click-to-load footer, both inflated from
 * resources looked up by name through CyPluginResource. onTouchEvent grows the header from finger
 * movement and, on release past the header's natural height, sets refreshing and calls onRefresh;
 * the owner must later call stopRefresh. A footer click sets loading and calls onLoadMore, which
 * stopLoadMore, setPullLoadEnable or loadEnd end.
 */
package com.cy.plugin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cy.plugin.common.CyPluginResource;

/**
 * 列表：顶部下拉超过头部的高度再松开时刷新，点击底部加载更多
 */
public class XListView extends ListView {
	private IXListViewListener listener;
	private View header;// 头部内容，下拉时改变它的高度
	private TextView headerHint;
	private int refreshHeight;// 头部内容的高度
	private View footerContent;
	private TextView footerHint;
	private boolean refreshEnabled = true;
	private boolean loadEnabled;
	private boolean refreshing;
	private boolean loading;
	private float pullStart = -1;// 列表到顶时手指所在的位置

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		View headerView = inflater.inflate(getId("layout", "cy_plugin_xlistview_header"), null);
		headerHint = (TextView) headerView.findViewById(getId("id", "cy_plugin_xlistview_header_hint_textview"));
		header = headerView.findViewById(getId("id", "cy_plugin_xlistview_header_content"));
		// The layout's own height is kept as the release threshold before the header is collapsed
		// to 0.
		refreshHeight = header.getLayoutParams().height;
		header.getLayoutParams().height = 0;
		// Added as a non-selectable row, so the header is list position 0 and the first data row
		// is position 1.
		addHeaderView(headerView, null, false);

		View footer = inflater.inflate(getId("layout", "cy_plugin_xlistview_footer"), null);
		footerContent = footer.findViewById(getId("id", "cy_plugin_xlistview_footer_content"));
		footerHint = (TextView) footer.findViewById(getId("id", "cy_plugin_xlistview_footer_hint_textview"));
		footerContent.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Ignored while disabled or while a load is pending, so onLoadMore fires once
				// until the load is stopped.
				if (loadEnabled && !loading) {
					loading = true;
					footerHint.setText(getId("string", "cy_plugin_xlistview_header_hint_loading"));
					if (listener != null) {
						listener.onLoadMore();
					}
				}
			}
		});
		addFooterView(footer, null, false);
		// The footer starts hidden until the owner enables loading.
		setPullLoadEnable(false);
	}

	private int getId(String type, String name) {
		return CyPluginResource.getIdByName(getContext(), type, name);
	}

	public void setPullRefreshEnable(boolean enable) {
		refreshEnabled = enable;
	}

	/** 不能加载更多时不显示底部 */
	public void setPullLoadEnable(boolean enable) {
		loadEnabled = enable;
		// Enabling or disabling also drops any pending load and resets the footer hint.
		loading = false;
		footerContent.setVisibility(enable ? View.VISIBLE : View.GONE);
		footerHint.setText(getId("string", "cy_plugin_xlistview_footer_hint_normal"));
	}

	public void setXListViewListener(IXListViewListener listener) {
		this.listener = listener;
	}

	public void stopRefresh() {
		if (refreshing) {
			refreshing = false;
			// Runs after refreshing is cleared, so setHeaderHeight also resets the hint to normal.
			setHeaderHeight(0);
		}
	}

	public void stopLoadMore() {
		if (loading) {
			loading = false;
			footerHint.setText(getId("string", "cy_plugin_xlistview_footer_hint_normal"));
		}
	}

	/** 没有取到数据：结束刷新，底部显示已到底 */
	public void loadEnd() {
		stopRefresh();
		setPullLoadEnable(false);
		// setPullLoadEnable(false) hid the footer; it is shown again with the end hint and stays
		// inert because loadEnabled is now false.
		footerContent.setVisibility(View.VISIBLE);
		footerHint.setText(getId("string", "cy_plugin_xlistview_footer_hint_end"));
	}

	private void setHeaderHeight(int height) {
		ViewGroup.LayoutParams lp = header.getLayoutParams();
		// Negative heights are clamped to 0.
		lp.height = Math.max(height, 0);
		header.setLayoutParams(lp);
		// While refreshing the loading hint is kept; otherwise the hint turns to ready once the
		// header is taller than refreshHeight.
		if (!refreshing) {
			headerHint.setText(getId("string", lp.height > refreshHeight ? "cy_plugin_xlistview_header_hint_ready"
					: "cy_plugin_xlistview_header_hint_normal"));
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// While refreshing the header stays at refreshHeight and touches only scroll the list.
		if (refreshEnabled && !refreshing) {
			int action = ev.getAction();
			int height = header.getLayoutParams().height;
			if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
				pullStart = -1;
				// Released past the threshold, the header snaps to refreshHeight until
				// stopRefresh; released short of it, it collapses to 0.
				if (height > refreshHeight) {
					refreshing = true;
					setHeaderHeight(refreshHeight);
					headerHint.setText(getId("string", "cy_plugin_xlistview_header_hint_loading"));
					if (listener != null) {
						listener.onRefresh();
					}
				} else if (height > 0) {
					setHeaderHeight(0);
				}
			} else if (action == MotionEvent.ACTION_DOWN || pullStart < 0 || getFirstVisiblePosition() > 0) {
				// Reached on a down event, the first event after a release, or whenever the list
				// is not at its top, so a move never measures from a stale anchor.
				pullStart = ev.getRawY();// 下拉从列表到顶处算起
			} else if (action == MotionEvent.ACTION_MOVE) {
				// 头部跟着手指移动距离的一半变高
				int pull = (int) (ev.getRawY() - pullStart) / 2;
				// E.g. a 300 px drag below the anchor gives a 150 px header; dragging back up
				// shrinks it to 0, after which upward moves are left to normal scrolling.
				if (pull > 0 || height > 0) {
					setHeaderHeight(pull);
				}
			}
		}
		// The event is always passed on, so the list keeps its normal scrolling while the header
		// changes.
		return super.onTouchEvent(ev);
	}

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}
}
