/*
 * Pull-to-refresh callback that resets currentPage to 1 and loads with 0 as the second argument.
 * That is the code ThemeAdHandler uses for a replacing refresh, after which currentPage becomes 2.
 */
package com.quaterix.mylife.activity.index;

import com.quaterix.mylife.view.AutoListView;

final class ThemeRefreshListener implements AutoListView.OnRefreshListener {
    final IndexThemeAdActivity activity;

    ThemeRefreshListener(IndexThemeAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        this.activity.currentPage = 1;
        this.activity.loadThemeShopPage(this.activity.currentPage, 0);
    }
}
