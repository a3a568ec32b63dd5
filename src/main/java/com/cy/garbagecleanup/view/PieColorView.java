/*
 * Shows a colour circle image beside three text views (name, size, percentage text) inflated from
 * pie_color_view. Values arrive either from XML attributes, read only by the two-argument
 * constructor, or from a PhoneSpaceBean through setPhoneSpaceData. In both paths a null string, a
 * null icon or a zero resource id leaves that view's current content as it was.
 */
package com.cy.garbagecleanup.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.memory.R;
import com.cy.garbagecleanup.control.PhoneSpaceBean;

public class PieColorView extends RelativeLayout {

	private TextView size;
	private TextView bfb;
	private TextView name;
	private ImageView colorCircle;
	private PhoneSpaceBean spaceBean;

	public PieColorView(Context context) {
		super(context);
		init(context);

	}

	public PieColorView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);

	}

	public PieColorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
		// Attributes are read by position, so the PieColorView styleable must list name, size,
		// percentage and icon in that order.
		TypedArray ta = context.obtainStyledAttributes(attrs,
				R.styleable.PieColorView);

		String name = ta.getString(0);
		String size = ta.getString(1);
		String bfb = ta.getString(2);
		Drawable icon = ta.getDrawable(3);
		// Recycled only after all four values have been copied out, since the TypedArray must not
		// be read after recycle.
		ta.recycle();

		if (name != null)
			this.name.setText(name);
		if (size != null)
			this.size.setText(size);
		if (bfb != null)
			this.bfb.setText(bfb);
		if (icon != null)
			colorCircle.setImageDrawable(icon);

	}

	private void init(Context context) {
		LayoutInflater.from(context).inflate(
				R.layout.pie_color_view, this);
		size = (TextView) findViewById(R.id.pie_size_tv);
		bfb = (TextView) findViewById(R.id.pie_bfb_tv);
		name = (TextView) findViewById(R.id.pie_name_tv);
		colorCircle = (ImageView) findViewById(R.id.pie_color_circle_img);
	}

	/**
	 * Can be called again to overwrite the row; getters returning null or 0 keep what was shown
	 * before.
	 */
	public void setPhoneSpaceData(PhoneSpaceBean spaceBean) {
		this.spaceBean = spaceBean;
		if (spaceBean.getDataType() != null)
			this.name.setText(spaceBean.getDataType());
		if (spaceBean.getBfb() != null)
			this.bfb.setText(spaceBean.getBfb());
		if (spaceBean.getSize() != null)
			this.size.setText(spaceBean.getSize());
		if (spaceBean.getImageResid() != 0)
			colorCircle.setImageResource(spaceBean.getImageResid());

	}

}
