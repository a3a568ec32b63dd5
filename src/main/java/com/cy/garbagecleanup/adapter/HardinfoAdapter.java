/*
 * Feeds a hardware-info list whose rows come from maps keyed by "type": 1 gives a titled bar, 3 a
 * live CPU row, 4 a memory row filled from the map, and any other value a name/value row. The
 * constructor starts a thread that sends a message to a Handler every 2000 ms, and the Handler
 * calls readUsage and rewrites the CPU views that getView last stored in fields. readUsage keeps
 * the previous /proc/stat counters in total and idle, so each call measures only the interval
 * since the call before it. Calling stop() ends the thread.
 */
package com.cy.garbagecleanup.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.app.memory.R;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;

public class HardinfoAdapter extends BaseAdapter {

	private List<Map<String, Object>> mData;

	private Thread refresh;

	private Context mContext;

	@SuppressLint("HandlerLeak")
	public HardinfoAdapter(Context context, List<Map<String, Object>> data) {
		mData = data;
		mContext = context;
		// The no-argument Handler binds to the Looper of the thread running the constructor, so
		// handleMessage and its view updates run there rather than on the refresh thread; the
		// constructor therefore needs a thread with a Looper.
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				int cpu_zy = (int) readUsage();
				// These fields stay null until getView has built a type-3 row, so earlier ticks
				// only advance the counters inside readUsage.
				if (seekBar != null)
					seekBar.setProgress(cpu_zy);
				if (cpu_zy_tv != null)
					cpu_zy_tv
							.setText(mContext.getResources().getString(
									R.string.hardinfo_item_cpu_zy)
									+ "  "
									+ cpu_zy
									+ mContext.getResources().getString(
											R.string.percent_sign));
				if (cpu_kx_tv != null)
					cpu_kx_tv
							.setText(mContext.getResources().getString(
									R.string.hardinfo_item_cpu_kx)
									+ "  "
									+ (100 - cpu_zy)
									+ mContext.getResources().getString(
											R.string.percent_sign));

			}
		};
		(refresh = new Thread(new Runnable() {
			@Override
			public void run() {
				// Posts a refresh every 2000 ms until stop() interrupts it.
				while (true) {
					try {
						// An interrupt that arrives outside sleep leaves the interrupt flag set,
						// so the next sleep throws at once; the catch is the loop's only exit.
						Thread.sleep(2000);
						mHandler.sendEmptyMessage(1);
					} catch (InterruptedException e) {
						return;
					}
				}
			}
		})).start();
	}

	/** Ends the refresh thread; the screen calls it when it is destroyed. */
	public void stop() {
		refresh.interrupt();
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Counters from the previous readUsage call. Both start at 0, so the first reading averages
	 * everything since boot.
	 */
	long total = 0, idle = 0;
	private Handler mHandler;
	private TextView cpu_zy_tv;
	private TextView cpu_kx_tv;
	private SeekBar seekBar;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View contentView;
		// The type value is turned into a String and then parsed, so it may be stored as an
		// Integer or as a String; a missing key parses "null" and throws NumberFormatException.
		if (Integer.valueOf(mData.get(position).get("type") + "") == 1) {// 表示一条条目
			// A new view is inflated on every call and convertView is not reused.
			contentView = LayoutInflater.from(mContext).inflate(
					R.layout.item_hardinfo_bar, null);
			TextView bar_tv = (TextView) contentView
					.findViewById(R.id.hardinfo_item_name_tv);
			bar_tv.setText(mData.get(position).get("name") + "");
		} else if (Integer.valueOf(mData.get(position).get("type") + "") == 3
				|| Integer.valueOf(mData.get(position).get("type") + "") == 4) {
			contentView = LayoutInflater.from(mContext).inflate(
					R.layout.item_hardinfo_cpu, null);
			TextView zy_tv = (TextView) contentView
					.findViewById(R.id.item_hardinfo_cpu_zy_tv);
			TextView kx_tv = (TextView) contentView
					.findViewById(R.id.item_hardinfo_cpu_kx_tv);
			ImageView icon = (ImageView) contentView
					.findViewById(R.id.item_hardinfo_cpu_icon_img);
			if (Integer.valueOf(mData.get(position).get("type") + "") == 3) {
				icon.setImageResource(R.drawable.info_icon_cpu);

				// Kept in fields so the Handler can refresh this row; because each call inflates a
				// new row, the fields follow the most recently built CPU row.
				cpu_zy_tv = (TextView) contentView
						.findViewById(R.id.item_hardinfo_cpu_zy_tv);
				cpu_kx_tv = (TextView) contentView
						.findViewById(R.id.item_hardinfo_cpu_kx_tv);
				seekBar = (SeekBar) contentView
						.findViewById(R.id.item_hardinfo_seek);
				// This call also advances total and idle, so the next tick measures from this
				// point.
				int cpu_zy = (int) readUsage();
				cpu_zy_tv.setText(mContext.getResources().getString(
						R.string.hardinfo_item_cpu_zy)
						+ "  "
						+ cpu_zy
						+ mContext.getResources().getString(
								R.string.percent_sign));
				kx_tv.setText(mContext.getResources().getString(
						R.string.hardinfo_item_cpu_kx)
						+ "  "
						+ (100 - cpu_zy)
						+ mContext.getResources().getString(
								R.string.percent_sign));
			}
			if (Integer.valueOf(mData.get(position).get("type") + "") == 4) {
				icon.setImageResource(R.drawable.info_icon_ram);
				// This local shadows the seekBar field, so the field keeps pointing at the CPU
				// row's bar.
				SeekBar seekBar = (SeekBar) contentView
						.findViewById(R.id.item_hardinfo_seek);
				zy_tv.setText(mData.get(position).get("yync") + "");
				kx_tv.setText(mData.get(position).get("kxnc") + "");
				seekBar.setProgress(Integer.valueOf(mData.get(position).get(
						"seek")
						+ ""));
			}

		} else {
			contentView = LayoutInflater.from(mContext).inflate(
					R.layout.item_hardinfo_item, null);
			if (mData.get(position) != null && contentView != null) {
				TextView item_name_tv = (TextView) contentView
						.findViewById(R.id.item_hardinfo_item_name_tv);
				TextView item_values_tv = (TextView) contentView
						.findViewById(R.id.item_hardinfo_item_info_tv);
				String name = (String) mData.get(position).get("name");
				// An empty or missing string leaves the layout's default text in place.
				if (name != null && name.length() >= 1)
					item_name_tv.setText(name);
				String values = (String) mData.get(position).get("vaules");
				if (values != null && values.length() >= 1)
					item_values_tv.setText(values);
			}
		}
		return contentView;
	}

	public float readUsage() {
		float usage = 0;
		try {
			// first line of /proc/stat holds the aggregate cpu counters
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					new FileInputStream("/proc/stat")), 1000);
			String load = reader.readLine();
			reader.close();
			// The line starts with "cpu" followed by two spaces, so splitting on single spaces
			// leaves an empty token at index 1 and puts the user, nice, system and idle counters
			// at indexes 2 to 5.
			String[] toks = load.split(" ");
			long currTotal = Long.parseLong(toks[2]) + Long.parseLong(toks[3])
					+ Long.parseLong(toks[4]);
			long currIdle = Long.parseLong(toks[5]);

			// With a previous total of 1000 and idle of 4000, and current values of 1100 and 4300,
			// usage is 100*100/(100+300) = 25. If neither counter moved, the float division yields
			// NaN, which the callers' int cast turns into 0.
			usage = 100.0f * (currTotal - total)
					/ (currTotal - total + currIdle - idle);
			total = currTotal;
			idle = currIdle;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return usage;
	}

}
