/*
 * Click listener that closes the phone list screen by finishing PhoneListActivity.
 */
package com.quaterix.mylife.activity.find;

import android.view.View;

final class PhoneListCloseListener implements View.OnClickListener {
	final PhoneListActivity activity;
	PhoneListCloseListener(PhoneListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.finish();		
	}
	
}
