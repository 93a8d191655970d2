/*
 * Button that switches between a normal and a pressed look, each made of an optional background, a
 * text colour and a right-hand drawable, with resource ids read from the popupbtn styleable.
 * setAnchorView installs a ButtonClickListener built from this button and an anchor view.
 * applyPressedStyle gives the pressed look, and onDismiss, acting as a PopupWindow dismiss
 * listener, restores the normal look.
 */
package com.quaterix.mylife.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import com.quaterix.mylife.R;

public class PopupButton extends Button implements PopupWindow.OnDismissListener {
	Context context;
	private int normalBackground;
	private int normalDrawable;
	int pressedBackground;
	int pressedDrawable;
	int paddingTop;
	int paddingLeft;
	int paddingRight;
	int paddingBottom;
	PopupWindow popupWindow;
	int screenWidth;
	int screenHeight;

	public PopupButton(Context context, AttributeSet attr) {
		super(context, attr);
		this.context = context;
		TypedArray ta = context
				.obtainStyledAttributes(attr, R.styleable.popupbtn);
		// Indexes 0 to 3 follow the order of the popupbtn styleable entries; -1 marks an attribute
		// that is not set, and each style step below checks for it.
		normalBackground = ta.getResourceId(0, -1);
		pressedBackground = ta.getResourceId(1, -1);
		normalDrawable = ta.getResourceId(2, -1);
		pressedDrawable = ta.getResourceId(3, -1);
		// Padding is saved before any background is applied, because setting a background resource
		// can replace the view's padding with the drawable's; both style methods put these values
		// back.
		paddingTop = this.getPaddingTop();
		paddingLeft = this.getPaddingLeft();
		paddingRight = this.getPaddingRight();
		paddingBottom = this.getPaddingBottom();
		this.applyStyle();
		// Screen size is read only in this constructor, which the one-argument constructor also
		// runs with no attributes; the three-argument one leaves it 0 and loads no style attributes,
		// so every resource id stays -1.
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		screenWidth = wm.getDefaultDisplay().getWidth();
		screenHeight = wm.getDefaultDisplay().getHeight();
	}

	public PopupButton(Context context) {
		this(context, null);
		this.context = context;
	}

	public PopupButton(Context context, AttributeSet attr, int defStyle) {
		super(context, attr, defStyle);
		this.context = context;
		normalBackground = pressedBackground = normalDrawable = pressedDrawable = -1;
	}

	/**
	 * Does nothing when no popup is assigned or when it is already hidden.
	 */
	public final void closeMenu() {
		if (this.popupWindow != null && this.popupWindow.isShowing()) {
			this.popupWindow.dismiss();
		}
	}

	public final void setAnchorView(View anchorView) {
		this.setOnClickListener(new ButtonClickListener(this, anchorView));
	}

	/**
	 * Static and package-private with the button passed in, so any code in this package that holds
	 * a button can switch it to the pressed look.
	 */
	static void applyPressedStyle(PopupButton button) {
		if (button.pressedBackground != -1) {
			button.setBackgroundResource(button.pressedBackground);
			button.setPadding(button.paddingLeft, button.paddingTop, button.paddingRight,
					button.paddingBottom);
			button.setTextColor(button.context.getResources().getColor(
					R.color.press_yellow));
		}
		if (button.pressedDrawable != -1) {
			Drawable drawable = button.getResources()
					.getDrawable(button.pressedDrawable);
			// setCompoundDrawables uses the drawable's bounds as given, so they are set to its
			// minimum size first.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			button.setCompoundDrawables(null, null, drawable, null);
		}
	}

	private void applyStyle() {
		if (this.normalBackground != -1) {
			this.setBackgroundResource(this.normalBackground);
			this.setPadding(paddingLeft, paddingTop, paddingRight,
					paddingBottom);
			this.setTextColor(context.getResources().getColor(
					R.color.black));
		}
		if (this.normalDrawable != -1) {
			Drawable drawable = this.getResources()
					.getDrawable(normalDrawable);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			// The drawable goes in the right-hand slot, the same slot the pressed drawable fills.
			this.setCompoundDrawables(null, null, drawable, null);
		}
	}

	@Override
	public void onDismiss() {
		// Restoring the normal style here undoes applyPressedStyle once the popup closes.
		this.applyStyle();
	}
}
