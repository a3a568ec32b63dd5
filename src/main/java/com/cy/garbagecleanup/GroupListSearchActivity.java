/*
 * Scans for cleanable items on a chain of worker threads and reports to the handler passed in by
 * GroupListActivity. ncThread walks the running processes, collecting the memory items and a
 * running memory total, then sends message 3. GroupListActivity starts hcThread on 3; hcThread
 * adds one system-rubbish entry, sends 4 and starts apkThread. apkThread lists APK files, flags
 * those whose app name matches an installed app, then sends 5. The three lists are filled by these
 * threads and handed over through the getters after each completion message.
 */
package com.cy.garbagecleanup;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Debug;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.app.memory.R;
import com.cy.garbagecleanup.adapter.MyExpandableListAdapter;
import com.cy.garbagecleanup.bean.ApkBean;
import com.cy.garbagecleanup.bean.AppInfoBean;
import com.cy.garbagecleanup.bean.FileDataBean;
import com.cy.garbagecleanup.callback.MyActivityLife;
import com.cy.garbagecleanup.control.AnimationHelper;
import com.cy.garbagecleanup.control.PhoneControl;
import com.cy.garbagecleanup.fragment.ApkManagerFragment;
import com.cy.garbagecleanup.service.FileSearchService;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 一键清理的GroupListActivity的子,进行搜索
 */
public class GroupListSearchActivity implements MyActivityLife {

	private Activity mActivity;
	private ImageView ncProcess, hcImageView, apkImageView;
	
	/**
	 * Running memory total in KB, sent as message 2 after each counted process.
	 */
	private double headerSize;

	private PhoneControl phoneControl;

	private Thread ncThread;

	private List<AppInfoBean> ncbeans = new ArrayList<AppInfoBean>();
	private List<AppInfoBean> hcbeans = new ArrayList<AppInfoBean>();
	private List<AppInfoBean> apkbeans = new ArrayList<AppInfoBean>();

	private Handler mHandler;
	
	public GroupListSearchActivity(Activity activity, Handler handler) {
		this.mActivity = activity;
		this.mHandler = handler;
	}

	@Override
	public void MyOnCreate() {
		phoneControl = PhoneControl.getInstance(mActivity);
		initView();
		getProcessInfo();
	}

	private void initView() {
		ncProcess = (ImageView) mActivity.findViewById(R.id.clear_neicun_progress_img);
		hcImageView = (ImageView) mActivity.findViewById(R.id.clear_huancun_progress_img);
		apkImageView = (ImageView) mActivity.findViewById(R.id.clear_apk_progress_img);
	}

	/** 获取进程信息 **/
	private void getProcessInfo() {
		// All three spinners start together; GroupListActivity stops each one when its completion
		// message arrives.
		ncProcess.setImageResource(R.drawable.scan_icon_loading);
		ncProcess.startAnimation(AnimationHelper.getRotateAnim(mActivity));
		hcImageView.setImageResource(R.drawable.scan_icon_loading);
		hcImageView.startAnimation(AnimationHelper.getRotateAnim(mActivity));
		apkImageView.setImageResource(R.drawable.scan_icon_loading);
		apkImageView.startAnimation(AnimationHelper.getRotateAnim(mActivity));
		ncThread = new Thread(new Runnable() {
			public void run() {
				// 获取运行的后台程序
				List<ActivityManager.RunningAppProcessInfo> appProcessInfos = phoneControl.getRunningAppProcessInfos();
				// Each process may list several packages, so one process can yield several items
				// and several progress messages.
				for (int k = 0; k < appProcessInfos.size(); k++) {
					ActivityManager.RunningAppProcessInfo appProcessInfo = appProcessInfos.get(k);
					// 将appProcessInfo的包名数组全部取出
					String[] pkglist = appProcessInfo.pkgList;
					// 将应用的包名、pid、进程名交给phoneControl来封装成一个对象
					for (int i = 0; i < pkglist.length; i++) {
						ApplicationInfo ainfo = phoneControl.getApplicationInfo(pkglist[i]);
						boolean flag = true;
						AppInfoBean appInfoBean = phoneControl.getApplicationInfo2Bean(ainfo, appProcessInfo, true);
						Debug.MemoryInfo[] minfo = phoneControl.getMemoryInfos(appProcessInfo.pid);
						Message message = new Message();
						message.what = 1;
						// Every package produces a progress message with its label, even when it
						// is skipped below.
						message.obj = ainfo.loadLabel(phoneControl.getPM());
						mHandler.sendMessage(message);
						Message message2 = new Message();
						message2.what = 2;
						if (flag) {
							// 排除自己的包、重复的包
							if (!appInfoBean.getPackageName().equals(mActivity.getPackageName()) && !(ncbeans.contains(appInfoBean)) && (!appInfoBean.getPackageName().equals("com.sec.android.app.launcher"))) {
								ncbeans.add(appInfoBean);
								// An item is counted toward the header only when memory info came
								// back for its process. In in-time mode the size comes from the
								// matching in-time entries, not from the scanned bean.
								if (minfo.length >= 1) {
									if (MyExpandableListAdapter.inTime) {
										List<AppInfoBean> intimeBean = MyExpandableListAdapter.inTimeNcData;
										for (int j = 0; j < intimeBean.size(); j++) {
											if (intimeBean.get(j).getPackageName().equals(appInfoBean.getPackageName())) {
												headerSize += intimeBean.get(j).getSize();
												message2.obj = headerSize;
												mHandler.sendMessage(message2);
											}
										}
									} else {
										headerSize += appInfoBean.getSize();
										message2.obj = headerSize;
										mHandler.sendMessage(message2);
									}
								}
							}
						}
					}
				}
				// Sent only after every process has been visited; it hands ncbeans to the activity
				// and starts the cache step.
				mHandler.sendEmptyMessage(3);
			}
		});
		ncThread.start();
	}

