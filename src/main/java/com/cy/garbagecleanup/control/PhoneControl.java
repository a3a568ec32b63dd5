/*
 * Looks up installed and running apps through the platform's package and activity managers and
 * turns them into AppInfoBean objects with label, icon, importance, memory, size and stored usage
 * counts. A single shared instance is reached through getInstance, which also replaces the static
 * context and reloads the usage rows from DbCleanUp on every call, so it must run before any other
 * method. The two managers are created lazily from that context. Package sizes come from the
 * hidden getPackageSizeInfo call made by reflection, whose observer reports back asynchronously;
 * the size methods wait on a latch for that report.
 */
package com.cy.garbagecleanup.control;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.Debug;
import android.os.RemoteException;

import com.cy.common.Common;
import com.cy.common.DbCleanUp;
import com.cy.common.Json;
import com.cy.common.St;
import com.cy.garbagecleanup.bean.AppInfoBean;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * 操控应用管理程序，和手机管理程序的软件
 */
public class PhoneControl {
	// 程序包管理器
	private PackageManager pm;
	/**
	 * Created on first use by getAM from whichever context getInstance stored last.
	 */
	private ActivityManager am;
	// 上下文管理器
	private static Context mContext;
	private static PhoneControl control;
	/**
	 * Usage rows with pkgname, opencount and lasttime keys, matched against package names in
	 * getApplicationInfo2Bean; refreshed on each getInstance call.
	 */
	private static Json[] dbData;

	private PhoneControl() {
	}

	/**
	 * The instance is created once, but each call swaps in the given context and re-reads dbData.
	 */
	public static PhoneControl getInstance(Context context) {
		mContext = context;
		if (control == null) {
			control = new PhoneControl();
		}
		dbData = DbCleanUp.getAppCount();
		return control;
	}

	public PackageManager getPM() {
		if (pm == null) {
			pm = mContext.getPackageManager();
		}
		return pm;
	}

	public ActivityManager getAM() {
		if (am == null) {
			am = (ActivityManager) mContext
					.getSystemService(Context.ACTIVITY_SERVICE);
		}
		return am;
	}

	/**
	 * 通过包名获取该应用的应用参数
	 * 
	 * @param packageName
	 * @param flag
	 * @return
	 */
	public ApplicationInfo getApplicationInfo(String packageName, int flag) {
		try {
			return getPM().getApplicationInfo(packageName, flag);
		} catch (PackageManager.NameNotFoundException e) {
			// On an unknown package an empty ApplicationInfo is returned, so callers get a null
			// packageName rather than an exception.
			return new ApplicationInfo();
		}
	}

	public ApplicationInfo getApplicationInfo(String packageName) {
		try {
			return getPM().getApplicationInfo(packageName,
					PackageManager.GET_UNINSTALLED_PACKAGES);
		} catch (PackageManager.NameNotFoundException e) {
			return new ApplicationInfo();
		}
	}

	/**
	 * 将应用参数转换为JavaBean
	 * 
	 * @param ainfo
	 *            : 应用参数
	 * @param appProcessInfo
	 *            : 进程参数
	 * @param isChose
	 *            : 是否选中
	 * @return: 应用各项参数的JavaBean
	 */
	public AppInfoBean getApplicationInfo2Bean(ApplicationInfo ainfo,
			ActivityManager.RunningAppProcessInfo appProcessInfo, boolean isChose) {
		AppInfoBean appInfoBean = new AppInfoBean();
		appInfoBean.setIcon(ainfo.loadIcon(getPM()));
		appInfoBean.setAppName(ainfo.loadLabel(getPM()).toString());
		appInfoBean.setCb(isChose);
		appInfoBean.setJy(isChose);
		appInfoBean.setPackageName(ainfo.packageName);
		appInfoBean.setImportance(appProcessInfo.importance);
		// Size is the process's dalvikPrivateDirty value scaled by 1.5 and truncated to int: if
		// St.toFloat yields 1000, the size is 1500.
		appInfoBean.setSize((int) (St
				.toFloat(getMemoryInfos(appProcessInfo.pid)[0].dalvikPrivateDirty) * 1.5f));
		return appInfoBean;
	}

