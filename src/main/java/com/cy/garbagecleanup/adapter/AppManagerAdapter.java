/*
 * Backs a flat app list in which header beans and app beans share one List. Each check box change
 * updates the bean's flag and reports the checked byte total through
 * ExpandableListCallBack.SizeUpdate. Unlike ApkListAdapter, a change does not redraw the list.
 */
package com.cy.garbagecleanup.adapter;

import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.memory.R;
import com.cy.common.St;
import com.cy.garbagecleanup.AppApkManagerActivity;
import com.cy.garbagecleanup.bean.AppInfoBean;
import com.cy.garbagecleanup.callback.ExpandableListCallBack;

import java.util.List;

/**
 * Rows of the app manager. A bean whose app name is "zu" is a header row that shows the label
 * carried in its package name; every other row shows icon, name, size, remark and check box.
 * Check box changes report the checked total through the callback.
 */
public class AppManagerAdapter extends BaseAdapter implements
		CompoundButton.OnCheckedChangeListener {
	private List<AppInfoBean> mData;
	private AppApkManagerActivity mActivity;
	private ExpandableListCallBack callBack;

	public AppManagerAdapter(List<AppInfoBean> data,
			AppApkManagerActivity activity, ExpandableListCallBack callBack) {
		mData = data;
		mActivity = activity;
		this.callBack = callBack;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row on every call, so the views a header hides never stay hidden on a later app
		// row.
		View view = LayoutInflater.from(mActivity).inflate(
				R.layout.app_manage_item, null);
		ImageView icon = (ImageView) view.findViewById(R.id.iv_app_icon);
		TextView name = (TextView) view.findViewById(R.id.tv_app_name);
		TextView size = (TextView) view.findViewById(R.id.tv_app_datasize);
		TextView remark = (TextView) view.findViewById(R.id.appmanager_bz_tv);
		CheckBox cb = (CheckBox) view.findViewById(R.id.appmanager_cb);
		AppInfoBean bean = mData.get(position);
		// 分组标题
		if ("zu".equals(bean.getAppName())) {
			view.setBackgroundResource(R.color.hardinfo_bar_bg);
			name.setText(bean.getPackageName());
			icon.setVisibility(View.GONE);
			size.setVisibility(View.GONE);
			remark.setVisibility(View.GONE);
			cb.setVisibility(View.GONE);
			return view;
		}
		// The app list beans carry no icon, so it is loaded by package name.
		try {
			icon.setImageDrawable(mActivity.getPackageManager()
					.getApplicationIcon(bean.getPackageName()));
		} catch (PackageManager.NameNotFoundException e) {
		}
		name.setText(bean.getAppName());
		size.setText(St.getMB(bean.getSize()) + "MB");
		remark.setText(bean.getRemark());
		// Checked state first, listener after, so binding does not report a change.
		cb.setChecked(bean.isCb());
		cb.setTag(bean);
		cb.setOnCheckedChangeListener(this);
		return view;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		((AppInfoBean) buttonView.getTag()).setCb(isChecked);
		// No redraw is needed, since the tapped box already shows its own state and no other row
		// depends on it.
		callBack.SizeUpdate(getDataSize());
	}

	/**
	 * 选中应用的大小总和
	 */
	public long getDataSize() {
		// The sum is kept in a long. With checked apps of 2 MB and 3 MB, the result is 5242880.
		long size = 0;
		for (int i = 0; i < mData.size(); i++) {
			if (mData.get(i).isCb()) {
				size += mData.get(i).getSize();
			}
		}
		return size;
	}
}
