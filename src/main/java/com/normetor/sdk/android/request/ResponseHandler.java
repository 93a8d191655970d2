package com.normetor.sdk.android.request;

import com.normetor.sdk.android.DataCallBack;
import com.normetor.sdk.android.loopj.k;

final class ResponseHandler extends k {

	private final DataCallBack callback;

	ResponseHandler(RequestSender rs, String encoding, DataCallBack callback){
		super(encoding);
		this.callback = callback;
	}

	@Override
	public final void a(int status, String responseBody){
		this.callback.onSuccess(status, responseBody);
	}

	@Override
	public final void a(int status,String content,Throwable throwable){
		this.callback.onFailure(status, content,throwable);
	}

	@Override
	public final void a(){
		super.a();
		this.callback.onFinish();
	}
}
