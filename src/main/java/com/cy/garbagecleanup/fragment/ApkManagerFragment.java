/*
 * Lists APK files found on storage in a two-group expandable list, with installed apps first and
 * the rest second, and deletes the checked files on request. The file list comes from
 * FileSearchService.getApkData on a worker thread started in MyOnCreate, or from a FILE_APK_ACTION
 * broadcast, and the first non-null list calls initAdapter. initAdapter builds the rows and the
 * adapter on another worker thread, then posts message 1. The handler then attaches the adapter,
 * expands both groups, hides the progress view and sizes the clear button. Later selection changes
 * reach SizeUpdate, and the clear button runs apkOnclick.
 */
package com.cy.garbagecleanup.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.app.memory.R;
import com.cy.common.St;
import com.cy.garbagecleanup.CleanUpCompleteActivity;
import com.cy.garbagecleanup.adapter.ApkListAdapter;
import com.cy.garbagecleanup.bean.ApkBean;
import com.cy.garbagecleanup.bean.FileDataBean;
import com.cy.garbagecleanup.callback.ExpandableListCallBack;
import com.cy.garbagecleanup.callback.MyActivityLife;
import com.cy.garbagecleanup.callback.MyFragmentCallBack;
import com.cy.garbagecleanup.service.FileSearchService;

import java.util.ArrayList;
import java.util.List;

public class ApkManagerFragment implements ExpandableListCallBack,MyActivityLife,OnClickListener {
	/**
	 * Optional, because MyOnCreate and the handler skip the progress calls while it is null.
	 * setCallback must run before MyOnCreate for the progress view to show.
	 */
	private MyFragmentCallBack callBack;
	private ExpandableListView listView ;
	private ApkListAdapter adapter;
	private LinearLayout process;
	private Button clearButton;
	/**
	 * Written by whichever of the search thread or the broadcast delivers. Later deliveries still
	 * overwrite it but do not rebuild the adapter.
	 */
	private List<FileDataBean> fileData;//数据源
    /**
     * Two header rows built by getGroupData. The handler sums their sizes for the clear button
     * label.
     */
    private List <ApkBean> groupdata;
    private List <List<ApkBean>> itemdata;//该列表用于存放每一个子项下的各自的列表。
    private Activity mActivity;
    public static int choseSize;
    /**
     * Set when the first non-null fileData arrives. initAdapter does nothing until it is true.
     */
    private boolean dataReady;
    /**
     * Set inside the synchronized initAdapter, so the rows and the adapter are built at most once.
     */
    private boolean adapterReady;
    private Handler mHandler;
    /**
     * This thread and apkdataReceiver both deliver fileData. The dataReady flag lets only the
     * first non-null delivery call initAdapter. A Thread object can be started only once.
     */
    private Thread getFiledataThread=new Thread(new Runnable() {
		
		@Override
		public void run() {
		fileData=FileSearchService.getApkData();
		if(fileData!=null&&!dataReady){
			dataReady=true;
			initAdapter();
		}
			
		}
	});
    private BroadcastReceiver apkdataReceiver=new BroadcastReceiver() {
		
		@SuppressWarnings("unchecked")
		@Override
		public void onReceive(Context context, Intent intent) {
				// The list travels as a Serializable extra under "apkdata". A broadcast without it
				// yields null and is ignored.
				fileData=(List<FileDataBean>) intent.getSerializableExtra("apkdata");
				if(fileData!=null&&!dataReady){
					dataReady=true;
					initAdapter();
				}
		}
	};

