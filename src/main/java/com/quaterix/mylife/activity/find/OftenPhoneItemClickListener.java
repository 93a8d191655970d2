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
		// telType is passed as JSON, which the receiving screen parses back into a list.
		intent.putExtra("phoneList", com.quaterix.mylife.util.JsonUtil.toJson(activity.phones.get(position)
				.get("telType")));
		activity.startActivity(intent);
	}
	
}
