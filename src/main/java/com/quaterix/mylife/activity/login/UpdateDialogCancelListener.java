/*
 * Cancel button of the update dialog: it cancels the dialog passed in, and stores the handler
 * alongside it.
 */
package com.quaterix.mylife.activity.login;

import android.view.View;

import com.quaterix.mylife.dialog.DeleteDialog;

final class UpdateDialogCancelListener implements View.OnClickListener {
    private final DeleteDialog dialog;
    final UpdateCheckHandler handler;

    UpdateDialogCancelListener(UpdateCheckHandler handler, DeleteDialog dialog) {
        this.handler = handler;
        this.dialog = dialog;
    }

    public final void onClick(View v) {
        dialog.cancel();
    }
}
