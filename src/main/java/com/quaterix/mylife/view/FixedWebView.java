/*
 * WebView subclass whose constructors enable JavaScript, zoom, wide viewport, DOM storage,
 * databases and app cache, and store database and app-cache files in private app directories. The
 * Activity constructor also enables geolocation and prefers cached content, while the layout
 * constructor uses normal cache rules. A touch goes first to an optional listener and then to an
 * optional gesture detector; the WebView's own handling runs only when the detector does not
 * consume the event. A static lookup that runs once caches optional WebView methods found by
 * reflection, and all instances share them.
 */
package com.quaterix.mylife.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.lang.reflect.Method;

public class FixedWebView extends WebView {

	public final void clearCacheAndHistory() {
		// Passing true clears cached files on disk as well as the in-memory cache, and clearing
		// history afterwards leaves back navigation with no earlier pages.
		this.clearCache(true);
		this.clearHistory();
	}

	/**
	 * Static, so once any instance has run loadReflectiveMethods, later instances skip the lookup.
	 */
	private static boolean methodsLoaded = false;
	private static Method onPauseMethod = null;
	private static Method onResumeMethod = null;

	private static Method setFindIsUpMethod = null;
	private static Method notifyFindDialogDismissedMethod = null;
	int scrollOffset = 0;
	private int downX = 0;
	private int downY = 0;

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);

	}

	/** The first page opened in this view. */
	String homeUrl;

	public final void loadHomePage() {
		loadUrl(homeUrl);
	}

	public final void setGestureDetector(GestureDetector gestureDetector) {
		this.gestureDetector = gestureDetector;
	}

	protected GestureDetector gestureDetector;

	View.OnTouchListener touchListener;

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The listener's return value is ignored, so it can observe every event but cannot stop
		// the gesture detector or WebView handling that follows.
		if (touchListener != null)
			touchListener.onTouch(this, event);
		boolean handled = false;

		// Focus is requested before the event is dispatched, so the view already holds focus when
		// it handles the touch.
		if (!isFocused()) {
			this.requestFocus();
		}

		// When a gesture detector is set, it may handle the event, and super handles
		// only what it rejects.
		if (gestureDetector != null) {
			handled = gestureDetector.onTouchEvent(event);
		}
		return handled ? handled : super.onTouchEvent(event);
	}

	int zoomPercent = 75;
	int layoutMode = 1;

	private Activity hostActivity;

	@SuppressLint("SetJavaScriptEnabled")
	@SuppressWarnings("deprecation")
	public FixedWebView(Activity activity) {
		super(activity);
		this.hostActivity = activity;

		getSettings().setJavaScriptEnabled(true);
		getSettings().setSupportZoom(true);
		getSettings().setBuiltInZoomControls(true);
		getSettings().setUseWideViewPort(true);
		getSettings().setLoadsImagesAutomatically(true);
		getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		getSettings().setPluginState(WebSettings.PluginState.ON);
		getSettings().setLoadWithOverviewMode(true);

		getSettings().setAppCacheEnabled(true);
		getSettings().setDatabaseEnabled(true);
		getSettings().setDomStorageEnabled(true);
		getSettings().setGeolocationEnabled(true);

		// Geolocation permission data is kept under the activity's files directory; only this
		// constructor sets the path, and only this constructor enables geolocation.
		this.getSettings().setGeolocationDatabasePath(
				this.hostActivity.getFilesDir().getPath());

		// getDir creates the directory if it does not exist, so the path handed to the settings
		// already exists.
		String parentPath = this.hostActivity.getApplicationContext()
				.getDir("databases", Context.MODE_PRIVATE).getPath();

		getSettings().setDatabasePath(parentPath);

		// The limit is 8 * 1024 * 1024 = 8,388,608 bytes.
		getSettings().setAppCacheMaxSize(8 * 1024 * 1024); // 8MB

		String appCachePath = this.hostActivity.getApplicationContext().getDir("appcache", Context.MODE_PRIVATE)
				.getPath();

		// cache
		getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		getSettings().setAppCachePath(appCachePath);

		getSettings().setAllowFileAccess(true);
	    this.setLongClickable(true);

		loadReflectiveMethods();
	}

	
	@SuppressLint("SetJavaScriptEnabled")
	@SuppressWarnings("deprecation")
	public
	FixedWebView(Context c, AttributeSet attrs)
	{
		super(c, attrs);

		getSettings().setJavaScriptEnabled(true);
		
		getSettings().setSupportZoom(true);
		getSettings().setBuiltInZoomControls(true);
		getSettings().setUseWideViewPort(true);
		getSettings().setLoadsImagesAutomatically(true);
		getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		getSettings().setPluginState(WebSettings.PluginState.ON);
		getSettings().setLoadWithOverviewMode(true);
		
		getSettings().setAppCacheEnabled(true);
		getSettings().setDatabaseEnabled(true);
		getSettings().setDomStorageEnabled(true);

		String parentPath = c.getDir("databases", Context.MODE_PRIVATE).getPath();

		getSettings().setDatabasePath(parentPath);

		getSettings().setAppCacheMaxSize(8 * 1024 * 1024); // 8MB

		String appCachePath = c.getDir("appcache", Context.MODE_PRIVATE).getPath();

		// cache
		getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		getSettings().setAppCachePath(appCachePath);

		getSettings().setAllowFileAccess(true);
	    this.setLongClickable(true);

		loadReflectiveMethods();
	} 
	 

	/**
	 * Looks up optional WebView methods by reflection once; a method that is
	 * not available is left as null.
	 */
	private static void loadReflectiveMethods() {
		if (!methodsLoaded) {

			// Each pair of methods is looked up in one try block: if either method is missing or
			// blocked, the catch sets both fields of that pair to null.
			try {
				onPauseMethod = WebView.class.getMethod("onPause");
				onResumeMethod = WebView.class.getMethod("onResume");

			}
			catch (SecurityException e) {
				onPauseMethod = null;
				onResumeMethod = null;
			}
			catch (NoSuchMethodException e) {
				onPauseMethod = null;
				onResumeMethod = null;
			}

			try {
				setFindIsUpMethod = WebView.class.getMethod("setFindIsUp", Boolean.TYPE);
				notifyFindDialogDismissedMethod = WebView.class.getMethod("notifyFindDialogDismissed");
			}
			catch (SecurityException e) {
				setFindIsUpMethod = null;
				notifyFindDialogDismissedMethod = null;
			}
			catch (NoSuchMethodException e) {
				setFindIsUpMethod = null;
				notifyFindDialogDismissedMethod = null;
			}

			// Set even when the lookups fail, so missing methods are not searched for again.
			methodsLoaded = true;
		}
	}
}
