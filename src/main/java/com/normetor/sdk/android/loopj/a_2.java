package com.normetor.sdk.android.loopj;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;

/**
 * AsyncHttpClient under the SDK's short names.
 */
public class a_2 extends AsyncHttpClient {
	public void a(int timeout) {
		setConnectTimeout(timeout);
	}

	public void b(int timeout) {
		setResponseTimeout(timeout);
	}

	public void a(Context context, String url, h params, k handler) {
		get(context, url, params, handler);
	}

	public void a(Context context, boolean mayInterruptIfRunning) {
		cancelRequests(context, mayInterruptIfRunning);
	}
}
