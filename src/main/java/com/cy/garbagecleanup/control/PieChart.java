package com.cy.garbagecleanup.control;

import android.graphics.Color;

import java.util.List;
import java.util.Map;

import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;

/**
 * Renderer of the storage pie. The slices come in the order of the given list, so each one gets
 * the colour of its name, the same colour as its legend circle (space_icon_circel1 to 6).
 */
public class PieChart {
	private List<Map<String, String>> mData;

	public PieChart(List<Map<String, String>> data) {
		mData = data;
	}

	public DefaultRenderer getRenderer(String title) {
		DefaultRenderer renderer = new DefaultRenderer();
		renderer.setChartTitle(title);
		for (int i = 0; i < mData.size(); i++) {
			SimpleSeriesRenderer seriesRenderer = new SimpleSeriesRenderer();
			seriesRenderer.setColor(getColor(mData.get(i).get("name")));
			renderer.addSeriesRenderer(seriesRenderer);
		}
		return renderer;
	}

	private int getColor(String name) {
		if ("app".equals(name)) {
			return Color.parseColor("#F25A5A");
		} else if ("pic".equals(name)) {
			return Color.parseColor("#F5A623");
		} else if ("movie".equals(name)) {
			return Color.parseColor("#7ED321");
		} else if ("music".equals(name)) {
			return Color.parseColor("#4A90E2");
		} else if ("other".equals(name)) {
			return Color.parseColor("#9B59B6");
		}
		// free
		return Color.parseColor("#C8C8C8");
	}
}