    /**
     * Only stores the activity. All view lookups wait for MyOnCreate, so the activity's views must
     * exist by then.
     */
    public ApkManagerFragment(Activity activity) {
    	mActivity=activity;
	}
    /**
     * Once the adapter exists, the button is refreshed from the adapter's current selection so it
     * matches the rows shown.
     */
    public void showList(){
    	listView.setVisibility(View.VISIBLE);
    	clearButton.setVisibility(View.VISIBLE);
    	if(adapter!=null){
    		SizeUpdate(adapter.getChoseSize());
    	}
    	
    }
    public void hideList(){
    	listView.setVisibility(View.GONE);
    	clearButton.setVisibility(View.GONE);
    }
	@Override
	public void MyOnCreate() {
		listView = (ExpandableListView)mActivity.findViewById(R.id.apk_list);
		listView.setGroupIndicator(null);
		clearButton=(Button)mActivity.findViewById(R.id.apk_manager_clear_btn);
		clearButton.setOnClickListener(this);
		if(null!=callBack){
			callBack.showProgress();
		}
		// initAdapter's worker thread posts message 1 to this handler, so the adapter is attached
		// on the handler's thread.
		mHandler=new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				 switch (msg.what) {
				case 1:
					listView.setAdapter(adapter);	
					// Both groups exist here because initAdapter runs only when fileData is
					// non-null, and getItemData then always returns two lists.
					listView.expandGroup(0);
					listView.expandGroup(1);
			        if(null!=callBack){
			        	callBack.hideProgress();
			        }		
			        // Group sizes count only checked rows. Checked files of 3,000,000 and
			        // 2,000,000 bytes sum to 5,000,000, which enables the button. With no checked
			        // rows the sum is 0, which disables it.
			        long size=0;
					for(int i=0;i<groupdata.size();i++){
						size+=groupdata.get(i).getGroupSize();
					}
					String clearstr=mActivity.getResources().getString(R.string.alldelete)+St.getMB(size)+"MB";
					StringBuffer clearsb=new StringBuffer(clearstr);
					clearsb.insert(5, " ");
					updateClearButton(clearButton, size);
					break;

				default:
					break;
				}
			}
			
		};
		// If fileData is already present, no search is needed and the adapter is built straight
		// away.
		if(fileData==null&&!getFiledataThread.isAlive()){
		getFiledataThread.start();
		}else{
			initAdapter();
		}
	}

	@Override
	public void MyOnResume() {    
		IntentFilter filter=new IntentFilter(FileSearchService.FILE_APK_ACTION);
		// Broadcasts are received only between this call and MyOnPause. The calls must stay
		// paired, because unregistering a receiver that is not registered throws
		// IllegalArgumentException.
		mActivity.registerReceiver(apkdataReceiver, filter);
	}

	@Override
	public void MyActivityResult(int requestCode, int resultCode, Intent data) {		
	}

	@Override
	public void MyOnPause() {		
		mActivity.unregisterReceiver(apkdataReceiver);
	}
	public void setCallback(MyFragmentCallBack callBack){
		this.callBack=callBack;
	}
	/**
	 * Synchronized because the search thread, the receiver and MyOnCreate can all call it, and
	 * only one caller may pass the adapterReady check.
	 */
	private synchronized void initAdapter(){
		if(dataReady&&!adapterReady){
			// The flag is set before the slow work, so later initAdapter calls do not start a
			// second build.
			adapterReady=true;
	    new Thread(new Runnable() {
				
				@Override
				public void run() {
					// getGroupData also fills itemdata, so it must run before the adapter is built
					// from itemdata.
					groupdata=getGroupData();
		            adapter=new ApkListAdapter(mActivity,itemdata,groupdata,ApkManagerFragment.this);
		    		// Sent only after adapter is assigned, so the handler never attaches a null
		    		// adapter.
		    		mHandler.sendEmptyMessage(1);
		    		
				}
			}).start();
		
	}
		
	}
	/**
	 * Builds the two group header rows. Group 0 starts checked and group 1 unchecked. Unchecked
	 * items add nothing, so a group of uninstalled APKs starts at size 0. Needs fileData non-null,
	 * or itemdata has no entries.
	 */
	public  List<ApkBean> getGroupData(){
		itemdata=getItemData(fileData,mActivity);
		List<ApkBean> groupdata=new ArrayList<ApkBean>();
		ApkBean apkBean=new ApkBean();
		apkBean.setIcon(mActivity.getResources().getDrawable(R.drawable.app_manage_icon_red));
		apkBean.setGroupName(mActivity.getResources().getString(R.string.azed));
		int size=0;
		// Sums only checked rows. Installed rows start checked, so on first build this is the full
		// size of the installed group.
		for(int i=0;i<itemdata.get(0).size();i++ ){
			if(itemdata.get(0).get(i).isCb()){
				size+=itemdata.get(0).get(i).getAppSize();
			}
		}
		apkBean.setGroupSize(size);
		apkBean.setCb(true);
		groupdata.add(apkBean);
		apkBean=new ApkBean();
		apkBean.setIcon(mActivity.getResources().getDrawable(R.drawable.app_manage_icon_bule));
		apkBean.setGroupName(mActivity.getResources().getString(R.string.az));
		int size1=0;
		for(int i=0;i<itemdata.get(1).size();i++ ){
			if(itemdata.get(1).get(i).isCb()){
				size1+=itemdata.get(1).get(i).getAppSize();
			}
		}
		apkBean.setGroupSize(size1);
		apkBean.setCb(false);
		groupdata.add(apkBean);
		return groupdata;
		
	}

	/**
	 * Returns [installed, not installed] when fileData is non-null and an empty list otherwise.
	 * Files PackageManager cannot parse are skipped. When an app label has already been seen, only
	 * the stored file is replaced. Size and version stay from the first file.
	 */
	public static List<List<ApkBean>> getItemData(List<FileDataBean> fileData,Context context){
		List<List<ApkBean>> itemdata=new ArrayList<List<ApkBean>>();
		if(fileData!=null){
			List<ApkBean> installApk=new ArrayList<ApkBean>();
			List<ApkBean> unInstallApk=new ArrayList<ApkBean>();
				PackageManager pm = context.getPackageManager();
				for(int i=0;i<fileData.size();i++){
					 PackageInfo pinfo=pm.getPackageArchiveInfo(fileData.get(i).getFile().getAbsolutePath(), PackageManager.GET_ACTIVITIES);
					 if(pinfo!=null){
							 ApplicationInfo ainfo = pinfo.applicationInfo;
						        // Pointing both source paths at the archive lets
						        // getApplicationLabel and getApplicationIcon read the label and
						        // icon from the APK file itself.
						        ainfo.sourceDir = fileData.get(i).getFile().getAbsolutePath();
					    	    ainfo.publicSourceDir = fileData.get(i).getFile().getAbsolutePath(); 
			    	             // Duplicates are matched by display label across both lists. For
			    	             // example, two files with the same label keep one row holding the
			    	             // later file, so deleting that row targets the later file.
			    	             boolean found=false;
			    	             for(int k=0;k<installApk.size();k++){
			    	            	 if(installApk.get(k).getAppName().equals(pm.getApplicationLabel(ainfo))){
			    	            		 installApk.get(k).setFile(fileData.get(i).getFile());
			    	            		 found=true;
			    	            	 }
			    	             }
			    	             if(!found){
				    	             for(int k=0;k<unInstallApk.size();k++){
				    	            	 if(unInstallApk.get(k).getAppName().equals(pm.getApplicationLabel(ainfo))){
				    	            		 unInstallApk.get(k).setFile(fileData.get(i).getFile());
				    	            		 found=true;
				    	            	 }
				    	             }
			    	             }
			    	             if(!found){
			    	             ApkBean apkBean=new ApkBean();  		
			    	             apkBean.setAppName(""+pm.getApplicationLabel(ainfo));
			    	             apkBean.setAppSize(fileData.get(i).getFile().length());
			    	             apkBean.setAppVersion(pinfo.versionName);
			    	             apkBean.setCb(true);
			    	             apkBean.setIcon(pm.getApplicationIcon(ainfo));
			    	             apkBean.setFile(fileData.get(i).getFile());
		    	
			    	             // Installed state is decided by package name, not label. A match
			    	             // puts the row in the installed list and ends the scan.
			    	             List<ApplicationInfo> installedApps=pm.getInstalledApplications(0);
			    	             for(int j=0;j<installedApps.size();j++){
			    	            	 if(installedApps.get(j).packageName.equals(ainfo.packageName)){
			    	            		 if(!installApk.contains(apkBean)){
			    	            			  installApk.add(apkBean);	
			    	            		 }
			    	            		 break;
			    	            	 }
			    	             }  
			    	            	 // Rows not placed in installApk above go to the not-installed
			    	            	 // list unchecked, so they are not selected for deletion by
			    	            	 // default.
			    	            	 if(!unInstallApk.contains(apkBean)&&!installApk.contains(apkBean)){
			    	            		 apkBean.setCb(false);
			    	            		 unInstallApk.add(apkBean);	
			    	            	 }		    	            	 
			    	             					
			    	}
					}
				}
			// Index 0 is installed and index 1 is not installed. getGroupData and the handler's
			// expandGroup calls both assume this order.
			itemdata.add(installApk);
			itemdata.add(unInstallApk);
			return itemdata;			
		}else{
			return itemdata;
		}
	}
	public void apkOnclick() {
		// This local shadows the static field. The freed size is read from the adapter before
		// deleteData runs.
		int choseSize=adapter.getChoseSize();
		int apkCount=0;
		List<List<ApkBean>> adapterItemData=adapter.getItemData();
		 // Counts the checked rows across both groups for the logged event.
		 for(int i=0;i<adapterItemData.size();i++){
			 for(int j=0;j<adapterItemData.get(i).size();j++){
				 if(adapterItemData.get(i).get(j).isCb()){
					 apkCount=apkCount+1;
				 }
			 }
		 }
		St.onEvent(mActivity, "软件管理", "APK管理", "全部删除",(long)apkCount);

		adapter.deleteData();
		Intent intent=new Intent(mActivity,CleanUpCompleteActivity.class);			
		// Passed to CleanUpCompleteActivity as a float under "freememory".
		intent.putExtra("freememory", (float)choseSize);
		mActivity.startActivity(intent);
	}

	@Override
	public void SizeUpdate(long size) {	
		updateClearButton(clearButton, size);
	}
	/**
	 * Enables the button only for a positive size. Zero or negative sizes disable it, and the
	 * label then shows 0.
	 */
	public void updateClearButton(Button clearButton,long size){
		if(size>0){
		clearButton.setClickable(true);
		clearButton.setBackgroundResource(R.drawable.index_btn_clean_sel);
		 clearButton.setShadowLayer(4, 0, 4, mActivity.getResources().getColor(R.color.green_shadow));
		}else{
			size=0;
			clearButton.setClickable(false);
			clearButton.setBackgroundResource(R.drawable.apk_clear_btn_false);
			clearButton.setShadowLayer(4, 0, 4, Color.parseColor("#6c6869"));
		}
		clearButton.setText(mActivity.getResources().getString(R.string.alldelete)+St.getMB(size)+"MB");
	}
	@Override
	public void onClick(View v) {
		apkOnclick();		
	}
}
