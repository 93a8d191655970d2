/*
 * Picks a city from the weather screen's list. Any row except the first closes an open chooser,
 * records the city name, shows it and reloads the weather.
 */
package com.quaterix.mylife.activity.find;

import android.view.View;
import android.widget.AdapterView;

final class CityItemClickListener implements AdapterView.OnItemClickListener {
	final WeatherToolsActivity activity;

	CityItemClickListener(WeatherToolsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Row 0 is skipped, so the first entry of cityNames is never loaded as a city.
		if (position != 0) {
			if (activity.cityChoiceOpen) {
				activity.closeCityChoice();
			}
			activity.cityName = (String) activity.cityNames.get(position);
			activity.cityChoiceText.setText(activity.cityName);
			activity.loadWeather();
		}
	}
}
