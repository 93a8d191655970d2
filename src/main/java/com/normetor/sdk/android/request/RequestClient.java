/*
 * Public entry point that forwards requests to one RequestSender and cancels them through that
 * sender's shared HTTP client, keyed by the Context that started them.
 */
package com.normetor.sdk.android.request;

import android.content.Context;

import com.normetor.sdk.android.DataCallBack;
import com.normetor.sdk.android.Parameters;

public class RequestClient{

	private RequestSender requester = new RequestSender();;

	public final void execute(Context context,
			int did,
			String uri,
			String method,
			Parameters parameters,
			DataCallBack callback) {
		this.requester.send(context,did,uri,method,parameters,callback);
	}

	public final void cancel(Context context){
		// Passing true lets requests that are already running be interrupted as well.
		this.requester.client.cancelRequests(context, true);
	}
}
