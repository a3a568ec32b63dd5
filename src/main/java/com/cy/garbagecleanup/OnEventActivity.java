/*
 * Lists the "path" string of each record returned by DataStatistics.getAllOnEvent, one row per
 * record in the order returned.
 */
package com.cy.garbagecleanup;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.app.memory.R;
import com.cy.common.DataStatistics;
import com.cy.common.Json;

import java.util.ArrayList;
import java.util.List;

public class OnEventActivity extends RootActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_on_event);
		ListView listView=(ListView) findViewById(R.id.onevent_list);
		List<String> list=new ArrayList<String>();
		Json[] json=DataStatistics.getAllOnEvent();
		for(int i=0;i<json.length;i++)
		{
			list.add(json[i].getString("path"));
		}
		ArrayAdapter<String> adapter=new ArrayAdapter<String>(this, R.layout.onevent_layout, list);
		listView.setAdapter(adapter);
	}

	
}
