/*
 * Scans external storage for APK files on each start and broadcasts the accumulated list under
 * FILE_APK_ACTION. onStartCommand gives FileLoopSearch only the apk search and walks the storage
 * root on a new thread. Each apk-typed result not already in the static apkBeans list is added,
 * and saomiaojindu is set after the broadcast. The service also starts SystemStateCheck, which
 * begins only once per process.
 */
package com.cy.garbagecleanup.service;

import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.IBinder;
import android.provider.MediaStore;

import com.cy.common.St;
import com.cy.garbagecleanup.bean.FileDataBean;
import com.cy.garbagecleanup.bean.FileSearchBean;
import com.cy.garbagecleanup.control.FileLoopSearch;
import com.cy.garbagecleanup.reciver.SystemStateCheck;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FileSearchService extends Service{
	public static boolean saomiaojindu=false;
	
	public static  String FILE_APK_ACTION="com.cy.garbage.apk_file";
	public static  String FILE_PIC_ACTION="com.cy.garbage.pic_file";
	public static  String FILE_MUSIC_ACTION="com.cy.garbage.music_file";
	public static  String FILE_MOVIE_ACTION="com.cy.garbage.movie_file";
	public static  String FILE_APP_ACTION="com.cy.garbage.app_file";

	//文件列表
	private static List<FileDataBean> fileData=null;
	/**
	 * Shared by all starts and scans and returned as is by getApkData. The scan thread holds this
	 * list's lock while it adds to it and broadcasts.
	 */
	private static  List<FileDataBean> apkBeans =new ArrayList<FileDataBean>();

	private Cursor cursor;

	FileLoopSearch fileLoopSearch ;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	
	@Override
	public void onCreate() {
		SystemStateCheck.startStateCheck(this);
		super.onCreate();
	}
	
//	_display_name：文件名
//	latitude：文件经纬度
//	longitude ：文件经纬度
//	_id:文件标识id
	private static final String[] STORE_IMAGES = {
		MediaStore.Images.Media.DISPLAY_NAME,
		MediaStore.Images.Media.LATITUDE,
		MediaStore.Images.Media.LONGITUDE,
		MediaStore.Images.ImageColumns._ID
	};

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		List<FileSearchBean> fileSearchBeans = new ArrayList<FileSearchBean>();
		String[] apk_exArr = { "apk" };
		FileSearchBean apkbean = new FileSearchBean(apk_exArr, "apk");
		fileSearchBeans.add(apkbean);
		String[] music_exArr = { "WAV", "APE", "FLAC", "WMA", "OGG", "MP3" };
		FileSearchBean musicbean = new FileSearchBean(music_exArr, "music");
		String[] pic_exArr = { "BMP", "PCX", "PNG", "JPEG", "GIF", "TIFF" };
		FileSearchBean picbean = new FileSearchBean(pic_exArr, "pic");
		String[] movie_exArr = { "RMVB", "AVI", "RM", "3GP", "MKV", "MP4" };
		FileSearchBean moviebean = new FileSearchBean(movie_exArr, "moive");


		fileLoopSearch = new FileLoopSearch(fileSearchBeans, -1, this);
		// The scan walks all of external storage, so it runs off the main thread. Each start
		// launches another scan; the scans take their turns and list each APK once.
		new Thread(new Runnable() {

			@Override
			public void run() {
				synchronized (apkBeans) {
					St.writeLog("sd\ufffd\ufffd\u013f\u00bc"+ Environment.getExternalStorageDirectory());

					fileData = fileLoopSearch.getFile(Environment
							.getExternalStorageDirectory());

					for (int i = 0; i < fileData.size(); i++) {
						// Duplicates are detected through FileDataBean equality via contains,
						// which walks the whole list for each result.
						if(fileData.get(i).getFileType().equals("apk") && !apkBeans.contains(fileData.get(i))){
							apkBeans.add(fileData.get(i));
						}
					}
					Intent intent=new Intent(FILE_APK_ACTION);
					// The whole accumulated list goes into the intent, not just what this scan
					// found.
					intent.putExtra("apkdata", (Serializable)apkBeans);
					sendBroadcast(intent);
					// Becomes true only here, after the first scan finishes. Nothing in this
					// service sets it back.
					saomiaojindu=true;
				}
			}
		}).start();

		// The call in onCreate already started the check, so this one does nothing once the
		// handler exists.
		SystemStateCheck.startStateCheck(this);
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}

	/**
	 * Returns the shared list itself, not a copy. Scan threads add to it while holding its lock.
	 */
	public static List<FileDataBean> getApkData() {
		return apkBeans;
	}

}
