package com.quaterix.mylife.activity.find;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class OftenPhoneItemClickListener implements AdapterView.OnItemClickListener {
	final OftenPhoneActivity activity;
	OftenPhoneItemClickListener(OftenPhoneActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(activity,
				PhoneListActivity.class);
		// telType is passed as its toString text, so the receiving screen must parse that text
		// back into a list.
		intent.putExtra("phoneList", activity.phones.get(position)
				.get("telType").toString());
		activity.startActivity(intent);
	}
	
}
