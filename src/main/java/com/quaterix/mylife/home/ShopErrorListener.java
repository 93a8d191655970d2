package com.quaterix.mylife.home;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/***
 * 首页热门推荐数据获取失败监听器
 * 
 *
 */
final class ShopErrorListener implements Response.ErrorListener {
	final HotListFragment fragment;

	ShopErrorListener(HotListFragment hotListFragment) {
		this.fragment=hotListFragment;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
		
		// The message is built but never shown or logged, so a failed load leaves any refresh or
		// load-more indicator running.
		new StringBuilder("数据获取失败-------").append(arg0.toString());
		 
	}
}
