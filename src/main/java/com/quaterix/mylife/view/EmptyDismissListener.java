/*
 * A dismiss callback that does nothing; it keeps its owning listener in a field but never reads
 * it.
 */
package com.quaterix.mylife.view;

final class EmptyDismissListener implements QuickAction.OnActionDismissListener{
    final WebViewContainer.BrowserViewListener owner;
    EmptyDismissListener(WebViewContainer.BrowserViewListener bvl) {
        owner = bvl;
    }
    public final void onDismiss() {

    }

}
