/*
 * Click listener that closes the theme ad screen by finishing the activity it was built with.
 */
package com.quaterix.mylife.activity.index;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    final IndexThemeAdActivity activity;

    FinishClickListener(IndexThemeAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
