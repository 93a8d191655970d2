/*
 * Returns true for every touch, so the view this is attached to swallows all touch events,
 * including its own click handling.
 */
package com.quaterix.mylife.activity.find;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener implements View.OnTouchListener {
	final WeatherToolsActivity activity;

	ConsumeTouchListener(WeatherToolsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
