package com.cy.garbagecleanup.logic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cy.common.TextFormatter;
import com.cy.garbagecleanup.ICleanupOperate;

import java.util.ArrayList;
import java.util.List;

/**
 * Ends background processes and reports the result through an ICleanupOperate callback. CleanUp
 * takes an object that must be both that callback and an Activity, and initData reads available
 * memory and the running process list on the calling thread. It then starts a worker thread that
 * builds per-process records with MemoryInfoProvider, sums a total and builds an adapter that
 * splits the records into user and system lists. The worker posts LOAD_FINISH to the handler,
 * which runs killTask on the handler's thread; killTask walks the two lists the adapter
 * constructor filled.
 */
public class MemoryCleanUp {
	private static final int LOAD_FINISH = 1;
	private String availMemory;
	private String totalMemory;
	private ActivityManager activityManager;
	private List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfos;
	private MemoryInfoProvider memoryInfoProvider;
	private List<MemorysInfo> memoryInfos;
	private MemoryInfoAdapter adapter;
	private List<MemorysInfo> systemMemoryInfos;
	private List<MemorysInfo> userMemoryInfos;
	private SharedPreferences sp;
	private ICleanupOperate ico;

	/**
	 * The no-argument Handler binds to the looper of the thread that creates this object, so
	 * killTask runs there and not on the worker thread.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler=new Handler(){
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case LOAD_FINISH:
				killTask();
				break;
			}
		};
	};


	/**
	 * The same argument is cast to both types; an object that is not both an ICleanupOperate and
	 * an Activity throws ClassCastException here.
	 */
	public void CleanUp(Object mContext) {
		ico=(ICleanupOperate) mContext;
		Activity activity=(Activity) mContext;
		activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
		initData(activity);
	}

	public void initData(Context mContext){

		activityManager = (ActivityManager) ((Activity) mContext).getSystemService(Context.ACTIVITY_SERVICE);
		// Must run before the thread starts: getRunningAppCount stores the process list in
		// runningAppProcessInfos, which the worker passes to getAllMemory.
		initTitle();

		new Thread(new Runnable() {
			@Override
			public void run() {
				memoryInfoProvider = new MemoryInfoProvider(mContext);
				// The provider was created just above, and a new provider has this flag false, so
				// the loading branch runs every time here.
				boolean isRunning = memoryInfoProvider.isRunningGetAllMemory;
				if(!isRunning){
					//获得运行的进程信息
					memoryInfos = memoryInfoProvider.getAllMemory(runningAppProcessInfos);
					long total=0;
					for(MemorysInfo info:memoryInfos){
						total+=info.getMemory();
					}
					ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
					activityManager.getMemoryInfo(memoryInfo);
					long size = memoryInfo.availMem;
					// Record memory is in KB, so shifting left by 10 turns it into bytes before
					// adding availMem, which is in bytes; for example 2000 KB + 3000 KB gives
					// 5,120,000 bytes plus the available memory.
					total=(total<<10)+size;
					totalMemory= TextFormatter.dataSizeFormat(total);
					// Constructing the adapter is what fills userMemoryInfos and systemMemoryInfos
					// from memoryInfos.
					adapter=new MemoryInfoAdapter();
				}
				// The message is sent whether or not the branch ran, so killTask always follows
				// the worker.
				Message msg =new Message();
				msg.what=LOAD_FINISH;
				handler.sendMessage(msg);
			}
		}).start();
	}

	/**
	 * Rows are laid out as a user header at 0, user records at 1 to u, a system header at u+1 and
	 * system records after it, where u is the user count.
	 */
	private class MemoryInfoAdapter extends BaseAdapter{

		public MemoryInfoAdapter(){
			userMemoryInfos=new ArrayList<MemorysInfo>();
			systemMemoryInfos=new ArrayList<MemorysInfo>();
			for(MemorysInfo info:memoryInfos){
				if(info.isSystemProcess()){
					systemMemoryInfos.add(info);
				}else{
					userMemoryInfos.add(info);
				}
			}
		}

