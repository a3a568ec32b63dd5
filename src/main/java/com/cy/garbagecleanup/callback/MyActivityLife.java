/*
 * Mirrors an activity's create, resume, pause and result callbacks; the last takes the request
 * code, result code and Intent.
 */
package com.cy.garbagecleanup.callback;

import android.content.Intent;

/**
 * Life cycle that a host activity passes on to the part it shows.
 */
public interface MyActivityLife {
	void MyOnCreate();

	void MyOnResume();

	void MyOnPause();

	void MyActivityResult(int requestCode, int resultCode, Intent data);
}