	/**
	 * 将应用参数转换成JavaBean
	 * 
	 * @param ainfo
	 *            : 应用参数
	 * @return: 应用各项参数的JavaBean
	 */
	@SuppressLint("NewApi")
	public AppInfoBean getApplicationInfo2Bean(ApplicationInfo ainfo) {
		final AppInfoBean appInfoBean = new AppInfoBean();
		try {
			appInfoBean.setAppName(ainfo.loadLabel(getPM()).toString());
			appInfoBean.setPackageName(ainfo.packageName);
			appInfoBean
					.setFirstTime(getPackageInfo(ainfo.packageName).firstInstallTime);
			// getPackageSizeInfo is not public API, so it is looked up by reflection; if the
			// lookup or call fails the catch below leaves the size unset.
			Method method = PackageManager.class.getMethod("getPackageSizeInfo",
					String.class, IPackageStatsObserver.class);
			method.invoke(getPM(), ainfo.packageName,
					new IPackageStatsObserver.Stub() {
						@Override
						public void onGetStatsCompleted(PackageStats pStats,
								boolean succeeded) throws RemoteException {
							appInfoBean.setSize(pStats.codeSize);
						}
					});
		} catch (NoSuchMethodException | IllegalAccessException
				| IllegalArgumentException | InvocationTargetException e) {
		}
		// Logs the app name with the APK file size from publicSourceDir.
		St.writeLog(appInfoBean.getAppName()
				+ ""
				+ St.getMB(new File(ainfo.publicSourceDir).length()));
		// Every row is scanned even after a match; if a package appears twice, the later row's
		// count and last time win. A non-numeric opencount throws NumberFormatException out of
		// this method.
		for (int i = 0; i < dbData.length; i++) {
			Json j = dbData[i];
			String pkgName = j.getString("pkgname");
			int count = Integer.valueOf(j.getString("opencount"));
			if (ainfo.packageName.equals(pkgName)) {
				appInfoBean.setCount(count);
				St.writeLog(appInfoBean.getAppName() + "" + count);
			}
			long lasttime = j.getLong("lasttime");
			if (ainfo.packageName.equals(pkgName)) {
				appInfoBean.setUseLastTime(lasttime);
			}
		}
		return appInfoBean;
	}

	/**
	 * Returns codeSize in a bean; if reflection fails before the callback, size stays at its
	 * default 0.
	 */
	public ProcessSizeBean getProcessSize(ApplicationInfo ainfo) {
		final ProcessSizeBean sizeBean = new ProcessSizeBean();
		final CountDownLatch filled = new CountDownLatch(1);
		try {
			Method method = PackageManager.class.getMethod("getPackageSizeInfo",
					String.class, IPackageStatsObserver.class);
			method.invoke(getPM(), ainfo.packageName,
					new IPackageStatsObserver.Stub() {
						@Override
						public void onGetStatsCompleted(PackageStats pStats,
								boolean succeeded) throws RemoteException {
							sizeBean.size = pStats.codeSize;
							filled.countDown();
						}
					});
			// The size may come later, on another thread: the bean is returned once it is filled.
			filled.await();
		} catch (NoSuchMethodException | IllegalAccessException
				| IllegalArgumentException | InvocationTargetException | InterruptedException e) {
		}
		return sizeBean;
	}

	/**
	 * Mutable holder that lets the anonymous observer hand its result back to the waiting caller.
	 */
	class ProcessSizeBean {
		long size;
	}

	public PackageInfo getPackageInfo(String packageName) {
		try {
			return getPM().getPackageInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			return new PackageInfo();
		}
	}

	/**
	 * 获取应用大小
	 * 
	 * @param packageName
	 * @return
	 */
	public synchronized long getAppSize(final String packageName) {
		final CountDownLatch filled = new CountDownLatch(1);
		try {
			Method method = PackageManager.class.getMethod("getPackageSizeInfo",
					String.class, IPackageStatsObserver.class);
			method.invoke(getPM(), packageName, new IPackageStatsObserver.Stub() {
				@Override
				public void onGetStatsCompleted(PackageStats pStats,
						boolean succeeded) throws RemoteException {
					codeSize = pStats.codeSize;
					St.writeLog(packageName + "codeSize" + codeSize);
					filled.countDown();
				}
			});
			// The size may come later, on another thread; one call at a time sets codeSize.
			filled.await();
		} catch (NoSuchMethodException | IllegalAccessException
				| IllegalArgumentException | InvocationTargetException | InterruptedException e) {
			return -1;
		}
		return codeSize;
	}

