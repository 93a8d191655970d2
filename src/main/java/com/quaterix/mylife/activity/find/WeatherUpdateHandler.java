/*
 * Updates the weather screen on the handler's thread. Code 1 starts a weather load. Code 3 writes
 * realtimeWeather and today into the views and refreshes the future list. Code 4 shows
 * errorMessage in a toast and in the notice area. Callbacks fill those activity fields before
 * sending the code.
 */
package com.quaterix.mylife.activity.find;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.quaterix.mylife.util.JsonUtil;

import java.util.ArrayList;
import java.util.Map;

final class WeatherUpdateHandler extends Handler {
	final WeatherToolsActivity activity;

	WeatherUpdateHandler(WeatherToolsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			activity.loadWeather();
			break;
		case 3:
			// Map values are joined with strings, so absent keys display as "null" instead of
			// failing.
			activity.currentTemperature
					.setText(activity.realtimeWeather.get("temp") + "°");
			activity.yearMonthText.setText(activity.today.get("date_y") + "");
			activity.weekHourMinuteText.setText(activity.today.get("week") + " "
					+ activity.realtimeWeather.get("time"));
			activity.temperatureText.setText(activity.today.get("temperature") + "");
			activity.detailText.setText(activity.today.get("weather") + "");

			// weather_id is serialised and parsed again as a map. Its "fb" entry, taken as a
			// string, is the key into weatherIcons for the icon resource.
			Map<String, Object> weatherid = JsonUtil.parseObjectMap(JsonUtil
					.toJson(activity.today.get("weather_id")));
			activity.currentDetailImage.setImageResource((Integer) activity.weatherIcons.get(String
					.valueOf(weatherid.get("fb"))));
			activity.windDescribeText.setText(activity.realtimeWeather
					.get("wind_direction") + "");
			activity.windText.setText(activity.realtimeWeather.get("wind_strength") + "");
			activity.ultravioletText.setText("  紫外线:" + activity.today.get("uv_index"));
			activity.humidityText.setText(activity.realtimeWeather.get("humidity") + "");
			activity.adviseText.setText(activity.today.get("dressing_advice") + "");
			activity.washCarText.setText("  洗车:" + activity.today.get("wash_index"));
			activity.tourismText.setText("  旅游:" + activity.today.get("travel_index"));
			activity.activityText.setText("  运动:" + activity.today.get("exercise_index"));
			// The list and adapter are created lazily the first time; later updates hand the new
			// list to the adapter.
			if (activity.futureList == null) {
				activity.futureList = new ArrayList<Map<String, Object>>();
			}
			if (activity.futureAdapter == null) {
				activity.futureAdapter = activity.new FutureWeatherAdapter(activity.context,
						activity.futureList);
				activity.futureWeatherList.setAdapter(activity.futureAdapter);
			} else {
				// The adapter is pointed at the activity's current futureList before it redraws,
				// so a list replaced elsewhere is picked up.
				activity.futureAdapter.weatherList = activity.futureList;
				activity.futureAdapter.notifyDataSetChanged();
			}

			activity.weatherScroll.smoothScrollTo(0, 0);
			// includePublic holds the error notice shown by case 4, so a success hides it again
			// after the view scrolls back to the top.
			activity.includePublic.setVisibility(View.GONE);
			break;
		case 4:
			Toast.makeText(activity.context, activity.errorMessage, Toast.LENGTH_LONG)
					.show();
			activity.includePublic.setVisibility(View.VISIBLE);
			activity.noticeText.setText(activity.errorMessage);
			break;
		}
	}
}
