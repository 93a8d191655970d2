/*
 * Wraps an Android PopupWindow for subclasses. The constructor creates the window, installs a
 * touch interceptor and looks up the window manager. setContentView records the view and hands it
 * to the window. prepare must run before the window is shown: it checks that a content view was
 * set, picks a background and sizes the window to its content. Dismissal and the dismiss listener
 * pass straight through to the wrapped window.
 */
package com.quaterix.mylife.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class BasePopupWindow {
	protected PopupWindow window;
	private String tag = "PopupWindows";
	protected View contentView;
	/**
	 * Stays null unless a subclass assigns it, in which case prepare falls back to an empty
	 * BitmapDrawable.
	 */
	protected Drawable backgroundDrawable = null;
	protected Context context;
	protected WindowManager windowManager;

	public BasePopupWindow(Context context) {
		this.context = context;
		this.window = new PopupWindow(context);
		window.setTouchInterceptor(new PopupTouchInterceptor(this));
		windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
	}

	protected void onDismiss() {

	}

	/**
	 * Throws IllegalStateException when contentView was never set, so a subclass cannot show an
	 * empty window. It also re-applies the content view after the size settings.
	 */
	protected final void prepare() {
		if (contentView == null) {
			throw new IllegalStateException(
					"setContentView was not called with a view to display.");
		}
		if (backgroundDrawable == null) {
			window.setBackgroundDrawable(new BitmapDrawable());
		} else {
			window.setBackgroundDrawable(backgroundDrawable);
		}
		window.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
		window.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		window.setContentView(contentView);
	}

	public final void setContentView(View view) {
		contentView = view;
		window.setContentView(view);
	}

	public final void setOnDismissListener(android.widget.PopupWindow.OnDismissListener ondismisslistener) {
		window.setOnDismissListener(ondismisslistener);
	}

	public final void dismiss() {
		window.dismiss();
	}
}
