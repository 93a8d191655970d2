package com.normetor.sdk.android.loopj;

import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * TextHttpResponseHandler under the SDK's short names: a(0, body) on success (status 0 = success),
 * a(httpStatus, body, error) on failure, a() when the request ends.
 */
public abstract class k extends TextHttpResponseHandler {
	public k() {
		super();
	}

	public k(String encoding) {
		super(encoding);
	}

	public abstract void a(int status, String body);

	public abstract void a(int status, String body, Throwable throwable);

	public void a() {
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, String responseString) {
		a(0, responseString);
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		a(statusCode, responseString, throwable);
	}

	@Override
	public final void onFinish() {
		a();
	}
}
