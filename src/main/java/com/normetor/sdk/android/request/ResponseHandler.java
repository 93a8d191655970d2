/*
 * Adapts the library's text responses to a DataCallBack, decoding bodies with the given encoding.
 */
package com.normetor.sdk.android.request;

import com.loopj.android.http.TextHttpResponseHandler;
import com.normetor.sdk.android.DataCallBack;

import cz.msebera.android.httpclient.Header;

final class ResponseHandler extends TextHttpResponseHandler {

	private final DataCallBack callback;

	ResponseHandler(RequestSender rs, String encoding, DataCallBack callback){
		super(encoding);
		this.callback = callback;
	}

	@Override
	public final void onSuccess(int status, Header[] headers, String responseBody){
		// Success is reported with code 0, not the HTTP status.
		this.callback.onSuccess(0, responseBody);
	}

	@Override
	public final void onFailure(int status,Header[] headers,String content,Throwable throwable){
		// Failures pass the HTTP status and body through unchanged.
		this.callback.onFailure(status, content,throwable);
	}

	@Override
	public final void onFinish(){
		// Runs the library's finish step before notifying the caller.
		super.onFinish();
		this.callback.onFinish();
	}
}
