/*
 * Keeps navigation inside the Agreement screen: any URL the page asks to open is loaded into the
 * activity's own webView again.
 */
package com.quaterix.mylife.activity.login;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class AgreementWebViewClient extends WebViewClient {
    final AgreementActivity activity;

    AgreementWebViewClient(AgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        activity.webView.loadUrl(url);
        return false;
    }
}
