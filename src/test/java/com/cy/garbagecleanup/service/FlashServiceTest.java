/*
 * Toggles the torch through PhoneSettings.setShanguang twice on a device with a flash, then once
 * on a device with only a camera. The static FlashState carries on or off between PhoneSettings
 * instances, so each new instance acts on the previous call's result. On the flash path the camera
 * lives in FlashService's phoneSettings field and is released only when the service is destroyed.
 */
package com.cy.garbagecleanup.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.WindowManager;

import com.app.memory.R;
import com.cy.common.PhoneSettings;
import com.cy.garbagecleanup.desktop.WhiteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * Job 31: PhoneSettings.setShanguang lights the torch through FlashService where the phone has a
 * flash and puts it out again; without one it shows WhiteActivity's white screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FlashServiceTest {

	@Test
	public void torchThroughFlashServiceOrWhiteScreen() {
		Application app = RuntimeEnvironment.getApplication();
		ShadowPackageManager pm = shadowOf(app.getPackageManager());
		// Declares a flash so setShanguang takes the FlashService path.
		pm.addSystemAvailableFeature(feature(PackageManager.FEATURE_CAMERA_FLASH));
		// FlashState is static and may be left on by another test; false makes the first call turn
		// the torch on.
		PhoneSettings.FlashState = false;
		assertTrue(new PhoneSettings(app).setShanguang());
		Intent start = shadowOf(app).getNextStartedService();
		assertEquals(FlashService.class.getName(), start.getComponent().getClassName());
		// Built from the captured intent so the service gets what setShanguang sent.
		ServiceController<FlashService> flash = Robolectric.buildService(FlashService.class, start).create();
		// The camera is held two fields deep: FlashService's phoneSettings, then that object's
		// camera.
		Camera camera = ReflectionHelpers.getField(ReflectionHelpers.getField(flash.get(), "phoneSettings"), "camera");
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
		assertTrue(shadowOf(camera).isPreviewing());
		// With FlashState now on, the next call turns the torch off, returns false and stops the
		// service.
		assertFalse(new PhoneSettings(app).setShanguang());
		assertEquals(FlashService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		flash.destroy();
		assertTrue(shadowOf(camera).isReleased());

		// Only the camera feature remains, with no flash, so the next call must fall back to the
		// white screen.
		pm.clearSystemAvailableFeatures();
		pm.addSystemAvailableFeature(feature(PackageManager.FEATURE_CAMERA));
		new PhoneSettings(app).setShanguang();
		Intent white = shadowOf(app).getNextStartedActivity();
		assertEquals(WhiteActivity.class.getName(), white.getComponent().getClassName());
		ActivityController<WhiteActivity> whiteScreen = Robolectric.buildActivity(WhiteActivity.class, white).setup();
		WhiteActivity screen = whiteScreen.get();
		// A brightness of 1f is the window maximum.
		assertEquals(1f, screen.getWindow().getAttributes().screenBrightness, 0);
		// Back from a call or the home screen, the screen is bright and kept on again.
		whiteScreen.pause().resume();
		assertEquals(1f, screen.getWindow().getAttributes().screenBrightness, 0);
		assertTrue((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		screen.findViewById(R.id.white_rlt).performClick();
		// A tap on the white layout ends the screen.
		assertTrue(screen.isFinishing());
	}

	private static FeatureInfo feature(String name) {
		FeatureInfo info = new FeatureInfo();
		info.name = name;
		return info;
	}
}
