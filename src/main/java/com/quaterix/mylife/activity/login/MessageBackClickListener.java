/*
 * Back button for MessageActivity; it finishes the activity, returning to whatever screen lies
 * below it.
 */
package com.quaterix.mylife.activity.login;

import android.view.View;

final class MessageBackClickListener implements View.OnClickListener {
    final MessageActivity activity;

    MessageBackClickListener(MessageActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        activity.finish();
    }
}
