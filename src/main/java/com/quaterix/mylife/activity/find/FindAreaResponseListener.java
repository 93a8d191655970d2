/*
 * Handles the area list reply for FindListActivity's current city. On code "1.0", it parses
 * cityzone into areaList and caches the same JSON in a per-city private file. It then stores the
 * reply's newid under a per-city preference key and posts message 3, so the handler builds the
 * area popup. A NumberFormatException posts message 4 for the failure toast.
 */
package com.quaterix.mylife.activity.find;

import android.content.Context;

import com.android.volley.Response;
import com.quaterix.mylife.util.JsonUtil;
import com.quaterix.mylife.util.PrefUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

/**
 * 获取附近的数据返回成功
 *
 */
final class FindAreaResponseListener implements Response.Listener<String> {

	final FindListActivity activity;

	FindAreaResponseListener(FindListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		String tag = FindListActivity.TAG;
		if (null != response && !response.equals("")) {
			Map<String, Object> responseMap;
			try {
				responseMap = JsonUtil.parseObjectMap(response);
				if (responseMap.get("code") != null
						&& responseMap.get("code").toString().equals("1.0")) {
					String data = JsonUtil
							.toJson(responseMap.get("cityzone"));
					activity.areaList = JsonUtil.parseObjectMapList(data);
					try {
						// The file name carries the city, so city "12" writes filter_area_12.txt
						// and each city keeps its own cache.
						final FileOutputStream fos = activity.openFileOutput(
								"filter_area_" + activity.city + ".txt", Context.MODE_PRIVATE);
						fos.write(data.toString().getBytes());
						fos.flush();
						fos.close();
						tag = FindListActivity.TAG;
					} catch (IOException e) {
						// A write error is only printed; the preference and message below still go
						// out.
						e.printStackTrace();
					}
					// The key is "newid1" joined with the city, so city "12" stores under
					// "newid112".
					PrefUtils.putValue(activity.context, "newid1"
							+ activity.city, responseMap.get("newid").toString());
					activity.handler.sendEmptyMessage(3);
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
				activity.handler.sendEmptyMessage(4);
			}
		}
	}
}
