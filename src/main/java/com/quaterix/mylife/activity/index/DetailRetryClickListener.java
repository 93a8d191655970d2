/*
 * Retry button listener for the activity detail screen; each tap hands off to the static
 * ActivityDetiledActivity.retryLoad for this activity.
 */
package com.quaterix.mylife.activity.index;

import android.view.View;

final class DetailRetryClickListener implements View.OnClickListener {
    final ActivityDetiledActivity activity;

    DetailRetryClickListener(ActivityDetiledActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ActivityDetiledActivity.retryLoad(this.activity);
    }
}
