/*
 * Pull-to-refresh hook for FindListActivity. It resets pageNumber to 1 before requesting, so a
 * refresh always reloads the first page with mode 0.
 */
package com.quaterix.mylife.activity.find;

import com.quaterix.mylife.view.AutoListView;

final class RefreshListener implements AutoListView.OnRefreshListener {
    final FindListActivity activity;

    RefreshListener(final FindListActivity act) {
        this.activity = act;
    }

    @Override
    public final void onRefresh() {
        this.activity.pageNumber = 1;
        this.activity.requestPage(this.activity.pageNumber, 0);
    }
}
