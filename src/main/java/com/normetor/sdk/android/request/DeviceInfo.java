/*
 * Holds device and app identity as static state that init fills from a DeviceStore and that the
 * request classes read when they build calls. init must run before getExtras, getLocation or
 * getStore, because these use store without a check. isNetworkConnected instead throws
 * NotInitializedException while no context is set.
 */
package com.normetor.sdk.android.request;

import android.content.Context;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.normetor.sdk.android.exception.NotInitializedException;
import com.normetor.sdk.android.exception.OpenIdMissingException;

import java.util.Map;

final class DeviceInfo {

	private static String imei;
	private static String openId;
	private static String phoneInfo;

	private static Context context;
	private static Location lastLocation;
	private static DeviceStore store;

	protected static void init(Context context){
		DeviceInfo.context = context;

		DeviceInfo.store = new DeviceStore(DeviceInfo.context);
		DeviceInfo.imei = DeviceInfo.store.getImei();
		// A null or empty id from the store is replaced by the store's fallback id.
		if(imei == null || imei.equals("")){
			DeviceInfo.imei = DeviceInfo.store.getFallbackId();
		}

		DeviceInfo.openId = DeviceInfo.store.getMetaData("com.normetor.juheapi.openid");

		// A missing openid is only logged. init goes on, and openId stays null or empty.
		if(DeviceInfo.openId == null || DeviceInfo.openId.equals("")){
			try {
				throw new OpenIdMissingException();
			} catch (OpenIdMissingException e) {
				Log.e("JuheSDK",e.getMessage());
				e.printStackTrace();
			}
		}

		DeviceInfo.phoneInfo = DeviceInfo.store.getPhoneInfo();

	}

	protected static String getImei(){
		return imei;
	}

	protected static String getOpenId(){
		return openId;
	}

	protected static String getPhoneInfo(){
		return phoneInfo;
	}

	protected static Map<String, Integer> getExtras(){
		return store.getExtras();
	}

	protected static void setLocation(Location location){
		lastLocation = location;
	}

	protected static DeviceStore getStore(){
		return store;
	}

	/**
	 * Asks the store to update, then returns lastLocation, which only setLocation assigns in this
	 * class.
	 */
	protected static Location getLocation(){
		store.updateLocation();
		return lastLocation;
	}

	protected static boolean isNetworkConnected() throws NotInitializedException{
		if (context == null){
			throw new NotInitializedException();
		}
	    // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
	    ConnectivityManager manager = (ConnectivityManager)context.getSystemService("connectivity");
	    // network type 0 is mobile, 1 is wifi
	    NetworkInfo networkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
	    boolean result = false;
	    // Mobile is checked first, and wifi only when mobile is absent or not connected. Any other
	    // case gives false.
	    if((networkInfo != null) && (networkInfo.getState() == NetworkInfo.State.CONNECTED)){
	    	result = true;
	    }else{
	        networkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
	        if((networkInfo != null) && (networkInfo.getState() == NetworkInfo.State.CONNECTED)){
	        	result = true;
	        }
	    }
	    return result;
	}

}
