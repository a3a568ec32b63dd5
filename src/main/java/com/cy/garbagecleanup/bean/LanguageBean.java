package com.cy.garbagecleanup.bean;

/**
 * A supported language: its display name and its code ("zh", "zh-TW", "en", ...).
 */
public class LanguageBean {
	private String l_name;
	private String l_code;

	public LanguageBean(String l_name, String l_code) {
		this.l_name = l_name;
		this.l_code = l_code;
	}

	public String getL_name() {
		return l_name;
	}

	public String getL_code() {
		return l_code;
	}
}
