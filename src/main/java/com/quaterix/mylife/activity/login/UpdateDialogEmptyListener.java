package com.quaterix.mylife.activity.login;

import android.view.View;

/**
 * The confirm button listener does nothing, so pressing it leaves the dialog open.
 */
final class UpdateDialogEmptyListener implements View.OnClickListener {
    final UpdateCheckHandler handler;

    UpdateDialogEmptyListener(UpdateCheckHandler handler) {
        this.handler = handler;
    }

    public final void onClick(View v) {
    }
}
