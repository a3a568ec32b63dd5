/*
 * Activity that only inflates the clear-finish animation layout and its options menu.
 */
package com.cy.garbagecleanup;

import android.os.Bundle;
import android.view.Menu;

import com.app.memory.R;

/**
 * 清理页面动画界面
 */
public class ClearFinishAnimationActivity extends RootActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_clear_finish_animation);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Returning true makes the inflated menu show.
		getMenuInflater().inflate(R.menu.clear_finish_animation, menu);
		return true;
	}

}
