/*
 * Home screen: onCreate applies launch extras that may open the setup, cleaning or app-manager
 * screen, starts several background services, logs the external storage size once, wires the home
 * buttons and shows a loading page. A message posted at the end of onCreate hides that page and
 * animates the gauge. Once that animation has been started, a self-repeating handler message
 * redraws the gauge and its two-digit readout every second until onDestroy clears the queue. The
 * gauge value is St.getMemoryPercent scaled by AnimationActivity.getClearedPercent, the same
 * figure getMainPercent returns statically.
 */
package com.cy.garbagecleanup;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StatFs;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.app.memory.R;
import com.cy.common.DataStatistics;
import com.cy.common.ShortCut;
import com.cy.common.St;
import com.cy.common.Update;
import com.cy.garbagecleanup.control.LanguageControl;
import com.cy.garbagecleanup.desktop.AnimationActivity;
import com.cy.garbagecleanup.service.FileObserverService;
import com.cy.garbagecleanup.service.FileSearchService;
import com.cy.garbagecleanup.service.MainService;
import com.cy.garbagecleanup.service.WindowManagerService;
import com.cy.garbagecleanup.view.RoundStatus;
import com.google.analytics.tracking.android.GAServiceManager;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import q.mhwe.ltse.a;

import uu.yvea.wy.mt.nxcb;

public class MainActivity extends RootActivity implements View.OnClickListener {

