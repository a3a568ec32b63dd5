/*
 * Orders beans by size, descending; longs are compared directly, so sizes 300 and 100 give -1 and
 * 300 sorts first.
 */
package com.cy.garbagecleanup.control;

import com.cy.garbagecleanup.bean.AppInfoBean;

import java.util.Comparator;

/**
 * 按应用大小排序, largest first.
 */
public class SizeComparator implements Comparator<AppInfoBean> {

	@Override
	public int compare(AppInfoBean left, AppInfoBean right) {
		if (left.getSize() == right.getSize()) {
			return 0;
		}
		return left.getSize() > right.getSize() ? -1 : 1;
	}
}
