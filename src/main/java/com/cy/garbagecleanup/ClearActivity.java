/*
 * Scan screen with three spinning indicators for memory, cache and packages. A background thread
 * walks the running processes, adds an AppInfoBean for every package that resolves to the static
 * ncbeans list, sums memory into size and reports progress to the main-thread handler with message
 * codes 1 to 5. The stages run as a chain: the scan thread starts hcThread, which starts
 * apkThread, which opens GroupListActivity and finishes this screen. hcThread and apkThread scan
 * nothing; they only stop their spinners and pass control on.
 */
package com.cy.garbagecleanup;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.memory.R;
import com.cy.garbagecleanup.bean.AppInfoBean;
import com.cy.garbagecleanup.view.TopBar;
import com.cy.garbagecleanup.view.TopBarClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ClearActivity extends RootActivity implements View.OnClickListener {
	/**
	 * Static, so the lists outlive this activity; only ncbeans is filled here.
	 */
	public static List<AppInfoBean> ncbeans=new ArrayList<AppInfoBean>();
	public static List<AppInfoBean> hcbeans=new ArrayList<AppInfoBean>();
	public static List<AppInfoBean> apkbeans= new ArrayList<AppInfoBean>();
	private Handler mHandler;
	private ImageView apkImageView,hcImageView,ncProcess;
	private TextView itemTextView,rubbishSize;
	private TopBar topBar;
	/**
	 * Running total of dalvikPrivateDirty values, which Android reports in kB; it is written by
	 * the scan thread and read by the handler.
	 */
	private int size;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_clear);
		// Codes: 1 shows the app label being scanned, 2 shows the total, and 3, 4 and 5 stop the
		// memory, cache and package spinners.
		mHandler = new Handler(){

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				case 1:
					itemTextView.setText(getResources().getString(R.string.clear_activity_saoming)+msg.obj);
					break;
				case 2:
					rubbishSize.setText(size+"");
					break;
				case 3:
					ncProcess.clearAnimation();
					ncProcess.setImageResource(R.drawable.scan_icon_over);
					break;
				case 4:
					hcImageView.clearAnimation();
					hcImageView.setImageResource(R.drawable.scan_icon_over);
					break;
				case 5:
					apkImageView.clearAnimation();
					apkImageView.setImageResource(R.drawable.scan_icon_over);
					break;

				default:
					break;
				}
			}

		};
		initTopBar();
		Button stop = (Button) findViewById(R.id.clear_stop_btn);
		stop.setOnClickListener(this);
		ncProcess = (ImageView) findViewById(R.id.clear_neicun_progress_img);
		hcImageView = (ImageView) findViewById(R.id.clear_huancun_progress_img);
		apkImageView = (ImageView) findViewById(R.id.clear_apk_progress_img);
		itemTextView = (TextView) findViewById(R.id.clear_activity_always_item_tv);
		rubbishSize = (TextView) findViewById(R.id.clear_main_rubshsize_tv);
		getProcessInfo();
	}

	private void initTopBar() {
		topBar = (TopBar) findViewById(R.id.clear_activity_topBar);
		topBar.setTopBarClickListener(new TopBarClickListener() {
			@Override
			public void rightBtnClick() {
			}
			@Override
			public void leftBtnClick() {
				finish();
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		default:
			break;

		}
	}
	/**
	 * A Thread can be started only once; each stage thread is started by the previous stage, and
	 * getProcessInfo is called once per activity.
	 */
	private Thread hcThread=new Thread(new Runnable() {
		
		@Override
		public void run() {
			mHandler.sendEmptyMessage(4);
			apkThread.start();
		}
	});
	private Thread apkThread=new Thread(new Runnable() {
		
		@Override
		public void run() {
			mHandler.sendEmptyMessage(5);
			// Last link of the chain: opens the result list and closes this screen.
			startActivity(new Intent(ClearActivity.this, GroupListActivity.class));
			finish();
		}
	});

	private void getProcessInfo(){
		ncProcess.setImageResource(R.drawable.scan_icon_loading);
		ncProcess.startAnimation(getRotateAnim());
		hcImageView.setImageResource(R.drawable.scan_icon_loading);
		hcImageView.startAnimation(getRotateAnim());
		apkImageView.setImageResource(R.drawable.scan_icon_loading);
		apkImageView.startAnimation(getRotateAnim());
		Thread thread=new Thread(new Runnable() {

			@Override
			public void run() {
				PackageManager pm = getPackageManager();
				List<ApplicationInfo> listApplicationInfos = pm.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
				Collections.sort(listApplicationInfos, new ApplicationInfo.DisplayNameComparator(pm));
				ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
				List<ActivityManager.RunningAppProcessInfo> appProcessInfos = am.getRunningAppProcesses();
				//此处获取内存信息
				for (ActivityManager.RunningAppProcessInfo appProcessInfo : appProcessInfos) {
					int pid = appProcessInfo.pid;
					String packageNames[] = appProcessInfo.pkgList;
					// Every package in a process gets its own bean with that process's memory; the
					// total counts each process once, with its first package.
					for (int i = 0; i < packageNames.length; i++) {
						try {
							// A name that cannot be resolved is skipped; if it is the first
							// package, that process's memory is never added to the total.
							ApplicationInfo ainfo = pm.getApplicationInfo(packageNames[i], PackageManager.GET_UNINSTALLED_PACKAGES);
							AppInfoBean appInfoBean=new AppInfoBean();
							appInfoBean.setIcon(ainfo.loadIcon(pm));
							appInfoBean.setAppName(""+ainfo.loadLabel(pm));
							appInfoBean.setCb(true);
							appInfoBean.setJy(true);
							appInfoBean.setPackageName(packageNames[i]);
							appInfoBean.setPackageName(ainfo.packageName);
							appInfoBean.setImportance(appProcessInfo.importance);
							Message message= new Message();
							message.what=1;
							message.obj=ainfo.loadLabel(pm);
							mHandler.sendMessage(message);
							// 读取某进程的内存信息  
							int[] myMempid = new int[] { pid };
							Debug.MemoryInfo[] memoryInfo = am.getProcessMemoryInfo(myMempid);
							//dalvikPrivateDirty值为dvm中解释器分配的内存
							appInfoBean.setSize(memoryInfo[0].dalvikPrivateDirty);
							ncbeans.add(appInfoBean);
							// Example: a process listing packages a and b with dalvikPrivateDirty
							// 500 yields two beans of size 500 each, while the total grows by 500
							// only once.
							if (memoryInfo.length >= 1 && i == 0) {
								size=size+memoryInfo[0].dalvikPrivateDirty;
								// The handler reads size when it handles the message, so it may
								// show a later total than the one at sending time.
								mHandler.sendEmptyMessage(2);
							}
						} catch (PackageManager.NameNotFoundException e) {
							e.printStackTrace();
						}

					}
				}
				// Sent after every process is scanned; the cache stage then starts.
				mHandler.sendEmptyMessage(3);
				hcThread.start();
			}
		});
		thread.start();
	}
	/**
	 * Loads a new Animation on each call, so each of the three indicators gets its own instance.
	 */
	private Animation getRotateAnim(){
		return AnimationUtils.loadAnimation(ClearActivity.this, R.anim.infinite_rotate);
	}
}