	/**
	 * Message 0 redraws the gauge at once and schedules itself again 1 s later. Message 1 shakes
	 * the rocket icon. Message 2 hides the loading page and runs the animated update, which later
	 * starts the message 0 loop. onDestroy removes them.
	 */
	private Handler handler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				updateMemoryView(true);
				// Each redraw queues exactly one follow-up, so a single message 0 is pending per
				// cycle and the loop only ends when onDestroy removes it.
				handler.sendEmptyMessageDelayed(0, 1000);
				break;
			case 1:
				aq.id(R.id.main_appmanager_rlt_img).animate(R.anim.index_rocket_shake);
				break;
			case 2:
				loadingLayout.setVisibility(View.GONE);
				updateMemoryView(false);
				break;
			}
			return false;
		}

	});
	private AQuery aq;
	private RoundStatus status;
	private RelativeLayout loadingLayout;
	private Context context;
	/**
	 * Drawable per digit, indexed directly by the digit value in showPercent, so the order must
	 * stay n0 through n9.
	 */
	private int[] numberIds = new int[] { R.drawable.n0, R.drawable.n1, R.drawable.n2, R.drawable.n3, R.drawable.n4, R.drawable.n5, R.drawable.n6, R.drawable.n7, R.drawable.n8,
			R.drawable.n9 };

	/**
	 * Taps on main_rlt counted toward opening OnEventActivity; taps only reach it when the test
	 * switch has wired that click listener.
	 */
	private int count;
	private LanguageControl languageControl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		a.v(this);
		nxcb.wt();
		context = this;
		// setLanguage may start SetupActivity from the launch intent; this activity still finishes
		// its own setup underneath it.
		setLanguage();
		switchLanguage();
		startSDCardListener();
		AnimationActivity.initShortCut(this);
		startService(new Intent(this, MainService.class));
		setContentView(R.layout.activity_main);
		// The loading page is looked up in the inflated layout, so this must come after
		// setContentView.
		startLoadingPage();
		autoStart2Clear();
		sendGASDCard();// 发送sd卡大小统计（只发送一次）
		// aq must exist before message 1 or 2 is handled, because both handler cases use it.
		aq = new AQuery(this);
		// Queued analytics hits are dispatched locally every 30 seconds.
		GAServiceManager.getInstance().setLocalDispatchPeriod(30);
		initView();
		startSearchFile();
		initZM();
		sendUMStatistics();
		new Update(this, null).checkUpdate(false);
		ShortCut cat = new ShortCut(this, R.drawable.ic_launcher);
		cat.addIfNotExist();
		// Posted last, so initView has already set status and aq; it is handled only after
		// onCreate returns, then hides the loading page and starts the animated gauge.
		handler.sendEmptyMessage(2);
		nxcb.wt();
	}

	@Override
	protected void onDestroy() {
		// Passing null drops every pending message, which stops the one-second redraw loop and any
		// delayed rocket shake after the views are gone.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	/**
	 * Launch extra autostart 1 opens GroupListActivity and 2 opens AppApkManagerActivity; any
	 * other value, or no extra, opens nothing, and the home screen stays underneath either way.
	 */
	private void autoStart2Clear() {
		if (getIntent().hasExtra("autostart")) {
			int i = getIntent().getIntExtra("autostart", -1);
			if (i == 1) {
				startActivity(new Intent(this, GroupListActivity.class));

			}
			if (i == 2) {
				startActivity(new Intent(this, AppApkManagerActivity.class));
			}
		}
	}

	private void startSDCardListener() {
		this.startService(new Intent(this, FileObserverService.class));
	}

	private void sendGASDCard() {
		SharedPreferences sp = St.getDefaultSP(this);
		boolean isSendsd = sp.getBoolean("sendsd", false);
		if (!isSendsd) {
			// The flag is committed before the event is sent, so the size is reported once unless
			// the preference is cleared; the value is -1 when storage is not mounted.
			sp.edit().putBoolean("sendsd", true).commit();
			St.onEvent(this, "sd卡大小", null, null, this.getTotalExternalMemorySize());
		}
	}

	public boolean externalMemoryAvailable() {
		return android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
	}

	/**
	 * Block count and block size are held as longs, so the product does not overflow int; e.g.
	 * 3,906,250 blocks of 4096 bytes give 16,000,000,000. Returns -1 unless storage is in the
	 * MEDIA_MOUNTED state.
	 */
	public long getTotalExternalMemorySize() {
		if (externalMemoryAvailable()) {
			File path = Environment.getExternalStorageDirectory();
			StatFs stat = new StatFs(path.getPath());
			long blockSize = stat.getBlockSize();
			long totalBlocks = stat.getBlockCount();
			return totalBlocks * blockSize;
		} else {
			return -1;
		}
	}

	public void switchLanguage() {
		languageControl = new LanguageControl(this);
		languageControl.updateSystemLanguage(LanguageControl.getCurrentLanguageCode(this));
	}

	/**
	 * 启动参数setupL为"1"时，转到设置页面
	 */
	private void setLanguage() {
		// The launch intent itself is retargeted, so SetupActivity receives all of its extras;
		// overridePendingTransition(0, 0) suppresses the switch animation. Only the exact string
		// "1" triggers it.
		Intent autoGoSetup = getIntent();
		if (autoGoSetup.getStringExtra("setupL") != null) {
			if ("1".equals(autoGoSetup.getStringExtra("setupL"))) {
				this.overridePendingTransition(0, 0);
				autoGoSetup.setClass(this, SetupActivity.class);
				startActivity(autoGoSetup);
			}
		}
	}

	private void startSearchFile() {
		startService(new Intent(this, FileSearchService.class));
	}

	private void sendUMStatistics() {
		MobclickAgent.updateOnlineConfig(this);
	}

	private void initZM() {
		// The floating window service starts only when its switch in NotificationMoreActivity is
		// on.
		if (NotificationMoreActivity.isShowFloat(this)) {
			startService(new Intent(this, WindowManagerService.class));
		}
	}

	private void initView() {
		findViewById(R.id.main_install_btn).setOnClickListener(this);
		findViewById(R.id.index_clean_main).setOnClickListener(this);
		findViewById(R.id.index_round_status).setOnClickListener(this);
		findViewById(R.id.main_appmanager_rlt).setOnClickListener(this);
		findViewById(R.id.main_hardinfo_rlt).setOnClickListener(this);
		findViewById(R.id.main_sdmanager_rlt).setOnClickListener(this);
		status = (RoundStatus) findViewById(R.id.index_round_status);
		// The rocket icon shakes twice, at 1 s and 4 s, and the flag is then cleared, so this
		// happens once until the flag is set true again.
		if (St.shareGetBoolean(context, "rocketanim")) {
			handler.sendEmptyMessageDelayed(1, 1000);
			handler.sendEmptyMessageDelayed(1, 4000);
			St.shareSetBoolean(context, "rocketanim", false);
		}
		// With the test switch on, main_rlt becomes clickable and feeds the tap counter in
		// onClick.
		if (DataStatistics.getTestSwitch(this)) {
			RelativeLayout layout = (RelativeLayout) findViewById(R.id.main_rlt);
			layout.setOnClickListener(this);
		}
		TextView maintitle = (TextView) findViewById(R.id.main_title_tv);
		St.installTextShadow(this, maintitle);
	}

	public void startLoadingPage() {
		loadingLayout = (RelativeLayout) findViewById(R.id.loading_page_rlt);
		loadingLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * isNow false animates the gauge, refreshes the phone and SD size text and starts the redraw
	 * loop 2 s later; isNow true redraws the gauge and digits without animation.
	 */
	private void updateMemoryView(boolean isNow) {
		if (!isNow) {
			// Example: a memory percent of 80 and a cleared percent of 75 give 80 * 75 / 100 =
			// 60.0.
			float percSpace = St.getMemoryPercent(this) * AnimationActivity.getClearedPercent(this) / 100.0f;
			status.toPercent(percSpace, isNow, null, new Runnable() {

				@Override
				public void run() {
					// The digits are set from the gauge's own value once the animation ends, so
					// they match where it stopped.
					showPercent(status.getPercent());
				}
			});
			aq.id(R.id.index_txt_memory_phone).text(St.getPhoneSizeString());
			aq.id(R.id.index_txt_memory_sd).text(St.getSDSizeString());

			handler.sendEmptyMessageDelayed(0, 2000);
		} else {
			int paddingPercent = AnimationActivity.getClearedPercent(this);
			float percSpace = St.getMemoryPercent(this) * paddingPercent / 100.0f;
			status.toPercent(percSpace, isNow, null, null);
			// The cast truncates, so 59.8 shows as 59.
			showPercent((int) percSpace);
		}
	}

	/**
	 * 主页进度条应显示的百分比
	 * 
	 * @param context
	 * @return float 百分比
	 */
	public static float getMainPercent(Context context) {
		int paddingPercent = AnimationActivity.getClearedPercent(context);
		return St.getMemoryPercent(context) * paddingPercent / 100.0f;
	}

	/**
	 * Clamped to 0–99 because there are only two digit images; e.g. 57 splits into 5 and 7, 100
	 * shows 99, and 7 shows 0 and 7.
	 */
	private void showPercent(int percent) {
		if (percent < 0) {
			percent = 0;
		} else if (percent > 99) {
			percent = 99;
		}
		int first = percent / 10;
		int second = percent - first * 10;
		aq.id(R.id.index_number_first).image(numberIds[first]);
		aq.id(R.id.index_number_second).image(numberIds[second]);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The tenth tap opens OnEventActivity and resets the counter to 0.
		case R.id.main_rlt:
			count++;
			if (count > 9) {
				count = 0;
				startActivity(new Intent(this, OnEventActivity.class));
			}
			break;
		case R.id.main_install_btn:
			startActivity(new Intent(this, SetupActivity.class));
			break;
		case R.id.index_round_status:
			startActivity(new Intent(this, GroupListActivity.class));
			// Only this button attaches a value to its event: the current memory percent cast to
			// long.
			St.onEvent(this, "主页", "数字圆盘", null, (long) St.getMemoryPercent(this));
			break;
		case R.id.index_clean_main:
			startActivity(new Intent(this, GroupListActivity.class));
			St.onEvent(this, "主页", "下方清理垃圾", null, null);
			break;
		case R.id.main_appmanager_rlt:
			startActivity(new Intent(this, AppApkManagerActivity.class));
			St.onEvent(this, "主页", "软件管理", null, null);
			break;
		case R.id.main_sdmanager_rlt:
			startActivity(new Intent(this, PieChartActivity.class));
			St.onEvent(this, "主页", "存储空间", null, null);
			break;
		case R.id.main_hardinfo_rlt:
			startActivity(new Intent(this, HardwareInfoActivity.class));
			St.onEvent(this, "主页", "硬件信息", null, null);
			break;
		}
	}

}
