/*
 * Consumes every touch on its view while the city list is hidden, and lets touches through while
 * the list is shown.
 */
package com.quaterix.mylife.activity.find;

import android.view.MotionEvent;
import android.view.View;

final class MetroTouchListener implements View.OnTouchListener {
	final MetroQueryActivity activity;
	MetroTouchListener(MetroQueryActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (!activity.cityListShown) {
			return true;
		}
		return false;
	}
	
}
