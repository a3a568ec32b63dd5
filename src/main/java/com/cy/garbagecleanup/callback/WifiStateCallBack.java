/*
 * Callback that receives a Wi-Fi state as an int.
 */
package com.cy.garbagecleanup.callback;

public interface WifiStateCallBack {

	public void wifiStateChange(int state);
}
