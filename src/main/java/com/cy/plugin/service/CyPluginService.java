package com.cy.plugin.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 插件的后台服务：CyPluginActivity 打开时启动，让下载所在的进程在界面关闭后继续运行
 */
public class CyPluginService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
