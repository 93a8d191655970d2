/*
 * Back button for MyMarkActivity; it finishes the activity, returning to whatever screen lies
 * below it.
 */
package com.quaterix.mylife.activity.login;

import android.view.View;

final class MyMarkBackClickListener implements View.OnClickListener {
    final MyMarkActivity activity;

    MyMarkBackClickListener(MyMarkActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        activity.finish();
    }
}
