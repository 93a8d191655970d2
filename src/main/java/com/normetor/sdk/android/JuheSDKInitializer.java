package com.normetor.sdk.android;

import android.content.Context;

import com.normetor.sdk.android.request.SessionInitializer;

public class JuheSDKInitializer {
	/**
	 * No instances; only the static initialize is used.
	 */
	private JuheSDKInitializer() {

	}

	/**
	 * 初始化SDK: reads the device and app info, then registers the session once.
	 */
	public static void initialize(Context context) {
		// A new SessionInitializer is built on every call; call this before any request.
		new SessionInitializer(context).initSession();
	}
}
