/*
 * Sorts a translation response by its errorCode. "0.0" parses the result into the activity and
 * posts 1, "20.0" posts 4 for text that is too long, and "30.0" posts 2 for no valid translation.
 */
package com.quaterix.mylife.activity.find;

import com.android.volley.Response;
import com.quaterix.mylife.util.JsonUtil;

import java.util.Map;

/**
 * 数据接口获取翻译数据成功回调接口
 * 
 */
final class TranslationResponseListener implements Response.Listener<String> {
	final TranslationActivity activity;

	TranslationResponseListener(TranslationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		Map<String, Object> result = JsonUtil.parseObjectMap(response);
		// Codes are compared by their text form. Any other code sends no message, so the screen
		// keeps its previous state.
		if (result.get("errorCode").toString().equals("0.0")) {
			TranslationActivity.parseTranslation(activity, result);
			activity.handler.sendEmptyMessage(1);
		} else if (result.get("errorCode").toString().equals("20.0")) {
			activity.handler.sendEmptyMessage(4);
		} else if (result.get("errorCode").toString().equals("30.0")) {
			activity.handler.sendEmptyMessage(2);
		}
	}
}
