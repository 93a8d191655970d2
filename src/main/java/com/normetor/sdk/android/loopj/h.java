package com.normetor.sdk.android.loopj;

import com.loopj.android.http.RequestParams;

/**
 * RequestParams under the SDK's short names.
 */
public class h extends RequestParams {
	public void a(String key, String value) {
		put(key, value);
	}

	public void a(String key, int value) {
		put(key, value);
	}

	public void a(String key, double value) {
		put(key, String.valueOf(value));
	}

	public void b(String key, String value) {
		add(key, value);
	}
}
