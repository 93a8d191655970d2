/*
 * Opens the activity's shopUrl in the in-app browser activity when the view is tapped.
 */
package com.quaterix.mylife.activity.index;

import android.content.Intent;
import android.view.View;

import com.quaterix.mylife.activity.browser.BrowserViewActivity;

final class DetailUrlClickListener implements View.OnClickListener {
	private final ActivityDetiledActivity activity;

	DetailUrlClickListener(final ActivityDetiledActivity activity) {
		this.activity = activity;
	}

	public final void onClick(final View v) {
		final Intent intent = new Intent(this.activity,BrowserViewActivity.class);
		// The tuango item listener uses the same "detailurl" key, so the browser reads both from
		// one extra.
		intent.putExtra("detailurl", this.activity.shopUrl);
		this.activity.startActivity(intent);
	}
}
