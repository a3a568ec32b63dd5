// Small replacement for AChartEngine's CategorySeries (AChartEngine is not served by any
// registry): the named values of a pie, in the order added.
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

public class CategorySeries {

	private final List<String> mCategories = new ArrayList<String>();
	private final List<Double> mValues = new ArrayList<Double>();

	public CategorySeries(String title) {
	}

	public void add(String category, double value) {
		mCategories.add(category);
		mValues.add(value);
	}

	public String getCategory(int index) {
		return mCategories.get(index);
	}

	public double getValue(int index) {
		return mValues.get(index);
	}

	public int getItemCount() {
		return mCategories.size();
	}
}