	public List<AppInfoBean> getNcbeans() {
		return ncbeans;
	}

	public List<AppInfoBean> getHcbeans() {
		return hcbeans;
	}

	public List<AppInfoBean> getApkbeans() {
		return apkbeans;
	}

	/**
	 * Adds a single checked system-rubbish entry whose size is Random.nextInt(100), so between 0
	 * and 99. It starts apkThread only after message 4 is queued, which keeps the cache list at
	 * index 1 and the APK list at index 2.
	 */
	private Thread hcThread = new Thread(new Runnable() {
		@Override
		public void run() {
			AppInfoBean bean = new AppInfoBean();
			bean.setAppName(mActivity.getResources().getString(R.string.system_rubish));
			bean.setCb(true);
			bean.setJy(true);
			Random random = new Random();
			int hcsize = random.nextInt(100);
			bean.setSize(hcsize);
			bean.setIcon(mActivity.getResources().getDrawable(R.drawable.datu));
			hcbeans.add(bean);
			mHandler.sendEmptyMessage(4);
			apkThread.start();
		}
	});

	/** 搜索APK包,并标记已安装的应用 **/
	private Thread apkThread = new Thread(new Runnable() {
		@Override
		public void run() {
			// APKs arrive grouped by ApkManagerFragment.getItemData, and the loops below flatten
			// them into one list.
			List<FileDataBean> filedata = FileSearchService.getApkData();
			List<List<ApkBean>> apkdata = ApkManagerFragment.getItemData(filedata, mActivity);
			List<ApplicationInfo> ainfo = phoneControl.getInstalledApp();
			for (int i = 0; i < apkdata.size(); i++) {
				for (int j = 0; j < apkdata.get(i).size(); j++) {
					ApkBean apkBean = apkdata.get(i).get(j);
					AppInfoBean appInfoBean = new AppInfoBean();
					appInfoBean.setFiles(apkBean.getFiles());
					appInfoBean.setAppName(apkBean.getAppName());
					appInfoBean.setIcon(apkBean.getIcon());
					appInfoBean.setVersionName(apkBean.getAppVersion());
					appInfoBean.setSize(Integer.valueOf(apkBean.getAppSize() + ""));
					// APK items start unchecked, so they add nothing to the APK group size until
					// the user selects them.
					appInfoBean.setCb(false);
					boolean jyboolean = false;
					// Marks the APK as installed if any installed app's label equals its name; the
					// loop does not stop at the first match.
					for (int k = 0; k < ainfo.size(); k++) {
						if (ainfo.get(k).loadLabel(phoneControl.getPM()).equals(apkBean.getAppName())) {
							jyboolean = true;
						}
					}
					appInfoBean.setFiles(apkBean.getFiles());
					appInfoBean.setJy(jyboolean);
					apkbeans.add(appInfoBean);
					Message message = new Message();
					message.what = 1;
					message.obj = apkBean.getAppName();
					mHandler.sendMessage(message);
				}
			}
			// The final scan message; GroupListActivity starts building the adapter on it.
			mHandler.sendEmptyMessage(5);
		}
	});

	public Thread getHcThread() {
		return hcThread;
	}

	public Thread getApkThread() {
		return apkThread;
	}

	@Override
	public void MyOnResume() {

	}

	@Override
	public void MyOnPause() {

	}

	@Override
	public void MyActivityResult(int requestCode, int resultCode, Intent intent) {

	}

}
