/*
 * Reads /proc/cpuinfo and turns it into a key-to-value map, mainly to get its "Hardware" entry.
 * getCpuInfo writes an "abi:" line first and then joins every cpuinfo line with "=" as a line
 * separator. getCPUString2Map splits on "=" and then on ":". getCpuHardware looks up the result.
 */
package com.cy.garbagecleanup.control;

import android.os.Build;

import com.cy.common.St;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class CPUControl {

	/**
	 * 获取CPU信息
	 * 
	 * @return
	 */
	public static String getCpuInfo() {
		StringBuffer sb = new StringBuffer();
		sb.append("abi: ").append(Build.CPU_ABI).append("\n");
		// 先判断文件存在
		if (new File("/proc/cpuinfo").exists()) {
			try {
				BufferedReader br = new BufferedReader(new FileReader(
						new File("/proc/cpuinfo")));
				String aLine;
				while ((aLine = br.readLine()) != null) {
					// "=" marks line ends for the split in getCPUString2Map, so a cpuinfo value
					// that itself contains "=" is cut there.
					sb.append(aLine + "=");
				}
				if (br != null) {
					br.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return sb.toString();
	}

	/**
	 * 获取CPU信息字符串转成Map类型
	 * 
	 * @return
	 */
	public static Map<String, String> getCPUString2Map() {
		Map<String, String> info = null;
		String cpuInfo = getCpuInfo();
		if (St.isStringNull(cpuInfo)) {
			return null;
		}

		String[] str_arr = cpuInfo.split("=");
		if (str_arr == null || str_arr.length < 1) {
			return null;
		}
		info = new HashMap<String, String>();

		for (int i = 0; i < str_arr.length; i++) {
			// 再以：分割，否则后面出错
			String[] str_arr_info = str_arr[i].split(":");

			// A line without a value ("power management:") splits into one part only.
			if (str_arr_info[0] == null || str_arr_info[0].length() <= 0
					|| str_arr_info.length < 2 || str_arr_info[1].length() <= 0) {
				continue;
			}

			info.put(str_arr_info[0].trim(), str_arr_info[1].trim());
		}

		// 没有CPU信息时返回null
		if (info.size() < 1) {
			info = null;
		}
		return info;
	}

	/**
	 * 获取CPU信息Hardware，有些手机无法获取到CPU信息
	 * 
	 * @return
	 */
	public static String getCpuHardware() {
		Map<String, String> map = getCPUString2Map();
		St.writeLog("hardware======" + map);
		// Gives "" when no map could be built, and null when the map has no "Hardware" key.
		return (map == null ? "" : map.get("Hardware"));
	}
}
