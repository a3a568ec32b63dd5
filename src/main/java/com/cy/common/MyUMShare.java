/*
 * Builds share support for one Activity on the Umeng social SDK. The constructor first calls
 * initUm, which loads the default preferences and configures the shared UMSocialService with the
 * share text. For Chinese it adds several platforms with their app ids and SSO handlers; for any
 * other language it adds Facebook, Twitter and Google+. The constructor then builds a bottom
 * dialog whose four buttons are handled by onClick. clickToShare shows that dialog for English and
 * the SDK's own panel otherwise. Both choices rely on getLanguage, which reads a language
 * preference and falls back to the system locale.
 */
package com.cy.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;

import com.app.memory.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.TencentWBSsoHandler;
import com.umeng.socialize.sso.UMWXHandler;

import java.util.Locale;

//友盟 分享 自定义类
public class MyUMShare implements OnClickListener {

	private Activity context;// 上下文
	private Dialog shareDialog;
	/**
	 * Assigned in initUm and read by getLanguage, so initUm must run before any language check.
	 */
	private SharedPreferences sp;

	public MyUMShare(Activity context) {
		this.context = context;
		// initUm runs first because it assigns sp, which getLanguage needs; mController is already
		// set because field initializers run before the constructor body.
		initUm();
		initDialog();

	}

