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

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public String getBfb() {
		return bfb;
	}

	public void setBfb(String bfb) {
		this.bfb = bfb;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public int getImageResid() {
		return imageResid;
	}

	public void setImageResid(int imageResid) {
		this.imageResid = imageResid;
	}
}
