/*
 * When the QuickAction is dismissed, shows a short fixed toast, using the application context
 * taken from the container's activity.
 */
package com.quaterix.mylife.view;

import android.widget.Toast;

final class DismissToastListener implements QuickAction.OnActionDismissListener{
    final WebViewContainer.BrowserViewListener owner;
    DismissToastListener(WebViewContainer.BrowserViewListener bvl) {
        owner = bvl;
    }

    public final void onDismiss() {
        Toast.makeText(owner.container.activity.getApplicationContext(), "Ups..dismissed", Toast.LENGTH_SHORT).show();
    }
}
