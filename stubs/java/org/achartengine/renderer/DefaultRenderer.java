// Small replacement for AChartEngine's DefaultRenderer (AChartEngine is not served by any
// registry). Its API, with AChartEngine's names: one SimpleSeriesRenderer (colour) per slice,
// added in slice order with addSeriesRenderer (slice i takes renderer i % count); the colour of the
// slice labels.
// Slices start at three o'clock and go clockwise.
package org.achartengine.renderer;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class DefaultRenderer {

	private final List<SimpleSeriesRenderer> mRenderers = new ArrayList<SimpleSeriesRenderer>();
	private int mLabelsColor = Color.LTGRAY;

	public void addSeriesRenderer(SimpleSeriesRenderer renderer) {
		mRenderers.add(renderer);
	}

	public SimpleSeriesRenderer getSeriesRendererAt(int index) {
		return mRenderers.get(index);
	}

	public int getSeriesRendererCount() {
		return mRenderers.size();
	}

	public int getLabelsColor() {
		return mLabelsColor;
	}

	public void setLabelsColor(int color) {
		mLabelsColor = color;
	}
}
