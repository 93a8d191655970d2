package com.normetor.sdk.android.request;

import android.content.SharedPreferences;
import android.util.Log;

import com.normetor.sdk.android.loopj.k;

final class SessionResponseHandler extends k {

	private final SharedPreferences.Editor editor;

	SessionResponseHandler(SessionInitializer initializer,SharedPreferences.Editor editor){
		super();
		this.editor = editor;
	}

	@Override
	public final void a(int status,String body){
		if(status == 0){
			Integer ret = Integer.valueOf(String.valueOf(body));
			if(ret.intValue() == 1){
				editor.putInt("isInit", 1);
				editor.commit();
			}else{
				Log.e("JuheSDK"," Failed to initalize! ");
			}
		}
	}

	@Override
	public final void a(int status,String body,Throwable throable){
		return;
	}

}
