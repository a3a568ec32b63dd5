/*
 * Runs a background loop that every 15 minutes may post a notification opening MainActivity, and
 * keeps an SDCardListener watching the path from St.getSDPath. The loop posts only when at least
 * seven days have passed since the "opentime" held in default preferences and the hour is 16, 17
 * or 18. After posting it rewrites opentime to now, which restarts the seven-day wait.
 * onStartCommand restores the thread or watcher if missing, and onDestroy stops both and sends a
 * broadcast.
 */
package com.cy.garbagecleanup.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.app.memory.R;
import com.cy.common.St;
import com.cy.garbagecleanup.MainActivity;

import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

/***
 * 本服务每隔15分钟判断一次是否需要发送通知栏提醒
 * 
 */
public class NotifacationService extends Service {
	private Thread thread;
	/**
	 * 900,000 ms between checks.
	 */
	private int timeDuration = 15 * 60 * 1000;
	private Random random;
	private SDCardListener cardListener;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		random = new Random();
		initThread();
		thread.start();
		cardListener = new SDCardListener(St.getSDPath(), this);
		cardListener.startWatching(); // 启动监听程序
	}

	private void initThread() {
		thread = new Thread(new Runnable() {

			@Override
			public void run() {
				// The loop ends once onDestroy has cleared thread. Any other interrupt is only
				// logged, and the check then runs without the full 15-minute wait.
				while (true) {
					try {
						Thread.sleep(timeDuration);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					if (thread == null) {
						return;
					}
					// With no stored opentime, or one that fails to parse, the bundle has no "day"
					// key and getLong returns 0, so nothing is posted.
					if (getDifftime().getLong("day") >= 7) {// 7日之后
						int hour = Integer.valueOf(getHour());
						// 判断时间段,16-18点
						if (16 <= hour && hour <= 18) {
							String message = getResources().getString(
									R.string.notifacation_message);
							// Rmb is 100 to 199 and howSong is its integer half, e.g. 137 and 68;
							// they fill placeholders {0} and {1} of the message.
							String Rmb = new StringBuilder(String.valueOf(random
									.nextInt(100) + 100)).toString();
							String howSong = new StringBuilder(String
									.valueOf(Integer.valueOf(Rmb) / 2))
									.toString();
							message = MessageFormat.format(message,
									Rmb, howSong);
							String title = getResources().getString(
									R.string.notifacation_title);
							St.sendNotification(NotifacationService.this,
									title, message, MainActivity.class);
							// Storing now as opentime makes the next post wait another seven days.
							St.getDefaultSP(NotifacationService.this).edit()
									.putString("opentime",
											St.getSimpleDateFormat().format(new Date()))
									.commit();
						}
					}
				}
			}
		});
	}

	public int onStartCommand(Intent intent, int flags, int startId) {
		if (thread == null) {
			initThread();
		}
		if (!thread.isAlive()) {
			thread.start();
		}
		if (cardListener == null) {
			cardListener = new SDCardListener(St.getSDPath(), this);
			cardListener.startWatching(); // 启动监听程序
		}
		flags = START_STICKY;
		return super.onStartCommand(intent, flags, startId);
	};

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The checker and the file watcher end with this instance; onCreate starts new ones.
		Thread checker = thread;
		thread = null;
		checker.interrupt();
		cardListener.stopWatching();
		// 结束时发送广播
		sendBroadcast(new Intent("com.cy.reciver.notifacation"));
	}

	/***
	 * 获取今日和开启程序时间差。
	 */
	private Bundle getDifftime() {
		long day = 0;
		long hour = 0;
		long min = 0;
		long s = 0;
		SimpleDateFormat df = St.getSimpleDateFormat();
		String opentime = St.getDefaultSP(this).getString("opentime", "-1");
		Bundle bundle = new Bundle();
		if ("-1".equals(opentime)) {
			bundle.putString("err", 0 + "");
		} else {
			try {
				// now is formatted and parsed back so that it has the same precision as the stored
				// string.
				Date now = df.parse(df.format(new Date()));
				Date date = df.parse(opentime);
				long l = now.getTime() - date.getTime();
				// Splits the gap into whole days, hours, minutes and seconds, e.g. 90,061,000 ms
				// gives 1, 1, 1 and 1.
				day = l / (24 * 60 * 60 * 1000);
				hour = (l / (60 * 60 * 1000) - day * 24);
				min = ((l / (60 * 1000)) - day * 24 * 60 - hour * 60);
				s = (l / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
				bundle.putLong("day", day);
				bundle.putLong("hour", hour);
				bundle.putLong("min", min);
				bundle.putLong("s", s);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return bundle;
	}

	/***
	 * 获取HH格式 当前系统时间
	 */
	private String getHour() {
		// The hour in 24-hour form for the device's default time zone, e.g. "17" at 5 pm; the loop
		// parses it as an int.
		SimpleDateFormat sdf = new SimpleDateFormat("HH");
		return sdf.format(new Date());
	}

}
