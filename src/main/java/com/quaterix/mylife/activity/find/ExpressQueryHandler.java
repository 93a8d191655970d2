/*
 * Runs ExpressQueryActivity's UI updates for the messages posted by its callbacks. Message 1
 * builds the company name array and a new CompanyListAdapter for the grid. Message 2 refreshes the
 * tracking results and hides the loading view. Message 3 shows errorMessage and empties the
 * results.
 */
package com.quaterix.mylife.activity.find;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import java.util.Map;

final class ExpressQueryHandler extends Handler {

	final ExpressQueryActivity activity;

	ExpressQueryHandler(ExpressQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			// Names come from each company's "com" field in list order, which keeps indexes
			// aligned with companyList for the dialog listener.
			activity.companyNames = new String[activity.companyList.size()];
			for (int i = 0; i < activity.companyList.size(); i++) {
				Map company = (Map) activity.companyList
						.get(i);
				activity.companyNames[i] = String.valueOf(company.get("com"));
			}
			// CompanyListAdapter is an inner class, so it is created through the activity
			// instance.
			activity.companyAdapter = activity.new CompanyListAdapter(
					activity.context, activity.companyList);
			activity.companyGrid.setAdapter(activity.companyAdapter);
			break;
		case 2:
			activity.resultAdapter.notifyDataSetChanged();
			activity.loadingView.setVisibility(View.GONE);
			break;
		case 3:
			Toast.makeText(activity.context, activity.errorMessage,
					Toast.LENGTH_LONG).show();
			activity.resultList.clear();
			activity.resultAdapter.notifyDataSetChanged();
			break;
		}
	}
}
