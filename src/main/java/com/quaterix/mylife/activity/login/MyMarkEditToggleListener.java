/*
 * Toggles the mark list between browsing and edit mode: the label and delete bar follow the old
 * state, then isEditing flips and the adapter redraws.
 */
package com.quaterix.mylife.activity.login;

import android.view.View;

final class MyMarkEditToggleListener implements View.OnClickListener {
    final MyMarkActivity activity;

    MyMarkEditToggleListener(MyMarkActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        // With no marks the click is ignored; markItems must already be non-null.
        if (activity.markItems.size() != 0) {
            if (activity.isEditing) {
                activity.editText.setText("编辑");
                activity.deleteCollectLayout.setVisibility(View.GONE);
            } else {
                activity.editText.setText("完成");
                activity.deleteCollectLayout.setVisibility(View.VISIBLE);
            }
            activity.isEditing = !activity.isEditing;
            activity.markAdapter.setEditMode(activity.isEditing);
            activity.markAdapter.notifyDataSetChanged();
        }
    }
}
