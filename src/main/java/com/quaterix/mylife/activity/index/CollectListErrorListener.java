package com.quaterix.mylife.activity.index;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Network failures for the collect list end the refresh (0) or load-more (1) indicator and show a toast.
 */
final class CollectListErrorListener implements Response.ErrorListener {
	private final MyCollectActivity activity;
	private final int what;

	CollectListErrorListener(final MyCollectActivity activity, final int what) {
		this.activity = activity;
		this.what = what;
	}

	public final void onErrorResponse(final VolleyError error) {
		new StringBuilder("数据获取失败-------").append(error.toString());
		if (this.what == 0) {
			this.activity.collectList.refreshComplete();
		} else {
			this.activity.collectList.loadComplete();
		}
		Toast.makeText(this.activity, "加载失败！请检查网络", Toast.LENGTH_SHORT).show();
	}
}
