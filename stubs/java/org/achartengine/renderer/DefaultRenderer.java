// Small replacement for AChartEngine's DefaultRenderer (AChartEngine is not served by any
// registry). Its API, with AChartEngine's names: one SimpleSeriesRenderer (colour) per slice,
// added in slice order with addSeriesRenderer (slice i takes renderer i % count); the chart title
// (drawn above the pie when not empty); slice labels (always on, 10 dp) and their colour; the
// start angle in degrees (0 = three o'clock, clockwise).
package org.achartengine.renderer;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class DefaultRenderer {

	private final List<SimpleSeriesRenderer> mRenderers = new ArrayList<SimpleSeriesRenderer>();
	private String mChartTitle = "";
	private final boolean mShowLabels = true;
	private int mLabelsColor = Color.LTGRAY;
	private final float mLabelsTextSize = 10;
	private float mStartAngle = 0;

	public void addSeriesRenderer(SimpleSeriesRenderer renderer) {
		mRenderers.add(renderer);
	}

	public SimpleSeriesRenderer getSeriesRendererAt(int index) {
		return mRenderers.get(index);
	}

	public int getSeriesRendererCount() {
		return mRenderers.size();
	}

	public String getChartTitle() {
		return mChartTitle;
	}

	public void setChartTitle(String title) {
		mChartTitle = title;
	}

	public boolean isShowLabels() {
		return mShowLabels;
	}

	public int getLabelsColor() {
		return mLabelsColor;
	}

	public void setLabelsColor(int color) {
		mLabelsColor = color;
	}

	public float getLabelsTextSize() {
		return mLabelsTextSize;
	}

	public float getStartAngle() {
		return mStartAngle;
	}

	public void setStartAngle(float startAngle) {
		mStartAngle = startAngle;
	}
}
