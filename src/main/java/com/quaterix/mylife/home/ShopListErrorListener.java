/*
 * On any Volley failure, posts code 2 to the BroadcastFragment's handler, a code the response
 * listener never sends.
 */
package com.quaterix.mylife.home;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ShopListErrorListener implements
		Response.ErrorListener {
	final BroadcastFragment parent;

	ShopListErrorListener(BroadcastFragment bf) {
		this.parent = bf;
	}

	@Override
	public final void onErrorResponse(VolleyError volleyError) {
		this.parent.handler.sendEmptyMessage(2);
		new StringBuilder("数据获取失败-----").append(volleyError.toString());
	}
}
