/*
 * Keeps link navigation inside the screen's WebView. Each requested URL is loaded into
 * activity.webView, and returning false lets the WebView go on with the load.
 */
package com.quaterix.mylife.activity.find;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 自定义的WebViewClient
 * 
 */
final class UrlLoadingClient extends WebViewClient {
	final SizeContrastActivity activity;

	UrlLoadingClient(SizeContrastActivity activity) {
		this.activity = activity;
	}

	/**
	 * 在页面加载过程中会调用此方法
	 */
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		activity.webView.loadUrl(url);
		return false;
	}
}
