/*
 * Asks a server whether a newer build of this app exists and, if one is offered, downloads and
 * installs it. checkUpdate sends the package, version, language and store to the server through
 * WebClient; a non-empty "url" in the reply leads to a confirmation dialog, and accepting it runs
 * downLoadApk. The download runs on a worker thread into the app's files folder, and the package
 * goes to the installer only if its package name and signatures match the installed app. Both the
 * Context and the parent are cast to Activity for dialogs and finishing.
 */
package com.cy.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;

import com.app.memory.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

public class Update {

	/**
	 * Language sent to the server when no "language" preference has been saved.
	 */
	public final String LANGUAGE_DEFAULT = "zh-cn";
	public final String Store = "";
	/** Host (and port) of the update, error-log and app-list server; the cy.server property overrides it. */
	public static String SERVER = System.getProperty("cy.server", "203.0.113.1");

	private Context _context;
	private String _versionName;
	private String _pkName;
	private String _downUrl;
	private Activity _parent;
	private ProgressDialog loading;
	private boolean _showNotNewest;


	/**
	 * The package name and version are read once; if the lookup fails, the version stays null and
	 * string concatenation sends it as "null".
	 */
	public Update(Context context, Activity parent) {

		_context = context;
		_parent = parent;

		try {
			_pkName = context.getPackageName();
			_versionName = _context.getPackageManager().getPackageInfo(
					_pkName, 0).versionName;
		} catch (Exception ex)
		{
			
		}

	}

	public void checkUpdate() {
		checkUpdate(true);
	}


	public void checkUpdate(boolean showNotNewest) {
		// Kept in a field because the callbacks run later and read it there.
		_showNotNewest = showNotNewest;
		loading = new ProgressDialog(_context);
		loading.setProgressStyle(ProgressDialog.STYLE_SPINNER);

		// The spinner is shown only for manual checks; silent checks still create it so that the
		// callbacks can hide it.
		if (showNotNewest) {
			loading.setMessage(_context.getText(R.string.update_dialog_newest_check));
			loading.show();
		}



		String nowLanguage = PreferenceManager.getDefaultSharedPreferences(_context).getString("language", LANGUAGE_DEFAULT);

		// The query values are concatenated without URL encoding.
		String url = "http://" + SERVER + "/Update.aspx?package=" + _pkName + "&version=" + _versionName + "&language=" + nowLanguage + "&store="
				+ Store;

		WebClient.ajax(url, new ICallBack() {

			@Override
			public void result(Json json) {
				loading.hide();
				// An empty "url" means no newer version exists; otherwise the reply's "message"
				// becomes the dialog text.
				_downUrl = json.getString("url");
				if (_downUrl.length() > 0) {
					new AlertDialog.Builder(_context)
							.setTitle(_context.getString(R.string.update_dialog_title))
							.setMessage(json.getString("message"))
							.setPositiveButton(_context.getString(R.string.update_dialog_yes),
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
											downLoadApk();
										}
									}
									)
							.setNegativeButton(_context.getString(R.string.update_dialog_no),
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
										}
									}
									).show();
				}
				else {
					if (_showNotNewest)
					new AlertDialog.Builder(_context)
							.setTitle(_context.getString(R.string.update_dialog_newest_title))
							.setMessage(_context.getString(R.string.update_dialog_newest_message))
							.setPositiveButton(_context.getString(R.string.update_dialog_newest_ok), null).show();

				}
			}
		},
				new ICallBack() {
					@Override
					public void result(Json json) {
						// Background checks stay silent on error; the spinner is hidden only when
						// it was shown.
						if (_showNotNewest) {
							new AlertDialog.Builder(_context)
									.setTitle(_context.getString(R.string.update_dialog_newest_title))
									.setMessage(_context.getString(R.string.update_dialog_newest_error))
									.setPositiveButton(_context.getString(R.string.update_dialog_newest_ok), null).show();
							loading.hide();
						}
					}
				}

				);
	}

	/**
	 * Returns null when external storage is not mounted, even though the file is written to
	 * internal storage. The progress maximum comes from Content-Length, which is -1 when the
	 * server leaves it out.
	 */
	public File getFileFromServer(String path, ProgressDialog pd)
			throws Exception {


		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			URL url = new URL(path);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(5 * 1000);
			pd.setMax(conn.getContentLength());
			InputStream is = conn.getInputStream();
			// In the app's own folder, so no other app can rewrite the package between its check and its install.
			File file = new File(_context.getFilesDir(), "updata.apk");
			FileOutputStream fos = new FileOutputStream(file);
			BufferedInputStream bis = new BufferedInputStream(is);
			try {
				byte[] buffer = new byte[1024];
				int len;
				int total = 0;
				while ((len = bis.read(buffer)) != -1) {
					fos.write(buffer, 0, len);
					total += len;
					// Progress counts bytes received, on the same scale as the maximum taken from
					// Content-Length.
					pd.setProgress(total);
				}
			} finally {
				fos.close();
				bis.close();
				is.close();
			}
			// The package installer reads it from there.
			file.setReadable(true, false);
			return file;
		} else {
			return null;
		}
	}


	protected void downLoadApk() {
		final ProgressDialog pd;
		pd = new ProgressDialog(_context);
		pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		pd.setMessage("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u0638\ufffd\ufffd\ufffd");
		pd.show();
		// Network I/O cannot run on the main thread, so the download runs on this worker thread.
		new Thread() {
			@Override
			public void run() {
				try {
					File file = getFileFromServer(_downUrl, pd);
					// A missing or mismatched package is deleted and dropped without any message
					// to the user.
					if (file == null || !isSignedLikeInstalledPackage(file)) {
						if (file != null) {
							file.delete();
						}
						pd.dismiss();
						return;
					}
					// Waits three seconds before launching the installer.
					sleep(3000);
					installApk(file);
					pd.dismiss();

				} catch (Exception e) {
					pd.dismiss();
					((Activity) _context).runOnUiThread(new Runnable() {
						@Override
						public void run() {
							new AlertDialog.Builder(_context)
									.setTitle(_context.getString(R.string.update_dialog_newest_title))
									.setMessage(_context.getString(R.string.update_dialog_newest_error))
									.setPositiveButton(_context.getString(R.string.update_dialog_newest_ok), null).show();
						}
					});
				}
			}
		}.start();

	}

	/**
	 * True only when the archive parses, names the same package and carries exactly the installed
	 * signature array in the same order; any exception gives false.
	 */
	private boolean isSignedLikeInstalledPackage(File file) {
		try {
			PackageManager pm = _context.getPackageManager();
			PackageInfo archive = pm.getPackageArchiveInfo(
					file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
			if (archive == null || archive.signatures == null
					|| !archive.packageName.equals(_pkName)) {
				return false;
			}
			PackageInfo installed = pm.getPackageInfo(_pkName,
					PackageManager.GET_SIGNATURES);
			return installed.signatures != null
					&& Arrays.equals(archive.signatures, installed.signatures);
		} catch (Exception e) {
			return false;
		}
	}

	protected void installApk(File file) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);

		intent.setDataAndType(Uri.fromFile(file),
				"application/vnd.android.package-archive");

		((Activity) _context).finish();

		if (_parent != null) {
			_parent.finish();
			_parent.startActivity(intent);
		} else {
			((Activity) _context).startActivity(intent);
		}

	}
	
	
}
