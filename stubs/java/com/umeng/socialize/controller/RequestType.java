// Stand-in for Umeng's social share SDK request type (not served by any registry).
package com.umeng.socialize.controller;

public enum RequestType {
	SOCIAL
}
