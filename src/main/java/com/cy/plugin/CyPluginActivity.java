/*
 * Shows a pull-to-refresh list of apps fetched page by page from a server, and lets the user
 * download, pause, resume, install or open each one. loadData accumulates the server's JSON pages,
 * and getSortData turns each item into a DownloadInfo row. getDownType works out each row's state
 * from the network, the installed packages and the files <package>.apk and <package>.apk.temp
 * under SD_PATH. All running downloads live in the static map Iconstants.map_down, keyed by
 * download URL; StartDownLoad and showProgress fill it, and mHandler and the adapter read it.
 * onCreate must set SD_PATH before initData runs, because every local path is built from it; the
 * receivers registered there are removed in onDestroy.
 */
package com.cy.plugin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.cy.common.ICallBack;
import com.cy.common.Json;
import com.cy.common.WebClient;
import com.cy.garbagecleanup.control.LanguageControl;
import com.cy.plugin.common.AppProvider;
import com.cy.plugin.common.CyPluginResource;
import com.cy.plugin.common.Iconstants;
import com.cy.plugin.common.PackageUtils;
import com.cy.plugin.common.ShellUtils;
import com.cy.plugin.common.Utils;
import com.cy.plugin.download.DownloadAppInfo;
import com.cy.plugin.download.DownloadInfo;
import com.cy.plugin.download.Downloader;
import com.cy.plugin.download.LoadInfo;
import com.cy.plugin.request.CyPluginAjaxDao;
import com.cy.plugin.service.CyPluginService;
import com.cy.plugin.view.XListView;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/**
 * A list activity whose rows are rebuilt from scratch on every adapter refresh. Refreshes come
 * from server loads, broadcasts and download completion, so all row state is derived again each
 * time from the files on disk and from Iconstants.map_down.
 */
@SuppressLint("UseValueOf")
public class CyPluginActivity extends Activity implements XListView.IXListViewListener {
	/**
	 * Row states returned by getDownType. setStatus, the switch in getView and the click handler
	 * all branch on them, and getSortData orders rows with ComparatorDownType over these values.
	 */
	public static final int DOWNLOAD_DOWNEDED = 0;// 下载完成跳转至安装
	public static final int DOWNLOAD_LOADING = 10;// 下载中暂停
	public static final int DOWNLOAD_CONTINUE = 20;// 开始下载继电
	public static final int DOWNLOAD_OTHER = 25;// 下载其他状态
	public static final int DOWNLOAD_RETRY = 30;// 已安转的文件与网络可下载的文件大小不符合并且网络可用
	public static final int DOWNLOAD_UPDATE = 40;// 已经安转的程序有新的版本
	public static final int DOWNLOAD_FREE = 50;// 获取网络可用的应用
	public static final int DOWNLOAD_INSTALLED = 60;// 直接打开软件
	private ProgressDialog progress;
	/**
	 * One-based page index sent to the server; onRefresh resets it to 1 and onLoadMore increments
	 * it before calling loadData.
	 */
	private int page = 1;
	/**
	 * Every item received since the last refresh, pages concatenated in order; tempData holds only
	 * the most recent page.
	 */
	private Json[] _data;
	private Json[] tempData;
	private PackageManager pm;
	private XListView mListView;
	private ArrayList<DownloadInfo> all_loadinfo = new ArrayList<DownloadInfo>();
	/**
	 * Default only: onCreate replaces it with the download_CyPlugin directory plus a trailing
	 * slash, so a package name appended to it forms a full file path.
	 */
	private static String SD_PATH = "/mnt/sdcard";
	private ConnectivityManager mConnectivityManager;
	private CyPluginListAdapter mAdapter;

