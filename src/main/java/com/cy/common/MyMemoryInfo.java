/*
 * Measures and frees device memory through ActivityManager, using the Context passed to the
 * constructor. The kill methods list running app processes and ask the system to kill their
 * background packages. They then total dalvikPrivateDirty from getProcessMemoryInfo into an
 * estimate of memory freed. One variant runs on a worker thread and posts its result to a Handler
 * as message 10086. Other methods count killable processes, read available memory and total memory
 * from /proc/meminfo, turn the two into a percentage, and fill in toast text.
 */
package com.cy.common;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.Handler;
import android.os.Message;
import android.os.Process;

import com.app.memory.R;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;
import java.util.Random;

public class MyMemoryInfo {
	private Context mContext;

	public MyMemoryInfo(Context mContext) {
		this.mContext = mContext;
	}

	// 关闭进程
	public int killProcesses() {
		ActivityManager activityManager = (ActivityManager) mContext
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> infos = activityManager
				.getRunningAppProcesses();
		// pids gets an entry for every listed process, including ones that are not killed, so the
		// memory query below covers all of them.
		int[] pids = new int[infos.size()];
		for (int i = 0; i < infos.size(); i++) {
			String[] pkgs = infos.get(i).pkgList;
			pids[i] = infos.get(i).pid;
			for (String pkg : pkgs) {
				// Packages belonging to this app are skipped so the app does not kill itself;
				// every other package in each process's pkgList is asked to stop.
				if (!pkg.equals(mContext.getPackageName()))
					activityManager.killBackgroundProcesses(pkg);
			}
		}
		Debug.MemoryInfo[] minfos = activityManager.getProcessMemoryInfo(pids);
		// dalvikPrivateDirty is in kB, so scaling by 1.5 and dividing by 1024 gives roughly MB,
		// e.g. 20480 kB gives 30720 / 1024 = 30.
		float size = 0.0F;
		// 只按第一个进程的内存估算释放量
		return (int) ((size + St.toFloat(minfos[0].dalvikPrivateDirty) * 1.5F) / 1024.0F);
	}

	/**
	 * 关闭进程（=====启动线程监听,防止界面卡顿======）
	 * 
	 * @param handler
	 *            回调到主线程进行UI操纵
	 */
	public void killProcesses(final Handler handler) {
		// A new thread does the listing and killing so the caller's thread is not blocked; the
		// result comes back through handler.
		new Thread(new Runnable() {
			@Override
			public void run() {
				ActivityManager activityManager = (ActivityManager) mContext
						.getSystemService(Context.ACTIVITY_SERVICE);
				List<ActivityManager.RunningAppProcessInfo> infos = activityManager
						.getRunningAppProcesses();
				int[] pids = new int[infos.size()];
				for (int i = 0; i < infos.size(); i++) {
					String[] pkgs = infos.get(i).pkgList;
					pids[i] = infos.get(i).pid;
					// Processes named system and com.android.phone are never killed, but their pid
					// was already stored, so their memory is still counted below.
					if (infos.get(i).processName.equals("system"))
						continue;
					if (infos.get(i).processName.equals("com.android.phone"))
						continue;
					// A higher importance value means a less important process, so only packages
					// of processes ranked below service level are killed.
					if (infos.get(i).importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE) {
						for (String pkg : pkgs) {
							activityManager.killBackgroundProcesses(pkg);
						}
					}
				}
				Debug.MemoryInfo[] minfos = activityManager
						.getProcessMemoryInfo(pids);
				int size = 0;
				for (Debug.MemoryInfo minfo : minfos) {
					// The compound assignment truncates to int after each step, e.g. 100 kB adds
					// 150.
					size += minfo.dalvikPrivateDirty * 1.5F;
				}
				size = size / 1024;

				// Receivers recognise this result by what 10086; obj holds the MB estimate as a
				// boxed Integer and is handled on the handler's own thread.
				Message msg = handler.obtainMessage();
				msg.what = 10086;
				msg.obj = size;
				handler.sendMessage(msg);
			}
		}).start();
	}

