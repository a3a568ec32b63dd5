/*
 * Drives one resumable HTTP download on a background thread, with a volatile state flag shared
 * between the caller and the worker. download starts a worker that runs load; pause only sets the
 * flag, and the worker notices it between reads. A later download call replaces the worker field,
 * and each worker compares that field with itself so a superseded thread stops writing and sends
 * no messages.
 */
package com.cy.plugin.download;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.cy.common.WebClient;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 可断点续传的下载：未完成的数据存在 localfile + ".temp"，继续时从它的大小处请求（Range），
 * 下载完成后改名为 localfile。进度发给 handler：what=1（obj=url，length/percent/speed/localfile），
 * 暂停时 what=2（obj=url）。
 */
public class Downloader {
	private static final int INIT = 1;
	private static final int DOWNLOADING = 2;
	private static final int PAUSE = 3;
	private String urlstr;
	private String localfile;
	private Handler mHandler;
	/**
	 * volatile because pause, reset and download run on the caller's thread while load reads and
	 * writes the flag on the worker.
	 */
	private volatile int state = INIT;
	private volatile Thread worker;// 当前的下载线程：暂停后又继续时，旧线程不再写文件

	/** threadcount：只用一个连接下载 */
	public Downloader(String urlstr, String localfile, int threadcount, Context context, Handler mHandler) {
		this.urlstr = urlstr;
		this.localfile = localfile;
		this.mHandler = mHandler;
	}

	public boolean isdownloading() {
		return state == DOWNLOADING;
	}

	public boolean isPause() {
		return state == PAUSE;
	}

	public void pause() {
		state = PAUSE;
	}

	public void reset() {
		state = INIT;
	}

	/** 服务器上的文件大小 */
	public LoadInfo getDownloaderInfo() {
		return new LoadInfo(WebClient.getFileSize(urlstr));
	}

	/** 开始或继续下载 */
	public void download() {
		// Ignored while a download is running; after pause the state is PAUSE, so a new worker
		// starts even if the old one has not yet left its loop.
		if (state == DOWNLOADING) {
			return;
		}
		state = DOWNLOADING;
		worker = new Thread() {
			public void run() {
				load();
			}
		};
		worker.start();
	}

	private void load() {
		Thread me = Thread.currentThread();
		File temp = new File(localfile + ".temp");
		HttpURLConnection conn = null;
		RandomAccessFile out = null;
		try {
			long done = temp.length();
			conn = (HttpURLConnection) new URL(urlstr).openConnection();
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(10000);
			if (done > 0) {
				conn.setRequestProperty("Range", "bytes=" + done + "-");
			}
			// Any status other than 206 means the range was not honoured or not sent, so the file
			// is rewritten from offset 0; e.g. a 200 reply to bytes=4096- resets done to 0.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
				done = 0;// 服务器从头发送
			}
			// Total is the resume offset plus this response's length: 4096 bytes kept and a 206
			// carrying 6000 bytes gives 10096.
			long total = done + conn.getContentLength();
			InputStream in = conn.getInputStream();// 服务器出错时在这里抛出，.temp 保持不变
			// Checked after the blocking connect: if pause and download were called meanwhile, a
			// newer worker owns the file and this one leaves without touching it.
			if (worker != me) {
				return;
			}
			out = new RandomAccessFile(temp, "rw");
			// Truncating to done drops anything past the resume point, such as the whole old file
			// after a 200 reply.
			out.setLength(done);
			out.seek(done);
			byte[] buffer = new byte[8192];
			long time = System.currentTimeMillis();
			long timeDone = done;
			int len;
			// Stops on pause, end of stream or replacement; state is tested before each read, so a
			// pause is seen within one buffer.
			while (state == DOWNLOADING && (len = in.read(buffer)) != -1 && worker == me) {
				out.write(buffer, 0, len);
				done += len;
				long now = System.currentTimeMillis();
				if (now - time >= 500) {
					// Speed in KB/s over the last interval, sent at most every 500 ms: 256000
					// bytes in 500 ms gives 256000*1000/1024/500 = 500.
					sendProgress(done, total, (int) ((done - timeDone) * 1000 / 1024 / (now - time)));
					time = now;
					timeDone = done;
				}
			}
			out.close();
			if (worker != me) {
				return;// 已被新的下载线程取代：不发消息
			}
			// Left the loop because of pause: the partial .temp stays for a later range resume,
			// and what=2 tells the handler.
			if (state != DOWNLOADING) {
				mHandler.obtainMessage(2, urlstr).sendToTarget();
				return;
			}
			temp.renameTo(new File(localfile));
			// State is back to INIT before the final message, so isdownloading is already false
			// when the handler gets it.
			state = INIT;
			// now is at least time+1, so the final speed never divides by zero when the download
			// ends in the same millisecond.
			long now = Math.max(System.currentTimeMillis(), time + 1);
			sendProgress(done, total, (int) ((done - timeDone) * 1000 / 1024 / (now - time)));
		} catch (IOException e) {
			// A superseded worker's error is ignored so it cannot overwrite the newer worker's
			// state.
			if (worker != me) {
				return;
			}
			// 网络或文件出错：停在暂停状态，可以继续
			state = PAUSE;
			mHandler.obtainMessage(2, urlstr).sendToTarget();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	private void sendProgress(long length, long total, int speed) {
		Message msg = mHandler.obtainMessage(1, urlstr);
		Bundle data = new Bundle();
		data.putLong("length", length);
		// Integer percent: 5000 of 10096 gives 49; a total of 0 or less reports 0.
		data.putInt("percent", total > 0 ? (int) (length * 100 / total) : 0);
		data.putInt("speed", speed);
		data.putString("localfile", localfile);
		msg.setData(data);
		msg.sendToTarget();
	}
}
