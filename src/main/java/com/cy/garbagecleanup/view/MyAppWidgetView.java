/*
 * Builds a RemoteViews whose constructor inflates the appwidget layout into a separate view tree,
 * keeps its views in fields, and at once starts a chained animation on them. men_img spins, then
 * the whole layout scales up while every view's layout size grows by half, then a frame animation
 * plays. After 600 ms a Handler message swaps men_img for the spinning feng_img, and when that
 * spin ends a combined shrink-and-fade runs. Each stage is started from the previous stage's
 * onAnimationEnd, so the order is fixed by the listeners and not by the constructor.
 */
package com.cy.garbagecleanup.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;

import com.app.memory.R;

import java.util.Timer;
import java.util.TimerTask;

@RemoteViews.RemoteView
public class MyAppWidgetView extends RemoteViews
{

	private RelativeLayout	rlt;
	private Context			mContext;
	private ImageView		men_img;
	private ImageView		feng_img;
	private ImageView		bg_img;
	private Handler			handler;
	private AnimationDrawable	men_Drawable;
	public static String	APPWIDGET_ACTION	= "com.cy.garbagecleanup.receiver.appwidget";

	public MyAppWidgetView(String packageName, int layoutId, Context context)
	{
		super(packageName, layoutId);
		this.mContext = context;
		initView();
		startAnimation();
	}

	private void initView()
	{
		// Inflated with no parent, so the views are not attached to any window by this call.
		View view = LayoutInflater.from(mContext).inflate(R.layout.appwidget, null);
		rlt = (RelativeLayout) view.findViewById(R.id.appwidget_view);
		feng_img = (ImageView) view.findViewById(R.id.appwidget_feng_img);
		men_img = (ImageView) view.findViewById(R.id.appwidget_men_img);
		bg_img = (ImageView) view.findViewById(R.id.appwidget_bg_img);

		men_img.setImageResource(R.drawable.zhuomian1);
		// The Handler is bound to the looper of the thread that builds this object; the Timer
		// below fires on its own thread, so the view changes of the next stage are handed back
		// through this Handler.
		handler = new Handler()
		{
			@Override
			public void handleMessage(Message msg)
			{
				super.handleMessage(msg);
				men_img.setVisibility(View.GONE);
				feng_img.startAnimation(getFengAnim());
				feng_img.setVisibility(View.VISIBLE);
			}
		};

	}

	/**
	 * 开始动画
	 */
	private void startAnimation()
	{
		men_img.startAnimation(getMenAnim1());
	}

	/**
	 * 灰尘桌面动画 顺时针为正，逆时针为负
	 */

