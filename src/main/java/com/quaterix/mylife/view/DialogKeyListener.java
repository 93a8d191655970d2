/*
 * Sets the static WebViewContainer.exitRequested flag when the back key reaches the dialog. It
 * returns false for every key so the event is not consumed and the dialog still handles it.
 */
package com.quaterix.mylife.view;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class DialogKeyListener implements DialogInterface.OnKeyListener{
    final WebViewContainer.BrowserViewListener owner;
    DialogKeyListener(WebViewContainer.BrowserViewListener bvl) {
        owner = bvl;
    }


    public final boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK)
            WebViewContainer.exitRequested = true;
        return false;
    }
}
