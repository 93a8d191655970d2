/*
 * Deletes the marks selected in edit mode, then rebuilds the list and leaves edit mode. Shop ids
 * are read from the adapter's selection map, deleted from the mark table in one transaction, and
 * the list is reloaded through loadMarks.
 */
package com.quaterix.mylife.activity.login;

import android.annotation.SuppressLint;
import android.database.sqlite.SQLiteStatement;
import android.view.View;

import com.quaterix.mylife.adapter.MarkListAdapter;
import com.quaterix.mylife.util.db.DatabaseHelper;

final class MyMarkDeleteListener implements View.OnClickListener {
    final MyMarkActivity activity;

    MyMarkDeleteListener(MyMarkActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("NewApi")
    public final void onClick(View v) {
        activity.markDbHelper = DatabaseHelper.getInstance(activity);
        activity.database = activity.markDbHelper.getWritableDatabase();

        activity.currentMark = activity.markAdapter.getSelectedIds();

        String[] shopIds = null;
        // Sized to the selection; with nothing selected it is empty and the transaction commits no
        // deletes.
        shopIds = new String[activity.currentMark.size()];
        int i = 0;
        for (String selectedId : activity.currentMark.keySet()) {
            shopIds[i] = activity.currentMark.get(selectedId);
            new StringBuilder("---拿到的shopid是多少----:").append(shopIds[i]);
            i++;
        }
        // One compiled statement is rebound per id; each run removes every row with that shopid,
        // and a repeated id deletes nothing.
        SQLiteStatement stmt = activity.database
                .compileStatement("delete from mark where shopid = ?");
        activity.database.beginTransaction();
        for (int j = 0; j < shopIds.length; j++) {
            stmt.bindString(1, shopIds[j]);
            stmt.executeUpdateDelete();
        }
        // Marking success before endTransaction commits; without it endTransaction rolls every
        // delete back.
        activity.database.setTransactionSuccessful();
        activity.database.endTransaction();
        stmt.close();
        activity.database.close();
        activity.loadMarks();
        // If loadMarks leaves markItems null, the old adapter stays in place.
        if (activity.markItems != null) {
            activity.markAdapter = new MarkListAdapter(activity, activity.markItems);
            activity.markList.setAdapter(activity.markAdapter);
        }
        activity.editText.setText("编辑");
        activity.deleteCollectLayout.setVisibility(View.GONE);
        // isEditing is flipped, not set to false, so this leaves edit mode only when it was on.
        activity.isEditing = !activity.isEditing;
        activity.markAdapter.setEditMode(activity.isEditing);
        activity.markAdapter.notifyDataSetChanged();
    }
}
