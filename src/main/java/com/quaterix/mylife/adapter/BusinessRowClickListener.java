/*
 * Handles a tap on a CollectAdapter row, using the adapter's edit mode, item list and checked-id
 * map. Outside edit mode it opens the business detail screen with the row's shop id. In edit mode
 * it records or drops that id and flips the row's check box.
 */
package com.quaterix.mylife.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;

import com.quaterix.mylife.activity.index.BusinessDetailedActivity;

final class BusinessRowClickListener implements OnClickListener {
	private final int position;
	private final CheckBox checkBox;
	final CollectAdapter adapter;
	BusinessRowClickListener(CollectAdapter adapter, CheckBox checkBox,
			int position) {
		this.adapter = adapter;
		this.checkBox = checkBox;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		boolean checked = checkBox.isChecked();
		if (!adapter.editMode) {
			// Both sides add 2, so the test reduces to position != items.size().
			if (position + 2 != adapter.items.size() + 2) {
				Intent intent = new Intent(adapter.context,
						BusinessDetailedActivity.class);
				intent.putExtra("shopid", "" + adapter.items.get(position).get("shopid"));
				adapter.context.startActivity(intent);
			}
		} else {
			// Reads the box state from before this tap: a checked box records the shop id, then
			// the box is unchecked.
			if (checked) {
				adapter.checkedShopIds.put((String)adapter.items.get(position).get("shopid"), (String)adapter.items.get(position).get("shopid"));
				checkBox.setChecked(false);
				
			} else {
				if (adapter.checkedShopIds.get((String)adapter.items.get(position).get("shopid")) != null) {
					adapter.checkedShopIds.remove((String)adapter.items.get(position).get("shopid"));
				}
				checkBox.setChecked(true);
			}
		}
	}
}
