/*
 * Runs as a sticky background service that shows the app's persistent notification bar and three
 * throttled tip notifications: low storage, estimated junk and rarely used apps. onCreate arms
 * handlerNoti, which first calls NotoftenControl.AppOpenMonitor after one second and then repeats
 * the three checks every minute. onStartCommand runs one check or shows the persistent bar,
 * depending on the notitype extra. Each check reads its on/off flag and a last-tip time through
 * St's shared settings, and records a new tip time when it shows a bar. onDestroy starts the
 * service again, and the static helpers expose the flags to other classes.
 */
package com.cy.garbagecleanup.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Debug;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.app.memory.R;
import com.cy.common.CrashHandler;
import com.cy.common.DbCleanUp;
import com.cy.common.Json;
import com.cy.common.St;
import com.cy.common.StorageUtil;
import com.cy.common.WebClient;
import com.cy.garbagecleanup.control.LanguageControl;
import com.cy.garbagecleanup.control.NotoftenControl;
import com.cy.garbagecleanup.control.PhoneControl;
import com.cy.garbagecleanup.notification.NotiJunkBar;
import com.cy.garbagecleanup.notification.NotiLowSpaceBar;
import com.cy.garbagecleanup.notification.NotiNotoFtenBar;
import com.cy.garbagecleanup.notification.NotificationBar;

import java.util.List;
import java.util.Random;

