/*
 * Uploads the phone's details until the server has accepted them. All the work happens in
 * onCreate, which creates a Volley queue and, unless PrefUtils holds "1", queues an UploadRequest
 * whose listeners record the server's answer. onHandleIntent has an empty body, so the request
 * runs on Volley's threads rather than on the IntentService worker.
 */
package com.quaterix.mylife.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.quaterix.mylife.util.ApiConfig;
import com.quaterix.mylife.util.PrefUtils;

/**
 * 上传手机信息
 * */
public class UploadService extends IntentService {
	// 消息处理
	private Handler handler = new UploadHandler(this);
	/**
	 * The queue is static, so each service creation replaces the queue that every instance sees.
	 */
	public static RequestQueue requestQueue;  
	Context appContext;


	private String ssid;
	@Override
	public void onCreate() {
		// Set before the request is queued because UploadRequest and its listeners read
		// service.appContext.
		appContext=this;
		super.onCreate();
		//申明队列
        requestQueue=Volley.newRequestQueue(this); 
    	WifiInfo info = ((WifiManager) getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();  
     	   if(info != null) {  
     		       ssid = info.getSSID().toString().replace("\"", "");
     	       requestQueue.start();
     	}
    	// The upload is queued whenever the stored phone info is anything other than "1".
    	if(!PrefUtils.getPhoneInfo(appContext).equals("1")){        	
        	String	requestUrl = ApiConfig.infoUrl;
    		   UploadRequest request = new UploadRequest(this,requestUrl, new UploadResponseListener(this), new UploadErrorListener(this));  
    		   requestQueue.add(request);
    		   requestQueue.start();
        }
	}
    
	public UploadService() {
		super("");

	}

	public UploadService(String name) {
		super(name);

	}


	@Override
	protected void onHandleIntent(Intent intent) {

		

	}


	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
}
