/*
 * Immutable holder for a remote file's size as returned by WebClient.getFileSize.
 */
package com.cy.plugin.download;

/**
 * 下载文件的信息
 */
public class LoadInfo {
	private int fileSize;// 文件总大小，未知时为0

	public LoadInfo(int fileSize) {
		this.fileSize = fileSize;
	}

	public int getFileSize() {
		return fileSize;
	}
}
