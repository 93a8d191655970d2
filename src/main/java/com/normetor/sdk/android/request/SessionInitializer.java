package com.normetor.sdk.android.request;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.normetor.sdk.android.loopj.a_2;
import com.normetor.sdk.android.loopj.h;

public final class SessionInitializer {

	private Context context;

	public SessionInitializer(Context context){
		this.context = context;
		DeviceInfo.init(context);
	}
	
	public final void initSession(){
		DeviceStore store = DeviceInfo.getStore();
		SharedPreferences sp = context.getSharedPreferences("SESSION", 0);
		if (sp.getInt("isInit", 0) == 1){
			return;
		}
		SharedPreferences.Editor editor = sp.edit();
		h params = new h();
		params.a("imei", DeviceInfo.getImei());
		params.a("openid", DeviceInfo.getOpenId());
		params.a("type", "android");
		String os = Build.VERSION.RELEASE;
		if (os != null){
			params.a("os", os);
		}
		String model = Build.MODEL;
		if (model != null){
			params.a("model", model);
		}
		String sim = store.getSim();
		if (sim != null){
			params.a("sim", sim);
		}
		String network = store.getNetwork();
		if (network != null){
			params.a("network", network);
		}

		a_2 client = new a_2();
		client.a(null, System.getProperty("juhe.sdkUrl", "http://sdk.juhe.cn") + "/initapi?", params, new SessionResponseHandler(this,editor));
	}
}
