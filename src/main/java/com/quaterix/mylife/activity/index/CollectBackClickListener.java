/*
 * Back button listener for the collection screen that closes the activity on each tap.
 */
package com.quaterix.mylife.activity.index;

import android.view.View;

final class CollectBackClickListener implements View.OnClickListener {
    final MyCollectActivity activity;

    CollectBackClickListener(MyCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
