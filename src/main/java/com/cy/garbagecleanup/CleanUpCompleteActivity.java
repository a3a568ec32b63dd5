/*
 * Shows the result of a cleanup: it records the clear time, writes the freed amount or a
 * best-state message, and plays a circle animation followed by a check-mark flip. When CircleView
 * reports AnimationEnd, a message is posted to the handler, whose handleMessage runs
 * getRotationAnimation. That turns rightView edge-on, swaps in the check drawable and turns it
 * back. The finish button also closes the static parent activity when one is set.
 */
package com.cy.garbagecleanup;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.app.memory.R;
import com.cy.common.St;
import com.cy.garbagecleanup.callback.ViewAnimationCallBack;
import com.cy.garbagecleanup.desktop.AnimationActivity;
import com.cy.garbagecleanup.view.CircleView;

public class CleanUpCompleteActivity extends RootActivity implements ViewAnimationCallBack{
	/**
	 * When set, this activity is finished together with this screen in eventCancle.
	 */
	public static Activity parent;

	private AQuery aq;

	private Context _context;
	private TextView rightView;
	
	/**
	 * Created during construction, so it uses the main looper; AnimationEnd only posts a message,
	 * and the flip animation starts from that message.
	 */
	private Handler handler= new Handler(){

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			getRotationAnimation();
		}
		
	};
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_clean_up_complete);
		aq = new AQuery(this);

		_context = this;
		
		AnimationActivity.setClearedTime(this);
		init();
		CircleView circleView = (CircleView) findViewById(R.id.clean_complete_circleciew);
		circleView.setAnimationCallBack(this);
		circleView.setSpeed(1);
		circleView.setAnimationSpeed(1);
		circleView.startAnimation(-90, 361);
		// Looked up after the circle animation starts; it is first used only once AnimationEnd
		// fires.
		rightView = (TextView) findViewById(R.id.clean_complete_right_tv);
	}

	private void init() {
		initView();
		initEvent();
	}

	/**
	 * ****************************************
	 * 
	 * UI 绘制
	 * 
	 * ****************************************
	 */
	private void initView() {
		aq.id(R.id.cleanup_complete_txt).animate(
				R.anim.cleanup_complete_image_show);

		// 内存为空时传-1
		float freeMemory = getIntent().getFloatExtra("freememory", 0);
		if (freeMemory != -1) {
			String unit = "MB";
			float size = St.toFloat(St.getMB(freeMemory));
			// Above 1024 the unit becomes GB: a size of 2048 becomes 2048/1024 = 2 before
			// St.getDot formats it, shown with unit GB.
			if (size > 1024) {
				unit = "GB";
				size = St.toFloat(St.getDot(size / 1024));
			}

			String msg = St.replaceSourceString(
					getString(R.string.cleanup_complete_success), 0, ""
							+ size + unit);

			// The threshold is applied to the raw extra, not to the converted size, so msg is
			// built but left unused for small values.
			if (freeMemory < 1024*1024) {
				aq.id(R.id.cleanup_complete_txt).text(R.string.phone_state_best);
			} else {
				aq.id(R.id.cleanup_complete_txt).text(msg);
			}

		} else {
			aq.id(R.id.cleanup_complete_txt).text(
					getResources().getString(R.string.phone_state_best));
		}

		// The listener returns false, so after it swaps the background the touch still reaches the
		// click handler bound in initEvent.
		findViewById(R.id.cleanup_complete_btn).setOnTouchListener(touchEvent);
	}

	private void initEvent() {
		aq.id(R.id.cleanup_complete_btn).clicked(this, "eventCancle");
	}

	/**
	 * ****************************************
	 * 
	 * UI 事件
	 * 
	 * ****************************************
	 */
	public void eventCancle() {
		if (parent != null)
			parent.finish();
		finish();
	}

	/** 按钮触摸背景变化管理 */
	private View.OnTouchListener touchEvent = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent e) {
			if (e.getAction() == MotionEvent.ACTION_DOWN) {
				switch (v.getId()) {
				case R.id.cleanup_complete_btn:
					aq.id(R.id.cleanup_complete_btn).background(
							R.drawable.btn_bottomclean_press);
					break;

				}
			}

			if (e.getAction() == MotionEvent.ACTION_UP) {
				switch (v.getId()) {
				case R.id.cleanup_complete_btn:
					aq.id(R.id.cleanup_complete_btn).background(
							R.drawable.index_btn_clean_sel);
					break;
				}
			}
			return false;
		}
	};

	@Override
	public void AnimationEnd() {
		handler.sendEmptyMessage(1);
	}

	@SuppressLint("NewApi")
	public void getRotationAnimation() {
		// Two 150 ms halves: the first rotates 0 to 90 degrees so the view ends edge-on, and the
		// second, started when the first ends, runs from -90 to 0 with the new drawable, making
		// the face appear to turn over.
		final float[] quarterAngles={0,30,60,90};
		final float[] halfAngles={-90,-60,-30,0};
		// Below Honeycomb nothing happens, and the text and background of rightView stay
		// unchanged.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			ObjectAnimator animator=new ObjectAnimator();
			animator.addListener(new Animator.AnimatorListener() {
				
				@Override
				public void onAnimationStart(Animator animation) {
					
				}
				
				@Override
				public void onAnimationRepeat(Animator animation) {
					
				}
				
				@Override
				public void onAnimationEnd(Animator animation) {
					rightView.setText("");
					rightView.setBackgroundResource(R.drawable.right);
					ObjectAnimator.ofFloat(rightView, "rotationY", halfAngles).setDuration(150).start();
				}
				
				@Override
				public void onAnimationCancel(Animator animation) {
					
				}
			});

			animator.setTarget(rightView);
			animator.setPropertyName("rotationY");
			animator.setFloatValues(quarterAngles);
			animator.setDuration(150);
			animator.start();
		}
		
	}

}
