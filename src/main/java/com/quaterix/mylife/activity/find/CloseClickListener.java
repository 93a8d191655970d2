/*
 * Close button handler for FindWebViewActivity: a click finishes the activity and ends the web
 * page screen.
 */
package com.quaterix.mylife.activity.find;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final FindWebViewActivity activity;

    CloseClickListener(final FindWebViewActivity act) {
        this.activity = act;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
