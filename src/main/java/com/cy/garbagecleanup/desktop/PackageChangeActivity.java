/*
 * Shows a prompt after a package is installed or removed, and picks its text from the int extra
 * "who". When who is 1 it describes the downloaded archive saved under "path" in the default
 * preferences, with its size in MB; when who is 2 it puts a random figure into the uninstall
 * message; when who is 0 or the extra is missing it closes. The clear button deletes that archive
 * when who is 1, logs an event and then always finishes, while cancel just finishes. The check
 * button only toggles its selected state, which clear() reads to store a three-day delay.
 */
package com.cy.garbagecleanup.desktop;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.app.memory.R;
import com.cy.common.St;
import com.cy.garbagecleanup.RootActivity;

import java.io.File;
import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.Random;

/**
 * 当有应用安装或者卸载的时候.进行安装或卸载提示
 */
public class PackageChangeActivity extends RootActivity implements
		View.OnClickListener {
	private Button cancel_btn, delay_btn, ok_btn;
	private SharedPreferences sp;
	private Intent intent;

	private TextView message;

	/**
	 * Path of the archive that clear() deletes; it is static, so every instance shares it, and
	 * both init() and lHandler overwrite it.
	 */
	public static String apk_path;
 
	/**
	 * Each message received replaces apk_path with its obj, which must be a String or the cast
	 * throws.
	 */
	public static Handler lHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			apk_path = (String) msg.obj;
		}
	};
 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_package_change);
		St.writeLog("packagechangeOnCreate");
		init();
	}

	private void init() {
		message = (TextView) findViewById(R.id.tipdialog_message_tv);
		cancel_btn = (Button) findViewById(R.id.package_cancel_btn);
		ok_btn = (Button) findViewById(R.id.package_clear_btn);
		delay_btn = (Button) findViewById(R.id.tipdialog_check_clear_btn);

		intent = getIntent();
		cancel_btn.setOnClickListener(this);
		ok_btn.setOnClickListener(this);
		delay_btn.setOnClickListener(this);
		sp = St.getDefaultSP(this);

		// "-1" is the default returned when no path has been saved.
		String path = sp.getString("path", "-1");// 取出下载路径
		if ("-1".equals(path)) {
			finish();
		}
		PackageChangeActivity.apk_path = path;

		int who = intent.getIntExtra("who", 0);
		if (who == 0) { // null
			finish();
		} else if (who == 1) {
			removeApk(path);
		} else if (who == 2) { // unlinstall
				Random random = new Random();
				// nextInt(1000) yields 0 to 999, so f1 ranges from 0.00 to 9.99; for example 537
				// gives 5.37, which is rounded half up to two places and inserted into the
				// resource text by MessageFormat.
				double f1 = random.nextInt(1000) / 100.0;
				BigDecimal bDecimal = new BigDecimal(f1);
				bDecimal = bDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
				message.setText(MessageFormat.format(getResources().getString(R.string.dialog_uninstall_clear_msg), bDecimal+""));
		}
	}

	/**
	 * 显示安装包的基本信息
	 * 
	 * @param apkPath
	 */
	private void removeApk(String apkPath) {
		if (apkPath == null || apkPath.length() <= 0) {
			St.writeLog("removeApk() path==null");
			return;
		}
		// Returns null when the file cannot be parsed as a package archive; the method then ends
		// with only a log line, and the layout's default message stays on screen.
		PackageInfo info = getPackageManager().getPackageArchiveInfo(apkPath,
				PackageManager.GET_ACTIVITIES);
		if (info == null) {
			St.writeLog("info == null");
			return;
		}
		File file = new File(apkPath);
		long size = file.length();
		// Converts bytes to megabytes and rounds to two decimals: 1,500,000 bytes gives 1.4305...
		// and is shown as 1.43.
		double MB = size / 1024.0 / 1024.0;
		BigDecimal bd = new BigDecimal(MB);
		bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
		St.writeLog("文件大小" + bd);
		ApplicationInfo appInfo = info.applicationInfo;
		appInfo.sourceDir = apkPath;
		appInfo.publicSourceDir = apkPath;

		message.setText(this.getResources().getString(
				R.string.dialog_clear_apk_message)
				+ " "
				+ bd
				+ "MB "
				+ this.getResources().getString(R.string.dialog_space));
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.package_cancel_btn:
			finish();
			break;
		case R.id.package_clear_btn:
			clear();
			break;
		case R.id.tipdialog_check_clear_btn:
			delay_btn.setSelected(!delay_btn.isSelected());
			break;
		}
	}

	private void clear() {
		// who is read again from the launching intent, so this branch matches the one init() took.
		int who = intent.getIntExtra("who", 0);
		if (delay_btn.isSelected()) {
			// 4320 is three days counted in minutes, stored through St.shareSetToTime under the
			// "delay_3day" key.
			St.shareSetToTime(this, "delay_3day", 4320);// 3day
		}
		if (who == 1) {
			St.onEvent(PackageChangeActivity.this, "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffdapk");

			// Uses the static apk_path rather than init()'s local path, so a later lHandler
			// message changes which file is deleted.
			File file = new File(apk_path);
			if (!file.exists()) {
				finish();
				return;
			}
			// If the delete fails, no toast is shown, but the screen still finishes below.
			boolean result = file.delete();

			if (result) {
				St.showToast(this,
						this.getResources().getString(R.string.delete_succeed)); // 删除成功
			}

		} else if (who == 2) {
			St.onEvent(PackageChangeActivity.this, "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
		}
		finish();
	}
}
