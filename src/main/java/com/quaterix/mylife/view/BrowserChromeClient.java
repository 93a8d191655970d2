/*
 * Relays WebView page events to the browser screen held by the owning WebViewContainer. Load
 * progress drives the activity's progress bar, the page title and icon are stored on the
 * container, and full-screen video is handed to the container's custom-view methods. When progress
 * reaches 100, network images are unblocked and a HideProgressTask hides the bar after a short
 * delay. Geolocation requests are answered through a confirmation dialog. Every UI access casts
 * owner.activity to BrowserViewActivity, so the container must be hosted by that activity.
 */
package com.quaterix.mylife.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

import com.quaterix.mylife.activity.browser.BrowserViewActivity;

final class BrowserChromeClient extends WebChromeClient {
	final WebViewContainer owner;

	BrowserChromeClient(WebViewContainer browserwindow) {
		owner = browserwindow;
	}

	@Override
	public final void onProgressChanged(final WebView view, final int process) {
		final StringBuilder stringbuilder = new StringBuilder(String.valueOf(process));
		Log.i("progress", stringbuilder.append("size").toString());
		((BrowserViewActivity) (owner.activity)).progressBar.setVisibility(View.VISIBLE);
		((BrowserViewActivity) (owner.activity)).progressBar.setProgress(process);
		// Only at 100 are images allowed to load and the bar scheduled to hide, so intermediate
		// values keep the bar visible.
		if (process == 100) {
			owner.webView.getSettings().setBlockNetworkImage(false);
			(new HideProgressTask(this)).execute(new String[] { "" });
		}
	}

	@Override
	public final void onReceivedIcon(final WebView webview, final Bitmap bitmap) {
		super.onReceivedIcon(webview, bitmap);
		// The icon name is the current time in milliseconds followed by _icon.png. A null bitmap
		// keeps the previously stored icon while the name still changes.
		final StringBuilder stringbuilder = new StringBuilder(String.valueOf(System.currentTimeMillis()));
		stringbuilder.append("_icon.png");
		final String filepath = stringbuilder.toString();
		StringBuilder stringbuilder1 = new StringBuilder(filepath);
		owner.iconName = stringbuilder1.toString();
		if (bitmap != null) {
			owner.icon = bitmap;
		}
	}

	@Override
	public final void onReceivedTitle(final WebView webview, final String title) {
		super.onReceivedTitle(webview, title);
		owner.title = title;
		((BrowserViewActivity) (owner.activity)).titleText.setText(owner.title);
	}

	@Override
	public final void onReachedMaxAppCacheSize(long requiredStorage, long quota,
			WebStorage.QuotaUpdater quotaUpdater) {
		 // Grants twice the storage the page asked for: a request of 4 MB is answered with an 8 MB
		 // quota, which leaves headroom before the limit is reached again.
		 quotaUpdater.updateQuota(2 * requiredStorage); 
	}

	@Override
	public final View getVideoLoadingProgressView() {
		return null;
	}

	@Override
	public final Bitmap getDefaultVideoPoster() {
		// The request for the video poster is the point at which the screen is kept awake for
		// playback.
		owner.webView.setKeepScreenOn(true);
		return super.getDefaultVideoPoster();
	}

	@Override
	public final void onHideCustomView() {
		owner.hideCustomView();
	}

	@Override
	public final void onShowCustomView(final View view,
			final CustomViewCallback customViewCallback) {
		WebViewContainer.showCustomView(owner, view, customViewCallback);
	}

	@Override
	public final void onGeolocationPermissionsHidePrompt() {
		super.onGeolocationPermissionsHidePrompt();
	}

	@Override
	public final void onGeolocationPermissionsShowPrompt(final String origin,
			final GeolocationPermissions.Callback callback) {
		// Each dialog outcome answers the callback once. OK grants access, while Cancel or
		// dismissing the dialog denies it, and the false last argument means the choice is not
		// remembered for later requests.
		new AlertDialog.Builder(owner.activity)
				.setMessage(origin + " wants to use your location.")
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.invoke(origin, true, false);
					}
				})
				.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.invoke(origin, false, false);
					}
				})
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						callback.invoke(origin, false, false);
					}
				})
				.show();
		super.onGeolocationPermissionsShowPrompt(origin, callback);
	}
	
}
