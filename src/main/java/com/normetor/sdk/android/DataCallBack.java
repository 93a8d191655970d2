package com.normetor.sdk.android;

/**
 * 请求结果回调: onSuccess or onFailure, then onFinish.
 */
public interface DataCallBack {
	/**
	 * Runs on success; onFinish follows.
	 */
	void onSuccess(int statusCode, String responseString);

	/**
	 * Runs on failure with the cause; onFinish still follows.
	 */
	void onFailure(int statusCode, String responseString, Throwable throwable);

	/**
	 * Runs after either outcome, so shared cleanup belongs here.
	 */
	void onFinish();
}
