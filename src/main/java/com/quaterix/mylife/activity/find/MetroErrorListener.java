package com.quaterix.mylife.activity.find;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Builds an error text and discards it, so a failed request leaves the screen unchanged.
 */
final class MetroErrorListener implements Response.ErrorListener {
	final MetroQueryActivity activity;
	MetroErrorListener(MetroQueryActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onErrorResponse(VolleyError error) {
		new StringBuilder("数据获取失败----------------------")
				.append(error.toString());
		
	}
	
}
