/*
 * Shows how external storage divides into apps, pictures, movies, music, other data and free
 * space, as a pie chart and a six-cell legend grid. onCreate reads the sizes from
 * PhoneSpaceControl, derives "other" as the remainder, sorts the six entries by size and hands
 * them to showView. Without mounted storage, only the no-SD layout is shown. The chart's slices
 * follow the sorted order, while the legend always lists the categories in a fixed order; both
 * take their percentages from getBfb.
 */
package com.cy.garbagecleanup;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.app.memory.R;
import com.cy.common.St;
import com.cy.garbagecleanup.control.PhoneSpaceControl;
import com.cy.garbagecleanup.control.PieChart;
import com.cy.garbagecleanup.view.TopBar;
import com.cy.garbagecleanup.view.TopBarClickListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.model.CategorySeries;

/**
 * 存储空间统计的饼图
 * 
 */
public class PieChartActivity extends RootActivity {
	private TopBar topBar;
	private LinearLayout processLayout;
	private PhoneSpaceControl phoneSpaceControl;
	/**
	 * Filled only when storage is mounted; otherwise they keep their default of 0.
	 */
	private double allsize, appsize, picSize, movieSize, musicSize, otherSize,
			freeSize;// 总的sd卡容量,应用,图片,视频,音乐,其他的,可用的
	/**
	 * The pattern ".0" prints no integer digit for values below 1, which getMBString compensates
	 * for.
	 */
	DecimalFormat df = new DecimalFormat(".0");// 保留一位小数
	private boolean issd;
	private RelativeLayout nosd_rlt;
	/**
	 * Name/size pairs with sizes kept as strings; their sorted order sets the slice order in
	 * getPieChartData.
	 */
	private List<Map<String, String>> comparateList = new ArrayList<Map<String, String>>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		issd = hasSDCard();
		setContentView(R.layout.pie_acitivty);
		nosd_rlt = (RelativeLayout) findViewById(R.id.pie_nosd_rlt);
		initTopBar();
		if (issd) {
			nosd_rlt.setVisibility(View.GONE);// 隐藏无SD卡布局
			processLayout = (LinearLayout) findViewById(R.id.pie_progress_llt);
			processLayout.setVisibility(View.VISIBLE);
			phoneSpaceControl = new PhoneSpaceControl(this);
			allsize = phoneSpaceControl.getTotalExternalMemorySize();// 获取总量
			appsize = phoneSpaceControl.getAppSize();// 获取应用空间大小
			picSize = phoneSpaceControl.getPicSize();// 获取图片空间大小
			musicSize = phoneSpaceControl.getMusicSize();// 获取音乐空间大小
			movieSize = phoneSpaceControl.getMovieSize();// 获取视频空间大小
			freeSize = phoneSpaceControl.getAvailableExternalMemorySize();// 获取可用空间
			// Example: total 16000, free 6000, apps 3000, movies 2000, music 1000 and pictures
			// 1500 leave 2500 for other.
			otherSize = (allsize - freeSize - appsize - movieSize - musicSize - picSize);// 获取未知空间
			// When the parts add up to more than the used space, the remainder is replaced by
			// 1*1024*1024*10 = 10,485,760, so the slice stays positive.
			if (otherSize < 0) {
				St.writeLog("otherSize<0了");
				otherSize = 1 * 1024 * 1024 * 10;
			}
			Map<String, String> map1 = new HashMap<String, String>();
			map1.put("name", "app");
			map1.put("size", appsize + "");// app
			comparateList.add(map1);
			Map<String, String> map2 = new HashMap<String, String>();
			map2.put("name", "pic");// 图片
			map2.put("size", picSize + "");
			comparateList.add(map2);
			Map<String, String> map3 = new HashMap<String, String>();
			map3.put("name", "movie");// 视频
			map3.put("size", movieSize + "");
			comparateList.add(map3);
			Map<String, String> map4 = new HashMap<String, String>();
			map4.put("name", "music");// 音乐
			map4.put("size", musicSize + "");
			comparateList.add(map4);
			Map<String, String> map5 = new HashMap<String, String>();
			map5.put("name", "other");// 其他空间
			map5.put("size", otherSize + "");
			comparateList.add(map5);
			Map<String, String> map6 = new HashMap<String, String>();
			map6.put("name", "free");// 可用空间 free
			map6.put("size", freeSize + "");// free
			comparateList.add(map6);
			// Ascending by size. The float difference is cast to int, so entries that differ by
			// less than 1 compare as equal.
			Collections.sort(comparateList, new Comparator<Map<String, String>>() {
				public int compare(Map<String, String> lhs, Map<String, String> rhs) {
					return (int) (St.toFloat(lhs.get("size")) - Float.valueOf(rhs.get("size")));
				}
			});
			St.writeLog("排序后的map" + this.comparateList);
			showView();
		} else {
			nosd_rlt.setVisibility(View.VISIBLE);
		}
	}

	private void showView() {
		processLayout.setVisibility(View.GONE);
		PieChart pie = new PieChart(comparateList);
		GraphicalView mChartView = null;
		if (mChartView == null) {
			mChartView = ChartFactory.getPieChartView(this, getPieChartData(), pie.getRenderer(""));
		}
		RelativeLayout rlt = (RelativeLayout) findViewById(R.id.pie_view_rlt);
		// The container is cleared first so that it holds only this chart.
		rlt.removeAllViews();
		rlt.addView(mChartView);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, TopBar.dip2px(this, 511));
		layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		mChartView.setLayoutParams(layoutParams);
		TextView zj = (TextView) findViewById(R.id.pie_zj_tv);
		float space;
		String unit = "MB";
		// Above 1024 the total is recomputed from allsize / 1024 and labelled GB; otherwise it is
		// shown in MB with one decimal.
		if (St.toFloat(St.getMB(allsize)) > 1024) {
			space = St.toFloat(St.getMB(allsize / 1024.0));
			unit = "GB";
		} else {
			space = St.toFloat(St.getMB(allsize));
		}
		zj.setText(getResources().getString(R.string.pie_zj) + df.format(space) + unit);
		// Legend rows come in a fixed order regardless of the sort; the map keys must match the
		// from array given to the SimpleAdapter.
		List<Map<String, Object>> mylist = new ArrayList<Map<String, Object>>();
		Map<String, Object> app = new HashMap<String, Object>();
		app.put("icon", R.drawable.space_icon_circel1);
		app.put("name", getResources().getString(R.string.app));
		app.put("size", getMBString(St.toFloat(St.getMB(appsize))));
		app.put("bfb", getBfb(appsize) + "%");
		mylist.add(app);
		Map<String, Object> pic = new HashMap<String, Object>();
		pic.put("icon", R.drawable.space_icon_circel2);
		pic.put("name", getResources().getString(R.string.picture));
		pic.put("size", getMBString(St.toFloat(St.getMB(picSize))));
		pic.put("bfb", getBfb(picSize) + "%");
		mylist.add(pic);
		Map<String, Object> movie = new HashMap<String, Object>();
		movie.put("icon", R.drawable.space_icon_circel3);
		movie.put("name", getResources().getString(R.string.movie));
		movie.put("size", getMBString(St.toFloat(St.getMB(movieSize))));
		movie.put("bfb", getBfb(movieSize) + "%");
		mylist.add(movie);
		Map<String, Object> music = new HashMap<String, Object>();
		music.put("icon", R.drawable.space_icon_circel4);
		music.put("name", getResources().getString(R.string.music));
		music.put("size", getMBString(St.toFloat(St.getMB(musicSize))));
		music.put("bfb", getBfb(musicSize) + "%");
		mylist.add(music);
		Map<String, Object> other = new HashMap<String, Object>();
		other.put("icon", R.drawable.space_icon_circel5);
		other.put("name", getResources().getString(R.string.other));
		other.put("size", getMBString(St.toFloat(St.getMB(otherSize))));
		other.put("bfb", getBfb(otherSize) + "%");
		mylist.add(other);
		Map<String, Object> free = new HashMap<String, Object>();
		free.put("icon", R.drawable.space_icon_circel6);
		free.put("name", getResources().getString(R.string.free));
		free.put("size", getMBString(St.toFloat(St.getMB(freeSize))));
		free.put("bfb", getBfb(freeSize) + "%");
		mylist.add(free);
		GridView gridView = (GridView) findViewById(R.id.pie_round_llt);
		SimpleAdapter simpleAdapter = new SimpleAdapter(this, mylist, R.layout.pie_color_view,
				new String[] { "icon", "name", "size", "bfb" }, new int[] { R.id.pie_color_circle_img, R.id.pie_name_tv, R.id.pie_size_tv,
						R.id.pie_bfb_tv });
		gridView.setAdapter(simpleAdapter);
	}

	/**
	 * 顶部控件
	 */
	private void initTopBar() {
		topBar = (TopBar) findViewById(R.id.pie_topbar);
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

	/**
	 * 饼图数据源
	 */
	private CategorySeries getPieChartData() {
		// Walks the sorted list, so slices appear smallest first; an entry whose name matches none
		// of the six keys adds no slice.
		CategorySeries series = new CategorySeries("aaa");
		if (comparateList != null) {
			for (int i = 0; i < comparateList.size(); i++) {
				if ("app".equals(comparateList.get(i).get("name"))) {
					series.add(getResources().getString(R.string.app), getBfb(appsize));
				} else if ("pic".equals(comparateList.get(i).get("name"))) {
					series.add(getResources().getString(R.string.picture), getBfb(picSize));
				} else if ("movie".equals(comparateList.get(i).get("name"))) {
					series.add(getResources().getString(R.string.movie), getBfb(movieSize));
				} else if ("music".equals(comparateList.get(i).get("name"))) {
					series.add(getResources().getString(R.string.music), getBfb(musicSize));
				} else if ("other".equals(comparateList.get(i).get("name"))) {
					series.add(getResources().getString(R.string.other), getBfb(otherSize));
				} else if ("free".equals(comparateList.get(i).get("name"))) {
					series.add(getResources().getString(R.string.free), getBfb(freeSize));
				}
			}
			return series;
		}
		return series;
	}

	/**
	 * 获取百分比
	 * 
	 * @param size
	 *            占用的空间;
	 * @return float 占总容量的百分比
	 */
	private float getBfb(double size) {
		// Zero or negative sizes return 0 without dividing.
		if (size <= 0) {
			return 0;
		}
		DecimalFormat decimalFormat = new DecimalFormat("####.00");// 构造方法的字符格式这里如果小数不足2位,会以0补足.
		// Rounds to two decimals by formatting and parsing back; e.g. a size of 1 with allsize 3
		// gives 33.333…, formatted as "33.33".
		return St.toFloat(decimalFormat.format(size / allsize * 100));
	}

	private String getMBString(float f) {
		float result = 0;

		String unit = "MB";
		// Input is in MB. Above 1024 it is shown in GB, so 2048 gives "2.0GB", while exactly 1024
		// stays "1024.0MB". A value of 0.5 formats as ".5" and becomes "0.5MB".
		if (f > 1024) {
			result = f / 1024;
			unit = "GB";
		} else {
			result = f;
		}
		String dfString = df.format(result);
		if (dfString.startsWith(".")) {
			dfString = "0" + dfString;
		}
		return dfString + unit;
	}

	/**
	 * True only for MEDIA_MOUNTED, so read-only or unmounted storage counts as absent.
	 */
	public static boolean hasSDCard() {
		if (Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())) {
			return true;
		}
		return false;
	}
}
