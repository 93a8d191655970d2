/*
 * Completes the one-time session setup by reading the init endpoint's reply.
 */
package com.normetor.sdk.android.request;

import android.content.SharedPreferences;
import android.util.Log;

import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

final class SessionResponseHandler extends TextHttpResponseHandler {

	private final SharedPreferences.Editor editor;

	SessionResponseHandler(SessionInitializer initializer,SharedPreferences.Editor editor){
		super();
		this.editor = editor;
	}

	@Override
	public final void onSuccess(int status,Header[] headers,String body){
		// A body of "1" marks the session as initialized; any other number is only logged.
		Integer ret = Integer.valueOf(String.valueOf(body));
		if(ret.intValue() == 1){
			editor.putInt("isInit", 1);
			editor.commit();
		}else{
			Log.e("JuheSDK"," Failed to initalize! ");
		}
	}

	@Override
	public final void onFailure(int status,Header[] headers,String body,Throwable throwable){
		// A failure changes nothing, so the flag stays unset and the next initSession call sends
		// the request again.
		return;
	}

}
