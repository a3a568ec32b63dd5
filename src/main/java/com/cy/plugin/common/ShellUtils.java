/*
 * Runs shell commands, optionally as root, by starting sh or a located su binary, writing the
 * command to its standard input and collecting its standard output. Root is judged available when
 * an su file exists in one of a fixed list of directories.
 */
package com.cy.plugin.common;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.InputStreamReader;

public class ShellUtils {
	/** Android 上 su 所在的目录 */
	private static final String[] SU_DIRS = { "/system/bin/", "/system/xbin/", "/sbin/", "/su/bin/" };

	/** 是否能取得 root 权限：只看 su 是否存在，不执行它 */
	public static boolean checkRootPermission() {
		return findSu() != null;
	}

	/** 第一个找到的 su，没有时为 null */
	private static String findSu() {
		for (String dir : SU_DIRS) {
			// Directories are tried in SU_DIRS order, so /system/bin/su is chosen over
			// /system/xbin/su when both exist.
			if (new File(dir + "su").exists()) {
				return dir + "su";
			}
		}
		return null;
	}

	/**
	 * 执行一条命令，isRoot 时通过 su 执行
	 * 
	 * @return 命令的输出，命令失败或无法执行时为 null
	 */
	static String execCommand(String command, boolean isRoot) {
		String shell = "sh";
		if (isRoot) {
			shell = findSu();
			if (shell == null) {
				return null;
			}
		}
		try {
			Process process = Runtime.getRuntime().exec(shell);
			DataOutputStream os = new DataOutputStream(process.getOutputStream());
			// The trailing exit ends the shell after the command, so the read loop below reaches
			// end of stream instead of waiting for more input.
			os.write((command + "\nexit\n").getBytes());
			os.flush();
			StringBuilder output = new StringBuilder();
			BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
			String line;
			// Only standard output is collected, each line with a newline appended.
			while ((line = reader.readLine()) != null) {
				output.append(line).append('\n');
			}
			// Text is returned only for exit code 0, so a failing command yields null even when it
			// printed output.
			return process.waitFor() == 0 ? output.toString() : null;
		} catch (Exception e) {
			return null;
		}
	}
}
