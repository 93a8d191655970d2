/*
 * On a tap in the city grid, this loads the chosen city's map URL and shows its name. It then
 * resets the list, hides the chooser and shows the progress layout until MetroWebViewClient hides
 * it.
 */
package com.quaterix.mylife.activity.find;

import android.view.View;
import android.widget.AdapterView;

final class MetroCityClickListener implements AdapterView.OnItemClickListener {
	final MetroQueryActivity activity;
	MetroCityClickListener(MetroQueryActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.mapWebView.loadUrl(String.valueOf(activity.cities.get(position).get("cityurl")));
		activity.cityChoiceText.setText(String.valueOf(activity.cities.get(position).get("cityname")));
		activity.resetCityList();
		activity.cityChoiceLayout.setVisibility(View.GONE);
		activity.progressLayout.setVisibility(View.VISIBLE);
	}
}
