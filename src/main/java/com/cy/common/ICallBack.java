/*
 * Receives a parsed answer on success, or null on failure.
 */
package com.cy.common;

/**
 * Result of WebClient.ajax, delivered on the main thread.
 */
public interface ICallBack {
	void result(Json json);
}
