/*
 * Orders beans by firstTime descending, comparing the longs directly; install times 200 and 100
 * give -1, so 200 sorts first.
 */
package com.cy.garbagecleanup.control;

import com.cy.garbagecleanup.bean.AppInfoBean;

import java.util.Comparator;

/**
 * 按安装时间排序, latest install first.
 */
public class FirstTimeCompare implements Comparator<AppInfoBean> {

	@Override
	public int compare(AppInfoBean left, AppInfoBean right) {
		if (left.getFirstTime() == right.getFirstTime()) {
			return 0;
		}
		return left.getFirstTime() > right.getFirstTime() ? -1 : 1;
	}
}
