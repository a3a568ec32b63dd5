/*
 * Builds a hardware information screen: onCreate sets up the title bar and then calls initView.
 * initView first has SettingView fill a HardinfoBean with device facts, then getData turns that
 * bean and further live readings into a list of maps for HardinfoAdapter. Each map carries a
 * "type" code that selects its row: 1 for a section bar, 2 for a name/value row, 3 for CPU usage,
 * 4 for memory and 5 for the rear camera row. The bean must be built first because getData reads
 * its memory total, CPU frequency and resolution back out, and onDestroy stops the adapter that
 * initView created.
 */
package com.cy.garbagecleanup;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.Window;
import android.widget.ListView;

import com.app.memory.R;
import com.cy.common.St;
import com.cy.garbagecleanup.adapter.HardinfoAdapter;
import com.cy.garbagecleanup.control.CPUControl;
import com.cy.garbagecleanup.logic.HardinfoBean;
import com.cy.garbagecleanup.logic.HardwareInfo;
import com.cy.garbagecleanup.view.TopBar;
import com.cy.garbagecleanup.view.TopBarClickListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HardwareInfoActivity extends RootActivity {

	private TopBar topBar;
	private Dialog loadDialog;
	private HardinfoAdapter hardinfoAdapter;

	/**
	 * Collects the core-count label with the maximum CPU frequency, total memory, screen
	 * resolution, camera values and storage sizes into a new bean; fields whose source yields
	 * nothing are simply not set.
	 */
	public HardinfoBean SettingView(Context context) {

		HardinfoBean hardinfo_bean = new HardinfoBean();
		String cpu_view = "";
		// A count of zero or less leaves cpu_view empty, so the frequency line starts with a
		// space; counts of 5, 7 or above 8 fall through to the core_0 string.
		int number_core = HardwareInfo.getNumCores();
		if (number_core > 0) {
			switch (number_core) {
			case 1:
				cpu_view = getResources().getString(
						R.string.hardwareinfo_cpu_core_1);
				break;

			case 2:
				cpu_view = getResources().getString(
						R.string.hardwareinfo_cpu_core_2);
				break;
			case 3:
				cpu_view = getResources().getString(
						R.string.hardwareinfo_cpu_core_3);
				break;
			case 4:
				cpu_view = getResources().getString(
						R.string.hardwareinfo_cpu_core_4);
				break;
			case 6:
				cpu_view = getResources().getString(
						R.string.hardwareinfo_cpu_core_6);
				break;
			case 8:
				cpu_view = getResources().getString(
						R.string.hardwareinfo_cpu_core_8);
				break;
			default:
				cpu_view = getResources().getString(
						R.string.hardwareinfo_cpu_core_0);
				break;
			}
		}

		// Turns a frequency such as "1.8GB" into "1.8GHz" by swapping the B for an H and appending
		// z.
		hardinfo_bean.setCpu_pl(cpu_view
				+ " "
				+ HardwareInfo.getMaxCpuFreq(context).replace('B', 'H')
				+ "z");
		hardinfo_bean.setZnc(HardwareInfo.getTotalMemory(context));
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		// Height comes first, so a portrait 1080x1920 display is stored as "1920*1080".
		hardinfo_bean.setZpcc(metric.heightPixels + "*" + metric.widthPixels);

		// Index 0 is read as the front camera and index 1 as the rear; the setters receive only
		// the raw value, and only when it is non-null and non-empty.
		String[] camera_arr = HardwareInfo.getFrontVideoInfo();
		if (camera_arr[1] != null && camera_arr[1].length() > 0) {
			String rearCameraText = getResources().getString(
					R.string.hardwareinfo_camera_rear)
					+ camera_arr[1]
					+ getResources().getString(
							R.string.hardwareinfo_camera_megapixel);
			hardinfo_bean.setSxt_hz(camera_arr[1]);
		}

		if (camera_arr[0] != null && camera_arr[0].length() > 0) {
			String frontCameraText = getResources().getString(
					R.string.hardwareinfo_camera_fornt)
					+ camera_arr[0]
					+ getResources().getString(
							R.string.hardwareinfo_camera_megapixel);
			hardinfo_bean.setSxt_qz(camera_arr[0]);
		}
		int[] sd_arra = HardwareInfo.getSDCardData(context);
		if (sd_arra != null && sd_arra.length > 0) {
			int sdNum = 0;
			int sdNumw = 0;
			// Only a positive entry at index 0 or index 1 is taken; later entries and non-positive
			// values leave the variable at 0.
			for (int i = 0; i < sd_arra.length; i++) {
				if (sd_arra[i] > 0) {
					if (i == 0) {
						sdNumw = sd_arra[i];
					} else if (i == 1) {
						sdNum = sd_arra[i];
					}

				}
			}

			System.out.println("sdCard:" + sdNum + "      memoryCount:" + sdNumw);

			// 较小的作为内部存储，较大的作为外部存储
			if (sdNumw > sdNum) {
				int larger = sdNumw;
				int smaller = sdNum;
				sdNumw = smaller;
				sdNum = larger;
			}

			// With no positive internal value, the internal size comes from getMobileData instead.
			if (sdNumw == 0) {
				hardinfo_bean.setCc_nb(HardwareInfo.getMobileData(context));
			} else {
				hardinfo_bean.setCc_nb(St.getRAMSize(sdNumw));
			}
			// The external size is set only when nonzero, so a device that reports a single value
			// shows no external entry in the bean.
			if (sdNum != 0) {
				hardinfo_bean.setCc_wb(St.getRAMSize(sdNum));

			}
		}

		return hardinfo_bean;

	}

	private void initTopBar() {
		topBar = (TopBar) findViewById(R.id.topBar);
		// The right button does nothing; the left button closes this screen.
		topBar.setTopBarClickListener(new TopBarClickListener() {
			@Override
			public void rightBtnClick() {

			}

			@Override
			public void leftBtnClick() {

				HardwareInfoActivity.this.finish();

			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_hardware_info);
		initTopBar();
		// initView runs after setContentView because it looks up the list view in the inflated
		// layout.
		initView();
	}

	private void initView() {
		HardinfoBean hardinfo_bean = this.SettingView(HardwareInfoActivity.this);
		List<Map<String, Object>> mdata = getData(hardinfo_bean);
		ListView listview = (ListView) findViewById(R.id.hardinfo_listview);
		hardinfoAdapter = new HardinfoAdapter(getApplicationContext(), mdata);
		listview.setAdapter(hardinfoAdapter);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The adapter exists here because onCreate always creates it through initView.
		hardinfoAdapter.stop();
	}

	/**
	 * 获取数据
	 */
	private List<Map<String, Object>> getData(HardinfoBean bean) {

		// Rows go into the list in display order: basic info, storage, network, CPU usage, memory,
		// hardware and cameras, and each bar row (type 1) heads the rows that follow it.
		List<Map<String, Object>> mylist = new ArrayList<Map<String, Object>>();

		// ----手机信息

		Map<String, Object> bar_jiben_map = new HashMap<String, Object>();
		bar_jiben_map
				.put("name", getReString(R.string.hardinfo_bar_jiben));// 基本信息
		bar_jiben_map.put("type", 1);// bar
		mylist.add(bar_jiben_map);

		Map<String, Object> item_jx_map = new HashMap<String, Object>();
		item_jx_map
				.put("name", getReString(R.string.hardinfo_item_phone_type));
		item_jx_map.put("vaules", HardwareInfo.getModelName());
		item_jx_map.put("type", 2);// item
		mylist.add(item_jx_map);

		Map<String, Object> item_xtbb_map = new HashMap<String, Object>();
		item_xtbb_map.put("name", getReString(R.string.hardinfo_item_xtbb));
		item_xtbb_map.put("vaules", Build.VERSION.RELEASE);
		item_xtbb_map.put("type", 2);// item
		mylist.add(item_xtbb_map);

		Map<String, Object> bar_cp_map = new HashMap<String, Object>();
		bar_cp_map.put("name", getReString(R.string.hardinfo_bar_cpxx));
		bar_cp_map.put("type", 1);// bar
		mylist.add(bar_cp_map);

		// The external storage row uses St.getSDSizeString, not the Cc_wb size that SettingView
		// computed.
		String wb_str = St.getSDSizeString();// 外部储存空间

		Map<String, Object> item_wbcc_map = new HashMap<String, Object>();
		item_wbcc_map.put("name", getReString(R.string.hardinfo_item_wbcc));
		item_wbcc_map.put("vaules", wb_str);
		item_wbcc_map.put("type", 2);// item
		mylist.add(item_wbcc_map);

		String nb_str = St.getPhoneSizeString();// 内部储存空间

		Map<String, Object> item_nbcc_map = new HashMap<String, Object>();
		item_nbcc_map.put("name", getReString(R.string.hardinfo_item_nbcc));
		item_nbcc_map.put("vaules", nb_str);
		item_nbcc_map.put("type", 2);// item
		mylist.add(item_nbcc_map);

		long[] kx_arr = St.getSDFreeSize();// 获取可用空间
		long kx_len = 0;
		String kx_str = "";
		// Each nonzero running value is appended with a "GB" suffix, and every value after the
		// first is joined with "+" because the string then already ends in B; if all values are
		// zero the row shows an empty string.
		for (int i = 0; i < kx_arr.length; i++) {
			long freeSize = kx_arr[i];
			kx_len = (freeSize + kx_len) / 1024;
			if (kx_len != 0) {
				if (kx_str.endsWith("B")) {
					kx_str += ("+" + kx_len + "GB");
				} else {
					kx_str += (kx_len + "GB");
				}
			}
		}
		Map<String, Object> item_kyrl_map = new HashMap<String, Object>();
		item_kyrl_map.put("name", getReString(R.string.hardinfo_item_kykj));
		item_kyrl_map.put("vaules", kx_str);
		item_kyrl_map.put("type", 2);// item
		mylist.add(item_kyrl_map);

		// 网络信息
		Map<String, Object> bar_wl_map = new HashMap<String, Object>();
		bar_wl_map.put("name", getReString(R.string.hardinfo_bar_wlxx));
		bar_wl_map.put("type", 1);// bar
		mylist.add(bar_wl_map);

		Map<String, Object> item_mac_map = new HashMap<String, Object>();
		item_mac_map.put("name", getReString(R.string.hardinfo_item_mac));
		item_mac_map.put("vaules", HardwareInfo.getMac(this));
		item_mac_map.put("type", 2);// item
		mylist.add(item_mac_map);

		Map<String, Object> item_ip_map = new HashMap<String, Object>();
		item_ip_map.put("name", getReString(R.string.hardinfo_item_ip));
		item_ip_map.put("type", 2);// item
		item_ip_map.put(
				"vaules",
				Formatter.formatIpAddress(Integer.valueOf(HardwareInfo.getIp(this))));// IP
		mylist.add(item_ip_map);

		// CPU 使用率
		Map<String, Object> bar_cpu_map = new HashMap<String, Object>();
		bar_cpu_map.put("name", getReString(R.string.hardinfo_bar_cpu));
		bar_cpu_map.put("type", 1);// bar
		mylist.add(bar_cpu_map);

		String cpu_zy = "%.0f";
		cpu_zy = String.format(cpu_zy, HardwareInfo.getUsage());
		// The label rounds while the seek value truncates: a usage of 37.8 shows "38" but gives
		// seek 37.
		int cpu_zy_seek = (int) HardwareInfo.getUsage();
		String cpu_kx = "%.0f";
		// The free share is 100 minus getCpuUse, a separate call from the getUsage that gives the
		// used share.
		cpu_kx = String.format(cpu_kx, 100 - HardwareInfo.getCpuUse());
		Map<String, Object> item_cpu_map = new HashMap<String, Object>();
		item_cpu_map.put("cpuzy",
				(getString(R.string.hardinfo_item_cpu_zy) + cpu_zy
						+ getString(R.string.percent_sign)));
		item_cpu_map.put("cpukx",
				(getString(R.string.hardinfo_item_cpu_kx) + cpu_kx
						+ getString(R.string.percent_sign)));
		item_cpu_map.put("seek", cpu_zy_seek + "");// item
		item_cpu_map.put("type", 3);// item
		mylist.add(item_cpu_map);

		// 内存使用率
		float znc_mb = St.toInteger(bean.getZnc());
		float kxnc_mb = St.removeDv(HardwareInfo.getFreeMemory(this));
		// Example: a 2048 MB total with 512 MB free gives 1536 MB used, 25% free and 75% used, and
		// the used share also drives the seek bar.
		float yync_mb = znc_mb - kxnc_mb;
		float kxnc_bfb = (kxnc_mb / znc_mb) * 100;
		float yync_bfb = 100 - kxnc_bfb;

		Map<String, Object> item_nc_map = new HashMap<String, Object>();
		item_nc_map.put("yync",
				(getString(R.string.hardinfo_item_yync) + " "
						+ (int) (yync_bfb) + getString(R.string.percent_sign)));
		item_nc_map.put("kxnc",
				(getString(R.string.hardinfo_item_kync) + " "
						+ (int) (kxnc_bfb) + getString(R.string.percent_sign)));
		item_nc_map.put("seek", (int) yync_bfb);// item
		// With the ".00" pattern, 2048 MB formats as "2.00GB", while totals under 1 GB lose the
		// leading zero, e.g. 512 MB gives ".50GB".
		DecimalFormat df = new DecimalFormat(".00");
		item_nc_map.put(
				"znc",
				(getString(R.string.hardinfo_item_znc)
						+ df.format(znc_mb / 1024) + "GB"));
		item_nc_map.put("type", 4);// item
		mylist.add(item_nc_map);

		// 硬件信息
		Map<String, Object> bar_yj_map = new HashMap<String, Object>();
		bar_yj_map.put("name", getReString(R.string.hardinfo_bar_yjtx));// 硬件信息
		bar_yj_map.put("type", 1);// bar
		mylist.add(bar_yj_map);

		Map<String, Object> item_cpu_type_map = new HashMap<String, Object>();
		item_cpu_type_map
				.put("name", getReString(R.string.hardinfo_item_cputype));// CPU类型
		item_cpu_type_map.put("vaules", CPUControl.getCpuHardware());
		item_cpu_type_map.put("type", 2);// item
		mylist.add(item_cpu_type_map);

		Map<String, Object> item_cpu_zp_map = new HashMap<String, Object>();
		item_cpu_zp_map.put("name", getReString(R.string.hardinfo_item_cpu_zp));// CPU主频
		item_cpu_zp_map.put("vaules", bean.getCpu_pl());
		item_cpu_zp_map.put("type", 2);
		mylist.add(item_cpu_zp_map);

		Map<String, Object> item_screen_size_map = new HashMap<String, Object>();
		item_screen_size_map.put("name",
				getReString(R.string.hardinfo_item_screen_size));// 屏幕大小
		item_screen_size_map.put(
				"vaules",
				HardwareInfo.getScreenSize(getWindowManager())
						+ getString(R.string.hardinfo_inch));
		item_screen_size_map.put("type", 2);// item
		mylist.add(item_screen_size_map);

		DisplayMetrics metric = new DisplayMetrics();
		Map<String, Object> item_fbl_map = new HashMap<String, Object>();
		item_fbl_map.put("name", getReString(R.string.hardinfo_item_fbl));// 分辨率
		item_fbl_map.put("vaules", bean.getZpcc());
		item_fbl_map.put("type", 2);// item
		mylist.add(item_fbl_map);

		SensorManager sMgr = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		// 方向传感器
		Sensor sensor_fxcgq = sMgr.getDefaultSensor(Sensor.TYPE_ORIENTATION);
		String fxcgq = "";// 是否支持方向传感器
		// A null default orientation sensor means the device has none, so the "not supported"
		// string is shown.
		if (sensor_fxcgq != null) {
			fxcgq = getReString(R.string.hardinfo_values_zc);
		} else {
			fxcgq = getReString(R.string.hardinfo_values_bzc);
		}

		Map<String, Object> item_znz_map = new HashMap<String, Object>();
		item_znz_map.put("name", getReString(R.string.hardinfo_item_znz));
		item_znz_map.put("vaules", fxcgq);
		item_znz_map.put("type", 2);// item
		mylist.add(item_znz_map);

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		Map<String, Object> item_xsmd_map = new HashMap<String, Object>();
		item_xsmd_map.put("name", getReString(R.string.hardinfo_item_xsmd));// 像素密度
		item_xsmd_map
				.put("vaules", metrics.densityDpi + "PPI");
		item_xsmd_map.put("type", 2);// item
		mylist.add(item_xsmd_map);
		// CAMERA

		// 后置摄像头信息
		String Sxt_hz = "";// 是否支持后置摄像头
		boolean sxt_b_hz = isSupportHz_sxt();
		if (sxt_b_hz) {
			Sxt_hz = getString(R.string.hardinfo_values_zc);
		} else {
			Sxt_hz = getString(R.string.hardinfo_values_bzc);
		}
		Map<String, Object> item_hzsxt_map = new HashMap<String, Object>();
		item_hzsxt_map.put("name", getReString(R.string.hardinfo_item_hzsxt));
		item_hzsxt_map.put("vaules", Sxt_hz);// 是否支持
		// Type 5 lets the adapter draw the rear camera row with its own layout, while the front
		// camera row below stays a plain type 2 row.
		item_hzsxt_map.put("type", 5);// item

		mylist.add(item_hzsxt_map);

		// 前置摄像头信息
		String Sxt_qz = "";// 是否支持前置摄像头
		boolean sxt_b_qz = isSupportQz_sxt();
		if (sxt_b_qz) {
			Sxt_qz = getString(R.string.hardinfo_values_zc);
		} else {
			Sxt_qz = getString(R.string.hardinfo_values_bzc);
		}
		Map<String, Object> item_qzsxt_map = new HashMap<String, Object>();
		item_qzsxt_map.put("name", getReString(R.string.hardinfo_item_qzsxt));
		item_qzsxt_map.put("vaules", Sxt_qz);// 是否支持
		item_qzsxt_map.put("type", 2);// item

		mylist.add(item_qzsxt_map);

		Map<String, Object> item_fxcgq_map = new HashMap<String, Object>();
		item_fxcgq_map.put("name", getReString(R.string.hardinfo_item_fxgyq));
		// Reuses the orientation sensor answer computed for the compass row.
		item_fxcgq_map.put("vaules", fxcgq);
		item_fxcgq_map.put("type", 2);// item
		mylist.add(item_fxcgq_map);

		return mylist;
	}

	/**
	 * Resolves a string resource through the current Resources, so it reflects the locale that the
	 * app has set.
	 */
	private String getReString(int id) {
		return getResources().getString(id);
	}

	@SuppressLint("NewApi")
	private boolean isSupportQz_sxt() {
		// 是否支持前置摄像头
		boolean sxt_b_qz = false;
		// A single CameraInfo is refilled for each camera index; any front-facing camera sets the
		// flag, and with no cameras the result is false.
		Camera.CameraInfo info = new Camera.CameraInfo();
		int cameraCount = Camera.getNumberOfCameras();
		for (int i = 0; i < cameraCount; i++) {
			Camera.getCameraInfo(i, info);
			if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
				sxt_b_qz = true;
			}
		}
		return sxt_b_qz;
	}

	@SuppressLint("NewApi")
	private boolean isSupportHz_sxt() {
		// 是否支持后置摄像头
		boolean sxt_b_hz = false;
		// Same scan as isSupportQz_sxt, but it matches back-facing cameras.
		Camera.CameraInfo info = new Camera.CameraInfo();
		int cameraCount = Camera.getNumberOfCameras();
		for (int i = 0; i < cameraCount; i++) {
			Camera.getCameraInfo(i, info);
			if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
				sxt_b_hz = true;
			}
		}
		return sxt_b_hz;
	}

}
