/*
 * On tap, gathers the checked shop ids from the collect adapter into a comma-separated buffer on
 * the activity, then asks the activity to delete those collects.
 */
package com.quaterix.mylife.activity.index;

import android.view.View;

import java.util.Iterator;

/**
 * 收藏管理
 * 
 */
final class CollectClickListener implements View.OnClickListener {
	private final MyCollectActivity activity;

	CollectClickListener(final MyCollectActivity activity) {
		this.activity = activity;
	}

	public final void onClick(final View v) {
		this.activity.requestParams = this.activity.collectAdapter.getCheckedShopIds();
		// The buffer is rebuilt on each tap, and each id gets a trailing comma, so ids "3" and "7"
		// give "3,7," in the map's key iteration order.
		this.activity.selectedIds = new StringBuffer();
		if (this.activity.requestParams != null && this.activity.requestParams.size() > 0) {
			final Iterator<String> it = this.activity.requestParams.keySet().iterator();
			while (it.hasNext()) {
				final String key = it.next();
				final String value = (String) this.activity.requestParams.get(key);
				this.activity.selectedIds.append(value+",");
			}
		}
		new StringBuilder("---SB是多少----:").append(this.activity.selectedIds.toString());
		// Deletion is requested even when nothing is checked, with an empty buffer.
		MyCollectActivity.deleteCollects(this.activity);
	}
}
