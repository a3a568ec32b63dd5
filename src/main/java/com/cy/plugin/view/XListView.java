package com.cy.plugin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cy.plugin.common.CyPluginResource;

/**
 * 下拉刷新、上拉（或点击底部）加载更多的列表
 */
public class XListView extends ListView {
	private static final float OFFSET_RADIO = 1.8f;// 手指移动距离与头部、底部移动距离之比
	private static final int PULL_LOAD_MORE_DELTA = 50;// 上拉超过这个距离松开时加载更多

	private IXListViewListener mListViewListener;
	private float mLastY = -1;

	private View mHeaderView;
	private View mHeaderContent;
	private TextView mHeaderHint;
	private View mHeaderArrow;
	private View mHeaderProgress;
	private int mHeaderHeight;
	private boolean mEnablePullRefresh = true;
	private boolean mPullRefreshing = false;

	private View mFooterView;
	private View mFooterContent;
	private TextView mFooterHint;
	private View mFooterProgress;
	private boolean mEnablePullLoad;
	private boolean mPullLoading;

	public XListView(Context context) {
		super(context);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		mHeaderView = inflater.inflate(getId("layout", "cy_plugin_xlistview_header"), null);
		mHeaderContent = mHeaderView.findViewById(getId("id", "cy_plugin_xlistview_header_content"));
		mHeaderHint = (TextView) mHeaderView.findViewById(getId("id", "cy_plugin_xlistview_header_hint_textview"));
		mHeaderArrow = mHeaderView.findViewById(getId("id", "xlistview_header_arrow"));
		mHeaderProgress = mHeaderView.findViewById(getId("id", "xlistview_header_progressbar"));
		mHeaderHeight = mHeaderContent.getLayoutParams().height;
		mHeaderView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
		addHeaderView(mHeaderView, null, false);

		mFooterView = inflater.inflate(getId("layout", "cy_plugin_xlistview_footer"), null);
		mFooterContent = mFooterView.findViewById(getId("id", "cy_plugin_xlistview_footer_content"));
		mFooterHint = (TextView) mFooterView.findViewById(getId("id", "cy_plugin_xlistview_footer_hint_textview"));
		mFooterProgress = mFooterView.findViewById(getId("id", "cy_plugin_xlistview_footer_progressbar"));
		mFooterContent.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		setPullLoadEnable(false);
	}

	private int getId(String type, String name) {
		return CyPluginResource.getIdByName(getContext(), type, name);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// 底部加在最后
		if (getFooterViewsCount() == 0) {
			addFooterView(mFooterView, null, false);
		}
		super.setAdapter(adapter);
	}

	public void setPullRefreshEnable(boolean enable) {
		mEnablePullRefresh = enable;
		mHeaderContent.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
	}

	public void setPullLoadEnable(boolean enable) {
		mEnablePullLoad = enable;
		mPullLoading = false;
		mFooterContent.setVisibility(enable ? View.VISIBLE : View.GONE);
		mFooterProgress.setVisibility(View.GONE);
		mFooterHint.setText(getId("string", "cy_plugin_xlistview_footer_hint_normal"));
	}

	public void setXListViewListener(IXListViewListener listener) {
		mListViewListener = listener;
	}

	public void stopRefresh() {
		if (mPullRefreshing) {
			mPullRefreshing = false;
			setHeaderHeight(0);
		}
	}

	public void stopLoadMore() {
		if (mPullLoading) {
			mPullLoading = false;
			mFooterProgress.setVisibility(View.GONE);
			mFooterHint.setText(getId("string", "cy_plugin_xlistview_footer_hint_normal"));
		}
	}

	/** 没有取到数据：结束刷新和加载，底部显示已到底 */
	public void loadEnd() {
		stopRefresh();
		mEnablePullLoad = false;
		mPullLoading = false;
		mFooterContent.setVisibility(View.VISIBLE);
		mFooterProgress.setVisibility(View.GONE);
		mFooterHint.setText(getId("string", "cy_plugin_xlistview_footer_hint_end"));
	}

	private void startRefresh() {
		mPullRefreshing = true;
		mHeaderArrow.setVisibility(View.GONE);
		mHeaderProgress.setVisibility(View.VISIBLE);
		mHeaderHint.setText(getId("string", "cy_plugin_xlistview_header_hint_loading"));
		if (mListViewListener != null) {
			mListViewListener.onRefresh();
		}
	}

	private void startLoadMore() {
		if (!mEnablePullLoad || mPullLoading) {
			return;
		}
		mPullLoading = true;
		mFooterProgress.setVisibility(View.VISIBLE);
		mFooterHint.setText(getId("string", "cy_plugin_xlistview_header_hint_loading"));
		if (mListViewListener != null) {
			mListViewListener.onLoadMore();
		}
	}

	private void setHeaderHeight(int height) {
		ViewGroup.LayoutParams lp = mHeaderView.getLayoutParams();
		lp.height = Math.max(height, 0);
		mHeaderView.setLayoutParams(lp);
		if (!mPullRefreshing) {
			mHeaderArrow.setVisibility(View.VISIBLE);
			mHeaderProgress.setVisibility(View.GONE);
			mHeaderHint.setText(getId("string", lp.height > mHeaderHeight ? "cy_plugin_xlistview_header_hint_ready"
					: "cy_plugin_xlistview_header_hint_normal"));
		}
	}

	private int getFooterPull() {
		return ((LinearLayout.LayoutParams) mFooterContent.getLayoutParams()).bottomMargin;
	}

	private void setFooterPull(int pull) {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mFooterContent.getLayoutParams();
		lp.bottomMargin = Math.max(pull, 0);
		mFooterContent.setLayoutParams(lp);
		mFooterHint.setText(getId("string", lp.bottomMargin > PULL_LOAD_MORE_DELTA
				? "cy_plugin_xlistview_footer_hint_ready" : "cy_plugin_xlistview_footer_hint_normal"));
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			float deltaY = mLastY == -1 ? 0 : ev.getRawY() - mLastY;
			mLastY = ev.getRawY();
			int headerHeight = mHeaderView.getLayoutParams().height;
			if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0
					&& (headerHeight > 0 || deltaY > 0)) {
				setHeaderHeight(headerHeight + (int) (deltaY / OFFSET_RADIO));
				setSelection(0);
			} else if (mEnablePullLoad && !mPullLoading && getLastVisiblePosition() == getCount() - 1
					&& (getFooterPull() > 0 || deltaY < 0)) {
				setFooterPull(getFooterPull() - (int) (deltaY / OFFSET_RADIO));
			}
			break;
		default:
			mLastY = -1;
			int pulled = mHeaderView.getLayoutParams().height;
			if (!mPullRefreshing && pulled > 0) {
				if (mEnablePullRefresh && pulled > mHeaderHeight) {
					setHeaderHeight(mHeaderHeight);
					startRefresh();
				} else {
					setHeaderHeight(0);
				}
			}
			int footerPull = getFooterPull();
			if (footerPull > 0) {
				setFooterPull(0);
				if (footerPull > PULL_LOAD_MORE_DELTA) {
					startLoadMore();
				}
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}
}
