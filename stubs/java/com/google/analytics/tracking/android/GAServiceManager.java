// Stand-in for Google Analytics v3's GAServiceManager (not served by any registry). Dispatches
// nothing: it keeps the dispatch period it was given so a test can see the call.
package com.google.analytics.tracking.android;

public class GAServiceManager {

	/** The last period given to setLocalDispatchPeriod, -1 before any call. */
	public static int localDispatchPeriod = -1;

	private static final GAServiceManager instance = new GAServiceManager();

	public static GAServiceManager getInstance() {
		return instance;
	}

	public void setLocalDispatchPeriod(int seconds) {
		localDispatchPeriod = seconds;
	}
}
