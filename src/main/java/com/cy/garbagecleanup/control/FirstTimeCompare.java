package com.cy.garbagecleanup.control;

import com.cy.garbagecleanup.bean.AppInfoBean;

import java.util.Comparator;

/**
 * 按安装时间排序, latest install first.
 */
public class FirstTimeCompare implements Comparator<AppInfoBean> {

	@Override
	public int compare(AppInfoBean arg0, AppInfoBean arg1) {
		if (arg0.getFirstTime() == arg1.getFirstTime()) {
			return 0;
		}
		return arg0.getFirstTime() > arg1.getFirstTime() ? -1 : 1;
	}
}
