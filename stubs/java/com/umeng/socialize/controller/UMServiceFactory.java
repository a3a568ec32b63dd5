// Stand-in for Umeng's social share SDK factory (not served by any registry): hands out one
// recording UMSocialService.
package com.umeng.socialize.controller;

public class UMServiceFactory {

	private static final UMSocialService service = new UMSocialService();

	public static UMSocialService getUMSocialService(String descriptor, RequestType type) {
		return service;
	}
}
