package com.quaterix.mylife.activity.index;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.quaterix.mylife.activity.browser.BrowserViewActivity;
import com.quaterix.mylife.bean.TuangoBean;

/**
 * Opens the tapped tuango entry in the in-app browser activity, passing the bean's deal_h5_url
 * under the "detailurl" extra.
 */
final class BusinessItemClickListener implements AdapterView.OnItemClickListener {
	private final BusinessDetailedActivity activity;

	BusinessItemClickListener(final BusinessDetailedActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {
		final Intent intent = new Intent(this.activity.context2,
				BrowserViewActivity.class);
		// position indexes tuangoBeans directly, so the list's adapter must be backed by that same
		// list in the same order, as message 400 builds it.
		intent.putExtra("detailurl",((TuangoBean) this.activity.tuangoBeans.get(position)).deal_h5_url);
		this.activity.startActivity(intent);
	}
}