	/**
	 * 测试直接关闭进程
	 */
	public int testkill() {
		ActivityManager activityManager = (ActivityManager) mContext
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> infos = activityManager
				.getRunningAppProcesses();
		int[] pids = new int[infos.size()];
		for (int i = 0; i < infos.size(); i++) {
			String[] pkgs = infos.get(i).pkgList;
			pids[i] = infos.get(i).pid;
			for (String pkg : pkgs) {
				if (!pkg.equals(mContext.getPackageName()))
					activityManager.killBackgroundProcesses(pkg);
			}

		}
		// Unlike the other kill methods, this sums every process's dalvikPrivateDirty without the
		// 1.5 factor; integer division turns kB into MB, e.g. 3000 kB returns 2.
		Debug.MemoryInfo[] minfos = activityManager.getProcessMemoryInfo(pids);
		int size = 0;
		for (Debug.MemoryInfo minfo : minfos) {
			size += minfo.dalvikPrivateDirty;
		}
		size = size / 1024;
		return size;
	}

	// 可关闭的应用进程数
	public int getAppProcessCount() {
		int count = 0;
		ActivityManager activityManager = (ActivityManager) mContext
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> infos = activityManager
				.getRunningAppProcesses();
		// Nothing is killed here; a process counts only if it passes all four filters below.
		for (int i = 0; i < infos.size(); i++) {
			if (infos.get(i).processName.equals("system"))
				continue;
			if (infos.get(i).processName.equals("com.android.phone"))
				continue;
			// UIDs below Process.FIRST_APPLICATION_UID belong to system components, not installed
			// apps.
			if (infos.get(i).uid < Process.FIRST_APPLICATION_UID)
				continue;
			// Any name containing android is excluded, which also covers com.android.phone.
			if (infos.get(i).processName.contains("android"))
				continue;
			St.writeLog("\ufffd\u01f7\ufffd\ufffd\ufffd\u03f5\u0373\ufffd\ufffd\ufffd" + infos.get(i).processName);
			count++;
		}
		return count;
	}

	public long getAvailableMemory() {

		ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();

		activityManager.getMemoryInfo(memoryInfo);

		// availMem is in bytes, so dividing by 1024 gives kB, the unit getAllMemorySize returns.
		long memUnused = memoryInfo.availMem / 1024L;// 可用内存

		St.writeLog("\ufffd\ufffd\ufffd\ufffd\ufffd\u06b4\ufffd==================" + memUnused);
		
		return memUnused;
	}

	public long getAllMemorySize() {

		String path = "/proc/meminfo";
		long mTotal;
		String content = null;

		BufferedReader br = null;

		try {
			// Only the first line of /proc/meminfo is read, which holds the MemTotal entry.
			br = new BufferedReader(new FileReader(path), 8);
			String line = br.readLine();
			if (line != null) {
				content = line;
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		// The number lies between the colon and the first k of the kB unit: MemTotal:  2048000 kB
		// trims to 2048000.
		int begin = content.indexOf(':');
		int end = content.indexOf('k');
		mTotal = Integer.parseInt(content.substring(begin + 1, end).trim());

		St.writeLog("\ufffd\ufffd\ufffd\u06b4\ufffd============" + mTotal);

		return mTotal;

	}

	/**
	 * 获取可用内存与总内存的比例
	 */
	public float memoryPercent() {
		// Both values are in kB, so no conversion is needed: 512000 available of 2048000 total
		// gives 51200000 / 2048000 = 25.
		long allMemory = getAllMemorySize();
		long aliveMemory = getAvailableMemory();

		return (int) (aliveMemory * 100 / allMemory);
	}

	/**
	 * 获取Toast 显示需要的信息
	 */
	public String getToastMessage(int clearSize) {
		Random random = new Random();
		String res = mContext.getResources().getString(R.string.appwidget_toast);
		// A clearSize of zero or below is replaced by a random figure from 100 to 199 before being
		// formatted into appwidget_toast.
		return String.format(res, clearSize <= 0 ? String.valueOf(random.nextInt(100) + 100) : String.valueOf(clearSize));

	}
}
