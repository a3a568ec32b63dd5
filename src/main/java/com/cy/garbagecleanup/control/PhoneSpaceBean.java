/*
 * Holds the texts and image resource id for one storage legend row, read through four getters.
 */
package com.cy.garbagecleanup.control;

/**
 * One legend row of the storage pie: the kind of data, its percent text, its size text and the
 * colour circle image.
 */
public class PhoneSpaceBean {
	private String dataType;
	private String bfb;
	private String size;
	private int imageResid;

	public String getDataType() {
		return dataType;
	}

	public String getBfb() {
		return bfb;
	}

	public String getSize() {
		return size;
	}

	public int getImageResid() {
		return imageResid;
	}

}
