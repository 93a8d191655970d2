/*
 * Parses the daily sentence reply. When code is "1.0", the list field is serialized back to JSON
 * and parsed as a string map into sentenceData, then message 1 is posted so the handler displays
 * it. A NumberFormatException posts message 2 instead; an empty reply or any other code posts
 * nothing.
 */
package com.quaterix.mylife.activity.find;

import com.android.volley.Response;
import com.quaterix.mylife.util.JsonUtil;

import java.util.Map;

final class DailySentenceResponseListener implements Response.Listener<String> {

	final DailySentenceActivity activity;

	DailySentenceResponseListener(DailySentenceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		if (null != response && !response.equals("")) {
			try {
				Map<String, Object> responseMap = JsonUtil
						.parseObjectMap(response);
				// Only the exact text "1.0" counts as success.
				if (responseMap.get("code") != null
						&& responseMap.get("code").toString().equals("1.0")) {
					String data = JsonUtil
							.toJson(responseMap.get("list"));
					activity.sentenceData = JsonUtil
							.parseStringMap(data);
					activity.sentenceHandler.sendEmptyMessage(1);
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
				activity.sentenceHandler.sendEmptyMessage(2);
			}
		}
	}
}
