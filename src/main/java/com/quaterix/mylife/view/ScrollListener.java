/*
 * Keeps a UUPopupWindow attached to its anchor while the anchor's view tree scrolls, recomputing
 * the position with the offsets saved when the anchor was registered.
 */
package com.quaterix.mylife.view;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

final class ScrollListener implements ViewTreeObserver.OnScrollChangedListener {
	final UUPopupWindow owner;
	
	ScrollListener(UUPopupWindow popupWindow) {
		owner = popupWindow;
	}

	@Override
	public final void onScrollChanged() {
		// The anchor is held weakly and may already be gone, and in that case the popup is not
		// moved.
		final View anchor = (View) owner.anchorRef.get();
        if (anchor != null && owner.popupView != null) {
            final WindowManager.LayoutParams p =
                    (WindowManager.LayoutParams) owner.popupView.getLayoutParams();
            final boolean aboveAnchor = owner.positionPopup(anchor, p, owner.anchorXOffset, owner.anchorYOffset);
            UUPopupWindow.notifyAboveAnchor(owner, aboveAnchor);
            // Passing -1 keeps the current width and height, and force makes the window manager
            // apply the new position.
            owner.update(p.x, p.y, -1, -1, true);
        }
		
	}

}
