/*
 * Applies train search outcomes to the views on the handler's thread. Codes 1 and 2 drive the
 * train detail area (trainNoList, its texts and noticeLayout2), and codes 3 and 4 drive the
 * station area (stationList and noticeLayout). Callbacks fill selectedInfo, trainNoData,
 * stationData or errorMessage before sending the code.
 */
package com.quaterix.mylife.activity.find;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

final class TrainSearchResultHandler extends Handler {
	final TrainSearchActivity activity;

	TrainSearchResultHandler(TrainSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			activity.trainNoList.setVisibility(View.VISIBLE);
			// Values from selectedInfo are joined with strings, so a missing key shows as the text
			// "null" instead of failing.
			activity.trainNoText.setText(activity.selectedInfo.get("name") + "");
			// The station count is the size of trainNoData; for example, 12 stops gives "共12站".
			activity.totalStationText.setText("共" + activity.trainNoData.size() + "站");
			activity.totalMileageText.setText("总里程" + activity.selectedInfo.get("mileage"));
			activity.startText.setText(activity.selectedInfo.get("start") + "\n"
					+ activity.selectedInfo.get("starttime"));
			activity.endText.setText(activity.selectedInfo.get("end") + "\n"
					+ activity.selectedInfo.get("endtime"));
			// The display mode is set from trainType before the redraw, so the rows render for the
			// current train type.
			activity.trainNoAdapter.setDisplayMode(activity.trainType);
			activity.trainNoAdapter.notifyDataSetChanged();
			activity.noticeLayout2.setVisibility(View.GONE);
			break;
		// Code 2: the train lookup failed; errorMessage holds the message, and the old train
		// details are cleared.
		case 2:
			Toast.makeText(activity.context, activity.errorMessage, Toast.LENGTH_LONG).show();
			activity.trainNoText.setText("");
			activity.totalStationText.setText("");
			activity.totalMileageText.setText("");
			activity.startText.setText("");
			activity.endText.setText("");
			activity.trainNoData.clear();
			activity.trainNoList.setVisibility(View.GONE);
			activity.trainNoAdapter.notifyDataSetChanged();
			activity.noticeLayout2.setVisibility(View.VISIBLE);
			activity.noticeText2.setText(activity.errorMessage);
			break;
		case 3:
			activity.stationList.setVisibility(View.VISIBLE);
			activity.stationAdapter.notifyDataSetChanged();
			activity.noticeLayout.setVisibility(View.GONE);
			break;
		// Code 4: the station lookup failed; errorMessage holds the reason.
		case 4:
			Toast.makeText(activity.context, activity.errorMessage, Toast.LENGTH_LONG).show();
			// Station data is cleared and the adapter told, so the adapter does not keep the
			// stations of an earlier search.
			activity.stationData.clear();
			activity.stationAdapter.notifyDataSetChanged();
			activity.stationList.setVisibility(View.GONE);
			activity.noticeLayout.setVisibility(View.VISIBLE);
			activity.noticeText.setText(activity.errorMessage);
			break;
		}
	}
}
