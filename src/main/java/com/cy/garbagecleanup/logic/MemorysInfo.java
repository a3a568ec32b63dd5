/*
 * Plain holder for one running process, filled through setters; apart from the id, each field can
 * be read back through a getter.
 */
package com.cy.garbagecleanup.logic;

/**
 * A running process as MemoryInfoProvider found it. memory is in KB.
 */
public class MemorysInfo {
	private int id;
	private String packageName;
	private String name;
	private int memory;
	/**
	 * Set by whoever builds the bean; nothing here works it out from the package or name.
	 */
	private boolean systemProcess;

	public void setId(int id) {
		this.id = id;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getMemory() {
		return memory;
	}

	public void setMemory(int memory) {
		this.memory = memory;
	}

	public boolean isSystemProcess() {
		return systemProcess;
	}

	public void setSystemProcess(boolean systemProcess) {
		this.systemProcess = systemProcess;
	}
}
