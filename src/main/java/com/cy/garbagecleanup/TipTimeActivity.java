/*
 * Shows four junk-reminder intervals (1, 3, 7 and 15) and marks the one saved in MainService as
 * selected. Tapping a row flips its button, stores the button's id under junktiptimeShareKey,
 * returns that id as the result code and closes the screen. SetupActivity reads this result code
 * as the new interval.
 */
package com.cy.garbagecleanup;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.memory.R;
import com.cy.common.St;
import com.cy.garbagecleanup.adapter.TipTimeAdapter;
import com.cy.garbagecleanup.service.MainService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TipTimeActivity extends RootActivity implements AdapterView.OnItemClickListener {

	private ListView list;
	private TipTimeAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setup_tiptime);
	
		this.list = (ListView) this.findViewById(R.id.setup_time_tiptime_list);
		// getData reads the saved interval, so the list opens with the current choice selected.
		this.adapter = new TipTimeAdapter(this.getData(), this);
		this.list.setAdapter(this.adapter);
		this.list.setOnItemClickListener(this);
		this.adapter.notifyDataSetChanged();

	}

	/**
	 * 获取数据
	 */
	private List<Map<String, Object>> getData() {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		// 保存的提醒时间
		final int tiptime = MainService.GetJunkTipTime(this);

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("name", this.getString(R.string.setup_item_name_tiptime_desc1));
		map.put("select", tiptime == 1);
		map.put("value", 1);// 早 提醒一天后
		list.add(map);

		map = new HashMap<String, Object>();
		map.put("name", this.getString(R.string.setup_item_name_tiptime_desc2));
		map.put("select", tiptime == 3);
		map.put("value", 3);// 中 提醒3天后
		list.add(map);

		map = new HashMap<String, Object>();
		map.put("name", this.getString(R.string.setup_item_name_tiptime_desc3));
		map.put("select", tiptime == 7);
		map.put("value", 7);// 晚 一周
		list.add(map);

		map = new HashMap<String, Object>();
		map.put("name", this.getString(R.string.setup_item_name_tiptime_desc4));
		map.put("select", tiptime == 15);
		map.put("value", 15);// 提醒15天后
		list.add(map);

		return list;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The tag is the ViewHolder that TipTimeAdapter attaches to each row view.
		TipTimeAdapter.ViewHolder viewHolder = (TipTimeAdapter.ViewHolder) view.getTag();

		viewHolder.btn.setSelected(!viewHolder.btn.isSelected());
		// The stored and returned value is the button's view id, not the row's "value" entry, so
		// for SetupActivity to read a day count the button ids must equal 1, 3, 7 and 15.
		St.shareSetInt(this, MainService.junktiptimeShareKey, viewHolder.btn.getId());
		St.onEvent(this, "设置", String.valueOf(viewHolder.btn.getId()), "提醒间隔", null);
		// The same id becomes the result code; if the screen closes without a tap, the code 0 is
		// turned into 3 by SetupActivity.
		this.setResult(viewHolder.btn.getId());
		this.finish();
	}

}
