/*
 * Parses a JSON ID-card lookup response and hands the outcome to the activity's handler. With
 * resultcode 200, results is refilled with three labeled lines (sex, birthday, area) and message 1
 * is sent. Any other code stores the reason text in errorMessage and sends message 2. Null or
 * empty responses, onFinish and onFailure do nothing.
 */
package com.quaterix.mylife.activity.find;

import com.normetor.sdk.android.DataCallBack;

import com.quaterix.mylife.util.JsonUtil;

import java.util.Map;

final class IDCardQueryCallback implements DataCallBack {
	final IDCardQueryActivity activity;
	IDCardQueryCallback(IDCardQueryActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onFinish() {

	}

	@Override
	public final void onSuccess(int statusCode, String responseString) {
		if (responseString != null && !responseString.equals("")) {
			try {
				Map<String, Object> data = JsonUtil
						.parseObjectMap(responseString);
				if (data.get("resultcode") != null
						&& data.get("resultcode").toString().equals("200")) {
					// The result value is turned back into JSON so it can be parsed again as a
					// map.
					String result = JsonUtil.toJson(data.get("result"));
					activity.results.clear();
					Map<String, Object> resultMap = JsonUtil
							.parseObjectMap(result);
					activity.results.add("性别：" + resultMap.get("sex"));
					activity.results.add("生日："
							+ resultMap.get("birthday"));
					activity.results.add("地址："
							+ resultMap.get("area"));
					activity.handler.sendEmptyMessage(1);
				} else {
					activity.errorMessage = String.valueOf(data.get("reason"));
					activity.handler.sendEmptyMessage(2);
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public final void onFailure(int statusCode, String responseString,
			Throwable throwable) {

	}

}
