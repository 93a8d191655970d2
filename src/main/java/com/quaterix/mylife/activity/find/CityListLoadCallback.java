/*
 * Receives the city list response for the violation query screen. When resultcode reads "200", it
 * re-serializes the "result" field and passes it to loadCityList. It also saves that text to the
 * private file cancheckcitylist.txt and sets the isloadcitylist preference to true. Empty data,
 * other codes and failures change nothing.
 */
package com.quaterix.mylife.activity.find;

import android.content.Context;

import com.quaterix.mylife.util.JsonUtil;
import com.quaterix.mylife.util.PrefUtils;
import com.normetor.sdk.android.DataCallBack;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

/**
 * @description 违法查询
 */
final class CityListLoadCallback implements DataCallBack {
	CityListLoadCallback(BreakRulesQueryActivity activity) {
		this.activity = activity;
	}

	final BreakRulesQueryActivity activity;

	@Override
	public void onSuccess(int statusCode, String data) {
		if (data != null && !data.equals("")) {
			try {
				Map<String, Object> result = JsonUtil.parseObjectMap(data);
				if (result.get("resultcode") != null
						&& result.get("resultcode").toString().equals("200")) {

					String resultList = JsonUtil.toJson(result.get("result"));

					activity.loadCityList(resultList);
					try {
						// MODE_PRIVATE overwrites any earlier copy. An IOException while writing
						// is only logged, and the preference is still set to true afterwards.
						FileOutputStream fout = activity.openFileOutput(
								"cancheckcitylist.txt", Context.MODE_PRIVATE);
						fout.write(resultList.toString().getBytes());
						fout.flush();
						fout.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
					PrefUtils.putValue(activity.context, "isloadcitylist", true);
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onFinish() {
	}

	@Override
	public void onFailure(int statusCode, String data, Throwable error) {
	}

}
