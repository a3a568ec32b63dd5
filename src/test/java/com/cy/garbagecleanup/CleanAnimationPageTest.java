/*
 * Builds ClearFinishAnimationActivity and checks two things: the inflated layout's first child is
 * a TextView holding the screen title, and the options menu carries a settings item with its
 * string.
 */
package com.cy.garbagecleanup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.memory.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

/**
 * Job 9, clean animation page: ClearFinishAnimationActivity shows its layout and options menu.
 */
@RunWith(RobolectricTestRunner.class)
public class CleanAnimationPageTest {

	@Test
	public void showsLayoutAndMenu() {
		ClearFinishAnimationActivity activity = Robolectric.buildActivity(ClearFinishAnimationActivity.class).setup().get();
		// The content frame's first child is the inflated layout, and that layout's first child is
		// the title TextView.
		ViewGroup page = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(activity.getString(R.string.title_activity_clear_finish_animation), ((TextView) page.getChildAt(0)).getText().toString());
		// As the menu key asks for it.
		Menu menu = new RoboMenu(activity);
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertEquals(activity.getString(R.string.action_settings), menu.findItem(R.id.action_settings).getTitle().toString());
	}
}
