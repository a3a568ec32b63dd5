/*
 * Lists the languages that LanguageControl provides. Each row binds "language" to a text view and
 * "ischoose" to a toggle. Tapping a row switches the language and restarts the program through
 * LanguageControl.
 */
package com.cy.garbagecleanup;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.ToggleButton;

import com.app.memory.R;
import com.cy.garbagecleanup.control.LanguageControl;
import com.cy.garbagecleanup.view.TopBar;
import com.cy.garbagecleanup.view.TopBarClickListener;

import java.util.HashMap;
import java.util.Map;

public class SwithLanguageActivity extends RootActivity implements
		SimpleAdapter.ViewBinder, AdapterView.OnItemClickListener {

	private LanguageControl languageControl;

	/**
	 * SimpleAdapter over getMapData rows; setViewValue below overrides how the toggle column is
	 * bound.
	 */
	private SimpleAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_swith_language);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		this.initView();
	}

	private void initView() {
		// 找到topbar控件
	
		TopBar languageTopBar = (TopBar) this.findViewById(R.id.language_topbar);
		languageTopBar.setTopBarClickListener(new TopBarClickListener() {
			@Override
			public void rightBtnClick() {

			}

			@Override
			public void leftBtnClick() {
				SwithLanguageActivity.this.finish();
			}
		});
		this.languageControl = new LanguageControl(this);
		ListView lv = (ListView) this.findViewById(R.id.switch_language_list);
		// 配置适配器
		adapter = new SimpleAdapter(this, languageControl.getMapData(),
				R.layout.item_switch_language, new String[] { "language",
						"ischoose" }, new int[] {
						R.id.switch_language_tv, R.id.switch_language_rbtn });
		// Routes each binding through setViewValue so that the "ischoose" value drives the
		// toggle's checked state.
		adapter.setViewBinder(this);
		lv.setOnItemClickListener(this);
		lv.setAdapter(adapter);
	}

	@Override
	public boolean setViewValue(View view, Object data,
			String textRepresentation) {
		// Only the toggle is handled here; returning false for other views leaves the text to
		// SimpleAdapter's default binding.
		if (view instanceof ToggleButton) {
			ToggleButton tb = (ToggleButton) view;
			// textRepresentation is the string form of "ischoose"; only "1" checks the toggle.
			if (textRepresentation.equals("1")) {
				tb.setChecked(true);
			} else {
				tb.setChecked(false);
			}
			// The toggle is made non-clickable so that a tap reaches the list row and onItemClick.
			tb.setClickable(false);
			return true;
		}
		return false;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The row position indexes getLanguageList, so its order must match the rows from
		// getMapData.
		final String currentLanguage = this.languageControl.getLanguageList().get(position).getCode();
		Map<String, String> eventMap = new HashMap<String, String>();
		eventMap.put("language",
				this.languageControl.getLanguageName(currentLanguage));
		
		ToggleButton tb = (ToggleButton) view
				.findViewById(R.id.switch_language_rbtn);
		// The language is stored before the program restarts, so the restart comes up in the new
		// language.
		this.languageControl.updateSystemLanguage(currentLanguage);
		this.languageControl.reStartProgram();
		// Marks the tapped row's toggle at once, then asks the adapter to redraw.
		tb.setChecked(true);
		adapter.notifyDataSetChanged();
		
	}
}
