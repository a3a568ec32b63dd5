/*
 * Taps the home screen's main_rlt view ten times, first with the manifest's testswitch meta-data
 * off and then with it on. It expects no started activity the first time and an OnEventActivity
 * intent the second. It then records an event through DataStatistics, opens the log with that
 * intent and looks for a row naming the event.
 */
package com.cy.garbagecleanup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.memory.R;
import com.cy.common.DataStatistics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Job 4: with the manifest's testswitch on, the tenth tap on the home screen opens the event log,
 * which lists the recorded events; with it off (as shipped) the taps open nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class OnEventActivityTest {

	@Test
	public void tenthTapOpensEventLogOnlyWithTestSwitch() {
		Application app = RuntimeEnvironment.getApplication();
		assertNull(tapTenTimes());
		// Sets testswitch in the package info the shadow package manager serves, so home screens
		// built afterwards read it as on.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData
				.putBoolean("testswitch", true);
		Intent open = tapTenTimes();
		assertEquals(OnEventActivity.class.getName(), open.getComponent().getClassName());

		// Recorded before the log screen is built, so its list already includes the event.
		DataStatistics.onEvent(app, "event log");
		ListView list = (ListView) Robolectric.buildActivity(OnEventActivity.class, open).setup().get()
				.findViewById(R.id.onevent_list);
		boolean listed = false;
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			// A row's text is the event name after a fixed prefix.
			listed |= "点击event log".equals(((TextView) row).getText().toString());
		}
		assertTrue(listed);
	}

	/** Starts the home screen, taps main_rlt ten times and returns the screen that the taps opened. */
	private static Intent tapTenTimes() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ShadowActivity shadow = shadowOf(main);
		// Discards any activities the home screen started during setup, so only an activity opened
		// by the taps is returned.
		while (shadow.getNextStartedActivity() != null) {
		}
		for (int i = 0; i < 10; i++) {
			main.findViewById(R.id.main_rlt).performClick();
		}
		return shadow.getNextStartedActivity();
	}
}
