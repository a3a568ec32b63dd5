/*
 * Name and code pair set once in the constructor; there are no setters and no equals override.
 */
package com.cy.garbagecleanup.bean;

/**
 * A supported language: its display name and its code ("zh", "zh-TW", "en", ...).
 */
public class LanguageBean {
	private String name;
	private String code;

	public LanguageBean(String name, String code) {
		this.name = name;
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public String getCode() {
		return code;
	}
}
