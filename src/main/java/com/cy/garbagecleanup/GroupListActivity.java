/*
 * Runs the one-tap cleanup screen: it shows scan progress, then an expandable list of cleanable
 * items and their total size, and cleans them when the button is pressed. A
 * GroupListSearchActivity helper scans on worker threads and reports through mHandler: message 1
 * advances the progress text, 2 sets the header size, and 3, 4 and 5 deliver the memory, cache and
 * APK results in that order. After 5, adapterThread builds the list adapter and sends 6, which
 * fills the list or goes straight to the completion screen. Pressing the button counts the header
 * down to zero, then opens CleanUpCompleteActivity.
 */
package com.cy.garbagecleanup;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.memory.R;
import com.cy.common.St;
import com.cy.garbagecleanup.adapter.MyExpandableListAdapter;
import com.cy.garbagecleanup.bean.AppInfoBean;
import com.cy.garbagecleanup.callback.ExpandableListCallBack;
import com.cy.garbagecleanup.control.LanguageControl;
import com.cy.garbagecleanup.control.PhoneControl;
import com.cy.garbagecleanup.view.MySeekBarView;
import com.cy.garbagecleanup.view.TopBar;
import com.cy.garbagecleanup.view.TopBarClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 一键清理 的垃圾列表
 */

@SuppressLint("NewApi")
public class GroupListActivity extends RootActivity implements ExpandableListCallBack, View.OnClickListener {
	public static final float nc_fd_xishu = 1.5f;
	/**父节点数据**/
	private List<AppInfoBean> groupData = new ArrayList<AppInfoBean>();

	/**
	 * Children of each group, indexed 0 memory, 1 cache, 2 APK. The index comes from the order in
	 * which messages 3, 4 and 5 arrive, and updateAlwaysItem, expandGroup and case 6 all read
	 * these fixed indexes.
	 */
	private List<List<AppInfoBean>> itemdata = new ArrayList<List<AppInfoBean>>();
	private GroupListSearchActivity groupListSearchActivity;

