/*
 * Takes the text typed in the city search box as the city name, closes the chooser if it is open,
 * clears the box and reloads the weather.
 */
package com.quaterix.mylife.activity.find;

import android.view.KeyEvent;
import android.widget.TextView;

final class CitySearchEditorListener implements TextView.OnEditorActionListener {
	final WeatherToolsActivity activity;

	CitySearchEditorListener(WeatherToolsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (activity.cityChoiceOpen) {
			activity.closeCityChoice();
		}
		activity.cityName = v.getText().toString();
		activity.cityChoiceText.setText(activity.cityName);
		activity.cityInput.setText("");
		activity.loadWeather();
		// Every action id is consumed, and empty text is passed on to loadWeather as well.
		return true;
	}
}
