/*
 * Touch interceptor for BasePopupWindow's popup. It consumes ACTION_MOVE events so drags are not
 * dispatched to the popup, and lets every other action through.
 */
package com.quaterix.mylife.view;

import android.view.MotionEvent;
import android.view.View;

final class PopupTouchInterceptor implements View.OnTouchListener
{
	final BasePopupWindow owner;
	PopupTouchInterceptor(BasePopupWindow bpw) {
		owner = bpw;
	}
	public final boolean onTouch(View view, MotionEvent motionevent) {
		return motionevent.getAction() == MotionEvent.ACTION_MOVE;
	}
}
