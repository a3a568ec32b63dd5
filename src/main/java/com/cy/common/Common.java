/*
 * Answers for common code whether an app counts as a user app by handing the question to
 * MemoryInfoProvider.filterApp.
 */
package com.cy.common;

import android.content.pm.ApplicationInfo;

import com.cy.garbagecleanup.logic.MemoryInfoProvider;

public class Common {

	/** True for a user app or an updated system app. */
	public static boolean checkUserApp(ApplicationInfo applicationInfo) {
		return MemoryInfoProvider.filterApp(applicationInfo);
	}
}
