/*
 * CleanUp stores the callback and queues message 1 for one second later. The handler then reports
 * a cache size and, one more second after that, calls batteryDone with 15.
 */
package com.cy.garbagecleanup.logic;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.cy.garbagecleanup.ICleanupOperate;

import java.util.Random;

public class FilesCleanUp {
	private Random random = new Random();
	private long allCacheSize;
	ICleanupOperate operate;

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler()
	{
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					// nextInt(100) yields 0 to 99, so the size is a whole multiple of 1,000,000 up
					// to 99,000,000; a draw of 42 gives 42,000,000.
					allCacheSize = (long) random.nextInt(100)*1000000;

					operate.cacheClearDone(allCacheSize);
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							operate.batteryDone(15);
						}
					}, 1000);
					break;
				default:
			                break;
				}
				}
	};

	public void CleanUp(ICleanupOperate _operate) {
		operate=_operate;
		handler.sendEmptyMessageDelayed(1, 1000);
	}
}
