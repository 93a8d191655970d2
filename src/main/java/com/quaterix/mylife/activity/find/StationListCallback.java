/*
 * Handles the station list response for the train search screen. On success it replaces
 * stationData with the result's list and posts code 3. Any other error code stores the reason in
 * errorMessage and posts code 4, and the result handler then updates the views.
 */
package com.quaterix.mylife.activity.find;

import com.quaterix.mylife.util.JsonUtil;
import com.normetor.sdk.android.DataCallBack;

import java.util.Map;

final class StationListCallback implements DataCallBack {
	final TrainSearchActivity activity;

	StationListCallback(TrainSearchActivity activity) {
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
			// error_code is matched by its text form "0.0", so a numeric zero counts as success
			// only when it prints with a decimal part. A missing error_code goes to the failure
			// branch.
			if (results.get("error_code") != null
					&& results.get("error_code").toString().equals("0.0")) {
				String resultStr = JsonUtil.toJson(results.get("result"));
				activity.stationData.clear();
				// The result is serialised and parsed again twice: first to reach its list entry,
				// then to turn that list into row maps.
				activity.stationData.addAll(JsonUtil.parseObjectMapList(JsonUtil.toJson(JsonUtil.parseObjectMap(resultStr).get("list"))));
				activity.handler.sendEmptyMessage(3);
			} else {
				activity.errorMessage = results.get("reason") + "";
				activity.handler.sendEmptyMessage(4);
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(int responseCode, String responseString, Throwable e) {
	}
}
