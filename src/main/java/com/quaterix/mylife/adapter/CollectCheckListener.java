/*
 * Keeps one collect row's checked state in sync: each change is stored in the row map under
 * isChecked, and the row's shopid is added to or removed from the adapter's checkedShopIds.
 */
package com.quaterix.mylife.adapter;

import android.widget.CompoundButton;

final class CollectCheckListener implements CompoundButton.OnCheckedChangeListener {
	final CollectAdapter adapter;
	private final int position;

	CollectCheckListener(CollectAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		adapter.items.get(position).put("isChecked", isChecked);
		if (isChecked) {// 判断开关状态 HashMap<String,String>形式
			adapter.checkedShopIds.put(
					(String) adapter.items.get(position).get("shopid"),
					(String) adapter.items.get(position).get("shopid"));
			 new StringBuilder(String.valueOf((String) adapter.items.get(position).get(
			 "shopid"))).append(":---------");
		} else {
			// Unchecking a row whose shopid was never added leaves the map unchanged.
			if (adapter.checkedShopIds.get(adapter.items.get(position).get(
					"shopid")) != null) {
				adapter.checkedShopIds.remove(adapter.items.get(position).get(
						"shopid"));
			}
		}
	}
}
