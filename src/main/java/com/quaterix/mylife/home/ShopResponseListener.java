/*
 * Parses a hot-list response. When its code renders as "1.0", it stores the shop array as
 * fetchedShops and posts the request's REFRESH or LOADMORE code to the fragment's handler.
 */
package com.quaterix.mylife.home;

import com.android.volley.Response;
import com.quaterix.mylife.util.JsonUtil;

import java.util.Map;

/***
 * 首页热门推荐响应监听器
 * 
 *
 */
final class ShopResponseListener implements Response.Listener {
	final HotListFragment fragment;
	/**
	 * Holds the message code, not a page number; it becomes msg.what.
	 */
	private final int page;

	ShopResponseListener(HotListFragment hotListFragment,int page) {
		fragment=hotListFragment;
		this.page=page;
	}

	@Override
	public void onResponse(Object response) {
		String result = (String) response;
		// A null or empty body, or any other code, posts no message, so in those cases the list
		// indicator is not ended here.
		if (result != null && !result.equals("")) {
			try {
				Map<String, Object> map = JsonUtil.parseObjectMap(result);

				if (map.get("code") != null
						&& map.get("code").toString().equals("1.0")) {

					fragment.fetchedShops = JsonUtil.parseObjectMapList(JsonUtil.toJson(map
							.get("shop")));

					new StringBuilder("----------热门推荐数据：").append(fragment.fetchedShops.size()
							);
					fragment.handler.sendEmptyMessage(page);
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}

	}

}
