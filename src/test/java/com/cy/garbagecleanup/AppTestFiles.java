/*
 * Helpers that prepare test input before an activity is built: a fake installed package registered
 * with the shadow PackageManager, a real APK packed by the aapt tool, zero-filled files, and the
 * external storage directory. Each one creates or registers something that the tests later read
 * back through the app's own code.
 */
package com.cy.garbagecleanup;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageStats;
import android.os.Environment;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.RandomAccessFile;
import java.nio.file.Files;

/** Input for the app, APK and storage tests: installed packages, aapt-built APKs, files. */
final class AppTestFiles {

	/** Installs a user app with its label, size (code size and APK length) and install time. */
	static void installApp(String pkg, String label, long size, long installTime) throws Exception {
		// setLength gives the file exactly size bytes without writing them, so the APK's length
		// equals codeSize.
		File source = File.createTempFile(pkg, ".apk");
		RandomAccessFile apk = new RandomAccessFile(source, "rw");
		apk.setLength(size);
		apk.close();
		PackageInfo info = new PackageInfo();
		info.packageName = pkg;
		info.firstInstallTime = installTime;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = pkg;
		// FLAG_INSTALLED is set without FLAG_SYSTEM, which marks the package as a user app.
		info.applicationInfo.flags = ApplicationInfo.FLAG_INSTALLED;
		info.applicationInfo.nonLocalizedLabel = label;
		info.applicationInfo.sourceDir = source.getPath();
		info.applicationInfo.publicSourceDir = source.getPath();
		PackageStats stats = new PackageStats(pkg);
		stats.codeSize = size;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPackage(info, stats);
	}

	/**
	 * A real APK built with aapt: package, label and version can be read back. padBytes of
	 * uncompressed asset make its size.
	 */
	static File buildApk(File dir, String name, String pkg, String label, String version, int padBytes)
			throws Exception {
		dir.mkdirs();
		// The manifest and assets go in a throwaway directory that is removed once the APK is
		// built.
		File work = Files.createTempDirectory("apk").toFile();
		File manifest = new File(work, "AndroidManifest.xml");
		File assets = new File(work, "assets");
		writeFile(assets, "pad.bin", padBytes);
		FileWriter writer = new FileWriter(manifest);
		writer.write("<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"" + pkg
				+ "\" android:versionCode=\"1\" android:versionName=\"" + version + "\">"
				+ "<application android:label=\"" + label + "\"/></manifest>");
		writer.close();
		File apk = new File(dir, name);
		// -0 bin stores .bin files uncompressed, so pad.bin adds its full padBytes to the APK; -I
		// links the android: attributes against the framework resources. aapt must be on the PATH,
		// and framework-res.apk must be at that path.
		Process aapt = new ProcessBuilder("aapt", "package", "-f", "-0", "bin", "-M", manifest.getPath(), "-A",
				assets.getPath(), "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", apk.getPath())
				.start();
		// The build passes only if aapt exits with 0 and the output is larger than the padding
		// alone.
		assertTrue("aapt failed", aapt.waitFor() == 0 && apk.length() > padBytes);
		// A directory deletes only when it is empty, so its files go first.
		new File(assets, "pad.bin").delete();
		assets.delete();
		manifest.delete();
		work.delete();
		return apk;
	}

	static File writeFile(File dir, String name, int size) throws Exception {
		dir.mkdirs();
		File file = new File(dir, name);
		FileOutputStream out = new FileOutputStream(file);
		// Writes size zero bytes; a size of 0 leaves an empty file.
		out.write(new byte[size]);
		out.close();
		return file;
	}

	static File externalDir() {
		// mkdirs makes sure the directory exists before StatFs stats or files are registered under
		// it.
		File dir = Environment.getExternalStorageDirectory();
		dir.mkdirs();
		return dir;
	}
}
