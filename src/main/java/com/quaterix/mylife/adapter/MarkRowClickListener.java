/*
 * Handles a tap on a MarkListAdapter row. Outside edit mode it opens the business detail screen
 * with the row's shop id. In edit mode it toggles the row's check box.
 */
package com.quaterix.mylife.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;

import com.quaterix.mylife.activity.index.BusinessDetailedActivity;

final class MarkRowClickListener implements OnClickListener {
	private final int position;
	private final CheckBox checkBox;
	final MarkListAdapter adapter;
	MarkRowClickListener(MarkListAdapter adapter, CheckBox checkBox,
			int position) {
		this.adapter = adapter;
		this.checkBox = checkBox;
		this.position = position;
	}


	@Override
	public final void onClick(View v) {
		boolean checked = checkBox.isChecked();
		if (!adapter.editMode) {
				Intent intent = new Intent(adapter.context,
						BusinessDetailedActivity.class);
				intent.putExtra("shopid", "" + adapter.shops.get(position).get("shopid"));
				adapter.context.startActivity(intent);
		} else {
			// setChecked also fires the MarkCheckedChangeListener set in getView, which updates
			// the map again. Tapping a checked row adds the id, then unchecking removes it.
			// Tapping an unchecked row removes it, then checking adds it. Either way the map ends
			// up matching the box.
			if (checked) {
				adapter.selectedIds.put((String)adapter.shops.get(position).get("shopid"), (String)adapter.shops.get(position).get("shopid"));
				new StringBuilder("选中的id").append(adapter.shops.get(position).get("shopid"));
				checkBox.setChecked(false);
				
			} else {
				if (adapter.selectedIds.get((String)adapter.shops.get(position).get("shopid")) != null) {
					adapter.selectedIds.remove((String)adapter.shops.get(position).get("shopid"));
				}
				checkBox.setChecked(true);
			}
		}
	}
}
