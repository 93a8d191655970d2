/*
 * Holds one WebViewContainer in a final field set at construction.
 */
package com.quaterix.mylife.view;

final class BrowserViewRef {
    final WebViewContainer browser;
    BrowserViewRef(WebViewContainer wvc) {
        browser = wvc;
    }
}
