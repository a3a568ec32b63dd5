/*
 * Builds an achartengine DefaultRenderer for the storage pie, adding one series renderer per data
 * map in list order and colouring each from the map's "name" value.
 */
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
		renderer.setLabelsColor(Color.DKGRAY);
		// achartengine pairs series renderers with slices by index, so the renderer list follows
		// the data list exactly.
		for (int i = 0; i < mData.size(); i++) {
			SimpleSeriesRenderer seriesRenderer = new SimpleSeriesRenderer();
			seriesRenderer.setColor(getColor(mData.get(i).get("name")));
			renderer.addSeriesRenderer(seriesRenderer);
		}
		return renderer;
	}

	/**
	 * Exact, case-sensitive match on the name; a missing or unknown name gets the last colour.
	 */
	private int getColor(String name) {
		if ("app".equals(name)) {
			return Color.parseColor("#1E88E5");
		} else if ("pic".equals(name)) {
			return Color.parseColor("#43A047");
		} else if ("movie".equals(name)) {
			return Color.parseColor("#FB8C00");
		} else if ("music".equals(name)) {
			return Color.parseColor("#8E24AA");
		} else if ("other".equals(name)) {
			return Color.parseColor("#E53935");
		}
		// free
		return Color.parseColor("#BDBDBD");
	}
}
