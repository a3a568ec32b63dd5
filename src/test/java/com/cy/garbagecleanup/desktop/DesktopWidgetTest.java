/*
 * Checks the desktop widget end to end: adding the widget refreshes its views without opening
 * anything, and tapping it opens AppWidgetActivity, which kills the two fake background processes,
 * shows a counter starting at the memory used before cleaning and closes with a toast of the freed
 * memory. ShadowRunningProcesses supplies the processes and memory, and ShadowWidgetHost carries
 * provider-wide updates to the placed widget so its view can be inspected.
 */
package com.cy.garbagecleanup.desktop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.app.memory.R;
import com.cy.garbagecleanup.ShadowRunningProcesses;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.Arrays;

/**
 * Job 11, desktop widget: the first APPWIDGET_UPDATE refreshes the widget, a later one (the tap)
 * opens AppWidgetActivity, which animates, kills the background processes and tells the freed
 * memory.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { ShadowRunningProcesses.class, DesktopWidgetTest.ShadowWidgetHost.class })
public class DesktopWidgetTest {

	/** The home screen: an update for the provider reaches each of its widgets. */
	@Implements(AppWidgetManager.class)
	public static class ShadowWidgetHost extends ShadowAppWidgetManager {
		@Implementation
		protected void updateAppWidget(ComponentName provider, RemoteViews views) {
			// Sends a provider-wide update to every widget id the provider has, so getViewFor
			// returns the refreshed views.
			updateAppWidget(getAppWidgetIds(provider), views);
		}
	}

	@Test
	public void updateRefreshesThenTapCleans() {
		// 60% of total memory in use before cleaning.
		ShadowRunningProcesses.reset(60);
		// Together the two processes hold 32000 KB, 32,768,000 bytes, which the kills add back to
		// available memory.
		ShadowRunningProcesses.run("com.example.maps", "Maps", 301, 20000);
		ShadowRunningProcesses.run("com.example.chat", "Chat", 302, 12000);
		Application app = RuntimeEnvironment.getApplication();
		AppWidgetManager manager = AppWidgetManager.getInstance(app);
		// Placing the widget sends its first APPWIDGET_UPDATE: the views get the title and the
		// tap, and nothing opens yet.
		int widget = shadowOf(manager).createWidget(CleanAppwidget.class, R.layout.appwidget);
		View view = shadowOf(manager).getViewFor(widget);
		assertEquals(app.getString(R.string.widget_name), ((TextView) view.findViewById(R.id.appwidgt_tv)).getText().toString());
		assertTrue(view.findViewById(R.id.appwidget_view).hasOnClickListeners());
		assertNull(shadowOf(app).getNextStartedActivity());

		view.findViewById(R.id.appwidget_view).performClick();
		// Runs the posted work from the click so the started activity is recorded.
		ShadowLooper.idleMainLooper();
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(AppWidgetActivity.class.getName(), started.getComponent().getClassName());
		// The tap must carry the widget's on-screen bounds for the activity to use.
		assertNotNull(started.getSourceBounds());
		assertTrue(AppWidgetActivity.isclick);

		// Read before the activity is built, since building it kills the processes and raises
		// available memory.
		ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
		((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memory);
		AppWidgetActivity activity = Robolectric.buildActivity(AppWidgetActivity.class, started).setup().get();
		// Both packages are killed during setup, in the order they were started.
		assertEquals(Arrays.asList("com.example.maps", "com.example.chat"), ShadowRunningProcesses.killed);
		// Gives the opening animation 700 ms so the dialog is shown before its views are checked.
		ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.dialog_appwidget_llt).getVisibility());
		// The counter that the fan counts down starts at the memory used before the clean, in MB.
		assertEquals(String.valueOf(memory.totalMem / 1048576 - memory.availMem / 1048576),
				((TextView) activity.findViewById(R.id.dialog_appwidget_tv)).getText().toString());
		// After the door (a timer), the fan turns for 5 s, then the window shrinks and fades.
		ShadowRunningProcesses.idleUntil(() -> {
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			return activity.isFinishing();
		});
		String toast = ShadowToast.getTextOfLatestToast();
		// Checks only that the number has three digits starting with 1.
		assertTrue(toast, toast.matches("Freed 1[0-9][0-9] MB of memory"));
		assertEquals(View.GONE, activity.findViewById(R.id.dialog_appwidget_rlt).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.dialog_appwidget_feng_img).getVisibility());
	}
}
