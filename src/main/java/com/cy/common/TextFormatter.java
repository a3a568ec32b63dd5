/*
 * Picks the largest unit a byte count reaches and prints two decimals above plain bytes.
 */
package com.cy.common;

import java.text.DecimalFormat;

public class TextFormatter {

	/** A byte count as text, e.g. 512B, 1.50KB, 20.00MB, 1.25GB. */
	public static String dataSizeFormat(long size) {
		DecimalFormat format = new DecimalFormat("0.00");
		if (size < 1024) {
			return size + "B";
		} else if (size < 1024 * 1024) {
			return format.format(size / 1024.0) + "KB";
		} else if (size < 1024 * 1024 * 1024) {
			// For example, 1572864 bytes lies between 1 MB and 1 GB and gives "1.50MB".
			// DecimalFormat uses the default locale's separator.
			return format.format(size / 1024.0 / 1024.0) + "MB";
		}
		return format.format(size / 1024.0 / 1024.0 / 1024.0) + "GB";
	}
}