	private TextView sizeTv;
	private TextView rubbishSize;
	private TopBar topBar;
	/**进度条**/
	private ImageView ncProcess ,hcImageView,apkImageView;
	private LinearLayout processLLT;
	private ExpandableListView listView;
	private MySeekBarView alwaystv;
	/**
	 * Counts every message 1, from both the process scan and the APK scan, against a seek bar
	 * maximum set in initView to the number of running processes.
	 */
	private int seekcount;
	private PhoneControl phoneControl;
	private Button clearButton;
	/**处理后台线程**/
	private Handler mHandler;
	/**
	 * Set to false once the list is shown in case 6; onClick kills the checked processes only
	 * while it is false.
	 */
	private boolean activityState;
	private MyExpandableListAdapter adapter;
	/**
	 * Builds the adapter off the main thread, then sends message 6 so the list is attached on the
	 * handler's thread. A Thread can be started only once, so case 5 starts it only while adapter
	 * is null and the thread is not running.
	 */
	private Thread adapterThread = new Thread(new Runnable() {

		@Override
		public void run() {
			adapter = new MyExpandableListAdapter(GroupListActivity.this, itemdata, groupData, GroupListActivity.this);
			mHandler.sendEmptyMessage(6);
		}
	});
	/**
	 * Header size in KB, the value onClick counts down from. SizeUpdate and message 2 both write
	 * it.
	 */
	private double headerSize;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_list);
		initView();
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				case 1:
					// Arabic locale gets orientation -1 and every other locale gets 1; case 6
					// resets it to 0.
					if (LanguageControl.getCurrentLanguageCode(GroupListActivity.this).equals("ar")) {
						alwaystv.setTextViewOrientation(-1);
					} else {
						alwaystv.setTextViewOrientation(1);
					}
					seekcount++;
					alwaystv.updateSeekBar(seekcount);
					alwaystv.updateText(getResources().getString(R.string.clear_activity_saoming) + msg.obj);
					break;
				case 2:
				/**头部内存每个进程的大小**/
					double headerSize = (Double) msg.obj;
					GroupListActivity.this.headerSize = headerSize;
					//内存为k,显示时mb,所以换算
					String str = St.getMB(1024 * headerSize);
					double sizeR = St.toDouble(str);
					// The KB value is scaled by 1024 before St.getMB. An MB figure of 1024 or more
					// is divided by 1024 and labelled GB, so 1536 MB is shown as 1536 / 1024,
					// under GB.
					if (sizeR >= 1024) {
						str = St.getDot((sizeR / 1024.0));
						rubbishSize.setText(str);
						sizeTv.setText("GB");
					} else {
						rubbishSize.setText(str);
						sizeTv.setText("MB");
					}
					break;
				case 3:
					ncProcess.clearAnimation();
					ncProcess.setImageResource(R.drawable.scan_icon_over);
					// The list must be added before getNcGroupData runs, because that getter sums
					// itemdata.get(0) only when itemdata is non-empty. The next scan step, the
					// cache thread, starts only after the memory results are stored.
					itemdata.add(groupListSearchActivity.getNcbeans());
					groupData.add(getNcGroupData());
					groupListSearchActivity.getHcThread().start();
					break;
				case 4:
					hcImageView.clearAnimation();
					hcImageView.setImageResource(R.drawable.scan_icon_over);
					itemdata.add(groupListSearchActivity.getHcbeans());
					groupData.add(getHcGroupData());
					break;
				case 5:
					apkImageView.clearAnimation();
					apkImageView.setImageResource(R.drawable.scan_icon_over);
					itemdata.add(groupListSearchActivity.getApkbeans());
					groupData.add(getApkGroupData());
					// Message 5 is the last scan result, so all three child lists and groups exist
					// when the adapter is built.
					if (adapter == null) {
						if (!adapterThread.isAlive()) {
							adapterThread.start();
						}
					}
					break;
				case 6:
					// In in-time mode with no in-time memory items, the list is skipped. The
					// screen jumps to completion only if this activity is the top task; otherwise
					// nothing further happens.
					if (MyExpandableListAdapter.inTime && MyExpandableListAdapter.inTimeNcData.size() < 1) {
						ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
						if (am.getRunningTasks(1).get(0).topActivity.getClassName().equals("com.cy.garbagecleanup.GroupListActivity")) {
							Intent intent = new Intent(GroupListActivity.this, CleanUpCompleteActivity.class);
							intent.putExtra("freememory", -1f);// 表示没有清除出可清除进程
							startActivity(intent);
							finish();
						}
					} else {
						alwaystv.setTextViewOrientation(0);
						clearButton.setVisibility(View.VISIBLE);
						activityState = false;
						// Expands the three groups by fixed index, so itemdata and groupData must
						// hold exactly the memory, cache and APK entries by now.
						listView.setAdapter(adapter);
						listView.expandGroup(0);
						listView.expandGroup(1);
						listView.expandGroup(2);
						long size = 0;
						// In-time mode counts the in-time memory items plus the cache group only;
						// APK sizes stay out of the header. The APK group is in bytes, the others in KB.
						if (MyExpandableListAdapter.inTime) {
							for (int i = 0; i < MyExpandableListAdapter.inTimeNcData.size(); i++) {
								size += MyExpandableListAdapter.inTimeNcData.get(i).getSize();
							}
							size += groupData.get(1).getSize();
						} else {
							for (int i = 0; i < groupData.size(); i++) {
								size += i == 2 ? groupData.get(i).getSize() / 1024 : groupData.get(i).getSize();
							}
						}
						// Same KB-to-MB/GB display rule as message 2.
						String r6size = St.getMB(size * 1024);
						double rf6size = St.toDouble(r6size);
						if (rf6size >= 1024) {
							r6size = St.getDot((rf6size / 1024));
							rubbishSize.setText(r6size);
							sizeTv.setText("GB");
						} else {
							rubbishSize.setText(r6size);
							sizeTv.setText("MB");
						}
						updateAlwaysItem();
						processLLT.setVisibility(View.GONE);
					}
					break;
				}
			}
		};
		groupListSearchActivity = new GroupListSearchActivity(this, mHandler);
		groupListSearchActivity.MyOnCreate();
	}

	private void initView() {
		initTopBar();
		ncProcess = (ImageView) findViewById(R.id.clear_neicun_progress_img);
		hcImageView = (ImageView) findViewById(R.id.clear_huancun_progress_img);
		apkImageView = (ImageView) findViewById(R.id.clear_apk_progress_img);
		rubbishSize = (TextView) findViewById(R.id.expandlist_rubshsize_tv);
		listView = (ExpandableListView) findViewById(R.id.group_list_expandablelistview);
		listView.setGroupIndicator(null);
		alwaystv = (MySeekBarView) findViewById(R.id.group_list_always_rlt);
		phoneControl = PhoneControl.getInstance(this);
		alwaystv.setSeekbarMax(phoneControl.getRunningAppProcessInfos().size());
		clearButton = (Button) findViewById(R.id.group_list_clear_btn);
		clearButton.setOnClickListener(this);
		clearButton.setText(getResources().getString(R.string.clear_rubish));
		clearButton.setVisibility(View.GONE);
		processLLT = (LinearLayout) findViewById(R.id.group_list_progress_llt);
		sizeTv = (TextView) findViewById(R.id.group_list_MB_tv);
	}

	/** 更新清理项目的大小 **/
	private void updateAlwaysItem() {
		long alwaysSize = 0;
		if (MyExpandableListAdapter.inTime) {
			for (int i = 0; i < MyExpandableListAdapter.inTimeNcData.size(); i++) {
				alwaysSize += MyExpandableListAdapter.inTimeNcData.get(i).getSize();
			}
			for (int i = 0; i < itemdata.get(1).size(); i++) {
				alwaysSize += itemdata.get(1).get(i).getSize();
			}
			for (int i = 0; i < itemdata.get(2).size(); i++) {
				alwaysSize += (itemdata.get(2).get(i).getSize() / 1024);
			}
		} else {
			for (int i = 0; i < groupData.size(); i++) {
				for (int j = 0; j < itemdata.get(i).size(); j++) {
					if (i == 2) {
						alwaysSize += (itemdata.get(i).get(j).getSize() / 1024);
					} else {
						alwaysSize += itemdata.get(i).get(j).getSize();
					}
				}
			}
		}
		if (alwaystv != null) {
			String aSize = St.getMB(alwaysSize * 1024);
			String unit = "";
			double afsize = St.toDouble(aSize);
			if (afsize >= 1024) {
				aSize = St.getDot((afsize / 1024));
				unit = "GB";
			} else {
				unit = "MB";
			}
			alwaystv.updateText(getResources().getString(R.string.expandlist_always_item_str) + aSize + unit);
		}
	}

	/** 实例化自定义顶部View **/
	private void initTopBar() {
		topBar = (TopBar) findViewById(R.id.expandlist_topBar);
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

	/** 获取内存加速的组数据 **/
	private AppInfoBean getNcGroupData() {
		// Group sizes sum only children whose checkbox is set; the group row itself starts checked
		// and in the true state.
		AppInfoBean ncGroup = new AppInfoBean();
		int ncsize = 0;
		ncGroup.setAppName(getResources().getString(R.string.clear_activity_neicun_jiasu));
		ncGroup.setState(true);
		ncGroup.setCb(true);
		if (itemdata.size() > 0) {
			for (int j = 0; j < itemdata.get(0).size(); j++) {
				if (itemdata.get(0).get(j).isCb()) {
					ncsize += itemdata.get(0).get(j).getSize();
				}
			}
		}
		ncGroup.setSize(ncsize);
		return ncGroup;
	}

	/** 获取缓存清理的组数据 **/
	private AppInfoBean getHcGroupData() {
		AppInfoBean hcGroup = new AppInfoBean();
		int hcsize = 0;
		hcGroup.setAppName(getResources().getString(R.string.clear_activity_huancun));
		hcGroup.setState(true);
		hcGroup.setCb(true);
		if (itemdata.size() > 1) {
			for (int j = 0; j < itemdata.get(1).size(); j++) {
				if (itemdata.get(1).get(j).isCb()) {
					hcsize += itemdata.get(1).get(j).getSize();
				}
			}
		}
		hcGroup.setSize(hcsize);
		return hcGroup;
	}

	/** APK包的组数据 **/
	private AppInfoBean getApkGroupData() {
		AppInfoBean apkGroup = new AppInfoBean();
		long apksize = 0;
		apkGroup.setAppName(getResources().getString(R.string.clear_activity_apk));
		apkGroup.setState(true);
		apkGroup.setCb(true);
		if (itemdata.size() > 2) {
			for (int j = 0; j < itemdata.get(2).size(); j++) {
				if (itemdata.get(2).get(j).isCb()) {
					apksize += itemdata.get(2).get(j).getSize();
				}
			}
		}
		apkGroup.setSize(apksize);
		return apkGroup;
	}

	/** 更新头部内存大小 **/
	@Override
	public void SizeUpdate(long size) {
		St.writeLog("SizeUpdate====" + size);
		if (rubbishSize != null) {
			// The views are updated through message 2 on the handler's thread; updateAlwaysItem is
			// called directly here.
			headerSize = size;
			Message message = mHandler.obtainMessage();
			message.what = 2;
			message.obj = St.toDouble(size + "");
			mHandler.sendMessage(message);
		}
		updateAlwaysItem();
	}

	@Override
	public void onClick(View v) {
		// Disabled at once so a second tap cannot start another countdown thread or repeat the
		// kill.
		v.setEnabled(false);
		if (!activityState) {
			/**杀死子节点进程**/
			adapter.killProcesses();
		}
		final double size = headerSize;
		new Thread(new Runnable() {

			@Override
			public void run() {
				// Counts down its own copy: message 2 writes each sent value back to the field
				// later, so reading the field here could step back up.
				double headerSize = size;
				/**动态改变大小**/
				St.writeLog("headerSize" + headerSize);
				// Steps down by one fiftieth of the starting size every 10 ms. For example, 5000
				// KB falls by 100 per step and reaches zero after 50 steps, about half a second. A
				// start of 0 skips the loop.
				while (headerSize != 0) {
					try {
						Thread.sleep(10);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					//防止最后一次减成负数
					if (headerSize < (size / 50)) {
						headerSize = 0;
					} else {
						headerSize = headerSize - (size / 50);
					}
					Message clickMessage = mHandler.obtainMessage();
					clickMessage.what = 2;
					clickMessage.obj = headerSize;
					mHandler.sendMessage(clickMessage);
				}
				Intent intent = new Intent(GroupListActivity.this, CleanUpCompleteActivity.class);
				// The completion screen receives the freed amount as size × 1024, as a float.
				intent.putExtra("freememory", (float) (size * 1024));
				startActivity(intent);
				finish();
			}
		}).start();
		// Reports the memory group size and the number of checked APKs as an analytics event. This
		// runs on the click thread while the countdown is still going.
		List<AppInfoBean> adapterGroupdata = adapter.getGroupData();
		long nc = adapterGroupdata.get(0).getSize();
		String ncsize = St.getMB(nc*1024)+"MB";
		List<List<AppInfoBean>> adapterItemData = adapter.getItemData();
		int apkCount = 0;
		for (int i = 0; i < adapterItemData.get(2).size(); i++) {
			if (adapterItemData.get(2).get(i).isCb()) {
				apkCount++;
			}
		}
		Map<String, String> oneventMap = new HashMap<String, String>();
		oneventMap.put("内存", ncsize);
		oneventMap.put("apk数量", apkCount + "");
		St.onEvent(this, oneventMap, "");
	}
}