	/**
	 * Written by the observer in getAppSize and read after the latch releases; synchronized on the
	 * method keeps concurrent calls from mixing values.
	 */
	private long codeSize;

	/**
	 * 获取手机运行进程参数，如内存大小等
	 * 
	 * @param pid
	 * @return
	 */
	public Debug.MemoryInfo[] getMemoryInfos(int pid) {
		// getProcessMemoryInfo returns one entry per pid passed, so index 0 is this pid's info.
		return getAM().getProcessMemoryInfo(new int[] { pid });
	}

	/**
	 * 获取运行中的应用泡
	 * 
	 * @return
	 */
	public List<ActivityManager.RunningAppProcessInfo> getRunningAppProcessInfos() {
		return getAM().getRunningAppProcesses();
	}

	/**
	 * 获取运行中的进程大小总和
	 * 
	 * @return
	 */
	public float getRunningAppProcessSize() {
		long psize = 0;
		List<ActivityManager.RunningAppProcessInfo> appProcessInfos = getRunningAppProcessInfos();
		for (int i = 0; i < appProcessInfos.size(); i++) {
			ActivityManager.RunningAppProcessInfo info = appProcessInfos.get(i);
			String[] pkglist = info.pkgList;
			for (int j = 0; j < pkglist.length; j++) {
				ApplicationInfo ainfo = getApplicationInfo(pkglist[j]);
				ProcessSizeBean sizeBean = getProcessSize(ainfo);
				psize = psize + sizeBean.size;
			}
		}
		return St.toFloat(St.getMB(psize));
	}

	/**
	 * 获取去除系统应用的运行进程
	 * */
	public List<ActivityManager.RunningAppProcessInfo> getAppProcessInfoExceptSystem() {
		List<ActivityManager.RunningAppProcessInfo> rAppInfo = getRunningAppProcessInfos();
		for (int i = 0; i < rAppInfo.size(); i++) {
			String[] pkglist = rAppInfo.get(i).pkgList;
			for (int j = 0; j < pkglist.length; j++) {
				ApplicationInfo ainfo = getApplicationInfo(pkglist[j]);
				if (!Common.checkUserApp(ainfo)) {
					rAppInfo.remove(i);
					// 移除后重新检查当前位置的进程
					i--;
					break;
				}
			}
		}
		return rAppInfo;
	}

	/**
	 * 读取安装了的所有应用程序
	 * 
	 * @return
	 */
	public List<ApplicationInfo> getInstalledApp() {
		return getPM().getInstalledApplications(0);
	}

	/**
	 * 获得不是系统级别的所有应用包信息
	 * 
	 * @return
	 */
	public List<ApplicationInfo> getInstalledAppNoSystem() {
		List<ApplicationInfo> applist = getInstalledApp();
		List<ApplicationInfo> app;
		if (applist == null || applist.size() < 1) {
			app = new ArrayList<ApplicationInfo>();
			return app;
		} else {
			app = new ArrayList<ApplicationInfo>();
			for (int i = 0; i < applist.size(); i++) {
				if (Common.checkUserApp(applist.get(i))) {
					app.add(applist.get(i));
				}
			}
			return app;
		}
	}

	/**
	 * 获取安装的非系统应用列表
	 * 
	 * @return: 返回应用的JavaBean 的列表
	 */
	public List<AppInfoBean> getInstalledAppNoSystemBean() {
		List<ApplicationInfo> applist = getInstalledAppNoSystem();
		List<AppInfoBean> beanlist = new ArrayList<AppInfoBean>();
		for (int i = 0; i < applist.size(); i++) {
			beanlist.add(getApplicationInfo2Bean(applist.get(i)));
		}
		return beanlist;
	}

}
