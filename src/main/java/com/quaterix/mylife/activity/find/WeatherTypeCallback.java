/*
 * Handles the weather type list. When resultcode is "200" the result is parsed by
 * parseWeatherTypes, cached in the private file getweathertype.txt and marked loaded with the
 * getweathertype preference, and code 1 makes the handler call loadWeather.
 */
package com.quaterix.mylife.activity.find;

import com.quaterix.mylife.util.JsonUtil;
import com.quaterix.mylife.util.PrefUtils;
import com.normetor.sdk.android.DataCallBack;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

final class WeatherTypeCallback implements DataCallBack {
	final WeatherToolsActivity activity;

	WeatherTypeCallback(WeatherToolsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFinish() {
	}

	@Override
	public void onSuccess(int responseCode, String responseString) {
		// Null, empty or non-200 responses do nothing, so this callback never triggers loadWeather
		// for them.
		if (responseString == null) {
			return;
		} else if (responseString.equals("")) {
			return;
		}
		try {
			Map<String, Object> results = JsonUtil.parseObjectMap(responseString);
			if (results.get("resultcode") != null
					&& results.get("resultcode").toString().equals("200")) {
				String resultStr = JsonUtil.toJson(results.get("result")); // 天气类型字符串
				activity.parseWeatherTypes(resultStr);
				// A failed file write is only printed; the preference is still set and the message
				// is still sent.
				try {
					FileOutputStream fileOutputStream = activity.openFileOutput(
							"getweathertype.txt", 0);
					fileOutputStream.write(resultStr.toString().getBytes());
					fileOutputStream.flush();
					fileOutputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				PrefUtils.putValue(activity.context, "getweathertype", true);
				activity.handler.sendEmptyMessage(1);
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onFailure(int responseCode, String responseString, Throwable e) {
	}
}
