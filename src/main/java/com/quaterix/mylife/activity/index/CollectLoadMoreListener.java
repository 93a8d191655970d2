/*
 * Load-more callback that requests the page held in currentPage with 1 as the second argument, the
 * code CollectHandler handles by appending.
 */
package com.quaterix.mylife.activity.index;

import com.quaterix.mylife.view.AutoListView;

final class CollectLoadMoreListener implements AutoListView.OnLoadMoreListener {
    final MyCollectActivity activity;

    CollectLoadMoreListener(MyCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore() {
        this.activity.loadCollectPage(this.activity.currentPage, 1);
    }
}
