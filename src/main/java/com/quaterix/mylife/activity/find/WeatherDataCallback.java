/*
 * Handles the weather data response. When resultcode is "200", parseWeatherData parses the result
 * JSON into the activity and code 3 asks the handler to redraw. Any other code copies reason into
 * errorMessage and posts 4.
 */
package com.quaterix.mylife.activity.find;

import com.quaterix.mylife.util.JsonUtil;
import com.normetor.sdk.android.DataCallBack;

import java.util.Map;

final class WeatherDataCallback implements DataCallBack {
	final WeatherToolsActivity activity;

	WeatherDataCallback(WeatherToolsActivity activity) {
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
				String resultStr = JsonUtil.toJson(results.get("result")); // 天气数据字符串

				// Parsing finishes before the message is sent, so the fields read by handler case
				// 3 are already filled when it runs.
				WeatherToolsActivity.parseWeatherData(activity, resultStr);

				activity.handler.sendEmptyMessage(3);
			} else {
				activity.errorMessage = "" + results.get("reason").toString();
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
