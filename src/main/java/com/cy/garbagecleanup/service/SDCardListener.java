/*
 * Watches a directory tree for APK files by putting one SingleFileObserver on each directory under
 * the root, since a FileObserver does not follow subdirectories. Each child forwards events with
 * the full path to the outer onEvent. For access or creation of a path ending in "apk", onEvent
 * saves the path under "path" in default preferences and adds it to FileSearchService's list if it
 * is not already there. The tree is read once in startWatching, so the set of observed directories
 * stays fixed until stopWatching and another startWatching.
 */
package com.cy.garbagecleanup.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.FileObserver;

import com.cy.common.St;
import com.cy.garbagecleanup.bean.FileDataBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * 
 * monitor the sdcard file change 递归初始化出FileObserver,响应访问和创建事件来得到apk文件的地址
 */
public class SDCardListener extends FileObserver
{
	// 各目录的观察者
	private List<SingleFileObserver> mObservers;
	private String mpath;
	private int mMask;
	private Context mContext;
	public static String apk_path; 
	private SharedPreferences sp;
	
	public SDCardListener(String path, Context context)
	{
		this(path, ALL_EVENTS);
		mContext = context;
		sp = St.getDefaultSP(mContext);
	}

	@SuppressWarnings("deprecation")
	public SDCardListener(String path, int mask)
	{
		super(path, mask);
		mpath = path;
		mMask = mask;
	}

	/**
	 * 递归初始化出各子目录的FileObserver并开始监听
	 */
	public void startWatching()
	{
		// A non-null list marks watching as started, so repeat calls do nothing; stopWatching
		// resets it to null so that watching can start again.
		if (mObservers != null)
			return;
		mObservers = new ArrayList<SingleFileObserver>();

		Stack<String> stack = new Stack<String>();
		stack.push(mpath);
		// Depth-first walk with a stack. An unreadable directory still gets an observer, but
		// listFiles returns null and no children are added.
		while(!stack.isEmpty())
		{
			String parent = stack.pop();
			mObservers.add(new SingleFileObserver(parent, mMask));
			File path = new File(parent);
			File[] files = path.listFiles();
			if (null == files) continue;
			for (File f:files)
			{
				if (f.isDirectory() && !f.getName().equals(".") && !f.getName().equals("..")) {
					stack.push(f.getPath());
				}
			}
		}
		for (int i = 0; i < mObservers.size(); i++)
		{
			SingleFileObserver sfo = mObservers.get(i);
			sfo.startWatching();
		}
	}

	@Override
	public void stopWatching()
	{
		if (mObservers == null)
			return;

		for (int i = 0; i < mObservers.size(); i++)
		{
			SingleFileObserver sfo = mObservers.get(i);
			sfo.stopWatching();
		}
		mObservers.clear();
		mObservers = null;
	}

	@Override
	public void onEvent(int event, String path)
	{
		switch (event)
		{
		case FileObserver.ACCESS:
		case FileObserver.CREATE:
			if(path.endsWith("apk")){
				apk_path = path;
				sp.edit().putString("path", apk_path).commit();
				 List<FileDataBean> apkData = FileSearchService.getApkData();

				FileDataBean bean = new FileDataBean(new File(apk_path), "apk");
				// Duplicates are judged by FileDataBean's equals.
				if(!apkData.contains(bean)){
					apkData.add(bean);
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 监听单个文件或文件夹
	 */
	class SingleFileObserver extends FileObserver
	{
		String mpath;

		public SingleFileObserver(String path)
		{
			this(path, ALL_EVENTS);
			mpath = path;
		}

		@SuppressWarnings("deprecation")
		public SingleFileObserver(String path, int mask)
		{
			super(path, mask);
			mpath = path;
		}

		@Override
		public void onEvent(int event, String path)
		{
			// For example, /sdcard/Download plus a.apk becomes /sdcard/Download/a.apk.
			String newPath = mpath + "/" + path;
			SDCardListener.this.onEvent(event, newPath);
		}
	}
}
