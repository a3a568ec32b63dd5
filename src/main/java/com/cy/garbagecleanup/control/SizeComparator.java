package com.cy.garbagecleanup.control;

import com.cy.garbagecleanup.bean.AppInfoBean;

import java.util.Comparator;

/**
 * 按应用大小排序, largest first.
 */
public class SizeComparator implements Comparator<AppInfoBean> {

	@Override
	public int compare(AppInfoBean arg0, AppInfoBean arg1) {
		if (arg0.getSize() == arg1.getSize()) {
			return 0;
		}
		return arg0.getSize() > arg1.getSize() ? -1 : 1;
	}
}
