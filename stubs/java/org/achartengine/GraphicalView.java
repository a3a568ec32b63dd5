// Small replacement for AChartEngine's GraphicalView (AChartEngine is not served by any
// registry): draws a pie of the series, one slice per item with an arc proportional to its share
// of the total, coloured by the renderer, with the title above and the labels beside the slices
// when the renderer asks for them.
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
		float textSize = mRenderer.getLabelsTextSize() * density;
		float top = 0;
		String title = mRenderer.getChartTitle();
		mPaint.setTextSize(textSize);
		mPaint.setTextAlign(Paint.Align.CENTER);
		if (title != null && title.length() > 0) {
			mPaint.setColor(mRenderer.getLabelsColor());
			mPaint.setStyle(Paint.Style.FILL);
			canvas.drawText(title, getWidth() / 2f, textSize, mPaint);
			top = textSize * 1.5f;
		}
		float margin = mRenderer.isShowLabels() ? textSize * 2 : 0;
		float cx = getWidth() / 2f;
		float cy = top + (getHeight() - top) / 2f;
		float radius = Math.min(getWidth(), getHeight() - top) / 2f - margin;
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
		float angle = mRenderer.getStartAngle();
		for (int i = 0; i < count; i++) {
			float sweep = (float) (mDataset.getValue(i) / total * 360);
			mPaint.setStyle(Paint.Style.FILL);
			mPaint.setColor(mRenderer.getSeriesRendererAt(i % colors).getColor());
			canvas.drawArc(mOval, angle, sweep, true, mPaint);
			if (mRenderer.isShowLabels() && sweep > 0) {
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
