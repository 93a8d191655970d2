/*
 * Handles a failed hot-list request: the request's code chooses which list indicator to end, and
 * then a short toast reports the failure.
 */
package com.quaterix.mylife.home;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/***
 * 首页热门推荐数据获取失败监听器
 * 
 *
 */
final class ShopErrorListener implements Response.ErrorListener {
	final HotListFragment fragment;
	private final int what;

	ShopErrorListener(HotListFragment hotListFragment, int what) {
		this.fragment=hotListFragment;
		this.what=what;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
		
		// Ends the failed load's refresh or load-more indicator and tells the user.
		new StringBuilder("数据获取失败-------").append(arg0.toString());
		// Any code other than REFRESH is treated as load-more.
		if (what == HotListHandler.REFRESH) {
			fragment.listView.refreshComplete();
		} else {
			fragment.listView.loadComplete();
		}
		// The toast takes the list view's context, so listView must be set.
		Toast.makeText(fragment.listView.getContext(), "加载失败！请检查网络", Toast.LENGTH_SHORT).show();
		 
	}
}
