/*
 * Wraps one JSONObject and gives it typed getters that never throw. A missing or unparsable value
 * comes back as "" or 0, and a missing array comes back as an empty Json array.
 */
package com.cy.common;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A record of named values: one database row (values stored as text) or one object of a server's
 * JSON answer. The typed getters convert text values; a missing value reads "" or 0.
 */
public class Json {

	/**
	 * Package-private, so CrashHandler can put the wrapped object straight into a JSONArray.
	 */
	final JSONObject object;

	public Json() {
		this(new JSONObject());
	}

	Json(JSONObject object) {
		this.object = object;
	}

	public void setString(String key, String value) {
		try {
			object.put(key, value);
		} catch (org.json.JSONException e) {
			St.OutPutLog(e.toString());
		}
	}

	public String getString(String key) {
		return object.optString(key, "");
	}

	public int getInt(String key) {
		// optInt and optLong return 0 both for a missing key and for a value that cannot be
		// converted.
		return object.optInt(key);
	}

	public long getLong(String key) {
		return object.optLong(key);
	}

	public double getDouble(String key) {
		// The explicit default matters: optDouble without one returns NaN for a missing key.
		return object.optDouble(key, 0);
	}

	/** The objects of the array under key; none when it is missing. */
	public Json[] getJSonArray(String key) {
		JSONArray array = object.optJSONArray(key);
		if (array == null) {
			return new Json[0];
		}
		Json[] items = new Json[array.length()];
		for (int i = 0; i < items.length; i++) {
			// Each element is wrapped as it stands; optJSONObject gives the element at i when it
			// is an object.
			items[i] = new Json(array.optJSONObject(i));
		}
		return items;
	}

	@Override
	public String toString() {
		return object.toString();
	}
}
