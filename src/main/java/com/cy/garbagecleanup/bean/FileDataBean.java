/*
 * Pairs a found file with its type tag; equality and hashing use the file alone, so one file
 * tagged twice collapses to one entry in a set.
 */
package com.cy.garbagecleanup.bean;

import java.io.File;
import java.io.Serializable;

/**
 * A file found on storage and its type tag ("apk", "music", "pic", "moive", "app"). Beans for the
 * same file are equal.
 */
public class FileDataBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private File file;
	private String fileType;

	public FileDataBean(File file, String fileType) {
		this.file = file;
		this.fileType = fileType;
	}

	public File getFile() {
		return file;
	}

	public String getFileType() {
		return fileType;
	}

	@Override
	public boolean equals(Object o) {
		// file must not be null, since equals and hashCode call it.
		return o instanceof FileDataBean && file.equals(((FileDataBean) o).file);
	}

	@Override
	public int hashCode() {
		return file.hashCode();
	}
}
