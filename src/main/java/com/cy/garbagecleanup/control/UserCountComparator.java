/*
 * Ascending by use count via subtraction; counts 3 and 5 give -2, so 3 sorts first.
 */
package com.cy.garbagecleanup.control;

import com.cy.garbagecleanup.bean.AppInfoBean;

import java.util.Comparator;

/**
 * 按用过的次数最少到最多排序
 */
public class UserCountComparator implements Comparator<AppInfoBean> {

	@Override
	public int compare(AppInfoBean left, AppInfoBean right) {
		return left.getCount() - right.getCount();
	}
}
