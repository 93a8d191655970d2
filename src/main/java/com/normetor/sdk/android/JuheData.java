package com.normetor.sdk.android;

import android.content.Context;

import com.normetor.sdk.android.request.RequestClient;

/**
 * Static facade over one shared RequestClient. All requests go through it, so cancelRequests can
 * stop everything sent with a given context.
 */
public class JuheData {
	private static RequestClient baseData = new RequestClient();
	public static final String GET = "get";
	public static final String POST = "post";

	/**
	 * Not instantiable; use the static methods.
	 */
	private JuheData() {

	}

	/*
	 * 执行请求@param context 该请求所属的Activity或Application，用于生命周期控制 @param
	 * did 接口编号@param uri 请求缺省参数中的uri字段。 @param method
	 * HTTP方法值，JuheData.GET或JuheData.POST @param parameters 请求参数 @param
	 * dataCallBack 请求结果回调
	 */
	public static void executeWithAPI(Context context, int did, String uri,
			String method, Parameters parameters, DataCallBack dataCallBack) {
		baseData.execute(context, did, uri, method, parameters, dataCallBack);
	}

	/**
	 * 取消该Activity或Application所发出的所有请求
	 * 
	 * @param context
	 */
	public static void cancelRequests(Context context) {
		baseData.cancel(context);
	}

}
