/*
 * Checks that HeadFragment, added to a plain FragmentActivity, puts the text given to setTitle in
 * its title view and that its back button finishes the host.
 */
package com.cy.garbagecleanup.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.app.memory.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 36: HeadFragment in a FragmentActivity shows its title, and its back button closes the host. */
@RunWith(RobolectricTestRunner.class)
public class HeadFragmentTest {

	@Test
	public void showsTitleAndBackFinishesHost() {
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		HeadFragment head = new HeadFragment();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, head).commit();
		// Runs the commit now, so the fragment's views exist before setTitle and findViewById use
		// them.
		host.getSupportFragmentManager().executePendingTransactions();

		head.setTitle("Hardware info");
		assertEquals("Hardware info", ((TextView) host.findViewById(R.id.head_frament_title)).getText().toString());

		host.findViewById(R.id.head_btn_back).performClick();
		assertTrue(host.isFinishing());
	}
}
