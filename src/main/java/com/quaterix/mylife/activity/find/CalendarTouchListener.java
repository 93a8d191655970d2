/*
 * Forwards every touch on the attached view into CalendarActivity's gesture detector and returns
 * the detector's result, so the event counts as consumed only when the detector reports it handled
 * it.
 */
package com.quaterix.mylife.activity.find;

import android.view.MotionEvent;
import android.view.View;

/**
 * 设置手势监听
 *
 */
final class CalendarTouchListener implements View.OnTouchListener {

	final CalendarActivity activity;

	CalendarTouchListener(CalendarActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return activity.gestureDetector.onTouchEvent(event);
	}

}
