/*
 * Dialog button handler that closes the dialog it was clicked in, whichever button index is
 * passed.
 */
package com.quaterix.mylife.activity.login;

import android.content.DialogInterface;

class DismissClickListener
        implements DialogInterface.OnClickListener {
    final AlertUserInfoActivity activity;

    DismissClickListener(AlertUserInfoActivity paramAlertUserInfoActivity) {
        this.activity = paramAlertUserInfoActivity;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        paramDialogInterface.dismiss();
    }
}
