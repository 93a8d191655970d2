/*
 * Opens BusinessDetailedActivity for a tapped row. Position i indexes parent.fragment.messageList,
 * that entry's "shopid" becomes the intent extra, and the parent's fragment starts the activity.
 */
package com.quaterix.mylife.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.quaterix.mylife.activity.index.BusinessDetailedActivity;

import java.util.Map;

final class ShopItemClickListener implements AdapterView.OnItemClickListener {
	final BroadcastHandler parent;

	ShopItemClickListener(BroadcastHandler bh) {
		this.parent = bh;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view,
			int i, long l) {
		String shopid = (String) ((Map<String, Object>) this.parent.fragment.messageList
				.get(i)).get("shopid");
		Intent intent = new Intent(this.parent.fragment.getActivity(),
				BusinessDetailedActivity.class);
		intent.putExtra("shopid", shopid);
		this.parent.fragment.startActivity(intent);
	}
}
