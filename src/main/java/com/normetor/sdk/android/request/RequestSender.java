package com.normetor.sdk.android.request;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.location.Location;
import android.util.Log;

import com.normetor.sdk.android.DataCallBack;
import com.normetor.sdk.android.Parameters;
import com.normetor.sdk.android.exception.NotInitializedException;
import com.normetor.sdk.android.loopj.a_2;
import com.normetor.sdk.android.loopj.h;

import java.util.Iterator;
import java.util.Map;

final class RequestSender {

	private Location location;
	a_2 client = new a_2();

	public RequestSender(){
		this.client.a(120 * 1000);
		this.client.b(120 * 1000);
	}

	public final void send(Context context,int did,String uri,String method,Parameters parameters,DataCallBack callback){

		try{

			if(!DeviceInfo.isNetworkConnected()){
				callback.onFailure(30002,null,new NetworkErrorException("Network connection does not exist."));
				callback.onFinish();
				return;
			}

		}catch(NotInitializedException e){
			callback.onFailure(30003,null,e);
			callback.onFinish();
			Log.e("JuheSKD",e.getMessage());
			return;
		}
		this.location = DeviceInfo.getLocation();

		h params = this.buildParams(uri,method,did,parameters);
		client.a(context, System.getProperty("juhe.sdkUrl", "http://sdk.juhe.cn") + "/api2?", params, new ResponseHandler(this,"UTF-8",callback));
	}

	private h buildParams(String uri,String method,int did,Parameters pm){
		h params = new h();

		// device info
		params.b("imei", DeviceInfo.getImei());
		Map<String, Integer> extras = DeviceInfo.getExtras();
		if(extras != null && !extras.isEmpty()){
			Iterator<String> ikey = extras.keySet().iterator();
			String key;
			while(ikey.hasNext()){
				key = ikey.next();
				params.a(key, extras.get(key));
			}
		}
		if(this.location != null){
			params.a("lat",this.location.getLatitude());
			params.a("lon",this.location.getLongitude());
		}
		params.a("pname", DeviceInfo.getPhoneInfo());

		// app info
		params.a("openid",DeviceInfo.getOpenId());

		// header
		params.a("did",did);
		params.a("uri",uri);
		params.a("method",method);
		// parameters
		if(pm != null && !pm.equals("")){
			String encodeUrl = "";
			if(pm != null){
				StringBuilder sb = new StringBuilder();
				boolean first = true;
				for(int loc = 0;loc < pm.size(); loc++){

					if (first)
						first = false;
					else
						sb.append("&");
					String key = pm.getKey(loc);
					String value = pm.getValue(key);
					if(value == null){
						Log.i("encodeUrl", "key:"+key+" 's value is null");
						continue;
					}
					sb.append(key + "=" + value);

				}
				encodeUrl = sb.toString();
			}

			params.b("params",encodeUrl);
		}

		return params;
	}
}
