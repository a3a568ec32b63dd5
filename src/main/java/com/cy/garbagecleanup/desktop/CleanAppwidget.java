/*
 * Handles widget update broadcasts. Each APPWIDGET_UPDATE rebuilds the widget with its label and a
 * click that re-sends the same broadcast, so a tap comes back here as another update. A static
 * counter skips launching on the first such broadcast; from the second on, it marks
 * AppWidgetActivity.isclick and starts that activity with the received intent, which carries the
 * widget's source bounds.
 */
package com.cy.garbagecleanup.desktop;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.app.memory.R;
import com.cy.common.St;

/**
 * 桌面清理小部件，点击清理之后执行
 */
public class CleanAppwidget extends AppWidgetProvider {
	/**
	 * Counts the update broadcasts seen by this process; it resets when the process restarts.
	 */
	private static int count = 0;
	private String appwidget_action = AppWidgetManager.ACTION_APPWIDGET_UPDATE;

	@Override
	public void onEnabled(Context context) {
		super.onEnabled(context);
		St.writeLog("onEnabled");
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

		super.onUpdate(context, appWidgetManager, appWidgetIds);
	}

	/**
	 * 每次收到更新广播都刷新小部件，从第二次起启动清理界面
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(appwidget_action)) {
			RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.appwidget);
			views.setTextViewText(R.id.appwidgt_tv, context.getResources().getString(R.string.widget_name));
			// 得到一个PendingIntent ,实现点击事件功能
			intent.setAction(appwidget_action);
			// Wraps the received intent so a tap re-sends it as an update broadcast.
			PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
			views.setOnClickPendingIntent(R.id.appwidget_view, pendingIntent);

			AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
			ComponentName componentName = new ComponentName(context, CleanAppwidget.class);

			appWidgetManager.updateAppWidget(componentName, views);
			count = count + 1;
			// The first update never launches the activity; every later one does, in a new task
			// kept out of recents.
			if (count > 1) {
				AppWidgetActivity.isclick = true;
				St.writeLog("ClearAppwidget\ufffd\ufffd\ufffd\u0434\ufffd\ufffd\ufffd" + count);
				intent.setClass(context, AppWidgetActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
						| Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
				context.startActivity(intent);
			}
		}
		super.onReceive(context, intent);
	}
}
