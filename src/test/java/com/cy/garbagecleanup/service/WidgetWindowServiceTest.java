/*
 * Starts AppWidgetService with and without the widget's source bounds. With bounds, the test
 * expects the processes killed at once, one window view added, an animation that ends with the
 * layout hidden, a stop of the service and then removal of the window. Without bounds, or with a
 * null intent, only the stop is expected. Process state and the kill list come from
 * ShadowRunningProcesses.
 */
package com.cy.garbagecleanup.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowManagerGlobal;

import com.app.memory.R;
import com.cy.garbagecleanup.ShadowRunningProcesses;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.Arrays;
import java.util.List;

/**
 * Job 12, widget window service: AppWidgetService started with the widget's bounds shows its
 * window animation, kills the background processes and stops itself.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRunningProcesses.class)
public class WidgetWindowServiceTest {

	@Test
	public void animatesKillsAndStops() {
		ShadowRunningProcesses.reset(60);
		ShadowRunningProcesses.run("com.example.maps", "Maps", 301, 20000);
		ShadowRunningProcesses.run("com.example.chat", "Chat", 302, 12000);
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = new Intent(app, AppWidgetService.class);
		// The rectangle the widget occupies, handed to the service as the intent's source bounds.
		intent.setSourceBounds(new Rect(40, 500, 320, 640));
		AppWidgetService service = Robolectric.buildService(AppWidgetService.class, intent).create().get();
		// Called directly with the same intent, so the kills asserted next must happen within this
		// call, before any looper time passes.
		service.onStartCommand(intent, 0, 1);

		assertEquals(Arrays.asList("com.example.maps", "com.example.chat"), ShadowRunningProcesses.killed);
		// WindowManagerGlobal lists every view added through a window manager, so exactly one
		// means the service added one window.
		List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
		assertEquals(1, windows.size());
		View window = windows.get(0);
		// Grow, spin the sprite, play the door (a timer), turn the fan, then shrink, fade and stop.
		ShadowRunningProcesses.idleUntil(() -> {
			// Each check first advances the main looper by 100 ms, so timed animation steps fire
			// while the condition is polled.
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			return window.findViewById(R.id.dialog_appwidget_rlt).getVisibility() == View.GONE;
		});
		// The fan image must be hidden too once the run is over.
		assertEquals(View.GONE, window.findViewById(R.id.dialog_appwidget_feng_img).getVisibility());
		assertEquals(AppWidgetService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		// its window leaves with it
		ShadowLooper.idleMainLooper();
		// Pending main-looper work has run just before this count, so the window must be gone by
		// now.
		assertEquals(0, WindowManagerGlobal.getInstance().getWindowViews().size());
	}

	@Test
	public void withoutBoundsItStops() {
		Application app = RuntimeEnvironment.getApplication();
		// The controller's startCommand passes the build intent, which has no bounds.
		AppWidgetService service = Robolectric.buildService(AppWidgetService.class, new Intent(app, AppWidgetService.class))
				.create().startCommand(0, 1).get();
		assertEquals(AppWidgetService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		// the system's sticky restart brings no intent
		service.onStartCommand(null, 0, 2);
		// Each stop is recorded separately, so this second read shows that the null intent led to
		// a stop of its own.
		assertEquals(AppWidgetService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
	}
}
