/*
 * Stands in for the system's activity manager in Robolectric tests, so the cleaning code under
 * test sees installed apps running as background processes, each with a memory size, and a total
 * and available memory. A test calls reset first, then run once per fake process, and the static
 * maps feed the shadowed getProcessMemoryInfo and killBackgroundProcesses. A kill records the
 * package and adds that process's memory to the shared MemoryInfo, so later reads of available
 * memory show what was freed. idleUntil drives the main looper while cleaning work on other
 * threads finishes.
 */
package com.cy.garbagecleanup;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Debug;
import android.os.Process;

import com.cy.common.St;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Test input for the cleaning jobs: installed apps running as background processes, each with
 * its memory (Debug.MemoryInfo, which Robolectric's ShadowActivityManager leaves out), and the
 * available memory that grows by a process's memory when it is killed.
 */
@Implements(ActivityManager.class)
public class ShadowRunningProcesses extends ShadowActivityManager {
	/**
	 * Memory per pid in KB, read by getProcessMemoryInfo and by a kill; static, so it outlives a
	 * single test until reset clears it.
	 */
	private static final Map<Integer, Integer> kbOfPid = new HashMap<Integer, Integer>();
	/**
	 * Lets a kill, which only knows the package name, find the pid and so the KB to give back.
	 */
	private static final Map<String, Integer> pidOfPackage = new HashMap<String, Integer>();
	/**
	 * Every process currently reported, this app's foreground process included; setProcesses
	 * always gets a fresh copy of it.
	 */
	private static final List<ActivityManager.RunningAppProcessInfo> running = new ArrayList<ActivityManager.RunningAppProcessInfo>();
	/** Packages killed, in order. */
	public static final List<String> killed = new ArrayList<String>();
	/**
	 * Null until the first reset, which is why a kill checks it before adding memory.
	 */
	private static ActivityManager.MemoryInfo memory;

	private static ShadowActivityManager am() {
		Application app = RuntimeEnvironment.getApplication();
		return shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE));
	}

	/**
	 * Only this app runs (in the foreground, as it always does while it cleans); usedPercent of the
	 * total memory (St.getTotalMemory) is in use.
	 */
	public static void reset(float usedPercent) {
		kbOfPid.clear();
		pidOfPackage.clear();
		killed.clear();
		memory = new ActivityManager.MemoryInfo();
		memory.totalMem = St.getTotalMemory();
		// With reset(60), availMem is 40% of the total; the product is computed in floating point
		// and then truncated to a long.
		memory.availMem = (long) (memory.totalMem * (100 - usedPercent) / 100);
		am().setMemoryInfo(memory);
		// Also clears running, which the three clear calls above leave alone, and leaves this app
		// as the only process.
		stopAll();
	}

	/** Installs the user app pkg named label and runs it as a cached process using kb KB. */
	public static void run(String pkg, String label, int pid, int kb) {
		PackageInfo info = new PackageInfo();
		info.packageName = pkg;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = pkg;
		info.applicationInfo.nonLocalizedLabel = label;
		// Installs the package so the code under test can find it, and its label, through the
		// package manager.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
		ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(pkg, pid, new String[] { pkg });
		process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
		running.add(process);
		kbOfPid.put(pid, kb);
		pidOfPackage.put(pkg, pid);
		// Pushes the whole list again, so processes from earlier run calls stay reported.
		am().setProcesses(new ArrayList<ActivityManager.RunningAppProcessInfo>(running));
	}

	/** The other processes end (they were killed): only this app runs. */
	public static void stopAll() {
		running.clear();
		String self = RuntimeEnvironment.getApplication().getPackageName();
		ActivityManager.RunningAppProcessInfo app = new ActivityManager.RunningAppProcessInfo(self, Process.myPid(), new String[] { self });
		app.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
		running.add(app);
		am().setProcesses(new ArrayList<ActivityManager.RunningAppProcessInfo>(running));
	}

	/** Runs the main looper's due messages until done says so, waiting up to 10 s for other threads. */
	public static void idleUntil(BooleanSupplier done) {
		// 1000 rounds of 10 ms sleep make a limit of about 10 s; done is checked after each idle
		// so work the looper has just run counts.
		for (int i = 0; i < 1000; i++) {
			ShadowLooper.idleMainLooper();
			if (done.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				// An interrupt fails the test rather than letting the wait end early.
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("timed out");
	}

	@Implementation
	protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
		// Builds one entry per requested pid; a pid never given to run reports 0 KB instead of
		// failing.
		Debug.MemoryInfo[] infos = new Debug.MemoryInfo[pids.length];
		for (int i = 0; i < pids.length; i++) {
			infos[i] = new Debug.MemoryInfo();
			Integer kb = kbOfPid.get(pids[i]);
			infos[i].dalvikPrivateDirty = kb == null ? 0 : kb;
		}
		return infos;
	}

	@Override
	@Implementation
	protected void killBackgroundProcesses(String packageName) {
		// Keeps the base shadow's own bookkeeping for kills before adding this class's records.
		super.killBackgroundProcesses(packageName);
		killed.add(packageName);
		// Removing the package makes a second kill of it record the name again but free no more
		// memory.
		Integer pid = pidOfPackage.remove(packageName);
		if (pid != null && memory != null) {
			// KB becomes bytes: a 20000 KB process adds 20,480,000 bytes to availMem.
			memory.availMem += kbOfPid.get(pid) * 1024L;
		}
	}
}
