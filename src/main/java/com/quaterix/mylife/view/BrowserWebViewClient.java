/*
 * Drives a WebViewContainer's browser UI from WebView callbacks. URLs starting with a fixed intent
 * prefix are consumed and turned into an app launch, or into a market page when launching throws;
 * every other URL gets the default handling. Cookies seen while loading resources are kept on the
 * application instance together with their host, and are written back when a page on that host
 * finishes. Page start shows the progress bar and hides the back button. Page finish restores them
 * and sets back/forward enablement, which depends on the loadFailed flag that onReceivedError
 * sets.
 */
package com.quaterix.mylife.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quaterix.mylife.activity.browser.BrowserViewActivity;
import com.quaterix.mylife.base.MyApplication;
import com.quaterix.mylife.util.FileUtil;

import java.util.ArrayList;
import java.util.List;

final class BrowserWebViewClient extends WebViewClient {
	
	final WebViewContainer browser;

	/**
	 * Host of the last resource URL that carried cookies; onPageFinished writes the stored cookie
	 * back only to a page whose host matches this, ignoring case.
	 */
	private String cookieHost;

	BrowserWebViewClient(WebViewContainer bow) {
		browser = bow; }

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url){
		// The container's current URL is updated before any check, so it also holds intent URLs
		// that are consumed below.
		browser.currentUrl=url;
		// Launch the app named in the intent URL; if that fails, open its market page instead
		if(browser.currentUrl.startsWith("intent://m.jd.com")){
			// Without a package name up to a later ';' there is no app to launch nor market page to show
			if(browser.currentUrl.indexOf("package=") < 0 || browser.currentUrl.lastIndexOf(";") < browser.currentUrl.indexOf("package=") + 8){
				return true;
			}
			try{
				// The name runs from just past "package=" (8 characters) to the last ';'. For
				// example, "...#Intent;package=com.example.app;end" yields "com.example.app".
				String pageName = browser.currentUrl.substring(browser.currentUrl.indexOf("package=")+8, browser.currentUrl.lastIndexOf(";")) ;
				FileUtil.launchApp(browser.activity, pageName);
			}catch (Exception e){
				e.printStackTrace();
				// If the launch throws, the WebView steps back and the same package name is opened
				// as a market details URI in a new task.
				view.goBack();
				Uri uri = Uri.parse("market://details?id="+ browser.currentUrl.substring(browser.currentUrl.indexOf("package=")+8, browser.currentUrl.lastIndexOf(";")));
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				browser.activity.startActivity(intent);
			}
			
			return true;
		}

		// The default result is returned for every other URL; intent links are consumed above.
		return super.shouldOverrideUrlLoading(view, url);
	}
	
	@Override
	public final void onLoadResource(WebView view, String url){
		super.onLoadResource(view, url);
		CookieManager cookieManager = CookieManager.getInstance();
		// Each resource that has cookies overwrites the stored cookie string and host, so the last
		// such resource before the page finishes wins.
		if(cookieManager.getCookie(url)!=null){
			MyApplication.instance.setLocationInfo(cookieManager.getCookie(url));
			cookieHost = Uri.parse(url).getHost();
		}
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon){
		super.onPageStarted(view, url, favicon);
		browser.backButton.setVisibility(View.INVISIBLE);
		browser.progressBar.setVisibility(View.VISIBLE);
		// These settings are re-applied at the start of every page load, including blocking images
		// fetched from the network.
		browser.webView.getSettings().setBuiltInZoomControls(true); 
		browser.webView.getSettings().setJavaScriptEnabled(true);
		browser.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		browser.webView.getSettings().setBlockNetworkImage(true);

	}
	@Override
	public final void onPageFinished(WebView view, String url) {
		// Finishing about:blank clears cache and history, which makes it a reset point for
		// navigation.
		if(url.equals("about:blank")) browser.webView.clearCacheAndHistory();
		// createInstance is needed before the CookieSyncManager.getInstance().sync() call further
		// down.
		CookieSyncManager.createInstance(browser.activity);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		// The cookie is written back only when a stored value exists and the page's host matches
		// the host it was captured from.
		if(MyApplication.instance.getLocationInfo()!=null
				&& cookieHost != null
				&& cookieHost.equalsIgnoreCase(Uri.parse(url).getHost())){
			cookieManager.setCookie(url, MyApplication.instance.getLocationInfo());
		}
		CookieSyncManager.getInstance().sync();
		if (!browser.loadFailed) {
			browser.backButton.setVisibility(View.VISIBLE);
			browser.progressBar.setVisibility(View.INVISIBLE);
			// Back is enabled only when the WebView has history and the finished URL is neither
			// null nor about:blank.
			if (browser.webView.canGoBack()) {
				if (url != null) {
					if (url.equals("about:blank")) {
						browser.backButton.setEnabled(false);
					} else {
						browser.backButton.setEnabled(true);
					}
				} else {
					browser.backButton.setEnabled(false);
				}
			} else {
				// 如果h5没有往回路，就不允许返回
				browser.backButton.setEnabled(false);
			}
			if (browser.webView.canGoForward()) {
				browser.forwardButton.setEnabled(true);
			} else {
				browser.forwardButton.setEnabled(false);
			}
			WebBackForwardList mWebBackForwardList = browser.webView.copyBackForwardList();
			List<WebHistoryItem> historyItems = new ArrayList<WebHistoryItem>();
			for (int i = 0; i < mWebBackForwardList.getSize(); i++) {
				WebHistoryItem item = mWebBackForwardList.getItemAtIndex(i);
				historyItems.add(item);
			}
			// The finished URL is recorded before notifyTitle, and the refreshed title is then
			// shown in the activity's title text, which assumes the activity is a
			// BrowserViewActivity.
			browser.currentUrl = url;
			browser.notifyTitle();
			((BrowserViewActivity) browser.activity).titleText.setText(
					browser.title);

		} else {
			// After a failed load, back is enabled only when there is history with more than two
			// entries and the URL is not about:blank; otherwise the button keeps whatever enabled
			// state it had.
			browser.backButton.setVisibility(View.VISIBLE);
			browser.progressBar.setVisibility(View.INVISIBLE);
			if (browser.webView != null && browser.webView.canGoBack() && browser.webView.copyBackForwardList().getSize()>2) {
				if (url != null) {
					if (url.equals("about:blank")) {
						browser.backButton.setEnabled(false);
					} else {
						browser.backButton.setEnabled(true);
					}
				} else {
					browser.backButton.setEnabled(false);
				}
			}
			if (browser.webView != null && browser.webView.canGoForward()) {
				browser.forwardButton.setEnabled(true);
			} else {
				browser.forwardButton.setEnabled(false);
			}
		}
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		// Records the failing URL and an error title, and sets loadFailed so that onPageFinished
		// takes its failure branch.
		browser.failingUrl = failingUrl;
		browser.title = "找不到网页";
		((BrowserViewActivity) browser.activity).titleText.setText(
				browser.title);
		browser.loadFailed = true;
		browser.notifyTitle();
	}

}
