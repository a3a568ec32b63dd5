/*
 * A started service with no behaviour of its own; onBind returns null, so clients cannot bind to
 * it.
 */
package com.cy.plugin.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 插件的服务：CyPluginActivity 打开时启动它，它本身什么也不做
 */
public class CyPluginService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
