/*
 * Applies the results of collection loads and deletes. Message 0 replaces the list after a
 * refresh, 1 appends a loaded page, 200 leaves edit mode and reloads from page 1, and 201 or 202
 * report a failed delete. The activity's selectedItems carries each fetched page in, and
 * collectItems is the list the adapter shows. After every page, currentPage names the next page to
 * request.
 */
package com.quaterix.mylife.activity.index;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.quaterix.mylife.adapter.CollectAdapter;

import java.util.ArrayList;

final class CollectHandler extends Handler {
    final MyCollectActivity activity;

    CollectHandler(MyCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                this.activity.collectList.refreshComplete();
                // collectItems may still be null on the first refresh, so it is created before
                // being filled.
                if (this.activity.collectItems == null) {
                    this.activity.collectItems = new ArrayList();
                }
                // Only the first refresh builds the adapter over collectItems; later refreshes
                // refill that same list in place so the existing adapter sees the change.
                if (this.activity.collectAdapter == null) {
                    this.activity.collectItems.clear();
                    this.activity.collectItems.addAll(this.activity.selectedItems);
                    this.activity.collectAdapter = new CollectAdapter(this.activity, this.activity.collectItems);
                    this.activity.collectList.setAdapter(this.activity.collectAdapter);
                    this.activity.collectList.setFooterState(this.activity.selectedItems.size());
                } else {
                    this.activity.collectItems.clear();
                    this.activity.collectItems.addAll(this.activity.selectedItems);
                    this.activity.collectList.setFooterState(this.activity.selectedItems.size());
                    this.activity.collectAdapter.notifyDataSetChanged();
                }
                // A refresh of page 1 leaves currentPage at 2, so the next load-more asks for page
                // 2.
                this.activity.currentPage = this.activity.currentPage + 1;
                return;
            case 1:
                this.activity.collectList.loadComplete();
                // Appending assumes an earlier case 0 has already created collectItems and the
                // adapter.
                this.activity.collectItems.addAll(this.activity.selectedItems);
                this.activity.collectList.setFooterState(this.activity.selectedItems.size());
                this.activity.collectAdapter.notifyDataSetChanged();
                this.activity.currentPage = this.activity.currentPage + 1;
                return;
            case 200:
                Toast.makeText(this.activity, "删除成功", Toast.LENGTH_LONG).show();
                this.activity.editView.setText("编辑");
                this.activity.delCollectLayout.setVisibility(View.GONE);
                this.activity.editMode = !this.activity.editMode;
                this.activity.collectAdapter.setEditMode(this.activity.editMode);
                this.activity.collectAdapter.notifyDataSetChanged();
                // Page 1 is requested again with 0 as the second argument, the same code used here
                // for a replacing refresh, so the deleted rows drop out of the list.
                this.activity.currentPage = 1;
                this.activity.loadCollectPage(this.activity.currentPage, 0);
                return;
            case 201:
            case 202:
                Toast.makeText(this.activity, "删除失败", Toast.LENGTH_LONG).show();
                return;
            default:
                return;
        }
    }
}