	/**
	 * Created on the main thread, so it updates row views there. A message with what 1 reports
	 * progress for the URL in msg.obj, with length, percent, speed and localfile in its Bundle. A
	 * message with what 2 marks that URL's row as paused.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				String url = (String) msg.obj;
				if (Utils.IsNullOrEmpty(url)) {
					return;
				}
				// Progress for a URL with no entry in the map is dropped, for example a late
				// message that arrives after a completed download was removed below.
				if (Iconstants.map_down.containsKey(url)) {
					// The byte count arrives as a long and is narrowed to int, because the
					// ProgressBar max set in showProgress is also a byte count.
					int length = new Long(msg.getData().getLong("length")).intValue();
					int percent = msg.getData().getInt("percent");
					int speed = msg.getData().getInt("speed");
					ProgressBar bar = Iconstants.map_down.get(url).getPb();
					RelativeLayout appsize_ll = Iconstants.map_down.get(url).getBaseInfo();
					TextView tv = Iconstants.map_down.get(url).getTv_Percent();
					TextView appsize = Iconstants.map_down.get(url).getTv_Appsize();
					TextView sd = Iconstants.map_down.get(url).getTv_Speed();
					String appid = Iconstants.map_down.get(url).getApp().getAPPID();
					tv.setText(percent + "%");
					sd.setText(speed + "KB/s");
					bar.setProgress(length);
					TextView finish_size = Iconstants.map_down.get(url).getTv_FinishSize();
					// Bytes to megabytes with two decimals: 5242880 bytes gives 5.00, shown as
					// "5.00M/" followed by the size text, for example "5.00M/12.5M".
					double size = length / 1048576.0;
					DecimalFormat df = new DecimalFormat("0.00");
					String finishsize = df.format(size);
					finish_size.setText(finishsize + "M/" + appsize.getText().toString());
					// 保存当前下载的结果
					Iconstants.map_down.get(url).setCompleteSize(bar.getProgress());
					Iconstants.map_down.get(url).setDownload_speed(sd.getText().toString());
					Iconstants.map_down.get(url).setDownload_finish(finish_size.getText().toString());
					Iconstants.map_down.get(url).setFinish_percent(tv.getText().toString());
					// Completion is detected by the bar reaching the max chosen in showProgress:
					// the server size if the downloader reports none, otherwise the downloader's
					// own file size.
					if (bar.getProgress() >= bar.getMax()) {
						Toast.makeText(
								getApplicationContext(),
								getString(CyPluginResource.getIdByName(getApplicationContext(), "string",
										"cy_plugin_downloaded")), Toast.LENGTH_SHORT).show();
						appsize_ll.setVisibility(View.VISIBLE);
						// install picks a silent install when possible, otherwise the normal
						// installer, using the apk path the downloader put in the message.
						install(getApplicationContext(), msg.getData().getString("localfile"));

						Iconstants.map_down.get(url).getAdapter().notifyDataSetChanged();
						/*
						 * 向服务器发送点击统计
						 */
						String CurrentPkgName = AppProvider.GetCurrentPackageName(getApplicationContext());
						String clickUrl = CyPluginAjaxDao.getClickPath(CurrentPkgName, appid);
						WebClient.ajax(clickUrl, new ICallBack() {

							@Override
							public void result(Json data) {

							}
						}, new ICallBack() {

							@Override
							public void result(Json data) {

							}
						});
						// Resets the finished downloader and forgets the URL. On the next rebuild
						// DownLoadThreadsType finds no task, and the finished apk on disk makes
						// getDownType return DOWNLOAD_DOWNEDED.
						Iconstants.map_down.get(url).getDownloader().reset();
						Iconstants.map_down.remove(url);
					}
				}

			} else if (msg.what == 2) {
				String url = (String) msg.obj;
				if (url != null) {
					TextView tv = Iconstants.map_down.get(url).getTv_Percent();
					tv.setText(CyPluginResource.getIdByName(getApplicationContext(), "string", "cy_plugin_continue"));
					TextView sd = Iconstants.map_down.get(url).getTv_Speed();
					sd.setText(CyPluginResource.getIdByName(getApplicationContext(), "string", "cy_plugin_pause"));
				}
			}
		};
	};

	@SuppressLint("NewApi")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(CyPluginResource.getIdByName(getApplicationContext(), "layout", "cy_plugin_main"));
		pm = getPackageManager();

		// permitAll lifts StrictMode's main-thread checks on newer platforms. getView relies on
		// this, because it calls WebClient.getFileSize and WebClient.getSizeFromFile on the UI
		// thread for DOWNLOAD_OTHER rows.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		startService(new Intent(this, CyPluginService.class));

		// 删除原内存卡中plugin的文件
		String path = Utils.getSingleSdcardPath(this) + "/" + "downloadAPP_CyPlugin";
		File dirFile = new File(path);
		if (dirFile.exists()) {
			deleteFile(dirFile);
		}

		// Creates the download directory if needed before SD_PATH points into it. mkdir creates
		// only the last path element.
		String apk_path = Utils.getSingleSdcardPath(this) + "/" + "download_CyPlugin";

		File file = new File(apk_path);
		if (!file.exists()) {
			file.mkdir();
		}
		SD_PATH = apk_path + "/";
		// Must run after SD_PATH is set, because initData starts loadData, whose callback builds
		// file paths from SD_PATH.
		initData();
		registerReceivers();

		// 判断当前网络
		if (Utils.getNetWorkType(getApplicationContext()) == 0) {
			String value = getResources().getString(
					CyPluginResource.getIdByName(getApplicationContext(), "string", "cy_plugin_nonetwork"));
			Toast.makeText(getApplicationContext(), value, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 删除指定SD卡目录下所有文件
	 * 
	 * @param file
	 *            要删除的对象
	 */
	private void deleteFile(File file) {
		// Depth first: children are deleted before their directory, because File.delete does not
		// remove a directory that still has entries.
		if (file.exists()) { // 判断文件是否存在
			if (file.isFile()) { // 判断是否是文件
				file.delete(); // 删除文件
			} else if (file.isDirectory()) { // 否则如果它是一个目录
				File[] files = file.listFiles(); // 声明目录下所有的文件 files[];
				for (int i = 0; i < files.length; i++) { // 遍历目录下所有的文件
					deleteFile(files[i]); // 把每个文件用这个方法进行迭代
				}
			}
			file.delete(); // 删除文件夹
		}
	}

	protected void onDestroy() {
		super.onDestroy();
		// Removes both receivers registered by registerReceivers in onCreate.
		unregisterReceiver();
	};

	// 返回
	public void BackEvent(View v) {
		finish();
	}

	private void initData() {
		mListView = (XListView) findViewById(CyPluginResource.getIdByName(getApplicationContext(), "id",
				"cy_plugin_xListView"));
		// Load-more stays off until loadData receives a full page of 20 items; pull-to-refresh is
		// on from the start.
		mListView.setPullLoadEnable(false);
		mListView.setPullRefreshEnable(true);
		mListView.setXListViewListener(this);

		// The adapter first receives the initial empty list; loadData later replaces the list
		// object, so it always hands the new list over through setNewData.
		mAdapter = new CyPluginListAdapter(this, all_loadinfo);
		mListView.setAdapter(mAdapter);
		// The dialog stays up until onLoad dismisses it, which happens after a successful page or
		// the error callback.
		progress = new ProgressDialog(this);
		progress.setMessage(getString(CyPluginResource.getIdByName(getApplicationContext(), "string",
				"cy_plugin_loading")));
		progress.show();
		loadData();
	}

	private void loadData() {
		String packageName = AppProvider.getPackageName(this, pm);
		// Requests page `page` with 20 items per page for this app's package name, in the language
		// code from getLanguage.
		WebClient.ajax(Iconstants.getPath(packageName, page, 20, getLanguage()), new ICallBack() {

			@Override
			public void result(Json data) {

				// A null result ends list loading but does not call onLoad, so the dialog and
				// refresh indicators are left to the list's loadEnd.
				if (data == null) {
					mListView.loadEnd();
				} else {

					tempData = data.getJSonArray("list");
					// Page 1 replaces the data and later pages are appended. Pages of 20, 20 and 7
					// items give 47 rows, and the short final page turns load-more off.
					if (page == 1) {
						_data = tempData;
					} else {
						_data = Utils.concat(_data, tempData);
					}
					if (tempData.length < 20) {
						mListView.setPullLoadEnable(false);
						mListView.setFooterDividersEnabled(false);// 底部不显示分割线
					} else {
						mListView.setPullLoadEnable(true);
					}

					// The whole row list is rebuilt from all accumulated items on every page, not
					// only the new ones, so every row's state and sort order are recomputed.
					all_loadinfo.clear();
					if (_data != null && _data.length > 0) {
						// getSortData returns a new list, so the field now refers to a different
						// object than the one the adapter was built with.
						all_loadinfo = getSortData(_data);
					}
					// 传入数据
					mAdapter.setNewData(all_loadinfo);
					mAdapter.notifyDataSetChanged();
					onLoad();
				}
			}
		}, new ICallBack() {

			@Override
			public void result(Json data) {
				// On failure only the spinners stop; page keeps its incremented value, so the next
				// load-more asks for the following page.
				onLoad();
			}
		});
	}

	/**
	 * 对服务器的数据进行整理并按下载类型排序
	 * 
	 * @return
	 */
	protected ArrayList<DownloadInfo> getSortData(Json[] data) {
		ArrayList<DownloadInfo> all = new ArrayList<DownloadInfo>();
		all.clear();
		if (data != null && data.length > 0) {
			for (int i = 0; i < data.length; i++) {
				Json item = data[i];
				DownloadAppInfo app = getAppInfo(item);
				String localfile = SD_PATH + app.getPackageName() + ".apk";
				String savefile = localfile + ".temp";
				File file = new File(localfile);
				File save = new File(savefile);
				// A finished apk makes a leftover .temp file from the same download meaningless,
				// so the .temp file is removed before the state is chosen.
				if (file.exists() && save.exists()) {
					save.delete();
				}
				int type = getDownType(app, file, save);
				DownloadInfo info = new DownloadInfo();
				info.setAdapter(mAdapter);
				info.setUrl(app.getUrl());
				info.setApp_type(type);
				info.setApp(app);
				all.add(info);

			}
			// 对数据进行排序
			ComparatorDownType comparator = new ComparatorDownType();
			Collections.sort(all, comparator);
		} else {
			return null;
		}
		return all;
	}

	/**
	 * Copies the server's JSON fields into a DownloadAppInfo. The size stays as the server's
	 * string, which other methods parse after stripping "M".
	 */
	private DownloadAppInfo getAppInfo(Json item) {
		DownloadAppInfo app = new DownloadAppInfo();
		String logo = item.getString("photo");
		String appName = item.getString("name");
		String description = item.getString("content");
		String appSize = item.getString("appsize");
		String appDownLoadNum = item.getString("download");
		String packageName = item.getString("pkname");
		String apkPath = item.getString("url");
		String id = item.getString("id");
		String sort = item.getString("Sort");
		int versionCode = item.getInt("versioncode");
		// The download count is reformatted with grouping, so "3500" becomes "3,500" with the
		// default locale's separator. A non-numeric count throws NumberFormatException.
		if (!Utils.IsNullOrEmpty(appDownLoadNum)) {
			long num = Long.parseLong(appDownLoadNum);
			DecimalFormat df = new DecimalFormat("#,###");// ","分割开的字符串
			appDownLoadNum = df.format(num);
		}
		app.setAPPID(id);
		app.setAppSize(appSize);
		app.setDescription(description);
		app.setAppname(appName);
		app.setLogopath(logo);
		app.setNum(appDownLoadNum);
		app.setPackageName(packageName);
		app.setUrl(apkPath);
		app.setVersionCode(versionCode);
		app.setSort(sort);
		return app;

	}

	@Override
	public void onRefresh() {
		// A refresh restarts at page 1, and loadData then replaces _data instead of appending to
		// it.
		page = 1;
		loadData();
	}

	@Override
	public void onLoadMore() {
		page++;
		loadData();
	}

	/**
	 * Ends the progress dialog and both pull indicators; called after a successful page and from
	 * the error callback.
	 */
	private void onLoad() {
		if (null != progress && progress.isShowing()) {
			progress.dismiss();

		}
		mListView.stopRefresh();
		mListView.stopLoadMore();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * A system app or a device with root gets the result of installSilent. Otherwise installNormal
	 * is used, and its boolean is mapped to 1 for success or -3 for failure.
	 */
	public static final int install(Context context, String filePath) {
		return PackageUtils.isSystemApplication(context) || ShellUtils.checkRootPermission() ? PackageUtils
				.installSilent(context, filePath) : PackageUtils.installNormal(context, filePath) ? 1 : -3;
	}

	/**
	 * 开始或暂停下载
	 * 
	 * @param v
	 */
	public void StartDownLoad(View v, DownloadAppInfo info, String url, String name, View[] arrayView, File save) {// 下载文件
		String localfile = SD_PATH + name + ".apk";
		Downloader downloader;
		DownloadInfo downloadInfo = Iconstants.map_down.get(url);
		if (downloadInfo == null) {
			downloader = new Downloader(url, localfile, 1, this, mHandler);
		} else {
			downloader = Iconstants.map_down.get(url).getDownloader();
		}

		// A null view means the call came from getView re-attaching a running download: the toggle
		// is skipped and only the views are rebound. With a view, a running download is paused and
		// the method returns at once.
		if (v != null) {
			if (downloader.isdownloading()) {
				downloader.pause();
				((ImageView) arrayView[6]).setImageResource(CyPluginResource.getIdByName(getApplicationContext(),
						"drawable", "cy_plugin_down_free"));
				((TextView) arrayView[5]).setText(CyPluginResource.getIdByName(getApplicationContext(), "string",
						"cy_plugin_continue"));
				((TextView) arrayView[4]).setText(CyPluginResource.getIdByName(getApplicationContext(), "string",
						"cy_plugin_pause"));
				return;
			} else {
				((ImageView) arrayView[6]).setImageResource(CyPluginResource.getIdByName(getApplicationContext(),
						"drawable", "cy_plugin_down_pause"));
				((TextView) arrayView[5]).setText(CyPluginResource.getIdByName(getApplicationContext(), "string",
						"cy_plugin_wait"));
				((TextView) arrayView[4]).setText("0KB/s");
			}
		}

		final Downloader fileDownloader = downloader;
		// showProgress runs first and puts the map entry in place. download() is called only
		// afterwards, in onPostExecute, so progress messages reaching mHandler already find the
		// URL in the map.
		new AsyncTask<Void, Void, Void>() {
			protected void onPreExecute() {
				super.onPreExecute();
			};

			protected Void doInBackground(Void... params) {
				showProgress(fileDownloader, info, url, arrayView, save);
				return null;
			};

			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				fileDownloader.download();
			};
		}.execute();

	}

	/**
	 * Sets up the bar and registers the row's views for the URL; the new entry replaces any
	 * earlier one, so progress is drawn on the row most recently built.
	 */
	private void showProgress(Downloader downloader, DownloadAppInfo info, String url, View[] arrayView, File save) {
		LoadInfo loadInfo = downloader.getDownloaderInfo();

		// When the downloader knows no file size yet, the server size is used: "12.5M" gives 12.5
		// × 1024 × 1024 = 13107200 bytes as the max.
		if (loadInfo.getFileSize() == 0) {
			int max = (int) (Float.parseFloat(info.getAppSize().replace("M", "").trim()) * 1024f * 1024f);
			((ProgressBar) arrayView[7]).setMax(max);
		} else {
			((ProgressBar) arrayView[7]).setMax(loadInfo.getFileSize());
		}
		int progress = 0;

		if (Iconstants.map_down != null && Iconstants.map_down.get(url) != null) {
			progress = (int) Iconstants.map_down.get(url).getCompleteSize();
		}

		// Progress comes from the saved completed size in the map; if that is 0, it falls back to
		// the size of the partial .temp file on disk.
		if (progress == 0) {
			int length = WebClient.getSizeFromFile(save);
			((ProgressBar) arrayView[7]).setProgress(length);
		} else {
			((ProgressBar) arrayView[7]).setProgress(progress);
		}

		DownloadInfo downInfo = new DownloadInfo();
		downInfo.setDownloader(downloader);
		downInfo.setPb((ProgressBar) arrayView[7]);
		downInfo.setTv_Percent((TextView) arrayView[5]);
		downInfo.setTv_Speed((TextView) arrayView[4]);
		downInfo.setApp(info);
		downInfo.setTv_Appsize((TextView) arrayView[1]);
		downInfo.setTv_FinishSize((TextView) arrayView[8]);
		downInfo.setBaseInfo((RelativeLayout) arrayView[2]);
		downInfo.setAdapter(mAdapter);
		Iconstants.map_down.put(url, downInfo);
	}

	/**
	 * 打开app
	 * 
	 * @param context
	 * @param packageName
	 *            包名
	 */
	protected void OpenApp(Context context, String packageName, String file) {
		// An installed package is launched through its launch intent; otherwise the local apk at
		// file is handed to install.
		PackageManager packageManager = getPackageManager();
		if (AppProvider.IsInstallPackageName(packageName, pm)) {

			Intent intent = packageManager.getLaunchIntentForPackage(packageName);
			startActivity(intent);
		} else {// 需要更重新新安转 一般不会执行
			install(getApplicationContext(), file);
		}
	}

	/**
	 * 判断item的类型
	 * 
	 * @param app
	 * @return
	 */
	public int getDownType(DownloadAppInfo app, File file, File save) {
		String packageName = app.getPackageName();
		int versionCode = app.getVersionCode();
		String path = app.getUrl();
		boolean noNetwork = true;
		if (Utils.getNetWorkType(getApplicationContext()) == 0) {
			noNetwork = true;
		} else {
			noNetwork = false;
		}
		
		int type;
		
		if (!noNetwork ) {
			// The click handler creates an empty .temp when offline to mark a row for retry.
			// Deleting it here once the network is back turns that row into DOWNLOAD_FREE again.
			if (save.exists() && save.length() == 0) {
				save.delete();
			}
		}
		if ((noNetwork && save.exists() && save.length() <= 0)
				|| (file.exists() && (!getFileIsValid(app, file)))) {//分确信情况，一是网络不可用时在此刷新Item,二是超找的比较完整的文件是不可用的

			type = DOWNLOAD_RETRY;
		} else if (AppProvider.IsHaveNewVersion(pm, packageName, versionCode) && !save.exists() && !file.exists()) {
			// 比较版本号
			type = DOWNLOAD_UPDATE;
		} else if (AppProvider.IsInstallPackageName(packageName, pm) && !file.exists()) {
			type = DOWNLOAD_INSTALLED;
		} else if (file.exists()) {
			if (save.exists()) {
				save.delete();
			}
			type = DOWNLOAD_DOWNEDED;
		} else if (save.exists() && save.length() > 0) {

			// DownLoadThreadsType returns 0 for a task that is neither running nor paused; the
			// default branch shows that case as DOWNLOAD_CONTINUE.
			int thread_type = DownLoadThreadsType(path);
			switch (thread_type) {
			case DOWNLOAD_CONTINUE:
				type = DOWNLOAD_CONTINUE;
				break;
			case DOWNLOAD_LOADING:
				type = DOWNLOAD_LOADING;
				break;
			case DOWNLOAD_OTHER:
				type = DOWNLOAD_OTHER;
				break;
			default:
				type = DOWNLOAD_CONTINUE;
				break;
			}

		} else {
			type = DOWNLOAD_FREE;
		}
		return type;
	}

	/**
	 * Compares the server size in megabytes with the local file length rounded to two decimals,
	 * using US symbols so the formatted text always parses with a dot. For "12.5M", 13107200 bytes
	 * gives 12.50 and is valid, while 12000000 bytes gives 11.44 and is not.
	 */
	private boolean getFileIsValid(DownloadAppInfo app, File file) {
		float length = Float.parseFloat((app.getAppSize().replace("M", "").trim()));
		Double localsize = file.length() / 1024.0 / 1024.0;// 本地文件大小(MB)
		DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
		String temp = df.format(localsize);
		float fileLength = Float.parseFloat(temp);
		float f = length - fileLength;
		if (Math.abs(f) > 0.01) {
			return false;
		} else {
			return true;
		}
	}

	// 根据返回取到的url查看在放置DownloadInfo的Hashmap中是否有下载任务
	public int DownLoadThreadsType(String url) {
		int type = 0;
		boolean noNetwork = true;
		if (Utils.getNetWorkType(getApplicationContext()) == 0) {
			noNetwork = true;
		} else {
			noNetwork = false;
		}
		if (Iconstants.map_down.containsKey(url)) {
			Downloader downloader = Iconstants.map_down.get(url).getDownloader();
			if (downloader.isdownloading() && !noNetwork) {
				type = DOWNLOAD_LOADING;
			} else if (downloader.isPause() || (downloader.isdownloading() && noNetwork)) {
				if (downloader.isdownloading()) {
					downloader.pause();
				}
				type = DOWNLOAD_CONTINUE;
			}
		} else {
			type = DOWNLOAD_OTHER;
		}
		return type;
	}

	/**
	 * 获取语言类型
	 * 
	 * @return
	 */
	private int getLanguage() {

		// "zh" maps to 1 and "zh-TW" to 3; every other language code is sent to the server as 2.
		String lan = LanguageControl.getCurrentLanguageCode(this);
		return "zh".equals(lan) ? 1 : ("zh-TW".equals(lan) ? 3 : 2);
	}

	/**
	 * On an added or replaced package, deletes the cached apk named after that package and
	 * refreshes the list, so getView no longer finds the file and reclassifies the row.
	 */
	private BroadcastReceiver mInstallReceiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			String packageName = intent.getData().getSchemeSpecificPart();
			String localfile = SD_PATH + packageName + ".apk";
			String action = intent.getAction();

			if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
				File file = new File(localfile);
				if (file.exists()) {
					file.delete();
				}
				mAdapter.notifyDataSetChanged();

			} else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
				mAdapter.notifyDataSetChanged();

			} else if (Intent.ACTION_PACKAGE_REPLACED.equals(action)) {

				File file = new File(localfile);
				if (file.exists()) {
					file.delete();
				}
				mAdapter.notifyDataSetChanged();
			}

		}
	};

	private BroadcastReceiver mNetworkReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// When the network drops, refreshing the adapter makes getView call
			// DownLoadThreadsType, which pauses downloads still running offline.
			if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
				mConnectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo mobNetInfo = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				NetworkInfo wifiNetInfo = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				// A device without a mobile radio has no mobile network info.
				if ((mobNetInfo == null || !mobNetInfo.isConnected()) && !wifiNetInfo.isConnected()) {
					String value = getResources().getString(
							CyPluginResource.getIdByName(getApplicationContext(), "string", "cy_plugin_nonetwork"));
					Toast.makeText(getApplicationContext(), value, Toast.LENGTH_SHORT).show();
					mAdapter.notifyDataSetChanged();

				}
			}

		}
	};

	private void registerReceivers() {
		IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(mNetworkReceiver, intentFilter);
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_PACKAGE_ADDED);
		filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
		filter.addAction(Intent.ACTION_PACKAGE_CHANGED);
		// The package broadcasts carry a package: URI, so the filter needs this data scheme to
		// match them.
		filter.addDataScheme("package");
		registerReceiver(mInstallReceiver, filter);

	}

	private void unregisterReceiver() {
		unregisterReceiver(mInstallReceiver);
		unregisterReceiver(mNetworkReceiver);
	}

	/**
	 * Rows are inflated anew on every getView call, and each row's state and click action are
	 * decided there from getDownType.
	 */
	public class CyPluginListAdapter extends BaseAdapter {

		private Context _context;
		private LayoutInflater _inflater;
		private ArrayList<DownloadInfo> _all_loadinfo;

		public CyPluginListAdapter(Context context, ArrayList<DownloadInfo> all_loadinfo) {
			this._context = context;
			this._all_loadinfo = all_loadinfo;
			_inflater = LayoutInflater.from(context);
		}

		/**
		 * loadData replaces the list object rather than filling it, so the adapter must be given
		 * the new reference.
		 */
		public void setNewData(ArrayList<DownloadInfo> all_loadinfo) {
			this._all_loadinfo = all_loadinfo;

		}

		@Override
		public int getCount() {
			return _all_loadinfo == null ? 0 : this._all_loadinfo.size();
		}

		@Override
		public Object getItem(int position) {
			return _all_loadinfo == null ? null : this._all_loadinfo.get(position);
		}

		@Override
		public long getItemId(int position) {
			return _all_loadinfo == null ? 0 : position;
		}

		/**
		 * Restores the speed, percent, finished size and bar position saved in the map for a known
		 * URL; otherwise it shows the idle speed "0KB/s", the wait text and a blank finished size.
		 */
		private void setViewValue(String apkPath, View[] array) {
			ProgressBar pb = (ProgressBar) array[7];

			if (Iconstants.map_down.containsKey(apkPath)) {
				String speed = Iconstants.map_down.get(apkPath).getDownload_speed();
				String percent = Iconstants.map_down.get(apkPath).getFinish_percent();
				String finish = Iconstants.map_down.get(apkPath).getDownload_finish();
				// 若当前为空，可能是个刚开始下载或者下载完成后一次刷新
				if (Utils.IsNullOrEmpty(speed) || speed.equals("0")) {
					speed = "0KB/s";
				}
				if (Utils.IsNullOrEmpty(percent)) {
					((TextView) array[5]).setText(CyPluginResource.getIdByName(getApplicationContext(), "string",
							"cy_plugin_wait"));
				} else {
					((TextView) array[5]).setText(percent);
				}

				if (Utils.IsNullOrEmpty(finish) || percent.equals("0")) {
					finish = "";
				}

				((TextView) array[4]).setText(speed);
				// Copies the max and progress from the bar stored in the map entry, which belongs
				// to the row that started the download, so a rebuilt row matches it.
				pb.setMax(Iconstants.map_down.get(apkPath).getPb().getMax());
				pb.setProgress(Iconstants.map_down.get(apkPath).getPb().getProgress());
				((TextView) array[8]).setText(finish);
			} else {
				String speed = "0KB/s";
				String finish = "";
				((TextView) array[4]).setText(speed);
				((TextView) array[5]).setText(CyPluginResource.getIdByName(getApplicationContext(), "string",
						"cy_plugin_wait"));
				((TextView) array[8]).setText(finish);

			}
		}

		@Override
		public boolean isEnabled(int position) {
			return false;
		}

		private void setStatus(int type, RelativeLayout appbase_ll, RelativeLayout app_loadingrl,
				ImageView downloadtype, TextView down_typepercent) {

			// Finished, retry, update, free and installed rows show the info panel; LOADING,
			// CONTINUE and OTHER show the progress panel.
			if (type == DOWNLOAD_DOWNEDED || type == DOWNLOAD_RETRY || type == DOWNLOAD_UPDATE
					|| type == DOWNLOAD_FREE || type == DOWNLOAD_INSTALLED) {
				appbase_ll.setVisibility(View.VISIBLE);
				app_loadingrl.setVisibility(View.GONE);
			} else {
				appbase_ll.setVisibility(View.GONE);
				app_loadingrl.setVisibility(View.VISIBLE);
			}
			if (type == DOWNLOAD_DOWNEDED) {
				downloadtype.setImageResource(CyPluginResource.getIdByName(getApplicationContext(), "drawable",
						"cy_plugin_down_install"));
				down_typepercent.setText(CyPluginResource.getIdByName(getApplicationContext(), "string",
						"cy_plugin_install"));
			} else if (type == DOWNLOAD_LOADING) {
				downloadtype.setImageResource(CyPluginResource.getIdByName(getApplicationContext(), "drawable",
						"cy_plugin_down_pause"));
			} else if (type == DOWNLOAD_CONTINUE) {
				downloadtype.setImageResource(CyPluginResource.getIdByName(getApplicationContext(), "drawable",
						"cy_plugin_down_free"));
				down_typepercent.setText(CyPluginResource.getIdByName(getApplicationContext(), "string",
						"cy_plugin_continue"));
			} else if (type == DOWNLOAD_RETRY) {
				downloadtype.setImageResource(CyPluginResource.getIdByName(getApplicationContext(), "drawable",
						"cy_plugin_down_retry"));
				down_typepercent.setText(CyPluginResource.getIdByName(getApplicationContext(), "string",
						"cy_plugin_retry"));
			} else if (type == DOWNLOAD_UPDATE) {
				downloadtype.setImageResource(CyPluginResource.getIdByName(getApplicationContext(), "drawable",
						"cy_plugin_down_update"));
				down_typepercent.setText(CyPluginResource.getIdByName(getApplicationContext(), "string",
						"cy_plugin_update"));
			} else if (type == DOWNLOAD_FREE) {
				downloadtype.setImageResource(CyPluginResource.getIdByName(getApplicationContext(), "drawable",
						"cy_plugin_down_free"));
				down_typepercent.setText(CyPluginResource.getIdByName(getApplicationContext(), "string",
						"cy_plugin_download"));
			} else if (type == DOWNLOAD_INSTALLED) {
				downloadtype.setImageResource(CyPluginResource.getIdByName(getApplicationContext(), "drawable",
						"cy_plugin_down_open"));
				down_typepercent.setText(CyPluginResource.getIdByName(getApplicationContext(), "string",
						"cy_plugin_open"));
			} else if (type == DOWNLOAD_OTHER) {
				downloadtype.setImageResource(CyPluginResource.getIdByName(getApplicationContext(), "drawable",
						"cy_plugin_down_free"));
				down_typepercent.setText(CyPluginResource.getIdByName(getApplicationContext(), "string",
						"cy_plugin_continue"));
			}
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = null;
			final DownloadInfo info = this._all_loadinfo.get(position);
			view = _inflater.inflate(CyPluginResource.getIdByName(_context, "layout", "cy_plugin_list_item"), null);
			TextView appname = (TextView) view.findViewById(CyPluginResource.getIdByName(_context, "id",
					"cy_plugin_item_appname"));
			TextView appdescription = (TextView) view.findViewById(CyPluginResource.getIdByName(_context, "id",
					"cy_plugin_item_description"));
			TextView app_size = (TextView) view.findViewById(CyPluginResource.getIdByName(_context, "id",
					"cy_plugin_item_appsize"));
			TextView download_number = (TextView) view.findViewById(CyPluginResource.getIdByName(_context, "id",
					"cy_plugin_item_downnum"));
			RelativeLayout app_loadingrl = (RelativeLayout) view.findViewById(CyPluginResource.getIdByName(_context,
					"id", "cy_plugin_downloading_rl"));
			TextView download_finishsize = (TextView) view.findViewById(CyPluginResource.getIdByName(_context, "id",
					"cy_plugin_item_finishrate"));
			TextView download_speed = (TextView) view.findViewById(CyPluginResource.getIdByName(_context, "id",
					"cy_plugin_item_speed"));
			TextView down_typepercent = (TextView) view.findViewById(CyPluginResource.getIdByName(_context, "id",
					"cy_plugin_item_typepercent"));
			final ImageView downloadtype = (ImageView) view.findViewById(CyPluginResource.getIdByName(_context, "id",
					"cy_plugin_item_typeimage"));
			ProgressBar pb = (ProgressBar) view.findViewById(CyPluginResource.getIdByName(_context, "id",
					"cy_plugin_pb"));
			final RelativeLayout appbase_ll = (RelativeLayout) view.findViewById(CyPluginResource.getIdByName(_context,
					"id", "cy_plugin_appbase_ll"));

			// The index order of this array is the contract read by StartDownLoad, showProgress
			// and setViewValue, so reordering it breaks all three.
			final View[] array = new View[] { appname, app_size, appbase_ll, app_loadingrl, download_speed,
					down_typepercent, downloadtype, pb, download_finishsize };

			AQuery itemQuery = new AQuery(view);
			itemQuery.id(view.findViewById(CyPluginResource.getIdByName(_context, "id", "cy_plugin_item_logo")))
					.image(info.getApp().getLogopath());

			appname.setText(info.getApp().getAppname());
			appdescription.setText(info.getApp().getDescription());
			// An empty size shows "0" and an empty count shows a fixed "3,500k+"; otherwise a unit
			// suffix is appended.
			app_size.setText(Utils.IsNullOrEmpty(info.getApp().getAppSize()) ? "0" : info.getApp().getAppSize() + "M");
			download_number.setText(Utils.IsNullOrEmpty(info.getApp().getNum()) ? "3,500k+" : info.getApp().getNum()
					+ "k+");
			final String packageName = info.getApp().getPackageName();
			final String apkPath = info.getApp().getUrl();
			final String localfile = SD_PATH + packageName + ".apk";
			final String savefile = localfile + ".temp";
			final File file = new File(localfile);
			final File save = new File(savefile);
			// Files may have changed since getSortData ran, so the stale .temp cleanup is repeated
			// before this row is classified.
			if (file.exists() && save.exists()) {
				save.delete();
			}

			// Restores the saved progress texts first, so setStatus and the switch below can still
			// overwrite them for the chosen state.
			setViewValue(apkPath, array);
			final int downType = getDownType(info.getApp(), file, save);
			
			switch (downType) {
			case DOWNLOAD_DOWNEDED:
				setStatus(DOWNLOAD_DOWNEDED, appbase_ll, app_loadingrl, downloadtype, down_typepercent);
				break;
			case DOWNLOAD_LOADING:// 正在下载
				setStatus(DOWNLOAD_LOADING, appbase_ll, app_loadingrl, downloadtype, down_typepercent);
				// Re-attaches a running download to this freshly inflated row; with a null view
				// StartDownLoad skips the pause toggle and showProgress rebinds the map entry to
				// these views.
				StartDownLoad(null, info.getApp(), apkPath, packageName, array, save);
				break;
			case DOWNLOAD_CONTINUE:// 没在下载
				setStatus(DOWNLOAD_CONTINUE, appbase_ll, app_loadingrl, downloadtype, down_typepercent);
				download_speed.setText(CyPluginResource.getIdByName(getApplicationContext(), "string",
						"cy_plugin_pause"));
				break;
			case DOWNLOAD_OTHER:
				setStatus(DOWNLOAD_OTHER, appbase_ll, app_loadingrl, downloadtype, down_typepercent);
				download_speed.setText(CyPluginResource.getIdByName(getApplicationContext(), "string",
						"cy_plugin_pause"));
				// A partial .temp exists but no task is registered. The max is the remote size for
				// the URL and the progress is the .temp size: 3145728 bytes gives "3.00M/12.5M".
				int max = WebClient.getFileSize(apkPath);
				int progress = WebClient.getSizeFromFile(save);
				pb.setMax(max);
				pb.setProgress(progress);
				double size = progress / 1048576.0;
				DecimalFormat df = new DecimalFormat("0.00");
				String finishsize = df.format(size);
				download_finishsize.setText(finishsize + "M/" + app_size.getText().toString());
				break;
			case DOWNLOAD_RETRY:
				setStatus(DOWNLOAD_RETRY, appbase_ll, app_loadingrl, downloadtype, down_typepercent);
				break;
			case DOWNLOAD_UPDATE:
				setStatus(DOWNLOAD_UPDATE, appbase_ll, app_loadingrl, downloadtype, down_typepercent);
				break;
			case DOWNLOAD_FREE:
				setStatus(DOWNLOAD_FREE, appbase_ll, app_loadingrl, downloadtype, down_typepercent);
				break;
			case DOWNLOAD_INSTALLED:
				setStatus(DOWNLOAD_INSTALLED, appbase_ll, app_loadingrl, downloadtype, down_typepercent);
				break;
			default:
				break;
			}
			// downType is fixed when the row is built, so a click acts on that state until the
			// next adapter refresh.
			downloadtype.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					switch (downType) {
					case DOWNLOAD_DOWNEDED:
						PackageUtils.installNormal(_context, localfile);
						break;

					case DOWNLOAD_INSTALLED:
						OpenApp(_context, info.getApp().getPackageName(), localfile);
						break;
					default:
						// Offline, a click only shows a toast. For a FREE row, it also switches
						// the row to the retry look, deletes any apk and creates an empty .temp
						// file, so that getDownType reports RETRY while the network stays down.
						if (Utils.getNetWorkType(getApplicationContext()) == 0) {
							String value = getResources().getString(
									CyPluginResource.getIdByName(getApplicationContext(), "string",
											"cy_plugin_nonetwork"));
							Toast.makeText(getApplicationContext(), value, Toast.LENGTH_SHORT).show();
							if (downType == DOWNLOAD_FREE) {
								appbase_ll.setVisibility(View.VISIBLE);
								app_loadingrl.setVisibility(View.GONE);
								downloadtype.setImageResource(CyPluginResource.getIdByName(getApplicationContext(),
										"drawable", "cy_plugin_down_retry"));
								down_typepercent.setText(CyPluginResource.getIdByName(getApplicationContext(),
										"string", "cy_plugin_retry"));
								if (file.exists()) {
									file.delete();
								}
								if (!save.exists()) {
									try {
										save.createNewFile();
									} catch (IOException e) {
										e.printStackTrace();
									}
								}
							}

							return;
						}
						// Online, the progress panel is shown. For RETRY the mismatched apk is
						// deleted and the URL's map entry dropped, so StartDownLoad creates a new
						// Downloader instead of reusing the old one.
						appbase_ll.setVisibility(View.GONE);
						app_loadingrl.setVisibility(View.VISIBLE);
						if (downType == DOWNLOAD_RETRY) {
							if (file.exists()) {
								file.delete();
							}
							String url = info.getApp().getUrl();
							if (Iconstants.map_down.containsKey(url)) {
								Iconstants.map_down.remove(url);
							}
						}
						StartDownLoad(v, info.getApp(), info.getApp().getUrl(), info.getApp().getPackageName(), array,
								save);
						break;
					}

				}
			});
			return view;
		}
	}

}
