/*
 * Shows the settings screen as a list of row maps that SetupAdapter draws, with each row tagged by
 * "vIndex" and filled from MainService settings, the current language from LanguageControl and the
 * app version. onCreate locks the screen to portrait, may play a slide-in animation, and builds
 * the top bar and list. It then creates the share helper and syncs Umeng feedback. onResume and
 * onPause bracket the page for Umeng analytics. onActivityResult passes results to the Umeng SSO
 * handler and, for request 100, rebuilds the rows with the returned tip interval and refreshes the
 * adapter.
 */
package com.cy.garbagecleanup;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.memory.R;
import com.cy.common.MyUMShare;
import com.cy.common.St;
import com.cy.garbagecleanup.adapter.SetupAdapter;
import com.cy.garbagecleanup.control.LanguageControl;
import com.cy.garbagecleanup.service.MainService;
import com.cy.garbagecleanup.view.TopBar;
import com.cy.garbagecleanup.view.TopBarClickListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设置页面
 */
public class SetupActivity extends RootActivity implements
		AdapterView.OnItemClickListener {
	/**
	 * Public static flag that starts as true; it belongs to the class, so every instance sees the
	 * same value.
	 */
	public static boolean ZM_WINDOW_SWITCH = true;

	// 设置
	private List<Map<String, Object>> setData; // 信息绑定对象
	/**
	 * Built in initView over setData; onActivityResult pushes a new list through SetupAdapter's
	 * static setData and then calls notifyDataSetChanged on this instance.
	 */
	SetupAdapter adapter;
	private TopBar topBar;
	/**
	 * Created with the instance; used here only to find the SSO handler for a returning request
	 * code.
	 */
	final UMSocialService mController = UMServiceFactory
			.getUMSocialService("com.umeng.share", RequestType.SOCIAL);
	/**
	 * Set in onCreate after initView; the share row calls it with the clicked view.
	 */
	private MyUMShare myUMShare;
	// 友盟意见
	private FeedbackAgent agent;

	/**
	 * Must exist before getSimpleData runs, because the language row reads getCurrentLanguage from
	 * it.
	 */
	private LanguageControl languageControl;

	/**
	 * 初始化视图层顶部
	 */
	private void initTopBar() {
		topBar = (TopBar) findViewById(R.id.topBar);
		topBar.setTopBarClickListener(new TopBarClickListener() {

			@Override
			public void rightBtnClick() {

			}

			/**
			 * 左键点击回调方法
			 */
			@Override
			public void leftBtnClick() {
				// The left button closes this screen; the right button does nothing.
				finish();
			}
		});
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setup);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Only the extra "setupL" equal to "1" picks the left-slide transition; a missing or other
		// value keeps the default animation.
		if (getIntent().getStringExtra("setupL") != null
				&& "1".equals(getIntent().getStringExtra("setupL"))) {
			overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
		}
		initView();
		this.myUMShare = new MyUMShare(this);
	

		// Creates the feedback agent that the feedback row's click handler needs.
		initUM();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The page name must match the one ended in onPause so that analytics pairs the start and
		// the end.
		MobclickAgent.onPageStart("UM_setupActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();

		MobclickAgent.onPageEnd("UM_setupActivity");
		MobclickAgent.onPause(this);
	}


	private void initUM() {
		agent = new FeedbackAgent(this);
		agent.sync();
	}

	/**
	 * 初始化视图
	 */
	private void initView() {
		initTopBar();

		languageControl = new LanguageControl(this);

		// 列表
		ListView mlist = (ListView) findViewById(R.id.setup_list);
		// This runs after languageControl is created, since the rows read the current language
		// from it.
		setData = getSimpleData();
		this.adapter = new SetupAdapter(setData, SetupActivity.this);
		mlist.setAdapter(adapter);
	}

	/**
	 * 通知栏信息绑定
	 */
	private List<Map<String, Object>> getSimpleData() {
		// Adds 13 rows in a fixed order, so each row's vIndex is its list index plus one. Header
		// rows carry a title in "values", switch rows carry "name" plus the current setting in
		// "values", and the last three carry "state". The tip-time row is the eighth added (index
		// 7, vIndex 8), and onActivityResult relies on that index.
		List<Map<String, Object>> mylist = new ArrayList<Map<String, Object>>(); // 信息绑定对象
		Map<String, Object> group1 = new HashMap<String, Object>();
		group1.put("values",
				getString(R.string.notification_more_line1_title));
		group1.put("vIndex", 1);
		mylist.add(group1);

		Map<String, Object> switch1 = new HashMap<String, Object>();
		switch1.put("name",
				getString(R.string.notification_more_line1_content_title));
		switch1.put("values", MainService.isShowNotification(this));
		switch1.put("vIndex", 2);
		mylist.add(switch1);

		Map<String, Object> group2 = new HashMap<String, Object>();
		group2.put("values",
				getString(R.string.notification_more_line2_title));
		group2.put("vIndex", 3);
		mylist.add(group2);

		Map<String, Object> switch2 = new HashMap<String, Object>();
		switch2.put("name",
				getString(R.string.notification_more_line2_content_title));
		switch2.put("values", MainService.isShowFloat(this));
		switch2.put("vIndex", 4);
		mylist.add(switch2);

		Map<String, Object> group3 = new HashMap<String, Object>();
		group3.put("values", getString(R.string.setup_group_title_junk));
		group3.put("vIndex", 5);
		mylist.add(group3);

		Map<String, Object> switch4 = new HashMap<String, Object>();
		switch4.put("name", getString(R.string.setup_item_name_space));
		switch4.put("values", MainService.isLowSpace(this));
		switch4.put("vIndex", 6);
		mylist.add(switch4);

		Map<String, Object> switch5 = new HashMap<String, Object>();
		switch5.put("name", getString(R.string.setup_item_name_junktip));
		switch5.put("values", MainService.isJunk(this));
		switch5.put("vIndex", 7);
		mylist.add(switch5);

		Map<String, Object> switch6 = new HashMap<String, Object>();
		switch6.put("name", getString(R.string.setup_item_name_tiptime));
		// Unlike the boolean switches, this value is the int interval that TipTimeActivity
		// compares with 1, 3, 7 and 15.
		switch6.put("values", MainService.GetJunkTipTime(this));
		switch6.put("vIndex", 8);
		mylist.add(switch6);

		Map<String, Object> switch7 = new HashMap<String, Object>();
		switch7.put("name", getString(R.string.setup_item_name_notoften));
		switch7.put("values", MainService.isNotoften(this));
		switch7.put("vIndex", 9);
		mylist.add(switch7);

		// Row with only a vIndex (10), which SetupAdapter draws from the tag alone.
		Map<String, Object> background = new HashMap<String, Object>();
		background.put("vIndex", 10);
		mylist.add(background);
		Map<String, Object> mmap1 = new HashMap<String, Object>();
		mmap1.put("name", getString(R.string.setup_name_language));
		mmap1.put("state", languageControl.getCurrentLanguage());
		mmap1.put("vIndex", 11);
		mylist.add(mmap1);
		Map<String, Object> mmap2 = new HashMap<String, Object>();
		mmap2.put("name", getString(R.string.setup_name_version));
		mmap2.put("state", getVersion());
		mmap2.put("vIndex", 12);
		mylist.add(mmap2);

		Map<String, Object> mmap3 = new HashMap<String, Object>();
		mmap3.put("name", getString(R.string.setup_name_idea));
		mmap3.put("state", "");
		mmap3.put("vIndex", 13);
		mylist.add(mmap3);
		

		return mylist;
	}

	/**
	 * 获取版本号
	 * 
	 * @return 当前应用的版本号
	 */
	private String getVersion() {
		// Returns versionName followed by the setup_name_version_value string. If the package
		// lookup throws, that same string is used in place of versionName and is still appended.
		PackageManager manager = this.getPackageManager();
		String version;
		try {
			// Flags 0 request no extra package data; only versionName is read.
			PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
			version = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			version = getString(R.string.setup_name_version_value);
		}
		return version
				+ getString(R.string.setup_name_version_value);

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		// Position 0 opens the language screen, 2 opens Umeng feedback, 3 shares and 4 opens
		// NotificationMoreActivity; any other position does nothing.
		switch (position) {
		case 0: // 切换语言
			startActivity(new Intent(this, SwithLanguageActivity.class));
			break;

		case 2: // 意见反馈
				// 打开友盟反馈界面
			St.onEvent(this, "反馈");
			agent.startFeedbackActivity();

			break;

		case 3: // 分享
			// An UndeclaredThrowableException from the share call is caught and dropped, so the
			// activity stays open.
			try {
				St.onEvent(this, "分享");

				myUMShare.clickToShare(view);
			} catch (UndeclaredThrowableException e) {
			}

			break;
		case 4:// 更多设置
			St.onEvent(this, "\ufffd\ufffd\ufffd\ufffd\u04b3\ufffd\ufffd\ufffd\u00ff\ufffd\ufffd\ufffd");
			startActivity(new Intent(this, NotificationMoreActivity.class));
			break;

		}

	}




	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// getSsoHandler returns null for request codes that no SSO login started, and such results
		// skip the callback.
		UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(
				requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}


		// Only the tip-time request (100, from SetupAdapter) refreshes the tip-time row. A result
		// code of 0, as from a child closed without a result, is taken as 3.
		if (requestCode == 100) {
			if (resultCode == 0)
				resultCode = 3;

			// Rebuilds every row from the stored settings so that the other rows stay current,
			// then overwrites the tip-time row.
			this.setData = getSimpleData();
			// 信息绑定对象
			Map<String, Object> switch5 = new HashMap<String, Object>();
			switch5.put("name", getString(R.string.setup_item_name_tiptime));
			// TipTimeActivity returns its chosen button's id as the result code, so this code is
			// taken as the interval value.
			switch5.put("values", resultCode);
			switch5.put("vIndex", 8);
			// Index 7 is the tip-time row, as added by getSimpleData.
			this.setData.set(7, switch5);
			// The interval is multiplied by 24 * 60: a result of 7 gives 10080, and a cancelled
			// child gives 0, then 3, then 4320.
			St.shareSetToTime(this, "junk_lasttip", resultCode * 24 * 60);
			// The adapter was built on the earlier list object, so the new list has to be handed
			// over before the refresh.
			SetupAdapter.setData(this.setData);
			this.adapter.notifyDataSetChanged();
		}
		
	}

}
