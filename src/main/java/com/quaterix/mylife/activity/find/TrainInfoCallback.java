/*
 * Handles the train number lookup. When resultcode is "200" it takes train_info as selectedInfo
 * and station_list as trainNoData, then posts code 1. Otherwise it sets errorMessage and posts
 * code 2, and the result handler turns that into a cleared detail area and a notice.
 */
package com.quaterix.mylife.activity.find;

import com.quaterix.mylife.util.JsonUtil;
import com.normetor.sdk.android.DataCallBack;

import java.util.Map;

final class TrainInfoCallback implements DataCallBack {
	final TrainSearchActivity activity;

	TrainInfoCallback(TrainSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFinish() {
	}

	@Override
	public void onSuccess(int responseCode, String responseString) {
		if (responseString == null) {
			return;
		} else if (responseString.equals("")) {
			return;
		}
		try {
			Map<String, Object> results = JsonUtil.parseObjectMap(responseString);
			if (results.get("resultcode") != null
					&& results.get("resultcode").toString().equals("200")) {
				Map<String, Object> resultMap = JsonUtil.parseObjectMap(JsonUtil.toJson(results.get("result")));
				// The old map is cleared before the field is replaced with a freshly parsed one,
				// so anything still holding the old map sees it empty.
				activity.selectedInfo.clear();
				activity.selectedInfo = JsonUtil.parseObjectMap(JsonUtil.toJson(resultMap.get("train_info")));
				activity.trainNoData.clear();
				activity.trainNoData.addAll(JsonUtil.parseObjectMapList(JsonUtil.toJson(resultMap.get("station_list"))));
				activity.handler.sendEmptyMessage(1);
			} else {
				// This branch also runs when resultcode is missing; the reason is then shown.
				if ("202".equals(results.get("resultcode"))) {
					// Resultcode "202" gets a fixed no-information message instead of the server's
					// reason.
					activity.errorMessage = "查询不到车次的相关信息";
				} else {
					activity.errorMessage = results.get("reason") + "";
				}
				activity.handler.sendEmptyMessage(2);
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(int responseCode, String responseString, Throwable e) {
	}
}