	@SuppressLint("NewApi")
	private void initDialog() {
		shareDialog = new Dialog(context, R.style.mydialog);
		View v = LayoutInflater.from(context).inflate(
				R.layout.pop_englisn_share, null);
		v.findViewById(R.id.pop_fb_rlt).setOnClickListener(this);
		v.findViewById(R.id.pop_twitter_rlt).setOnClickListener(this);
		v.findViewById(R.id.pop_sms_rlt).setOnClickListener(this);
		v.findViewById(R.id.pop_mail_rlt).setOnClickListener(this);
		shareDialog.setCanceledOnTouchOutside(true);
		shareDialog.setContentView(v);
		WindowManager.LayoutParams layoutParams = shareDialog.getWindow()
				.getAttributes();
		Display display = context.getWindowManager().getDefaultDisplay();
		// The dialog spans the full display width and sits at the bottom; writing the attributes
		// back with setAttributes is what applies the new width.
		layoutParams.width = display.getWidth();
		Window window = shareDialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.share_pop_anim);
		shareDialog.getWindow().setAttributes(layoutParams);
	}

	/**
	 * 友盟
	 */
	final UMSocialService mController = UMServiceFactory
			.getUMSocialService("com.umeng.share", RequestType.SOCIAL);

	/**
	 * 友盟分享初始化
	 */
	private void initUm() {
		sp = PreferenceManager.getDefaultSharedPreferences(context);
		

		/**
		 * 分享服务器地址
		 */
		String share_webPath = context.getResources().getString(
				R.string.share_webpath);
		/**
		 * 分享文字内容
		 */
		String share_context = context.getResources().getString(
				R.string.share_context);

		mController.setShareContent(share_context);
		// Chinese setup is used when getLanguage returns the simplified or traditional Chinese
		// label; any other result, including English, takes the else branch.
		if (getLanguage().equals(
				context.getResources().getString(
						R.string.setup_name_language_china))
				|| getLanguage().equals(
						context.getResources().getString(
								R.string.setup_name_language_china_tw))) {
			// setPlatforms chooses which platforms the SDK panel lists, while setPlatformOrder
			// below only fixes their display order.
			mController.getConfig().setPlatforms(
					SHARE_MEDIA.WEIXIN_CIRCLE,
					SHARE_MEDIA.WEIXIN,
					SHARE_MEDIA.QQ,
					SHARE_MEDIA.QZONE,
					SHARE_MEDIA.SINA,
					SHARE_MEDIA.TENCENT,
					SHARE_MEDIA.SMS,
					SHARE_MEDIA.EMAIL);

			// 平台在面板中的显示排序
			mController.getConfig().setPlatformOrder(
					SHARE_MEDIA.WEIXIN,
					SHARE_MEDIA.WEIXIN_CIRCLE,
					SHARE_MEDIA.QQ,
					SHARE_MEDIA.QZONE,
					SHARE_MEDIA.SINA,
					SHARE_MEDIA.TENCENT,
					SHARE_MEDIA.SMS,
					SHARE_MEDIA.EMAIL);
			// 添加微信平台
			String weixin_appid = context.getResources().getString(
					R.string.wx_app_id);

			// Each WeChat handler gets its own app id with share_webpath as the link target, and
			// its title comes from share_wx_title.
			UMWXHandler umwxHandler = mController.getConfig()
					.supportWXPlatform(context, weixin_appid, share_webPath);
			umwxHandler.setWXTitle(context.getResources().getString(
					R.string.share_wx_title));// 分享的最近分享里面的标题

			// 添加微信朋友圈
			String wxCircle_appid = context.getResources().getString(
					R.string.wxcircle_app_id);
			String wxCircle_title = context.getResources().getString(
					R.string.share_wx_title);
			UMWXHandler circleHandler = mController.getConfig()
					.supportWXCirclePlatform(context, wxCircle_appid,
							share_webPath);
			circleHandler.setCircleTitle(wxCircle_title);

			// 添加QQ平台
			String app_id = context.getResources().getString(R.string.qq_app_id);
			String app_key = context.getResources().getString(
					R.string.qq_app_key);
			mController.getConfig().supportQQPlatform(context, app_id, app_key,
					share_webPath);

			String qzone_appid = context.getResources().getString(
					R.string.qqzone_app_id);
			String qzone_appkey = context.getResources().getString(
					R.string.qqzone_app_key);
			mController.getConfig().setQZoneSsoHandler(
					new QZoneSsoHandler(context, qzone_appid, qzone_appkey));

			// 添加sina平台
			SinaSsoHandler sinaSsoHandler = new SinaSsoHandler();
			// addToSocialSDK registers the handler with the SDK so the platform can be used from
			// the share panel.
			sinaSsoHandler.addToSocialSDK();

			// 添加tenct_weibo平台
			TencentWBSsoHandler tencentWBSsoHandler = new TencentWBSsoHandler();
			tencentWBSsoHandler.addToSocialSDK();

		} else {
			
			// For non-Chinese languages only these three platforms are added, each with the same
			// say argument and true flag.
			mController.getConfig()
			.supportAppPlatform(context, SHARE_MEDIA.FACEBOOK, "say", true);
			mController.getConfig().supportAppPlatform(context,
					SHARE_MEDIA.TWITTER, "say", true);
			mController.getConfig().supportAppPlatform(context,
					SHARE_MEDIA.GOOGLEPLUS, "say", true);

		}

	}

	public void clickToShare(View v) {
		// English shows the custom dialog built in initDialog; any other language opens the SDK's
		// share panel configured in initUm.
		if (getLanguage().equals(
				context.getResources().getString(
						R.string.setup_name_language_English))) {
			shareDialog.show();
		} else {
			mController.openShare(context, false);
		}
	}

	// 监听模块 ====实现了获取分享页面的回调
	private SnsPostListener snsPostListener = new SnsPostListener() {

		// Both callbacks are empty, so posts started from onClick report nothing back to the app.
		@Override
		public void onStart() {

		}

		@Override
		public void onComplete(SHARE_MEDIA platform, int eCode,
				SocializeEntity entity) {
		}

	};

	/**
	 * 获取当前语言
	 */
	private String getLanguage() {
		// The default 1 means no explicit choice, and in that case the system locale's language
		// code decides.
		String language = sp.getString("language", "1");
		if ("1".equals(language)) {
			Locale locale = context.getResources().getConfiguration().locale;
			language = locale.getLanguage();
		}
		/**
		 * 简体中文
		 */
		if ("zh-cn".equals(language)||"zh".equals(language)) {
			// Only zh-cn and zh map to the Chinese label; every other value returns the English
			// label, so this method yields one of those two strings.
			return context.getString(R.string.setup_name_language_china);
		}
		return context.getString(R.string.setup_name_language_English);
	}

	@Override
	public void onClick(View v) {
		// Each button id in pop_englisn_share maps to one action; the SDK posts go out with
		// snsPostListener attached.
		switch (v.getId()) {
		case R.id.pop_fb_rlt:
			mController
					.postShare(context, SHARE_MEDIA.FACEBOOK, snsPostListener);
			break;
		case R.id.pop_twitter_rlt:
			mController
					.postShare(context, SHARE_MEDIA.TWITTER, snsPostListener);
			break;
		case R.id.pop_sms_rlt:
			// The pop_sms_rlt button posts to SHARE_MEDIA.GOOGLEPLUS.
			mController.postShare(context, SHARE_MEDIA.GOOGLEPLUS,
					snsPostListener);
			break;
		case R.id.pop_mail_rlt:
			// Sends ACTION_SEND with type message/rfc822, which email apps handle, using a fixed
			// Share subject and share_context as the body; the chooser lets the user pick the app.
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("message/rfc822");
			intent.putExtra(Intent.EXTRA_SUBJECT, "Share");
			intent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(
					R.string.share_context));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(Intent.createChooser(intent, context
					.getResources().getString(R.string.share_wx_title)));
			break;

		default:
			break;
		}
	}

}
