/*
 * Feeds every source HardwareInfoActivity reads through Robolectric shadows: the model, two
 * cameras, 4 GB of memory, internal and external StatFs, and the Wi-Fi MAC and IP. It then builds
 * the screen and renders each adapter row. Rows with a name label go into a map keyed by that
 * label and are compared with expected strings, and rows with a seek bar are the CPU and memory
 * bars. Finally the test closes the screen and checks that its two-second CPU refresh stops.
 */
package com.cy.garbagecleanup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.hardware.Camera;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.app.memory.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;

/** Job 20: model, CPU, memory, storage, screen, camera and network rows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HardwareInfoActivityTest {

	/**
	 * Bytes in a mebibyte; held as a long so that 4096 * MB and mb * MB are worked out in long
	 * arithmetic.
	 */
	private static final long MB = 1 << 20;

	@Test
	public void rowsShowTheDeviceValues() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		ShadowBuild.setModel("Nimbus X1");
		ShadowCamera.addCameraInfo(0, camera(Camera.CameraInfo.CAMERA_FACING_BACK));
		ShadowCamera.addCameraInfo(1, camera(Camera.CameraInfo.CAMERA_FACING_FRONT));
		ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
		// 4096 MB total with 1024 MB available is 75% in use.
		memory.totalMem = 4096 * MB;
		memory.availMem = 1024 * MB;
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Internal storage is 32768 MB with 20480 MB free, and external is 65536 MB with 10240 MB
		// free; these give the 32.00GB, 64.00GB and 20GB+10GB rows.
		ShadowStatFs.registerStats(Environment.getDataDirectory(), blocks(32768), blocks(20480), blocks(20480));
		ShadowStatFs.registerStats(AppTestFiles.externalDir(), blocks(65536), blocks(10240), blocks(10240));
		WifiInfo wifi = ShadowWifiInfo.newInstance();
		shadowOf(wifi).setMacAddress("02:00:00:12:34:56");
		shadowOf(wifi).setInetAddress(InetAddress.getByName("192.168.1.23"));
		shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);

		ActivityController<HardwareInfoActivity> screen = Robolectric.buildActivity(HardwareInfoActivity.class).setup();
		HardwareInfoActivity activity = screen.get();

		ListView list = (ListView) activity.findViewById(R.id.hardinfo_listview);
		Map<String, String> rows = new HashMap<String, String>();
		View cpuRow = null, memoryRow = null;
		ListAdapter adapter = list.getAdapter();
		// Busy for a moment, so that the CPU counters move before the rows read them.
		for (long end = System.nanoTime() + 100000000L; System.nanoTime() < end;) {
		}
		// getView is called with no recycled view, so every row is built fresh from the adapter,
		// whether or not the ListView has laid it out.
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, list);
			TextView name = (TextView) row.findViewById(R.id.item_hardinfo_item_name_tv);
			if (name != null) {
				rows.put(name.getText().toString(), text(row, R.id.item_hardinfo_item_info_tv));
			} else if (i > 0 && row.findViewById(R.id.item_hardinfo_seek) != null) {
				cpuRow = cpuRow == null ? row : cpuRow;
				memoryRow = row;
			}
		}
		assertEquals("Nimbus X1", rows.get(activity.getString(R.string.hardinfo_item_phone_type)));
		assertEquals("64.00GB", rows.get(activity.getString(R.string.hardinfo_item_wbcc)));
		assertEquals("32.00GB", rows.get(activity.getString(R.string.hardinfo_item_nbcc)));
		assertEquals("20GB+10GB", rows.get(activity.getString(R.string.hardinfo_item_kykj)));
		assertEquals("02:00:00:12:34:56", rows.get(activity.getString(R.string.hardinfo_item_mac)));
		assertEquals("192.168.1.23", rows.get(activity.getString(R.string.hardinfo_item_ip)));
		assertTrue(rows.get(activity.getString(R.string.hardinfo_item_cpu_zp)).endsWith("Hz"));
		// The xhdpi qualifier means density 2, so 360×640 dp is 720×1280 px at 320 dpi; the
		// diagonal, √(720²+1280²) ≈ 1468.6 px, is 4.59 inches, shown as 4.6.
		assertEquals("4.6 inch", rows.get(activity.getString(R.string.hardinfo_item_screen_size)));
		assertEquals("1280*720", rows.get(activity.getString(R.string.hardinfo_item_fbl)));
		assertEquals("320PPI", rows.get(activity.getString(R.string.hardinfo_item_xsmd)));
		String supported = activity.getString(R.string.hardinfo_values_zc);
		assertEquals(supported, rows.get(activity.getString(R.string.hardinfo_item_hzsxt)));
		assertEquals(supported, rows.get(activity.getString(R.string.hardinfo_item_qzsxt)));
		// the CPU row (the first one with a bar): used and free from one reading
		int used = Integer.parseInt(text(cpuRow, R.id.item_hardinfo_cpu_zy_tv).replaceAll("\\D", ""));
		assertEquals(100 - used + "", text(cpuRow, R.id.item_hardinfo_cpu_kx_tv).replaceAll("\\D", ""));
		// the memory row (the last one with a bar): 3 of 4 GB in use
		assertEquals("Memory used 75%", text(memoryRow, R.id.item_hardinfo_cpu_zy_tv));
		assertEquals("Memory free 25%", text(memoryRow, R.id.item_hardinfo_cpu_kx_tv));

		// Closed, the screen's CPU refresh (every 2 s) stops.
		Handler refresh = ReflectionHelpers.getField(adapter, "mHandler");
		screen.pause().stop().destroy();
		// a refresh posted before the close is drained; only one posted after it counts
		ReflectionHelpers.<Thread>getField(adapter, "refresh").join(1000);
		shadowOf(Looper.getMainLooper()).idle();
		// 2.1 s of real time is just past one 2 s period, long enough for another refresh to be
		// posted if the refresh had not stopped.
		Thread.sleep(2100);
		assertFalse(refresh.hasMessages(1));
	}

	private static Camera.CameraInfo camera(int facing) {
		Camera.CameraInfo info = new Camera.CameraInfo();
		info.facing = facing;
		return info;
	}

	private static int blocks(int mb) {
		// Converts megabytes to StatFs blocks: 32768 MB is 8388608 blocks of 4096 bytes, and the
		// largest size used, 65536 MB, is 16777216 blocks, which still fits the int cast.
		return (int) (mb * MB / ShadowStatFs.BLOCK_SIZE);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
