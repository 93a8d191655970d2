/*
 * Dismisses a shown QuickAction as soon as a touch goes down, and notifies its dismiss listener
 * only when the popup is not above its anchor.
 */
package com.quaterix.mylife.view;

import android.view.MotionEvent;
import android.view.View;

final class PopupTouchListener implements View.OnTouchListener {
	final QuickAction owner;
	
	PopupTouchListener(QuickAction quickaction) {
		owner = quickaction;
	}
	
	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		int action = event.getAction();
		
		if (owner.shown) {
			switch (action) {
			case MotionEvent.ACTION_DOWN: {
				if (owner.above) {
					owner.window.dismiss();
					QuickAction.onDismissed(owner);
				} else {
					owner.window.dismiss();
					owner.dismissListener.onDismiss();
					QuickAction.onDismissed(owner);
				}
			}
			}
		}
		// Returning false leaves the touch unconsumed, so other handlers still receive it.
		return false;
	}
}
