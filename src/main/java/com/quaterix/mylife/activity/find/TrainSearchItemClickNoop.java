/*
 * Item click listener for the train search lists. Its onItemClick does nothing, so tapping a row
 * has no effect beyond the list's own behaviour.
 */
package com.quaterix.mylife.activity.find;

import android.view.View;
import android.widget.AdapterView;

final class TrainSearchItemClickNoop implements AdapterView.OnItemClickListener {
	final TrainSearchActivity activity;

	TrainSearchItemClickNoop(TrainSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}
}
