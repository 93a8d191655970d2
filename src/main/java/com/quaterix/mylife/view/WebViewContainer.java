package com.quaterix.mylife.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.quaterix.mylife.R;
import com.quaterix.mylife.activity.browser.BrowserViewActivity;

/**
 * The in-app browser's page: a FixedWebView with its clients, the bottom bar's buttons, the exit
 * dialog. Sends the activity's handler 218 (open msg.obj) and 230 (close).
 */
public class WebViewContainer extends FrameLayout {

	/** Set by the exit dialog's button or back key; the dialog's dismissal then closes the browser. */
	static boolean exitRequested;

	final Activity activity;
	private final Handler handler;
	FixedWebView webView;
	public WebView contentWebView;
	String iconName, title, url, currentUrl, failingUrl;
	Bitmap icon;
	boolean loadFailed, pageLoading, historyNav;
	View backButton, forwardButton, refreshButton, stopButton, homeButton, progressBar, pendingTarget;
	private View customView;
	private WebChromeClient.CustomViewCallback customViewCallback;

	public WebViewContainer(BrowserViewActivity activity, Handler handler, RelativeLayout browserBar) {
		super(activity);
		this.activity = activity;
		this.handler = handler;
		webView = new FixedWebView(activity);
		// The same FixedWebView, exposed as a plain WebView to outside callers.
		contentWebView = webView;
		webView.setWebViewClient(new BrowserWebViewClient(this));
		webView.setWebChromeClient(new BrowserChromeClient(this));
		addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		progressBar = activity.progressBar;
		backButton = browserBar.findViewById(R.id.browser_back);
		forwardButton = browserBar.findViewById(R.id.browser_forward);
		homeButton = browserBar.findViewById(R.id.browser_home);
		refreshButton = browserBar.findViewById(R.id.btn_refresh);
		stopButton = browserBar.findViewById(R.id.browser_stop);
		BrowserClickListener click = new BrowserClickListener(this);
		// The share button is looked up only here; all six buttons share one listener.
		for (View button : new View[] { backButton, forwardButton, homeButton, refreshButton, stopButton,
				browserBar.findViewById(R.id.browser_share) }) {
			button.setOnClickListener(click);
		}
		webView.setOnLongClickListener(new BrowserViewListener(this));
	}

	public void openUrl(String url) {
		this.url = url;
		currentUrl = url;
		loadFailed = false;
		pageLoading = true;
		// The first URL opened becomes the home URL; later opens leave it alone.
		if (webView.homeUrl == null) {
			webView.homeUrl = url;
		}
		// While a page loads, stop replaces refresh; onLoadFinished swaps them back.
		refreshButton.setVisibility(View.GONE);
		stopButton.setVisibility(View.VISIBLE);
		webView.loadUrl(url);
	}

	/** Back key: a step back in history, else the exit dialog. */
	public void handleBack() {
		// A full-screen custom view is closed first, before any history or exit step.
		if (customView != null) {
			hideCustomView();
		} else if (webView.canGoBack()) {
			webView.goBack();
		} else {
			// Cleared before each dialog, so a dismissal without the exit button or key does not
			// close the browser.
			exitRequested = false;
			// One listener backs the button, the key and the dismissal, so they act together.
			BrowserViewListener listener = new BrowserViewListener(this);
			new AlertDialog.Builder(activity).setMessage("退出浏览器？")
					.setPositiveButton("退出", new DialogClickListener(listener))
					.setOnKeyListener(new DialogKeyListener(listener)).setOnDismissListener(listener).show();
		}
	}

	String getCurrentUrl() {
		return webView.getUrl();
	}

	/** Keeps the title shown when the page has none; share is offered for a loaded page. */
	void notifyTitle() {
		if (title == null) {
			// Falls back to the title already on screen.
			title = ((BrowserViewActivity) activity).titleText.getText().toString();
		}
		// Share is disabled after a failed load.
		activity.findViewById(R.id.browser_share).setEnabled(!loadFailed);
	}

	/** A failed page is opened again (218) rather than reloaded. */
	static void prepareRefresh(WebViewContainer container) {
		container.refreshButton.setVisibility(View.GONE);
		container.stopButton.setVisibility(View.VISIBLE);
		if (container.loadFailed && container.failingUrl != null) {
			container.handler.obtainMessage(218, container.failingUrl).sendToTarget();
		}
		// Cleared even when no failing URL was known, so the next refresh acts as normal.
		container.loadFailed = false;
	}

	static void onLoadFinished(WebViewContainer container) {
		container.pageLoading = false;
		container.refreshButton.setVisibility(View.VISIBLE);
		container.stopButton.setVisibility(View.GONE);
	}

	static void showCustomView(WebViewContainer container, View view, WebChromeClient.CustomViewCallback callback) {
		// Only one custom view at a time; a second one is refused at once through its callback.
		if (container.customView != null) {
			callback.onCustomViewHidden();
			return;
		}
		container.customView = view;
		container.customViewCallback = callback;
		// The page is hidden, not removed, so it keeps its state behind the custom view.
		container.webView.setVisibility(View.GONE);
		container.addView(view);
	}

	void hideCustomView() {
		// Does nothing when no custom view is shown.
		if (customView == null) {
			return;
		}
		removeView(customView);
		customView = null;
		webView.setVisibility(View.VISIBLE);
		customViewCallback.onCustomViewHidden();
	}

	/**
	 * Listener of the exit dialog (closes the browser, 230, once exit was requested) and of the page's
	 * long press, which offers the bar's refresh, home and share in a QuickAction.
	 */
	static final class BrowserViewListener implements DialogInterface.OnDismissListener, View.OnLongClickListener,
			QuickAction.OnActionItemClickListener {
		final WebViewContainer container;

		BrowserViewListener(WebViewContainer container) {
			this.container = container;
		}

		@Override
		public void onDismiss(DialogInterface dialog) {
			// Only a dismissal after exit was requested sends 230 to the activity's handler.
			if (exitRequested) {
				container.handler.sendEmptyMessage(230);
			}
		}

		@Override
		public boolean onLongClick(View v) {
			QuickAction menu = new QuickAction(container.activity);
			// Each item's id is a bar button's view id, which onItemClick uses to find that
			// button.
			menu.addActionItem(new MenuItem(R.id.btn_refresh, "刷新", (byte) 0));
			menu.addActionItem(new MenuItem(R.id.browser_home, "首页", (byte) 0));
			menu.addActionItem(new MenuItem(R.id.browser_share, "分享", (byte) 0));
			menu.setOnActionItemClickListener(this);
			menu.setDismissListener(new EmptyDismissListener(this));
			menu.show(container.webView, 0, false);
			return true;
		}

		@Override
		public void onItemClick(QuickAction menu, int pos, int actionId) {
			// A menu item acts exactly like the bar button with the same id.
			new BrowserClickListener(container).onClick(container.activity.findViewById(actionId));
		}
	}
}
