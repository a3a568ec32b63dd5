/*
 * Walks a directory tree recursively. It collects files whose names end with any extension listed
 * in the search beans, and directories whose names start with "com.", which are tagged "app".
 * Results build up in one list owned by the instance and returned by every getFile call, including
 * the recursive ones. Calling getFile again on the same instance therefore adds to the earlier
 * results. A depth of -1 or 0 means no limit.
 */
package com.cy.garbagecleanup.control;

import android.content.Context;

import com.cy.common.St;
import com.cy.garbagecleanup.bean.FileDataBean;
import com.cy.garbagecleanup.bean.FileSearchBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileLoopSearch {
	private List<FileSearchBean> mData;
	private List<FileDataBean> mFileList = new ArrayList<FileDataBean>();
	private int _deep;

	public FileLoopSearch(List<FileSearchBean> list) {
		init(list, -1);
	}

	public FileLoopSearch(List<FileSearchBean> list, int deep, Context context) {
		init(list, deep);
	}

	private void init(List<FileSearchBean> list, int deep) {
		_deep = deep;
		mData = list;
	}

	public List<FileDataBean> getFile(File file) {
		File[] fileArray = file.listFiles();
		if (fileArray != null) {

			for (File f : fileArray) {
				if (f.isFile()) {
					for (int i = 0; i < mData.size(); i++) {
						FileSearchBean bean = mData.get(i);
						String[] exarr = bean.getExArr();
						for (int j = 0; j < exarr.length; j++) {
							String ex = exarr[j];
							if (ex.length() == 0 || ex.equalsIgnoreCase(getFileEx(f))) {
								St.writeLog("ex.length == null");
							}
							// Matching is a case-insensitive suffix test. An empty extension
							// matches every file, and a file that matches several extensions or
							// beans is added once for each match.
							if (f.getName().toUpperCase().endsWith(ex.toUpperCase())) {
								mFileList.add(new FileDataBean(f, bean.getFileType()));
							}
							if (f.getName().toUpperCase().endsWith("JPG") || f.getName().toUpperCase().endsWith("PNG")) {
								St.writeLog("FileLoopSearch" + "=================" + f.getName());
							}
						}

					}
				} else {
					if (f.getName().startsWith("com.")) {
						mFileList.add(new FileDataBean(f, "app"));
					}
					// A directory that is too deep is still checked for the "com." prefix, but its
					// contents are not searched.
					if (!isTooDeep(f)) {
						getFile(f);
					}
				}
			}
			return mFileList;
		} else {
			return mFileList;
		}
	}

	/**
	 * 获取文件后缀名（从第一个点开始）
	 * 
	 * @param f
	 * @return
	 */
	private String getFileEx(File f) {
		String name = f.getName();
		int point = name.indexOf('.');
		int end = name.length();
		// The extension starts at the first dot, so "a.tar.gz" gives ".tar.gz" and "README" gives
		// "".
		return point < 0 ? "" : name.substring(point, end);
	}

	/**
	 * 深度
	 * 
	 * @param f
	 * @return
	 */
	private boolean isTooDeep(File f) {
		if (_deep < 1) {
			return false;
		}
		St.OutPutLog(f.getAbsolutePath());
		// Counts path segments, including the empty one before the leading slash. For example,
		// "/storage/emulated/0" splits into 4 parts, so with _deep 3 it counts as too deep.
		int count = f.getAbsolutePath().split("/").length;
		if (count > _deep) {
			return true;
		} else {
			return false;
		}
	}
}
