/*
 * Registers the device once per install. The constructor initializes DeviceInfo, and initSession
 * sends identity and device details to the init endpoint. SessionResponseHandler then writes the
 * "isInit" flag, which makes later calls return at once.
 */
package com.normetor.sdk.android.request;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

public final class SessionInitializer {

	private Context context;

	public SessionInitializer(Context context){
		this.context = context;
		// Constructing this object is what sets up DeviceInfo, so it must happen before any
		// request is sent.
		DeviceInfo.init(context);
	}
	
	public final void initSession(){
		DeviceStore store = DeviceInfo.getStore();
		// Mode 0 is Context.MODE_PRIVATE.
		SharedPreferences sp = context.getSharedPreferences("SESSION", 0);
		if (sp.getInt("isInit", 0) == 1){
			return;
		}
		SharedPreferences.Editor editor = sp.edit();
		RequestParams params = new RequestParams();
		params.put("imei", DeviceInfo.getImei());
		params.put("openid", DeviceInfo.getOpenId());
		params.put("type", "android");
		String os = Build.VERSION.RELEASE;
		// Optional fields are sent only when they are non-null.
		if (os != null){
			params.put("os", os);
		}
		String model = Build.MODEL;
		if (model != null){
			params.put("model", model);
		}
		String sim = store.getSim();
		if (sim != null){
			params.put("sim", sim);
		}
		String network = store.getNetwork();
		if (network != null){
			params.put("network", network);
		}

		AsyncHttpClient client = new AsyncHttpClient();
		// No Context is given, so cancelRequests(context) does not cancel this request.
		client.get(null, System.getProperty("juhe.sdkUrl", "http://sdk.juhe.cn") + "/initapi?", params, new SessionResponseHandler(this,editor));
	}
}
