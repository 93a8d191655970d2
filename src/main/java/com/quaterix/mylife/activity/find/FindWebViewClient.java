/*
 * Holds a FindWebViewActivity but overrides no WebViewClient callbacks, so default behaviour
 * applies.
 */
package com.quaterix.mylife.activity.find;

import android.webkit.WebViewClient;

final class FindWebViewClient extends WebViewClient {
    final FindWebViewActivity activity;

    FindWebViewClient(FindWebViewActivity findWebViewActivity) {
        this.activity = findWebViewActivity;
    }
}
