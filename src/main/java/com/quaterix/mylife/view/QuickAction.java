/*
 * A popup menu of action items built on BasePopupWindow. The constructor inflates the layout,
 * finds the track container and arrows, and sets the content view. addActionItem inflates one row
 * per MenuItem, puts a separator before every item after the first, and wires listeners that
 * report position and id to actionListener. show records the anchor, calls prepare, measures the
 * content, gives the anchor (which must be a FixedWebView) a touch listener and shows the window
 * centred at a vertical offset. Clicks on unchecked items set needsDismiss and post a dismissal.
 */
package com.quaterix.mylife.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaterix.mylife.R;

import java.util.ArrayList;
import java.util.List;

public final class QuickAction extends BasePopupWindow implements
		PopupWindow.OnDismissListener {
	public interface OnActionItemClickListener {
		void onItemClick(QuickAction quickaction, int pos, int actionId);
	}

	public interface OnActionDismissListener {
		void onDismiss();
	}

	private ImageView arrowDown;
	private ImageView arrowUp;
	private LayoutInflater inflater;
	private ViewGroup trackContainer;
	private Animation trackAnimation;
	private int defaultPosition;
	/**
	 * Index in trackContainer where the next view goes; it advances once per separator and once
	 * per item. For example, three items land at 0, 2 and 4 with separators at 1 and 3, leaving
	 * this at 5.
	 */
	private int insertPosition;
	/**
	 * Count of added items, used as each item's position. It matches the item's index in actions
	 * because both grow together.
	 */
	private int itemCount;
	private boolean animateTracks;
	private String tag = "QuickAction";
	private List<MenuItem> actions;
	OnActionItemClickListener actionListener;
	OnActionDismissListener dismissListener;

	/**
	 * Set by the item and icon click listeners just before they post a dismissal for an unchecked
	 * item.
	 */
	boolean needsDismiss;
	private View anchor;
	boolean above;
	boolean shown;
	public boolean dismissOnTouch;
	boolean enabled;

	public QuickAction(Context context) {
		super(context);
		actions = new ArrayList<MenuItem>();
		above = false;
		shown = false;
		dismissOnTouch = false;
		enabled = false;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		trackAnimation = AnimationUtils.loadAnimation(context, R.anim.rail);
		// The track animation is started in show only when animateTracks is true, and the
		// constructor sets it to false.
		trackAnimation.setInterpolator(new TrackInterpolator(this));
		contentView = (ViewGroup) inflater.inflate(R.layout.quickaction, null);
		trackContainer = (ViewGroup) contentView.findViewById(R.id.tracks);
		arrowDown = (ImageView) contentView.findViewById(R.id.arrow_down);
		arrowUp = (ImageView) contentView.findViewById(R.id.arrow_up);
		contentView.setLayoutParams(new ViewGroup.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
		// Going through setContentView stores contentView, which prepare requires to be non-null.
		setContentView(contentView);
		defaultPosition = 4;
		animateTracks = false;
		needsDismiss = false;
		itemCount = 0;
	}

	/**
	 * Throws IndexOutOfBoundsException for positions never added; the click listeners pass the
	 * position they captured when the item was added.
	 */
	public final MenuItem getItem(int i) {
		return actions.get(i);
	}

	public final void addActionItem(MenuItem menuitem) {
		actions.add(menuitem);
		String s = menuitem.getLabel();
		Drawable drawable = menuitem.getIcon();
		View view = inflater.inflate(R.layout.action_item_other, null);
		ImageView imageview = (ImageView) view.findViewById(R.id.iv_icon);
		TextView textview = (TextView) view.findViewById(R.id.tv_title);
		// A missing icon or label hides that view instead of leaving it empty.
		if (drawable != null) {
			imageview.setImageDrawable(drawable);
		} else {
			imageview.setVisibility(View.GONE);
		}

		if (s != null) {
			textview.setText(s);
		} else {
			textview.setVisibility(View.GONE);
		}

		// Captured before itemCount is incremented, so the first item gets position 0.
		final int i = itemCount;
		final int action_id = menuitem.getId();
		view.setOnClickListener(new QuickActionItemClickListener(this, i, action_id));
		// The icon gets its own listener with the same position and id, so tapping it reports the
		// same action as tapping the row.
		imageview.setOnClickListener(new QuickActionIconClickListener(this,i, action_id));
		view.setFocusable(true);
		view.setClickable(true);
		// A separator goes before every item except the first, so separators only appear between
		// items.
		if (itemCount != 0) {
			View view1 = inflater.inflate(R.layout.horiz_separator, null);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
			view1.setPadding(5, 0, 5, 0);
			view1.setLayoutParams(layoutParams);
			trackContainer.addView(view1, insertPosition);
			insertPosition++;
		}
		trackContainer.addView(view, insertPosition);
		itemCount++;
		insertPosition++;
	}

	public final void setOnActionItemClickListener(
			OnActionItemClickListener onactionitemclicklistener) {
		actionListener = onactionitemclicklistener;
	}

	public final void show(View widget, int y, boolean top) {
		anchor = widget;
		above = top;
		shown = true;
		// The cast throws ClassCastException unless the anchor is a FixedWebView, before prepare
		// or any display happens.
		FixedWebView webview = ((FixedWebView) widget);
		prepare();
		int yPos;
		int[] location = new int[2];
		widget.getLocationOnScreen(location);
		Rect rect = new Rect(location[0], location[1],
				location[0] + widget.getWidth(), location[1]
						+ widget.getHeight());
		contentView.measure(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		contentView.getMeasuredWidth();
		int rootHeight = contentView.getMeasuredHeight();
		int screenWidth = windowManager.getDefaultDisplay().getWidth();
		if (rootHeight > widget.getTop()) {
			yPos = rect.top;
		} else {
			yPos = rect.top;
		}
		// Replaces the web view's touchListener with one bound to this popup.
		webview.touchListener = new PopupTouchListener(this);
		// Gravity.CENTER with offsets (0, y) centres the popup on screen, shifted vertically by y;
		// the widget supplies the window to attach to.
		window.showAtLocation(widget, Gravity.CENTER, 0, y);
		if (animateTracks)
			trackContainer.startAnimation(trackAnimation);
	}
	
	/**
	 * Registers this popup as the wrapped window's dismiss listener and keeps the given callback
	 * in dismissListener.
	 */
	public final void setDismissListener(OnActionDismissListener onactiondismisslistener)
	{
	    setOnDismissListener(this);
	    dismissListener = onactiondismisslistener;
	}

	@Override
	public final void onDismiss() {
	}

	/**
	 * Clears the shown flag that show sets.
	 */
	static void onDismissed(QuickAction quickaction) {
		quickaction.shown = false;
	}
}
