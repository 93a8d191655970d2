/*
 * Keeps a MarkListAdapter row's data in step with its check box. Each change writes the new state
 * into the row's map under "isChecked" and adds or removes the row's shop id in the adapter's
 * selectedIds. getView makes a new listener on each bind, tied to a single position.
 */
package com.quaterix.mylife.adapter;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

final class MarkCheckedChangeListener implements OnCheckedChangeListener {
	private final int position;
	final MarkListAdapter adapter;

	MarkCheckedChangeListener(MarkListAdapter adapter, final int position) {

		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// 更新数据模型
		adapter.shops.get(position).put("isChecked", isChecked);

		if (isChecked) {
			adapter.selectedIds.put((String)adapter.shops.get(position).get("shopid"), (String)adapter.shops.get(position).get("shopid"));
			new StringBuilder("选中的id").append(adapter.shops.get(position).get("shopid"));
		} else {
			// 删除选中id
			if(adapter.selectedIds.get((String)adapter.shops.get(position).get("shopid")) != null){
				adapter.selectedIds.remove((String)adapter.shops.get(position).get("shopid"));
			}
		}
	}
}
