/*
 * Lists the apps returned by PhoneControl.getInstalledAppNoSystemBean, minus this app itself. The
 * user can re-sort them four ways and open the system uninstall dialog for each checked row.
 * loadData fills normalInfos as a plain copy and userInfos sorted by usage count with header rows,
 * builds the adapter over cacheInfos and posts message 1. The handler attaches the adapter and
 * shows the usage view, and the sort buttons then refill cacheInfos in place through
 * setCacheinfosType. Uninstall results return through MyActivityResult, which drops removed apps
 * from all three lists.
 */
package com.cy.garbagecleanup.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.app.memory.R;
import com.cy.common.Common;
import com.cy.common.St;
import com.cy.garbagecleanup.AppApkManagerActivity;
import com.cy.garbagecleanup.adapter.AppManagerAdapter;
import com.cy.garbagecleanup.bean.AppInfoBean;
import com.cy.garbagecleanup.callback.ExpandableListCallBack;
import com.cy.garbagecleanup.callback.MyActivityLife;
import com.cy.garbagecleanup.callback.MyFragmentCallBack;
import com.cy.garbagecleanup.control.FirstTimeCompare;
import com.cy.garbagecleanup.control.NameComparator;
import com.cy.garbagecleanup.control.PhoneControl;
import com.cy.garbagecleanup.control.SizeComparator;
import com.cy.garbagecleanup.control.UserCountComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 应用管理
 */
