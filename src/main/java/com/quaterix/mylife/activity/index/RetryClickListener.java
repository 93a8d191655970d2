/*
 * Retry button listener for the theme ad screen that delegates each tap to the static
 * IndexThemeAdActivity.handleRetry.
 */
package com.quaterix.mylife.activity.index;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
    final IndexThemeAdActivity activity;

    RetryClickListener(IndexThemeAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        IndexThemeAdActivity.handleRetry(this.activity);
    }
}
