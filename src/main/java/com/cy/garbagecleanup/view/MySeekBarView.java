/*
 * Combines a SeekBar with a TextView drawn over it, inflated from myseekbar_layout into this
 * RelativeLayout. Callers push progress, maximum and text in through setters; nothing is read
 * back. Every constructor runs init, which sets a maximum of 100 and puts the text on the left.
 */
package com.cy.garbagecleanup.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.app.memory.R;
import com.cy.common.St;

public class MySeekBarView extends RelativeLayout
{

	private SeekBar	seekBar;
	private TextView	textView;
	private Context	mContext;

	public MySeekBarView(Context ctx)
	{
		super(ctx);
		init(ctx);

	}

	public MySeekBarView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);

	}

	public MySeekBarView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init(context);

	}

	private void init(Context ctx)
	{
		mContext = ctx;
		// Passing this as root attaches the inflated children to this layout, so lookups on the
		// returned view find them.
		View view = LayoutInflater.from(ctx).inflate(R.layout.myseekbar_layout, this);
		seekBar = (SeekBar) view.findViewById(R.id.myseekbar_seekbar);
		seekBar.setMax(100);
		textView = (TextView) view.findViewById(R.id.myseekbar_tv);
		setTextViewOrientation(1); // 默认textview的位置是居左的

		// Registering a listener, even an empty one, makes the text view clickable, so it takes
		// taps that land on it.
		textView.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{

			};
		});

	}

	/**
	 * Replaces the default maximum of 100. Values passed to updateSeekBar are read against this
	 * maximum.
	 */
	public void setSeekbarMax(int max)
	{
		seekBar.setMax(max);
	};

	public void updateSeekBar(int progress)
	{
		// SeekBar clamps the value to between 0 and the current maximum.
		seekBar.setProgress(progress);
	}

	public void updateText(String str)
	{
		textView.setText(str);
	}

	/**
	 * 0：表示textview在seekbar中间 -1：表示在seekbar的右侧 1：表示在seekbar的左侧
	 */
	public void setTextViewOrientation(int orientation)
	{

		// Any value other than 0 or -1 falls to the last branch, e.g. 5 places the text on the
		// left with 17 dp of left padding.
		if (orientation == 0)
		{
			textView.setGravity(Gravity.CENTER);
			textView.setPadding(0, 0, 0, 0);
		}
		else if (orientation == -1)
		{
			textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
			textView.setPadding(0, 0, St.Dp2Px(mContext, 17), 0);
		}
		else
		{
			textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			textView.setPadding(St.Dp2Px(mContext, 17), 0, 0, 0);
		}
	}

}