public class AppManagerFragment implements MyActivityLife,OnClickListener,ExpandableListCallBack{
	/**
	 * This is the list the adapter displays. setCacheinfosType refills it in place from normalInfos
	 * or userInfos.
	 */
	private List<AppInfoBean> cacheInfos;
	/** cacheInfos as it was when the uninstall dialogs were opened; removals don't shift it. */
	private List<AppInfoBean> uninstallInfos;
	private UserCountComparator userCountComparator;
	private Button clearButton;
	private AppApkManagerActivity mActivity;
    private NameComparator nameComparator;
    private SizeComparator sizeComparator;
    private FirstTimeCompare firstTimeCompare;
    private PhoneControl phoneControl;
	private MyFragmentCallBack callBack;
    private ListView lv_list;
    private AppManagerAdapter listAdapter;
    private RelativeLayout am_rlt;
	public AppManagerFragment(AppApkManagerActivity activity) {
		mActivity=activity;
	}
	public void setCallback(MyFragmentCallBack callBack) {
		this.callBack=callBack;
	}
	/**
	 * Needs listAdapter, which exists only after loadData's thread has finished.
	 */
	public void showList(){
		am_rlt.setVisibility(View.VISIBLE);
		mActivity.updateClearButton(clearButton, listAdapter.getDataSize());
		clearButton.setVisibility(View.VISIBLE);
	}
	public void hideList(){
		am_rlt.setVisibility(View.GONE);
		clearButton.setVisibility(View.GONE);
	}
	/**
	 * Created with the fragment, so it is bound to the looper of the constructing thread.
	 * loadData's worker thread posts to it so the list is only touched on that thread.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler=new Handler(){

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Runs once loading ends. It attaches the adapter, hides the progress view and shows
			// the usage-count view, which fills cacheInfos from userInfos.
			case 1:
				lv_list.setAdapter(listAdapter);
				callBack.hideProgress();
				setCacheinfosType(1);
				mActivity.updateClearButton(clearButton, listAdapter.getDataSize());
				break;
			case 2:
				listAdapter.notifyDataSetChanged();
				break;
			default:
				break;
			}
		}
		
	};
	private RadioButton countButton;
	private RadioButton dateButton;
	private RadioButton sizeButton;
	private RadioButton nameButton;
	/**
	 * normalInfos holds the apps without headers. userInfos holds the apps sorted by usage count,
	 * with header rows.
	 */
	private List<AppInfoBean> normalInfos=new ArrayList<AppInfoBean>();
	private List<AppInfoBean> userInfos=new ArrayList<AppInfoBean>();
	/**
	 * 加载APP信息
	 */
	private void loadData(){
		// callBack is used here without a null check, so setCallback must run before MyOnCreate.
		callBack.showProgress();
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				if(cacheInfos!=null){
					cacheInfos.clear();
				}
				// The field now points at a new list, which the adapter receives when it is first
				// created below.
				cacheInfos = phoneControl.getInstalledAppNoSystemBean();
				Activity ac= mActivity;
				if(null!=ac){
					// Drops the row whose package is this app's own package.
					for(int i=0;i<cacheInfos.size();i++){
						if(cacheInfos.get(i).getPackageName().equals(ac.getPackageName())){
							cacheInfos.remove(i);
						}
					}
				}
				if(normalInfos!=null){
					normalInfos.clear();}
				// Copied before the sort, so normalInfos keeps the order PhoneControl returned.
				normalInfos.addAll(cacheInfos);
				Collections.sort(cacheInfos, userCountComparator);//按用过的次数最少到最多排序
				if(userInfos!=null){
				userInfos.clear();	}			
				// A header goes before the first row of each count band: 0 gives group 1, 1 gives
				// group 2 and above 1 gives group 3. Counts 0, 0, 1, 3, 5 become header 1, two
				// rows, header 2, one row, header 3, two rows. This relies on the ascending sort,
				// which keeps each band contiguous.
				for(int i=0;i<cacheInfos.size();i++){
					if(i==0&&cacheInfos.get(i).getCount()==0){
						addHeader(1);
					}
					if(i==0&&cacheInfos.get(i).getCount()==1){
						addHeader(2);
					}else if(i-1>=0&&cacheInfos.get(i-1).getCount()<1&&cacheInfos.get(i).getCount()==1){
						addHeader(2);
					}
					if(i==0&&cacheInfos.get(i).getCount()>1){
						addHeader(3);
					}else if(i-1>=0&&cacheInfos.get(i-1).getCount()<=1&&cacheInfos.get(i).getCount()>1){
						addHeader(3);
					}
					userInfos.add(cacheInfos.get(i));
				}
				// Built only on the first load. The adapter is given cacheInfos, and
				// setCacheinfosType later refills that same list object.
				if(listAdapter==null){
					listAdapter=new AppManagerAdapter(cacheInfos, mActivity,AppManagerFragment.this);
				}
				handler.sendEmptyMessage(1);
			}
		}).start();
	}

	/**
	 * Header rows are ordinary beans marked by the app name "zu", with the group label held in the
	 * package name field. removeEmptyHeaders finds them by that marker.
	 */
	private void addHeader(int group) {
		AppInfoBean appInfo=new AppInfoBean();
		appInfo.setAppName("zu");
		if(group==1){
			appInfo.setPackageName(mActivity.getResources().getString(R.string.am_never));
		}else if(group==2){
			appInfo.setPackageName(mActivity.getResources().getString(R.string.am_unment));
		}else if(group==3){
			appInfo.setPackageName(mActivity.getResources().getString(R.string.am_always));
		}
		userInfos.add(appInfo);
	}
	@Override
	public void MyOnCreate() {
		am_rlt=(RelativeLayout) mActivity.findViewById(R.id.am_rlt);
		clearButton=(Button)mActivity.findViewById(R.id.app_manager_clear_btn);
		clearButton.setOnClickListener(this);
		nameComparator=new NameComparator(mActivity);
		sizeComparator=new SizeComparator();
		firstTimeCompare=new FirstTimeCompare();
		userCountComparator=new UserCountComparator();
		phoneControl=PhoneControl.getInstance(mActivity);
		 lv_list=(ListView)mActivity.findViewById(R.id.am_list);
	        // Opens the system app details screen for the package of the clicked row in
	        // cacheInfos, using a package: URI.
	        lv_list.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id){
					Intent intent = new Intent();    
				    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS"); 
				    intent.addCategory(Intent.CATEGORY_DEFAULT);
				    intent.setData(Uri.parse("package:" +cacheInfos.get(position).getPackageName()));  
				    mActivity.startActivity(intent); 
				}
	        	
			});
        // Sort buttons and comparators are set up before loadData, whose thread uses phoneControl
        // and userCountComparator.
        initSortView();
        loadData();
	}
	private void initSortView() {
		 countButton=(RadioButton)mActivity.findViewById(R.id.appapk_sort_use_count_btn);
	        dateButton=(RadioButton)mActivity.findViewById(R.id.appapk_sort_installtime_btn);
	        sizeButton=(RadioButton)mActivity.findViewById(R.id.appapk_sort_size_btn);
	        nameButton=(RadioButton)mActivity.findViewById(R.id.appapk_sort_name_btn);
	        countButton.setOnClickListener(this);
	        dateButton.setOnClickListener(this);
	        sizeButton.setOnClickListener(this);
	        nameButton.setOnClickListener(this);
		
	}
	@Override
	public void MyOnResume() {
		// Redraws the list on each resume once loading has built the adapter.
		if(listAdapter!=null){
		listAdapter.notifyDataSetInvalidated();}
	}
	@Override
	public void MyOnPause() {
		
	}
	/**
	 * The request code is the index in uninstallInfos, the copy of cacheInfos that amOnclick took
	 * when it opened the uninstall dialogs. The row is dropped if the package is gone or is no
	 * longer a user app.
	 */
	@Override
	public void MyActivityResult(int position, int resultCode, Intent data) {	
		 boolean isRemove = false;
         PackageManager packageManager=mActivity.getPackageManager();
         if(cacheInfos!=null){
         String packageName = uninstallInfos.get(position).getPackageName();
         try {    
         PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);    
         ApplicationInfo applicationInfo = packageInfo.applicationInfo;   
          if (!Common.checkUserApp(applicationInfo)) {
            isRemove = true;
        }
         } catch (NameNotFoundException e) {    
             // package no longer exists, so it was uninstalled
             isRemove = true;
         }
        if(isRemove){
        	AppInfoBean appInfoBean = uninstallInfos.get(position);
            // Removal is by object, so the bean leaves the displayed list and both source lists
            // whatever sort is showing.
            cacheInfos.remove(appInfoBean);
            normalInfos.remove(appInfoBean);
            userInfos.remove(appInfoBean);   
            mActivity.updateClearButton(clearButton, listAdapter.getDataSize());
            // Removing an app can empty its band, so the empty header is dropped before the
            // redraw.
            removeEmptyHeaders();
            listAdapter.notifyDataSetChanged();   
        }
	}
         }
	/**
	 * A header followed directly by another header has an empty band and is removed. With header
	 * 1, a, header 2, c, header 3, d, uninstalling c puts header 2 next to header 3, so header 2
	 * goes. The same index leaves userInfos, which matches only while cacheInfos holds userInfos
	 * in type 1 order.
	 */
	private void removeEmptyHeaders() {
		for(int i=0;i<cacheInfos.size();i++){
			if(i<cacheInfos.size()-1){
				if(cacheInfos.get(i).getAppName().equals("zu")&&cacheInfos.get(i+1).getAppName().equals("zu")){
				cacheInfos.remove(i);
				userInfos.remove(i);
				}
			}
		}
		
	}
	@Override
	public void onClick(View v) {
		St.writeLog("v.getId()"+v.getId());
		// The clear button opens the uninstall dialogs, and the four sort buttons select view
		// types 1 to 4.
		switch (v.getId()) {
		case R.id.app_manager_clear_btn:
			amOnclick();
			break;
		case R.id.appapk_sort_use_count_btn:
			setCacheinfosType(1);
			break;
		case R.id.appapk_sort_installtime_btn:
			setCacheinfosType(2);
			break;
		case R.id.appapk_sort_size_btn:
			setCacheinfosType(3);
			break;
		case R.id.appapk_sort_name_btn:
			setCacheinfosType(4);
			break;
		default:
			break;
		}
		
	}
	 /**
	  * 1 is usage count with headers, 2 is install time, 3 is size and 4 is name. Types 2 to 4
	  * sort normalInfos in place. Only types 1 and 2 set a remark, so types 3 and 4 get an empty
	  * one.
	  */
	 private void setCacheinfosType(int type){
		 String remark="";
		 // Clearing and refilling keeps the same list object, so the adapter given cacheInfos
		 // shows the new order after notifyDataSetChanged.
		 cacheInfos.clear();
		 if(type==1){
			 cacheInfos.addAll(userInfos);
		 }else if(type==2){
			 // normalInfos is re-sorted in place, so its order follows the last sort chosen.
			 Collections.sort(normalInfos, firstTimeCompare);
			 cacheInfos.addAll(normalInfos);
		 }else if(type==3){
			 Collections.sort(normalInfos, sizeComparator);
			 cacheInfos.addAll(normalInfos);
		 }else if(type==4){
			 Collections.sort(normalInfos, nameComparator);
			 cacheInfos.addAll(normalInfos);
		 }
         // Every row gets the type, header rows included. For type 1 the remark follows the count:
         // 3 gives am_always, 1 gives am_unment and 0 gives am_never.
         for(int j=0;j<cacheInfos.size();j++){
        	 cacheInfos.get(j).setType(type);
        	 if(type==2){
        		 remark=cacheInfos.get(j).getInstallTime(); 
        	 }else if(type==1){
        		 int count=cacheInfos.get(j).getCount();
        		 if (count > 1) {
						remark=mActivity.getResources().getString(R.string.am_always);
					} else if (count == 1) {
						remark=mActivity.getResources().getString(R.string.am_unment);
					} else {
						remark=mActivity.getResources().getString(R.string.am_never);
					}
        	 }
        	 cacheInfos.get(j).setRemark(remark);
         }      
         listAdapter.notifyDataSetChanged();
	}
	@Override
	public void SizeUpdate(long size) {
		mActivity.updateClearButton(clearButton, size);
		
	}
	/**
	 * Opens one uninstall dialog per checked row. The row index serves as the request code, which
	 * MyActivityResult uses to find the row in uninstallInfos.
	 */
	public void amOnclick() {
		uninstallInfos = new ArrayList<AppInfoBean>(cacheInfos);
		for(int i = 0 ; i < cacheInfos.size();i++){  
			
         // Each checked row gets its own ACTION_DELETE request for its package.
         if(cacheInfos.get(i).isCb()){    
         Uri uri = Uri.fromParts("package", cacheInfos.get(i).getPackageName(), null);    
         Intent it = new Intent(Intent.ACTION_DELETE, uri);    
         mActivity.startActivityForResult(it,i);}    
        } 
	}
	
}
