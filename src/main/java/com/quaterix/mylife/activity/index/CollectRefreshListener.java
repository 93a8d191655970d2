/*
 * Pull-to-refresh callback that resets paging to page 1 and loads with 0 as the second argument,
 * the code CollectHandler treats as a full replace.
 */
package com.quaterix.mylife.activity.index;

import com.quaterix.mylife.view.AutoListView;

final class CollectRefreshListener implements AutoListView.OnRefreshListener {
    final MyCollectActivity activity;

    CollectRefreshListener(MyCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        this.activity.currentPage = 1;
        this.activity.loadCollectPage(this.activity.currentPage, 0);
    }
}
