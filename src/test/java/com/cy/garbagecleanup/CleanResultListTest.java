/*
 * Builds ClearFinishActivity through a subclass that counts pushHeader calls, then inspects its
 * GroupListView. The test reads the adapter count, the first group's header and first item row,
 * and the static GroupListAdapter.checkBoxList of checked positions. Clicking the row's box off
 * and on again shows that the header follows its rows and that a position is never recorded twice.
 */
package com.cy.garbagecleanup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.app.memory.R;
import com.cy.garbagecleanup.adapter.GroupListAdapter;
import com.cy.garbagecleanup.view.GroupItemView;
import com.cy.garbagecleanup.view.GroupListView;
import com.cy.garbagecleanup.view.GroupView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

/**
 * Job 8, clean result list: ClearFinishActivity's grouped list shows a header row per group and
 * its item rows, pushes the header while the list is at its top, and keeps a group's header box
 * in step with its rows.
 */
@RunWith(RobolectricTestRunner.class)
public class CleanResultListTest {

	/** ClearFinishActivity with its (empty) pushHeader counted. */
	public static class CountingClearFinishActivity extends ClearFinishActivity {
		int pushed;

		@Override
		public void pushHeader() {
			// Counts each call; the test reads the count after setup.
			pushed++;
		}
	}

	@Test
	public void showsGroupsAndPushesTheirHeader() {
		CountingClearFinishActivity activity = Robolectric.buildActivity(CountingClearFinishActivity.class).setup().get();
		// Runs queued main-looper work so the list has laid out its rows before they are read.
		ShadowLooper.idleMainLooper();
		GroupListView list = (GroupListView) activity.findViewById(R.id.clear_finish_list);
		// The 33 entries count header and item rows together.
		assertEquals(33, list.getAdapter().getCount());
		assertTrue(activity.findViewById(R.id.clear_finish_always_item_view).isShown());

		// Child 0 is the memory group's header and child 1 its first item row; both must show
		// 123MB.
		GroupView memory = (GroupView) list.getChildAt(0);
		assertEquals(activity.getString(R.string.clear_activity_neicun_jiasu),
				((TextView) memory.findViewById(R.id.group_view_name_tv)).getText().toString());
		assertEquals("123MB", ((TextView) memory.findViewById(R.id.group_view_size_tv)).getText().toString());
		GroupItemView row = (GroupItemView) list.getChildAt(1);
		assertEquals("123MB", ((TextView) row.findViewById(R.id.group_item_size_tv)).getText().toString());
		assertTrue(row.getCheckBoxState());
		// A positive count shows that pushHeader ran while the list sat at its top.
		assertTrue(activity.pushed > 0);
		// The checked header and row are each recorded once.
		assertEquals(1, Collections.frequency(GroupListAdapter.checkBoxList, 0));
		assertEquals(1, Collections.frequency(GroupListAdapter.checkBoxList, 1));

		// Unchecking a row unchecks its group's header; checking it again, with every row of the
		// group checked, checks the header again.
		CheckBox header = (CheckBox) memory.findViewById(R.id.group_view_cb);
		assertTrue(header.isChecked());
		row.findViewById(R.id.group_item_cb).performClick();
		assertFalse(header.isChecked());
		row.findViewById(R.id.group_item_cb).performClick();
		assertTrue(header.isChecked());
		// Checking the row a second time still leaves position 1 listed only once.
		assertEquals(1, Collections.frequency(GroupListAdapter.checkBoxList, 1));
	}
}
