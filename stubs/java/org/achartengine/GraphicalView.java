// Small replacement for AChartEngine's GraphicalView (AChartEngine is not served by any
// registry): draws a pie of the series, one slice per item with an arc proportional to its share
// of the total, coloured by the renderer, with each slice's name beside it.
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;

public class GraphicalView extends View {

	private final CategorySeries mDataset;
	private final DefaultRenderer mRenderer;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF mOval = new RectF();

	public GraphicalView(Context context, CategorySeries dataset, DefaultRenderer renderer) {
		super(context);
		mDataset = dataset;
		mRenderer = renderer;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float density = getResources().getDisplayMetrics().density;
		float textSize = 10 * density;
		mPaint.setTextSize(textSize);
		mPaint.setTextAlign(Paint.Align.CENTER);
		mPaint.setStyle(Paint.Style.FILL);
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		float radius = Math.min(getWidth(), getHeight()) / 2f - textSize * 2;
		int count = mDataset.getItemCount();
		int colors = mRenderer.getSeriesRendererCount();
		if (radius <= 0 || count == 0 || colors == 0) {
			return;
		}
		double total = 0;
		for (int i = 0; i < count; i++) {
			total += mDataset.getValue(i);
		}
		if (total <= 0) {
			return;
		}
		mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
		float angle = 0;
		for (int i = 0; i < count; i++) {
			float sweep = (float) (mDataset.getValue(i) / total * 360);
			mPaint.setColor(mRenderer.getSeriesRendererAt(i % colors).getColor());
			canvas.drawArc(mOval, angle, sweep, true, mPaint);
			if (sweep > 0) {
				double middle = Math.toRadians(angle + sweep / 2);
				float lx = (float) (cx + Math.cos(middle) * (radius + textSize));
				float ly = (float) (cy + Math.sin(middle) * (radius + textSize)) + textSize / 3;
				mPaint.setColor(mRenderer.getLabelsColor());
				canvas.drawText(mDataset.getCategory(i), lx, ly, mPaint);
			}
			angle += sweep;
		}
	}
}
