/*
 * Looks resource ids up by type and name in the app's own package; getIdentifier returns 0 when
 * nothing matches.
 */
package com.cy.plugin.common;

import android.content.Context;

/**
 * 按名称取资源id（"layout"、"id"、"string"、"drawable"），取自应用自己的资源
 */
public class CyPluginResource {

	public static int getIdByName(Context context, String type, String name) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
