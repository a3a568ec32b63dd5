/*
 * Top bar that inflates the topbar layout into itself, looks up its two button areas and three
 * texts, and listens to clicks on both areas itself. After setup only the left button shows; the
 * show and hide methods toggle the areas and the title, and the setters change texts only when
 * given a non-empty string. Clicks reach the caller through one TopBarClickListener.
 */
package com.cy.garbagecleanup.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.memory.R;

/**
 * Top bar inflated into itself. Clicks on the left and right areas are forwarded to
 * TopBarClickListener.
 */
public class TopBar extends RelativeLayout implements View.OnClickListener
{
	/**
	 * The clickable areas; the TextViews inside them carry the texts.
	 */
	private RelativeLayout leftLayout;
	private RelativeLayout rightLayout;
	private TextView	   leftTextView;
	private TextView	   title;
	private TextView	   rightTextView;
	/**
	 * Null until setTopBarClickListener is called.
	 */
	private TopBarClickListener topBarClickListener;

	public TopBar(Context context)
	{
		super(context);
		init(context);
	}

	public TopBar(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init(context);
	}

	public TopBar(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);

	}

	private void init(Context context)
	{
		 // Must run before the findViewById calls, which search the inflated children.
		 LayoutInflater.from(context).inflate(R.layout.topbar, this);
		 leftLayout=(RelativeLayout) findViewById(R.id.topbar_left_rlt);
		 rightLayout=(RelativeLayout) findViewById(R.id.topbar_right_rlt);
		leftTextView = (TextView) findViewById(R.id.topbar_left_tv);
		rightTextView=(TextView) findViewById(R.id.topbar_right_tv);
		title = (TextView) findViewById(R.id.topbar_center_tv);
		leftLayout.setOnClickListener(this);
		rightLayout.setOnClickListener(this);
		// Title and right button start hidden, so a new bar shows only the left button.
		hideTitleBtn();
		hideRightBtn();
	    leftTextView.setTextColor(Color.WHITE);//特别注意，这里代表白色，是16进制的FFFFFF,而不是0x00FFFFFF，是默认带不透明度的
	    leftTextView.setTextSize(18);
	    // Dark blue shadow with radius 6, drawn 6 px below the text. The size 18 above is in sp.
	    leftTextView.setShadowLayer(6,0,6,Color.parseColor("#004172"));

	}
	/**
	 * dp to px on this screen, rounded.
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds: 3 dp at density 1.5 is 4.5, plus 0.5 is 5.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 设置返回动作执行的接口回调
	 * 
	 * @param topBarOnclickListener
	 */
	public void setTopBarClickListener(TopBarClickListener topBarOnclickListener) {
		// Passing null stops click forwarding, since onClick checks for it.
		this.topBarClickListener= topBarOnclickListener;
	}
	 /**
	  * 设置左边按钮上文件，若未传文字或文字长度为0，则不改变文字
	  */
	public void setLeftTextView(String leftTextView) {
		// A null or empty string leaves the current text as it is.
		if (leftTextView!=null&&leftTextView.length()>0) {
			this.leftTextView.setText(leftTextView);
		}
		
		
	}
	/**
	  * 设置右边边按钮上文件，若未传文字或文字长度为0，则不改变文字
	  */
	public void setRightTextView(String rightTextView) {
		if (rightTextView!=null&&rightTextView.length()>0) {
			this.rightTextView.setText(rightTextView);
		}
	}
	
	/**
	  * 设置主标题，若未传文字或文字长度为0，则不改变文字
	  */
	public void setTitle(String title) {
		if (title!=null&&title.length()>0) {
			this.title.setText(title);
		}
	}
	 /**
	  * 显示左边按钮
	  */
	public void showLeftBtn() {
		
		// isShown() is true only when this view and all its ancestors are VISIBLE and it is
		// attached, so the show checks follow what is on screen. The hide checks read the view's
		// own flag, which also holds before the bar is attached.
		if (!leftLayout.isShown()) {
			leftLayout.setVisibility(VISIBLE);
		}
		
	}
	
	
	 /**
	  * 隐藏左边按钮
	  */
	public void hideLeftBtn() {
		
		if (leftLayout.getVisibility() == VISIBLE) {
			// GONE, not INVISIBLE, so the hidden area takes no space in the bar.
			leftLayout.setVisibility(GONE);
		}
		
	}
	 /**
	  * 显示右边按钮
	  */
	public void showRightBtn() {
		
		if (!rightLayout.isShown()) {
			rightLayout.setVisibility(VISIBLE);
		}
		
	}
	 /**
	  * 隐藏右边按钮
	  */
	public void hideRightBtn() {
		
		if (rightLayout.getVisibility() == VISIBLE) {
			rightLayout.setVisibility(GONE);
		}
		
	}
	 /**
	  * 显示主标题
	  */
	
	public void showTitleBtn() {
		
		if (!title.isShown()) {
			// Showing the title is the only way back from the GONE state set in init.
			title.setVisibility(VISIBLE);
		}
		
	}
	 /**
	  * 隐藏主标题
	  */
	
	public void hideTitleBtn() {
		if (title.getVisibility() == VISIBLE) {
			title.setVisibility(GONE);
		}
	}

	@Override
	public void onClick(View v) {
		
		// Dispatches by the clicked view's id. While no listener is set, clicks are ignored.
		switch (v.getId()) {
		// Only the two areas are registered with this listener in init.
		case R.id.topbar_left_rlt:
			if (topBarClickListener!=null) {
				topBarClickListener.leftBtnClick();
			}
			break;
		case R.id.topbar_right_rlt:
			if (topBarClickListener!=null) {
				topBarClickListener.rightBtnClick();
			}
			break;
        default:
			break;
		}
		
		
	}

}
