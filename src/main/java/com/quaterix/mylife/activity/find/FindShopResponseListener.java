/*
 * Parses a shop list reply. On code "1.0", the shop array goes into cachedShops, and the page
 * value given at construction is posted as the message code. In FindListHandler, 0 replaces the
 * list and 1 appends to it. Any exception other than NumberFormatException posts 7 to end the
 * loading state.
 */
package com.quaterix.mylife.activity.find;

import com.android.volley.Response;
import com.quaterix.mylife.util.JsonUtil;

import java.util.Map;

/**
 * 请求商家返回成功
 *
 */
final class FindShopResponseListener implements Response.Listener<String> {

	final FindListActivity activity;
	private final int page;

	FindShopResponseListener(FindListActivity activity, int page) {
		this.activity = activity;
		this.page = page;
	}

	@Override
	public void onResponse(String response) {
		try{
		String tag = FindListActivity.TAG;
		if (null != response && !response.equals("")) {
			Map<String, Object> responseMap;
			try {
				responseMap = JsonUtil.parseObjectMap(response);
				if (responseMap.get("code") != null
						&& responseMap.get("code").toString().equals("1.0")) {
					String data = JsonUtil
							.toJson(responseMap.get("shop"));
					activity.cachedShops = JsonUtil.parseObjectMapList(data);
					// Because page becomes the message code, only 0 and 1 reach a shop-list case
					// in FindListHandler.
					activity.handler.sendEmptyMessage(page);
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		}catch(Exception e){
			// Reaching here posts 7 so the list's refresh and load-more indicators stop.
			e.printStackTrace();
			activity.handler.sendEmptyMessage(7);
		}
	}
}