public class MainService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported; callers can only start the service.
		return null;
	}

	/**
	 * The persistent bar; onStartCommand checks isRun on it so that repeated starts do not create
	 * a second one.
	 */
	private NotificationBar notificationBar;
	/**
	 * Static so that the static flag readers can fall back to it when given null; it holds the
	 * service itself, set in onCreate and onStartCommand.
	 */
	private static Context _context;
	private PhoneControl phoneControl;
	private Handler handler;
	private Handler handlerNoti;
	/**
	 * The tip bars are created on first use and reused for later tips.
	 */
	private NotiLowSpaceBar barLowSpace;
	private NotiJunkBar barJunk;
	private NotiNotoFtenBar barNoto;

	// 配置
	public static String notiShareKey = "isshownotifaction";
	/**
	 * Keys read and written through St's shared-setting helpers by the static methods below;
	 * hcSizeShareKey holds the random hundredths from the last junk estimate.
	 */
	public static String floatShareKey = "isshowfloat";
	public static String lowspaceShareKey = "islowspace";
	public static String junkShareKey = "isjunk";
	public static String junktiptimeShareKey = "junktiptime";
	public static String notoftenShareKey = "isnotoften";
	public static String hcSizeShareKey = "hcSize";

	@Override
	public void onCreate() {
		super.onCreate();
		_context = this;

		// Posts the crash log only while getAPNType reports a network (above zero). The handler
		// reschedules itself every 100 seconds for as long as the service lives.
		if (St.getDebugMode(_context)) {
			handler = new Handler() {
				public void handleMessage(Message msg) {
					if (msg.what == 0) {
						int netType = WebClient.getAPNType(MainService.this);
						if (netType > 0) {
							CrashHandler.PostErrorLogThread thread = new CrashHandler.PostErrorLogThread(
									MainService.this);
							thread.start();
						}
						handler.sendEmptyMessageDelayed(0, 100 * 1000);
					}
				}
			};
			handler.sendEmptyMessage(0);
		}

		// Message 0 is sent once, a second after creation. Whichever message runs, the handler
		// then schedules message 1 a minute later, so the tip checks repeat every 60 seconds on
		// this instance's thread.
		handlerNoti = new Handler() {
			public void handleMessage(Message msg) {
				if (msg.what == 0) {
					NotoftenControl.AppOpenMonitor(_context);
				} else if (msg.what == 1) {
					StartLowSpace();
					GetJunk();
					GetNotoFten();
				}
				handlerNoti.sendEmptyMessageDelayed(1, 60 * 1000);
			}
		};
		handlerNoti.sendEmptyMessageDelayed(0, 1000);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		int oFlags = START_STICKY;
		_context = this;
		int _notitype = 0;

		// With no intent or no notitype extra, as when the system restarts a sticky service with a
		// null intent, the type stays 0 and the persistent bar is shown.
		if (intent != null && intent.hasExtra("notitype")) {
			_notitype = intent.getIntExtra("notitype", 0);
		}

		// Types 1 to 3 each run one tip check at once, still subject to that check's enable flag
		// and wait.
		if (_notitype == 1) {
			StartLowSpace();
		}

		if (_notitype == 2) {
			GetJunk();
		}
		if (_notitype == 3) {
			GetNotoFten();
		}

		// Types 0 and 4 show the persistent bar; if one is already running, the method returns
		// START_STICKY without calling super.
		if (_notitype == 0 || _notitype == 4) {
			if (notificationBar != null) {
				if (notificationBar.isRun()) {
					return oFlags;
				}
			}
			startProgram();
		}

		// On every other path the result comes from Service.onStartCommand, not from the
		// START_STICKY set above.
		oFlags = super.onStartCommand(intent, flags, startId);
		return oFlags;
	}

	@Override
	public void onDestroy() {
		// 销毁了就重启
		Intent intentService = new Intent(this, MainService.class);
		startService(intentService);
		// The repeating checks end with this instance; the new one's onCreate starts them again.
		handlerNoti.removeCallbacksAndMessages(null);
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}

		super.onDestroy();
	}

	private void StartLowSpace() {
		if (isLowSpace(_context)) {
			// A true result from St.shareIsToTime for this key skips the tip; shareSetToTime below
			// records the next wait once a tip is shown.
			boolean isTip = St.shareIsToTime(_context, "lowspace_lasttip");
			if (!isTip) {
				boolean isShowTip = false;
				long Size = StorageUtil.getAvailableExternalMemorySize();
				long totalSize = StorageUtil.getTotalExternalMemorySize();
				// Free space counts as low by one of two rules. On storage of 4096 units or more,
				// free space must be under 512; on smaller storage it must be under a fifth of the
				// total. For example, total 2000 with free 300 gives 300 < 400 and a tip, while
				// total 8000 with free 600 matches neither rule.
				if (totalSize >= 4096 && Size < 512) {
					isShowTip = true;
				}

				if (totalSize < 4096 && Size < totalSize * 0.2) {
					isShowTip = true;
				}

				if (isShowTip) {
					String desc = _context.getString(R.string.lowspace_desc);
					// Placeholder 0 gets the raw free-space number.
					desc = St.replaceSourceString(desc, 0, "" + Size);

					if (barLowSpace == null) {
						barLowSpace = new NotiLowSpaceBar(_context);
					}
					// The wait is 60*24*3 = 4320, three days on the same day-times-1440 scale that
					// GetJunk applies to GetJunkTipTime.
					St.shareSetToTime(this, "lowspace_lasttip", 60 * 24 * 3);
					barLowSpace.setMessage(desc);
					barLowSpace.show();
				}
			}
		}
	}

	private void GetJunk() {
		if (isJunk(_context)) {
			boolean isTip = St.shareIsToTime(_context, "junk_lasttip");
			if (!isTip) {
				// The estimate runs on a new thread, which also builds and shows barJunk and sets
				// the next tip time.
				Thread thread = new Thread(new Runnable() {

					@Override
					public void run() {
						// 计算垃圾
						double headerSize = 0;
						// phoneControl is assigned here, on the worker thread.
						phoneControl = PhoneControl.getInstance(_context);

						List<ActivityManager.RunningAppProcessInfo> appProcessInfos = phoneControl
								.getRunningAppProcessInfos();
						for (int k = 0; k < appProcessInfos.size(); k++) {
							final ActivityManager.RunningAppProcessInfo appProcessInfo = appProcessInfos
									.get(k);
							int pid = appProcessInfo.pid;
							Debug.MemoryInfo[] memoryInfos = phoneControl
									.getMemoryInfos(pid);
							// Only the first MemoryInfo entry is read. The dalvikPrivateDirty
							// values, in kB, are summed, divided by 1024 and scaled by 1.5, e.g.
							// 20480 kB becomes 20 MB, 30.00 before the hundredths added below.
							double raw = memoryInfos[0].dalvikPrivateDirty;
							headerSize = headerSize + raw;
						}

						headerSize = headerSize / 1024;
						headerSize = headerSize * 1.5d;

						Random random = new Random();
						// The value 0 to 99 is stored under hcSizeShareKey and added as
						// hundredths, e.g. 30.00 + 47/100 gives 30.47, shown as "30.47".
						int hcsize = random.nextInt(100);

						St.shareSetInt(_context, hcSizeShareKey, hcsize);

						headerSize += (hcsize / 100d);

						// Returns without a tip and without a new wait when the total is zero or
						// less.
						if (headerSize <= 0) {
							return;
						}

						String desc1 = _context.getString(R.string.junk_desc);
						desc1 = St.replaceSourceString(desc1, 0, String
								.format("%.2f", headerSize));

						if (barJunk == null) {
							barJunk = new NotiJunkBar(_context);
						}
						// The wait is the configured day count times 1440; the default of 3 days
						// gives 4320.
						St.shareSetToTime(_context, "junk_lasttip",
								GetJunkTipTime(_context) * 24 * 60);
						barJunk.setMessage(desc1);
						barJunk.show();
					}
				});

				thread.start();
			}
		}

	}

	private void GetNotoFten() {
		String nowLanguage = LanguageControl.getCurrentLanguageCode(_context);
		boolean isArabic = nowLanguage.equals(LanguageControl.AR);

		// No not-often tip is shown while the app language is Arabic.
		if (isArabic) {
			return;
		}

		if (isNotoften(_context)) {
			boolean isTip = St.shareIsToTime(_context, "notoften_lasttip");
			if (!isTip) {
				String pkgName = _context.getPackageName();

				// The entries come from DbCleanUp for this package; a null or empty result means
				// no tip and no new wait.
				Json[] appbefore7days = DbCleanUp.getAppbefore7day(pkgName);
				if (appbefore7days != null && appbefore7days.length > 0) {
					double size = 0;

					// Sizes are summed from each entry's appsize, e.g. 12.5 and 3.25 give "15.75
					// MB".
					for (Json json : appbefore7days) {
						double val = json.getDouble("appsize");
						size = size + val;
					}

					String desc1 = _context.getString(R.string.notoften_desc);
					// Placeholder 0 is the first entry's name, 1 is the entry count, and 2 is the
					// size text, which is left empty when the sum is zero or less.
					desc1 = St.replaceSourceString(desc1, 0,
							appbefore7days[0].getString("appname"));

					String save = String.format("%.2f", size) + " MB";
					desc1 = St.replaceSourceString(desc1, 1,
							"" + appbefore7days.length);
					if (size <= 0) {
						save = "";
					}
					desc1 = St.replaceSourceString(desc1, 2, save);

					if (barNoto == null) {
						barNoto = new NotiNotoFtenBar(_context);
					}
					// The wait here is seven days: 60*24*7 = 10080.
					St.shareSetToTime(this, "notoften_lasttip", 60 * 24 * 7);
					barNoto.setMessage(desc1);
					barNoto.show();

				}

			}
		}

	}

	/**
	 * Replaces the bar reference with a new one on each call; its only caller, onStartCommand,
	 * reaches here only when no bar is running.
	 */
	private void startProgram() {
		notificationBar = new NotificationBar(this);
		notificationBar.show();
	}

	public static boolean isShowNotification(Context context) {
		boolean flag = St.shareGetBoolean(context, notiShareKey);
		return flag;
	}

	public static boolean isShowFloat(Context context) {
		boolean flag = St.shareGetBoolean(context, floatShareKey);
		return flag;
	}

	public static boolean isLowSpace(Context context) {
		boolean flag = St.shareGetBoolean(context, lowspaceShareKey);
		return flag;
	}

	/**
	 * A null context falls back to the service's static _context.
	 */
	public static boolean isJunk(Context context) {
		if (context == null) {
			context = _context;
		}
		boolean flag = St.shareGetBoolean(context, junkShareKey);
		return flag;
	}

	/**
	 * An unset or zero value gives the default of 3 days.
	 */
	public static int GetJunkTipTime(Context context) {
		int flag = St.shareGetInt(context, junktiptimeShareKey);
		if (flag == 0) {
			// 默认3天
			flag = 3;
		}
		return flag;
	}

	public static boolean isNotoften(Context context) {
		if (context == null) {
			context = _context;
		}
		boolean flag = St.shareGetBoolean(context, notoftenShareKey);
		return flag;
	}

	/**
	 * A stored 0, which nextInt(100) in GetJunk can produce, reads back as 1.
	 */
	public static int GetHcSize(Context context) {
		int _hcSize = St.shareGetInt(context, hcSizeShareKey);
		if (_hcSize == 0) {
			_hcSize = 1;
		}
		return _hcSize;
	}

}