		public int getCount() {
			boolean showSystemProcess=sp.getBoolean("showSystemProcess", false);
			// memoryInfos.size()+2 counts both headers plus every record; with 3 user and 2 system
			// records this gives 7, or 4 when system processes are hidden.
			return showSystemProcess?memoryInfos.size()+2:userMemoryInfos.size()+1;
		}

		public Object getItem(int position) {
			if(position==0){
				return 0;
			}else if(position<=userMemoryInfos.size()){
				return userMemoryInfos.get(position-1);
			}else if(position==userMemoryInfos.size()+1){
				return position;
			}else if(position<=memoryInfos.size()+2){
				// With 3 user records, position 5 maps to systemMemoryInfos index 5-3-2 = 0.
				return systemMemoryInfos.get(position-userMemoryInfos.size()-2);
			}else{
				return position;
			}
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Only the two header rows set the returned view; each header's text ends with its group's
		 * record count in parentheses.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView tv;
			TextView view=null;
			if(position==0){
				tv =newTextView("\ufffd\u00fb\ufffd\ufffd\ufffd\ufffd("+userMemoryInfos.size()+")");
				view=tv;
			}else if(position<=userMemoryInfos.size()){
				MemorysInfo info =userMemoryInfos.get(position-1);
			}else if(position==userMemoryInfos.size()+1){
				tv =newTextView("\u03f5\u0373\ufffd\ufffd\ufffd("+systemMemoryInfos.size()+")");
				view=tv;
			}else if(position<=memoryInfos.size()+2){
				MemorysInfo info=systemMemoryInfos.get(position-userMemoryInfos.size()-2);
			}else{
				MemorysInfo info=new MemorysInfo();
			}
			return view;
		}

		private TextView newTextView(String title) {
			TextView tv_title = new TextView(null);
			tv_title.setText(title);
			return tv_title;
		}
	}

	/**
	 * Besides returning the count, this caches the list in runningAppProcessInfos for the later
	 * load.
	 */
	private int getRunningAppCount(){
		runningAppProcessInfos = activityManager.getRunningAppProcesses();
		return runningAppProcessInfos.size();
	}

	private String getAvailMemory(){
		ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		activityManager.getMemoryInfo(memoryInfo);
		// availMem is in bytes and is passed to TextFormatter unchanged.
		long size = memoryInfo.availMem;
		return TextFormatter.dataSizeFormat(size);
	}

	private void initTitle(){
		availMemory = getAvailMemory();
		int runningAppCount = getRunningAppCount();
	}

	private void killTask(){
		int process=0;
		int memorySize=0;
		List<String> list=new ArrayList<String>();
		for(MemorysInfo info : systemMemoryInfos){
			// The system list skips the packages named system and android.process.media; every
			// other system record is ended.
			if(!"system".equals(info.getPackageName())&&!"android.process.media".equals(info.getPackageName())){
				try {
					activityManager.killBackgroundProcesses(info.getPackageName());
					process++;
					list.add(info.getName());
					// Counting, naming and removing happen only after killBackgroundProcesses
					// returns, so a process whose call throws is logged and left out of every
					// total.
					memorySize+=info.getMemory();
					memoryInfos.remove(info);
				} catch (Exception e) {
					Log.i("Error","systemError:",e);
				}
			}
		}
		for(MemorysInfo info:userMemoryInfos){
			// The user list skips only records whose package matches the caller's own package.
			if(!((Activity) ico).getPackageName().equals(info.getPackageName())){
				try {
					activityManager.killBackgroundProcesses(info.getPackageName());
					process++;
					list.add(info.getName());
					memorySize+=info.getMemory();
					memoryInfos.remove(info);
				} catch (Exception e) {
					Log.i("Error","userCache:"+e);
				}
			}
		}
		String[] names = new String[list.size()];
		for(int i=0;i<list.size();i++){
			names[i]=list.get(i);
		}
		ico.processDone(process,names);
		// memorySize holds KB, and 1024L makes the product a long, so 5000 KB becomes 5,120,000
		// bytes and a total above about 2,097,151 KB does not overflow int.
		ico.memoryDone(memorySize*1024L);
	}


}
