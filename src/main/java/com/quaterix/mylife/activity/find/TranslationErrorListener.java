/*
 * On a failed translation request it posts code 3. For that code the result handler only refreshes
 * the layout and shows no message.
 */
package com.quaterix.mylife.activity.find;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 数据接口获取翻译数据失败回调接口
 * 
 */
final class TranslationErrorListener implements Response.ErrorListener {
	final TranslationActivity activity;

	TranslationErrorListener(TranslationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.handler.sendEmptyMessage(3);
	}
}
