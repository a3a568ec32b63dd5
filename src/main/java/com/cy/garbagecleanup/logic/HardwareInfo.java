/*
 * Static readers for device facts: CPU cores, frequency and load come from /sys and /proc files,
 * memory from ActivityManager, storage through PhoneSpaceControl and StorageUtil, cameras by
 * opening each one, network from WifiManager and screen size from display metrics. Each call reads
 * afresh and keeps no state. File and camera readers fall back to 1, 0 or "" when their source
 * can't be read.
 */
package com.cy.garbagecleanup.logic;

import android.app.ActivityManager;
import android.content.Context;
import android.hardware.Camera;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.cy.common.StorageUtil;
import com.cy.garbagecleanup.control.PhoneSpaceControl;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 手机硬件信息: CPU, memory, storage, cameras, network and screen.
 */
public class HardwareInfo {

	/**
	 * CPU核数: the cpu0, cpu1 ... entries under /sys/devices/system/cpu, 1 when they can't be read.
	 */
	public static int getNumCores() {
		File[] files = new File("/sys/devices/system/cpu/").listFiles();
		if (files == null) {
			return 1;
		}
		// Matches whole names only, so cpu0 and cpu7 count while cpufreq and cpuidle don't.
		Pattern cpu = Pattern.compile("cpu[0-9]+");
		int count = 0;
		for (File f : files) {
			if (cpu.matcher(f.getName()).matches()) {
				count++;
			}
		}
		return count < 1 ? 1 : count;
	}

	/**
	 * CPU最大频率, given as a size text ("1.50 GB") that the caller turns into "GHz"; the
	 * cpufreq value is in kHz.
	 */
	public static String getMaxCpuFreq(Context context) {
		long khz = 0;
		try {
			BufferedReader reader = new BufferedReader(new FileReader(
					"/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"));
			// An empty file gives null from readLine, caught as NullPointerException, so khz stays
			// 0.
			khz = Long.parseLong(reader.readLine().trim());
			reader.close();
		} catch (IOException | NumberFormatException | NullPointerException e) {
		}
		// kHz to Hz: 1500000 kHz becomes 1500000000, which the formatter prints as a size text.
		return Formatter.formatFileSize(context, khz * 1000);
	}

	private static ActivityManager.MemoryInfo getMemoryInfo(Context context) {
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
		am.getMemoryInfo(info);
		return info;
	}

	/**
	 * 总内存, MB as plain digits.
	 */
	public static String getTotalMemory(Context context) {
		// Bytes to MB with integer division: 2147483648 gives 2048.
		return String.valueOf(getMemoryInfo(context).totalMem / 1024 / 1024);
	}

	/**
	 * 可用内存, MB with its unit ("512 MB").
	 */
	public static String getFreeMemory(Context context) {
		return getMemoryInfo(context).availMem / 1024 / 1024 + " MB";
	}

	/**
	 * 摄像头像素: [front, rear] in megapixels of the largest picture size, "" where there is no
	 * such camera or it can't be opened.
	 */
	public static String[] getFrontVideoInfo() {
		String[] result = { "", "" };
		Camera.CameraInfo info = new Camera.CameraInfo();
		// A camera that throws on open or on reading its parameters is skipped, leaving its slot
		// as it was; with several cameras of one facing, the last one read wins.
		for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
			Camera.getCameraInfo(i, info);
			long pixels = 0;
			try {
				Camera camera = Camera.open(i);
				List<Camera.Size> sizes = camera.getParameters()
						.getSupportedPictureSizes();
				camera.release();
				for (int j = 0; sizes != null && j < sizes.size(); j++) {
					// Cast to long before multiplying, so the product is computed in long; 4000 x
					// 3000 = 12000000, printed as "12.0" below.
					pixels = Math.max(pixels, (long) sizes.get(j).width
							* sizes.get(j).height);
				}
			} catch (RuntimeException e) {
				continue;
			}
			String megapixel = String.format(Locale.US, "%.1f", pixels / 1000000f);
			if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
				result[0] = megapixel;
			} else {
				result[1] = megapixel;
			}
		}
		return result;
	}

	/**
	 * 存储容量 in MB: [internal, external], the external one 0 without a mounted card.
	 */
	public static int[] getSDCardData(Context context) {
		int[] sizes = new int[2];
		PhoneSpaceControl space = new PhoneSpaceControl(null);
		sizes[0] = (int) (space.getTotalInternalMemorySize() / 1024 / 1024);
		if (space.externalMemoryAvailable()) {
			sizes[1] = (int) StorageUtil.getTotalExternalMemorySize();
		}
		return sizes;
	}

	/**
	 * 手机内部存储容量 as a size text.
	 */
	public static String getMobileData(Context context) {
		return Formatter.formatFileSize(context, new PhoneSpaceControl(null).getTotalInternalMemorySize());
	}

	public static String getModelName() {
		return Build.MODEL;
	}

	private static WifiInfo getWifiInfo(Context context) {
		WifiManager wifi = (WifiManager) context.getApplicationContext()
				.getSystemService(Context.WIFI_SERVICE);
		return wifi.getConnectionInfo();
	}

	public static String getMac(Context context) {
		return getWifiInfo(context).getMacAddress();
	}

	/**
	 * The wifi IP address as the decimal text of its int form.
	 */
	public static String getIp(Context context) {
		return String.valueOf(getWifiInfo(context).getIpAddress());
	}

	/**
	 * CPU使用率 in percent: the busy share of all CPU time since boot (/proc/stat), 0 when it
	 * can't be read.
	 */
	public static float getUsage() {
		try {
			BufferedReader reader = new BufferedReader(new FileReader("/proc/stat"));
			String[] toks = reader.readLine().trim().split("\\s+");
			reader.close();
			long total = 0;
			// toks[0] is the "cpu" label, so summing starts at 1; the first line of /proc/stat
			// totals all CPUs, and splitting on runs of whitespace handles the double space after
			// the label.
			for (int i = 1; i < toks.length; i++) {
				total += Long.parseLong(toks[i]);
			}
			// idle and iowait
			long idle = Long.parseLong(toks[4]) + Long.parseLong(toks[5]);
			// Example: fields summing to 1000 with idle 700 and iowait 100 give 100 * 200 / 1000 =
			// 20 percent.
			return total > 0 ? 100f * (total - idle) / total : 0;
		} catch (IOException | RuntimeException e) {
			return 0;
		}
	}

	public static float getCpuUse() {
		return getUsage();
	}

	/**
	 * 屏幕尺寸 in inches, one decimal.
	 */
	public static String getScreenSize(WindowManager windowManager) {
		DisplayMetrics metrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(metrics);
		// Pixel count over dots per inch gives inches per side; 1080/400 = 2.7 and 1920/400 = 4.8
		// give a diagonal of about 5.5 inches.
		double width = metrics.widthPixels / metrics.xdpi;
		double height = metrics.heightPixels / metrics.ydpi;
		// Locale.US keeps the decimal point a dot in every locale.
		return String.format(Locale.US, "%.1f", Math.sqrt(width * width + height * height));
	}
}
