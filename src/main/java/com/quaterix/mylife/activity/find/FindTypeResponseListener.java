/*
 * Handles the category reply the same way the area reply is handled. On code "1.0", it parses
 * category into typeList and caches the JSON in filter_type_ plus the city. It then records newid
 * under "newid2" plus the city and posts message 5, so the handler builds the type popup. A
 * NumberFormatException posts message 6 for the failure toast.
 */
package com.quaterix.mylife.activity.find;

import android.content.Context;

import com.android.volley.Response;
import com.quaterix.mylife.util.JsonUtil;
import com.quaterix.mylife.util.PrefUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

final class FindTypeResponseListener implements Response.Listener<String> {

	final FindListActivity activity;

	FindTypeResponseListener(FindListActivity activity) {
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
							.toJson(responseMap.get("category"));
					activity.typeList = JsonUtil.parseObjectMapList(data);
					try {
						// Rewrites this city's cache file; a write error is only printed, and the
						// preference and message still go out.
						final FileOutputStream fos = activity.openFileOutput(
								"filter_type_" + activity.city + ".txt", Context.MODE_PRIVATE);
						fos.write(data.toString().getBytes());
						fos.flush();
						fos.close();
						tag = FindListActivity.TAG;
					} catch (IOException e) {
						e.printStackTrace();
					}
					// With city "12" the key becomes "newid212", distinct from the area reply's
					// "newid112".
					PrefUtils.putValue(activity.context, "newid2"
							+ activity.city, responseMap.get("newid").toString());
					activity.handler.sendEmptyMessage(5);
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
				activity.handler.sendEmptyMessage(6);
			}
		}
	}
}
