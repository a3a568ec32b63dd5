/*
 * Shows the reminder-interval choices, one row each with a name and a radio-style button. getView
 * reuses recycled rows through a ViewHolder kept as the view's tag, then fills each row from the
 * map keys "name", "select" and "value". Only "true" in "select" marks the button. The button's id
 * is replaced with the numeric "value", so code outside the adapter can tell which interval a
 * button stands for.
 */
package com.cy.garbagecleanup.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.app.memory.R;

import java.util.List;
import java.util.Map;

public class TipTimeAdapter extends BaseAdapter {

	private List<Map<String, Object>> mData;
	private Activity mContext;
	private LayoutInflater inflater;

	public TipTimeAdapter(List<Map<String, Object>> data, Activity context) {
		mContext = context;
		mData = data;
		inflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return mData.size();
	}

	public Object getItem(int position) {
		return mData.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// The views are looked up only when a row is first inflated. This matters because
			// setId below replaces the button's layout id, so a later lookup by R.id would no
			// longer find it.
			convertView = inflater.inflate(R.layout.setup_tiptime_item, null);
			holder = new ViewHolder();

			holder.tv = (TextView) convertView.findViewById(R.id.tiptime_item_name);
			holder.btn = (Button) convertView.findViewById(R.id.tiptime_item_radiobtn);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();

		}
		Map<String, Object> data = mData.get(position);
		holder.tv.setText(data.get("name").toString());
		holder.btn.setSelected(Boolean.parseBoolean(data.get("select").toString()));
		// Non-numeric "value" text throws NumberFormatException.
		holder.btn.setId(Integer.parseInt(data.get("value").toString()));

		return convertView;
	}

	public class ViewHolder {
		public TextView tv;

		public Button btn;
	}

}
