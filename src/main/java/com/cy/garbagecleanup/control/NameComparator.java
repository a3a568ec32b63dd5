/*
 * Sorts beans by app name with a Collator made once for the locale the context has at
 * construction, so a later locale change needs a new comparator.
 */
package com.cy.garbagecleanup.control;

import android.content.Context;

import com.cy.garbagecleanup.bean.AppInfoBean;

import java.text.Collator;
import java.util.Comparator;

/**
 * 按应用名称排序, in the collation order of the context's current locale.
 */
public class NameComparator implements Comparator<AppInfoBean> {
	private Collator collator;

	public NameComparator(Context context) {
		collator = Collator.getInstance(context.getResources().getConfiguration().locale);
	}

	@Override
	public int compare(AppInfoBean left, AppInfoBean right) {
		// App names must not be null, as Collator.compare reads both strings.
		return collator.compare(left.getAppName(), right.getAppName());
	}
}
