/*
 * Listener through which a cleanup run reports each finished step with its count or size, and
 * reports its end.
 */
package com.cy.garbagecleanup;

/**
 * Progress of a cleanup run (logic.MemoryCleanUp, logic.FilesCleanUp).
 */
public interface ICleanupOperate {
	void done();

	void processDone(int count, String[] processNames);

	/** Freed memory in bytes. */
	void memoryDone(float size);

	void batteryDone(int minutes);

	void cacheClearDone(float size);
}
