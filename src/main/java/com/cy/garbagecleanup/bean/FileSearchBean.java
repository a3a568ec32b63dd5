/*
 * Holds a suffix array and a type tag set once in the constructor; getExArr hands back the array
 * itself, not a copy.
 */
package com.cy.garbagecleanup.bean;

/**
 * 文件搜索条件: the file name suffixes to look for and the type tag given to the files found.
 */
public class FileSearchBean {
	private String[] exArr;
	private String fileType;

	public FileSearchBean(String[] exArr, String fileType) {
		this.exArr = exArr;
		this.fileType = fileType;
	}

	public String[] getExArr() {
		return exArr;
	}

	public String getFileType() {
		return fileType;
	}
}
