/*
 * Opens a PopupButton's drop-down popup on click. The popup is built once, on the first click: the
 * anchor view is wrapped in a transparent LinearLayout at 60% of screen height, and the popup
 * takes the full screen size, is focusable, closes on outside touch and reports dismissal to the
 * button. Later clicks reuse it; every click applies the pressed style before showing the popup
 * below the button.
 */
package com.quaterix.mylife.view;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

final class ButtonClickListener implements View.OnClickListener{
	final PopupButton button;
	private final View anchor;
	ButtonClickListener(PopupButton pbtn, View anchorView) {
		button = pbtn;
		anchor = anchorView;
	}

	public final void onClick(View view) {
		if (button.popupWindow == null) {
			LinearLayout linearlayout = new LinearLayout(button.context);
			android.widget.LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					(int) (button.screenHeight * 0.6));
			anchor.setLayoutParams(layoutParams);
			linearlayout.addView(anchor);
			linearlayout.setBackgroundColor(Color.argb(0, 0, 0, 0));

			button.popupWindow = new PopupWindow(linearlayout, button.screenWidth, button.screenHeight);
			button.popupWindow.setFocusable(true);
			button.popupWindow.setBackgroundDrawable(new BitmapDrawable());
			button.popupWindow.setOutsideTouchable(true);
			button.popupWindow.setOnDismissListener(button);
			// Taps on the transparent wrapper close the popup through PopupDismissClickListener.
			linearlayout.setOnClickListener(new PopupDismissClickListener(this));

		}
		PopupButton.applyPressedStyle(button);
		button.popupWindow.showAsDropDown(button);
	}

}
