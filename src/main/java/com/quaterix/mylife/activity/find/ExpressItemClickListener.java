/*
 * Marks the tapped row of the company list as selected in companyAdapter and does nothing else.
 */
package com.quaterix.mylife.activity.find;

import android.view.View;
import android.widget.AdapterView;

/**
 * 快递公司listView的每一项点击监听
 *
 */
final class ExpressItemClickListener implements AdapterView.OnItemClickListener {

	final ExpressQueryActivity activity;

	ExpressItemClickListener(ExpressQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
		activity.companyAdapter.setSelectedPosition(position);
	}
}
