/*
 * Builds one MemorysInfo per running process from the ActivityManager list passed in, filling pid,
 * process name, app label, private memory and a system flag. The constructor takes the
 * PackageManager, ActivityManager and a default icon from the context. getAllMemory sets
 * isRunningGetAllMemory to true for the length of its loop and back to false before returning, and
 * filterApp decides which apps count as non-system.
 */
package com.cy.garbagecleanup.logic;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.app.memory.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 正在运行的进程信息获取类
 *
 */
public class MemoryInfoProvider {
	//是否正在加载所有进程
	public boolean isRunningGetAllMemory;
	private PackageManager packageManager;
	//手机默认图标
	private Drawable defaultIcon;
	private ActivityManager activityManager;
	private Random random = new Random();

	public MemoryInfoProvider(Context context){
		defaultIcon = context.getResources().getDrawable(R.drawable.ic_launcher);
		packageManager=context.getPackageManager();
		activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
	}

	/**
	 * 加载所有正在运行的进程
	 */
	public List<MemorysInfo> getAllMemory(List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfos) {
		//初始化一个集合用来装置获得的运行进程信息
		List<MemorysInfo> memoryInfos = new ArrayList<MemorysInfo>();
		ArrayList<Integer> ids = new ArrayList<Integer>();
		isRunningGetAllMemory = true;
		for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcessInfos) {
			//将每个进程对象存入集合
			MemorysInfo memoryInfo = new MemorysInfo();
			int id = runningAppProcessInfo.pid;
			ids.add(id);
			memoryInfo.setId(id);
			// The process name is used as the package name; when no installed package has exactly
			// that name, the lookup throws, the exception is dropped and applicationInfo stays
			// null.
			String packageName = runningAppProcessInfo.processName;
			ApplicationInfo applicationInfo = null;
			try {
				applicationInfo = this.packageManager.getPackageInfo(packageName, 0).applicationInfo;
			} catch (Exception e) {}
			memoryInfo.setPackageName(packageName);
			//获得程序的名字
			try {
				// With a null applicationInfo this throws, and the catch falls back to the process
				// name, marks the record as a system process and leaves its memory unset.
				String name = applicationInfo.loadLabel(this.packageManager).toString();
				memoryInfo.setName(name);
				// Memory use: the process's private memory in KB, as the activity manager reports it.
				memoryInfo.setMemory(activityManager.getProcessMemoryInfo(new int[] { id })[0].getTotalPrivateDirty());
				// The flag is the inverse of filterApp: a system app that was never updated gives
				// false there and so is marked system.
				memoryInfo.setSystemProcess(!filterApp(applicationInfo));
			} catch (Exception e) {
				e.printStackTrace();
				//这个程序不在packagemanager 内的信息，默认给系统
				memoryInfo.setName(packageName);
				memoryInfo.setSystemProcess(true);
			}
			memoryInfos.add(memoryInfo);
		}
		int[] inIds = new int[ids.size()];
		for(int i=0;i<inIds.length;i++){
			inIds[i] = ids.get(i);
		}
		isRunningGetAllMemory = false;
		return memoryInfos;
	}

	/**
	 * 判断是不是应该过滤掉的程序
	 * @param applicationInfo
	 * @return true 用户程序或升级过的系统程序
	 */
	public static boolean filterApp(ApplicationInfo applicationInfo){
		// Null info returns false. Flags with FLAG_UPDATED_SYSTEM_APP return true, flags without
		// FLAG_SYSTEM return true, and FLAG_SYSTEM alone returns false.
		if(applicationInfo!=null){
			if((applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)!=0){//升级系统程序
				return true;
			}else if((applicationInfo.flags&ApplicationInfo.FLAG_SYSTEM )==0){//用户程序
				return true;
			}

		}
		return false;
	}
}