	private RotateAnimation getMenAnim1()
	{
		// Turns from 1800 degrees back to 0, which is five full turns about the image's centre,
		// easing in and out over 5000 ms.
		RotateAnimation ranim =
				new RotateAnimation(1800, 0, Animation.RELATIVE_TO_SELF, 0.5f,
						Animation.RELATIVE_TO_SELF, 0.5f);
		ranim.setDuration(5000);
		ranim.setInterpolator(new AccelerateDecelerateInterpolator());
		ranim.setAnimationListener(new Animation.AnimationListener()
		{

			@Override
			public void onAnimationStart(Animation animation)
			{

			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{

			}

			@Override
			public void onAnimationEnd(Animation animation)
			{
				rlt.startAnimation(getSanim()); // 开启缩放动画
				// Each call grows that view's fixed layout size by half; the scale animation
				// started just above covers the visual jump.
				setSanimLayoutParms(rlt);
				setSanimLayoutParms(men_img);
				setSanimLayoutParms(feng_img);
				setSanimLayoutParms(bg_img);
			}
		});
		return ranim;
	}

	/**
	 * 缩放动画
	 */
	private ScaleAnimation getSanim()
	{
		// Grows from 70% to full size about the centre over 1000 ms.
		ScaleAnimation animation =
				new ScaleAnimation(0.7f, 1.0f, 0.7f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
						Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(1000);
		animation.setAnimationListener(new Animation.AnimationListener()
		{

			@Override
			public void onAnimationStart(Animation animation)
			{

			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{

			}

			@Override
			public void onAnimationEnd(Animation animation)
			{
				men_img.setImageResource(0);
				men_img.setImageResource(R.drawable.appwidget_men);
				// The cast requires appwidget_men to be a frame-by-frame animation drawable; any
				// other drawable type throws ClassCastException here.
				men_Drawable = (AnimationDrawable) men_img.getDrawable(); // 获取动画
				men_Drawable.start();// 开启动画
				// One-shot delay of 600 ms; cancelling inside run ends the timer's thread after
				// this single task, and the message moves the next stage onto the Handler's
				// thread.
				final Timer timer = new Timer();
				timer.schedule(new TimerTask()
				{
					@Override
					public void run()
					{
						timer.cancel();
						handler.sendEmptyMessage(1);
					}
				}, 600);

			}
		});
		return animation;
	}

	private void setSanimLayoutParms(View v)
	{
		ViewGroup.LayoutParams params = v.getLayoutParams();
		// Truncates to int after adding half, e.g. a height of 100 becomes 150 and 101 becomes
		// 151.
		params.height = (int) (params.height + params.height * 0.5);
		params.width = (int) (params.width + params.width * 0.5);
		v.setLayoutParams(params);
	}

	private RotateAnimation getFengAnim()
	{
		// Ten full turns from 3600 degrees back to 0 in the same 5000 ms as the first spin, so
		// this one turns twice as fast.
		RotateAnimation ranim =
				new RotateAnimation(3600, 0, Animation.RELATIVE_TO_SELF, 0.5f,
						Animation.RELATIVE_TO_SELF, 0.5f);
		ranim.setDetachWallpaper(true);
		ranim.setDuration(5000);
		ranim.setInterpolator(new AccelerateDecelerateInterpolator());
		ranim.setAnimationListener(new Animation.AnimationListener()
		{
			@Override
			public void onAnimationStart(Animation animation)
			{

			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{

			}

			@Override
			public void onAnimationEnd(Animation animation)
			{
				// Passing true makes both children share the set's interpolator; both last 1000
				// ms, so the shrink and the fade end together.
				AnimationSet set = new AnimationSet(true); // 创建组合动画对象
				set.addAnimation(getEndAnima());
				set.addAnimation(getAlphaAnimation());
				rlt.startAnimation(set); // 开启缩放和透明组合动画
			}

		});

		return ranim;
	}

	/**
	 * Building this animation already swaps feng_img for men_img and starts the end frame
	 * animation, so those changes happen as the set is assembled, before the set itself starts.
	 */
	private ScaleAnimation getEndAnima()
	{
		feng_img.setVisibility(View.GONE);
		men_img.setVisibility(View.VISIBLE);
		men_Drawable = (AnimationDrawable) mContext.getResources().getDrawable(R.drawable.appwidget_men_end);
		men_img.setImageDrawable(men_Drawable);
		men_Drawable.start();
		// Shrinks from full size to 75% about the centre.
		ScaleAnimation animation =
				new ScaleAnimation(1.0f, 0.75f, 1.0f, 0.75f, Animation.RELATIVE_TO_SELF, 0.5f,
						Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(1000);
		animation.setAnimationListener(new Animation.AnimationListener()
		{

			@Override
			public void onAnimationStart(Animation animation)
			{

			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{

			}

			@Override
			public void onAnimationEnd(Animation animation)
			{
				rlt.setVisibility(View.GONE);

			}
		});
		return animation;

	}

	private AlphaAnimation getAlphaAnimation()
	{
		// Fades from opaque to transparent over 1000 ms, matching the shrink it is paired with.
		AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
		animation.setDuration(1000);
		return animation;
	}
}
