/*
 * Turns PhoneSpaceControl's memory card byte counts into MB by integer division, which drops
 * partial megabytes.
 */
package com.cy.common;

import com.cy.garbagecleanup.control.PhoneSpaceControl;

/**
 * Memory card sizes in MB (0 without a card).
 */
public class StorageUtil {

	public static long getAvailableExternalMemorySize() {
		return new PhoneSpaceControl(null).getAvailableExternalMemorySize() / 1024 / 1024;
	}

	public static long getTotalExternalMemorySize() {
		return new PhoneSpaceControl(null).getTotalExternalMemorySize() / 1024 / 1024;
	}
}
