/*
 * Load-more hook for FindListActivity. It requests the current pageNumber, not reset, with mode 1,
 * while refresh and filter clicks restart at page 1 with mode 0.
 */
package com.quaterix.mylife.activity.find;

import com.quaterix.mylife.view.AutoListView;

final class LoadMoreListener implements AutoListView.OnLoadMoreListener {
    final FindListActivity activity;

    LoadMoreListener(FindListActivity act) {
        this.activity = act;
    }

    @Override
    public final void onLoadMore() {
        this.activity.requestPage(this.activity.pageNumber, 1);
        String str = FindListActivity.TAG;
    }
}
