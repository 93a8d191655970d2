/*
 * Handles clicks on the browser toolbar and error-page buttons by switching on the view id and
 * acting on the shared WebViewContainer. Navigation buttons clear the pageLoading and historyNav
 * flags before moving through history, and home and stop swap the stop button back to refresh.
 * Share hands the title and URL to a system chooser. The back handler recurses into the home
 * handler for blank pages, so both cases must stay in this switch.
 */
package com.quaterix.mylife.view;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.quaterix.mylife.R;
import com.quaterix.mylife.activity.browser.BrowserViewActivity;
import com.quaterix.mylife.util.NetworkUtil;

final class BrowserClickListener implements View.OnClickListener {
	final WebViewContainer owner;

	BrowserClickListener(WebViewContainer browserwindow) {
		owner = browserwindow;
	}

	@Override
	public final void onClick(final View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.btn_net_setting:
			intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
			owner.activity.startActivity(intent);
			break;
		case R.id.btn_refresh:
			// With no connection, one step back in history is taken first, so the reload below
			// runs against the previous page rather than the one that failed.
			WebViewContainer.prepareRefresh(owner);
			owner.pageLoading = false;
			if (NetworkUtil.isNetworkConnected(owner.activity)) {
				owner.pageLoading = false;
			} else {
				if (owner.webView != null) {
					if (owner.webView.canGoBack()) {
						owner.historyNav = false;
						owner.webView.goBack();
					}
				}
			}
			owner.webView.reload();
			break;
		case R.id.browser_home:
			if (owner.webView != null) {
				owner.webView.stopLoading();
			}
			if (owner.webView != null) {
				owner.webView.loadHomePage();
			}
			owner.refreshButton.setVisibility(View.VISIBLE);
			owner.stopButton.setVisibility(View.GONE);
			break;
		case R.id.browser_back:
			if (owner.webView != null) {
				owner.webView.stopLoading();
			}
			owner.pageLoading = false;
			String currentUrl = owner.getCurrentUrl();
			// A blank page counts as having nothing to go back from, so the home button's handling
			// runs instead and the rest of this case is skipped.
			if (currentUrl != null && currentUrl.equals("about:blank")) {
				// a blank page is handled like a click on the home button
				onClick(owner.homeButton);
				break;
			}
			// When no history is left, the web view is cleared and refresh is disabled because
			// there is nothing to reload, while forward stays enabled.
			if (owner.webView != null && owner.webView.canGoBack()) {
				owner.historyNav = false;
				owner.webView.goBack();
			} else {
				((BrowserViewActivity) (owner.activity)).clearWebView();
				owner.refreshButton.setEnabled(false);
				owner.forwardButton.setEnabled(true);
			}
			if (currentUrl == null) {
				owner.refreshButton.setEnabled(false);
			}
			break;
		case R.id.browser_forward:
			owner.pageLoading = false;
			if (owner.webView != null
					&& owner.webView.canGoForward()) {
				owner.historyNav = false;
				owner.webView.goForward();
			}
			break;
		case R.id.browser_stop:
			if (owner.webView != null) {
				owner.webView.stopLoading();
			}
			owner.refreshButton.setVisibility(View.VISIBLE);
			owner.stopButton.setVisibility(View.GONE);
			break;
		case R.id.browser_share:
			intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT,
					"\u5206\u4eab\u65b9\u5f0f");
			// The shared text is the page title and the URL separated by one space.
			String content = owner.title + " " + owner.currentUrl;
			intent.putExtra(Intent.EXTRA_TEXT, content);
			owner.activity.startActivity(Intent.createChooser(
					intent, owner.getContext().getString(R.string.share_title)));
			break;
		}
	}

}
