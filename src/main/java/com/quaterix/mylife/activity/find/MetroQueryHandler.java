/*
 * Applies metro results on the handler's thread. Message 1 loads the first city's map and name and
 * binds a new CityAdapter over cities to the grid. Message 2 hides the progress layout and shows a
 * failure toast.
 */
package com.quaterix.mylife.activity.find;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class MetroQueryHandler extends Handler {
	final MetroQueryActivity activity;
	MetroQueryHandler(MetroQueryActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			// Index 0 is the default city, so cities must be non-empty here.
			activity.mapWebView.loadUrl(String.valueOf(activity.cities.get(0).get("cityurl")));
			activity.cityChoiceText.setText(String.valueOf(activity.cities.get(0).get("cityname")));
			activity.adapter = activity.new CityAdapter(activity.context,
					activity.cities);
			activity.cityGridView.setAdapter(activity.adapter);
			break;
		case 2:
			activity.progressLayout.setVisibility(android.view.View.GONE);
			Toast.makeText(activity.context, "请求失败", Toast.LENGTH_LONG).show();
			break;
		default:
			break;
		}
	}
	
}
