/*
 * Measures storage use: media sizes come from querying MediaStore for file paths and adding up
 * each file's length, app size from the APK paths of all installed packages, and capacities from
 * StatFs block counts. The held Activity supplies both the managed cursors and the package
 * manager. Internal figures read the data directory; external ones read the external storage
 * directory and return -1 when it is not mounted.
 */
package com.cy.garbagecleanup.control;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;

import com.cy.common.St;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhoneSpaceControl {

	private Activity activity;

	public PhoneSpaceControl(Activity activity) {
		super();
		this.activity = activity;
	}


	/**
	 * 扫描手机视频文件大小
	 * 
	 * @return
	 */
	@SuppressWarnings("deprecation")
	public long getMovieSize() {
		// 视频
		Uri movieuri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
		String[] moviestrarr = { MediaStore.Video.Media.DATA };
		// 游标操作
		Cursor movieCursor = activity.managedQuery(movieuri, moviestrarr, null,
				null, null);
		St.writeLog("movieCursor============" + movieCursor.getColumnCount());
		// 视频
		int movieindex = movieCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
		List<String> moviepaths = new ArrayList<String>();
		// Paths are collected first and measured afterwards, so the cursor is only read once.
		while (movieCursor.moveToNext()) {
			moviepaths.add(movieCursor.getString(movieindex));
		}
		long moviesize = 0;
		// 视频
		for (int i = 0; i < moviepaths.size(); i++) {
			File f = new File(moviepaths.get(i));
			moviesize = moviesize + f.length();
			St.writeLog("" + f.getName());
			St.writeLog("视频文件个数===========" + moviepaths.size());
		}
		St.writeLog("moviesize  long  ==============" + moviesize);
		return moviesize;
	}

	/**
	 * 扫描手机音频文件
	 * 
	 * @return
	 */
	@SuppressWarnings("deprecation")
	public long getMusicSize() {
		Uri music = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
		String[] musicstrarr = { MediaStore.Audio.Media.DATA };
		// 游标操作
		Cursor musicCursor = activity.managedQuery(music, musicstrarr, null,
				null, null);
		int musicindex = musicCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
		List<String> musicpaths = new ArrayList<String>();
		while (musicCursor.moveToNext()) {
			musicpaths.add(musicCursor.getString(musicindex));
		}
		long musicsize = 0;
		// 音频
		for (int i = 0; i < musicpaths.size(); i++) {
			File f = new File(musicpaths.get(i));
			St.writeLog("" + f.getName());
			musicsize = musicsize + f.length();
		}
		St.writeLog("musicsize  long  ==============" + musicsize);
		return musicsize;
	}

	/**
	 * 扫描手机图片文件
	 * 
	 * @return
	 */
	@SuppressWarnings("deprecation")
	public long getPicSize() {
		Uri picuri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		String[] proj = { MediaStore.Images.Media.DATA };
		// 游标操作
		Cursor picCursor = activity
				.managedQuery(picuri, proj, null, null, null);
		int actual_image_column_index = picCursor
				.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		List<String> paths = new ArrayList<String>();
		while (picCursor.moveToNext()) {
			paths.add(picCursor.getString(actual_image_column_index));
		}
		long picsize = 0;
		// 图片
		for (int i = 0; i < paths.size(); i++) {
			File f = new File(paths.get(i));
			St.writeLog("" + f.getName());
			picsize = picsize + f.length();
		}
		St.writeLog("picsize  long  ==============" + picsize);
		return picsize;
	}

	/**
	 * 遍历系统应用程序
	 */
	public long getAppSize() {
		long app = 0;
		List<ApplicationInfo> ainfos = activity.getPackageManager()
				.getInstalledApplications(0);
		for (int i = 0; i < ainfos.size(); i++) {
			File f = new File(ainfos.get(i).publicSourceDir);
			app = app + f.length();
		}
		return app;
	}

	/**
	 * 手机内存判断
	 * */
	public long getAvailableInternalMemorySize() {
		File path = Environment.getDataDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		// Bytes are blocks times block size, both long: 1000 blocks of 4096 bytes give 4,096,000.
		return availableBlocks * blockSize;
	}

	/**
	 * 手机内存总容量
	 * */
	public long getTotalInternalMemorySize() {
		File path = Environment.getDataDirectory();
		St.writeLog(path + "");
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		long totalBlocks = stat.getBlockCount();
		return totalBlocks * blockSize;
	}

	/**
	 * 判断是否有内存储存卡
	 * 
	 * @return
	 */
	public boolean externalMemoryAvailable() {
		return android.os.Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED);
	}

	/**
	 * 内存卡的可用存储容量
	 * */
	@SuppressWarnings("deprecation")
	public long getAvailableExternalMemorySize() {
		if (externalMemoryAvailable()) {
			File path = Environment.getExternalStorageDirectory();
			StatFs stat = new StatFs(path.getPath());
			long blockSize = stat.getBlockSize();
			long availableBlocks = stat.getAvailableBlocks();
			return availableBlocks * blockSize;
		} else {
			// -1 marks an unmounted card so it is not confused with a full one.
			return -1;
		}
	}

	/**
	 * 内存存储的总容量
	 * */
	@SuppressWarnings("deprecation")
	public long getTotalExternalMemorySize() {
		if (externalMemoryAvailable()) {
			File path = Environment.getExternalStorageDirectory();
			StatFs stat = new StatFs(path.getPath());
			long blockSize = stat.getBlockSize();
			long totalBlocks = stat.getBlockCount();
			St.writeLog(path + "" + totalBlocks * blockSize);
			return totalBlocks * blockSize;
		} else {
			return -1;
		}
	}

	/**
	 * 统计已经使用的容量
	 * 
	 * @return
	 */
	public long getfile(File f) {
		long size = 0;
		File file = f.getParentFile();
		if (file != null) {
			size = getfile(file);
		} else {
			StatFs stat = new StatFs(f.getPath());
			long blockSize = stat.getBlockSize();
			long totalBlocks = stat.getBlockCount();
			size = totalBlocks * blockSize;
		}
		St.writeLog("getfile" + size + "filepath" + f.getPath());
		return size;
	}
}
