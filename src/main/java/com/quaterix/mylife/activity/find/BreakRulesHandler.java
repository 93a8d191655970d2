/*
 * Runs on the thread that owns the handler and applies the outcome of violation queries and
 * pickers to the screen's views. Background callbacks first set fields on the activity, such as
 * errorMessage or the selected indexes, and then send the matching code.
 */
package com.quaterix.mylife.activity.find;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

/**
 * Handles the violation query messages: 1 results ready, 2 and 4 and 6 show errorMessage,
 * 3 city chosen, 5 car type chosen.
 */
final class BreakRulesHandler extends Handler {
	final BreakRulesQueryActivity activity;

	BreakRulesHandler(BreakRulesQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			activity.resultAdapter.notifyDataSetChanged();
			activity.loadingView.setVisibility(View.GONE);
			break;
		case 2:
			Toast.makeText(activity.context, activity.errorMessage, Toast.LENGTH_LONG).show();
			// On failure the old results are cleared and the adapter is told, so rows from an
			// earlier query do not stay in the list.
			activity.results.clear();
			activity.resultAdapter.notifyDataSetChanged();
			activity.loadingView.setVisibility(View.VISIBLE);
			activity.noticeText.setText(activity.errorMessage);
			break;
		case 3:
			activity.provinceText.setText(activity.provinceNames.get(activity.provinceIndex));
			// cityNames is indexed first by province and then by city, so cityIndex must be valid
			// within the list at provinceIndex.
			activity.cityText.setText(activity.cityNames.get(activity.provinceIndex).get(activity.cityIndex));
			activity.resetDetails();
			// The selection is saved only after both texts are shown and the details are reset.
			activity.saveCitySelection(activity.provinceIndex, activity.cityIndex);
			break;
		case 4:
			Toast.makeText(activity.context, activity.errorMessage, Toast.LENGTH_LONG).show();
			break;
		case 5:
			activity.carTypeText.setText(String.valueOf(activity.carTypeRecords.get(activity.carTypeIndex).get("car")));
			break;
		case 6:
			Toast.makeText(activity.context, activity.errorMessage, Toast.LENGTH_LONG).show();
			break;
		}
	}
}
