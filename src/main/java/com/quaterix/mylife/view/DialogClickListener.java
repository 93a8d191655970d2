/*
 * On a dialog click, sets the static exitRequested flag for any button. Only a which value of 0
 * replays a browser click on the container's pending target view.
 */
package com.quaterix.mylife.view;

import android.content.DialogInterface;

final class DialogClickListener implements DialogInterface.OnClickListener{
    final WebViewContainer.BrowserViewListener owner;

    DialogClickListener(WebViewContainer.BrowserViewListener bvl) {
        owner = bvl;
    }

    public final void onClick(DialogInterface d, int i) {
        WebViewContainer.exitRequested = true;
        switch (i) {
            case 0:
                new BrowserClickListener(owner.container).onClick(owner.container.pendingTarget);
                break;
            default:
                break;
        }
    }


}
