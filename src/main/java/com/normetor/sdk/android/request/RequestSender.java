/*
 * Sends one API call: it checks connectivity through DeviceInfo, reads the current location,
 * builds the query from device data, the call header and the caller's parameters, and issues an
 * asynchronous GET. The result reaches the caller's DataCallBack through ResponseHandler. All
 * requests share one client, so cancelling by Context covers every call sent with it.
 */
package com.normetor.sdk.android.request;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.location.Location;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.normetor.sdk.android.DataCallBack;
import com.normetor.sdk.android.Parameters;
import com.normetor.sdk.android.exception.NotInitializedException;

import java.util.Iterator;
import java.util.Map;

final class RequestSender {

	private Location location;
	AsyncHttpClient client = new AsyncHttpClient();

	public RequestSender(){
		// Both timeouts are 120 000 ms, i.e. two minutes.
		this.client.setConnectTimeout(120 * 1000);
		this.client.setResponseTimeout(120 * 1000);
	}

	public final void send(Context context,int did,String uri,String method,Parameters parameters,DataCallBack callback){

		// On either early exit the callback gets onFailure and then onFinish, the same pair a
		// completed request gets. Code 30002 means there is no connection, and 30003 means
		// DeviceInfo was never initialized.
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
		// Must be stored before buildParams runs, because buildParams reads this field to add lat
		// and lon.
		this.location = DeviceInfo.getLocation();

		RequestParams params = this.buildParams(uri,method,did,parameters);
		// The juhe.sdkUrl system property can override the base address.
		client.get(context, System.getProperty("juhe.sdkUrl", "http://sdk.juhe.cn") + "/api2?", params, new ResponseHandler(this,"UTF-8",callback));
	}

	private RequestParams buildParams(String uri,String method,int did,Parameters pm){
		RequestParams params = new RequestParams();

		// device info
		params.add("imei", DeviceInfo.getImei());
		Map<String, Integer> extras = DeviceInfo.getExtras();
		if(extras != null && !extras.isEmpty()){
			Iterator<String> ikey = extras.keySet().iterator();
			String key;
			while(ikey.hasNext()){
				key = ikey.next();
				params.put(key, String.valueOf(extras.get(key)));
			}
		}
		if(this.location != null){
			params.put("lat",String.valueOf(this.location.getLatitude()));
			params.put("lon",String.valueOf(this.location.getLongitude()));
		}
		params.put("pname", DeviceInfo.getPhoneInfo());

		// app info
		params.put("openid",DeviceInfo.getOpenId());

		// header
		params.put("did",did);
		params.put("uri",uri);
		params.put("method",method);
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

			params.add("params",encodeUrl);
		}

		return params;
	}
}
