/*
 * Toggles the collection screen between browsing and edit mode. It swaps the button label, shows
 * or hides the delete bar, and makes the adapter redraw its rows.
 */
package com.quaterix.mylife.activity.index;

import android.view.View;

final class CollectEditClickListener implements View.OnClickListener {
    final MyCollectActivity activity;

    CollectEditClickListener(MyCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (this.activity.editMode) {
            this.activity.editView.setText("编辑");
            this.activity.delCollectLayout.setVisibility(View.GONE);
        } else {
            this.activity.editView.setText("完成");
            this.activity.delCollectLayout.setVisibility(View.VISIBLE);
        }
        // The flag flips only after the branch, so the branch tests the old mode and the adapter
        // then receives the new one.
        this.activity.editMode = !this.activity.editMode;
        this.activity.collectAdapter.setEditMode(this.activity.editMode);
        this.activity.collectAdapter.notifyDataSetChanged();
    }
}
