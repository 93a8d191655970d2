/*
 * Load-more callback that fetches the page held in currentPage with 1 as the second argument, the
 * code ThemeAdHandler handles by appending.
 */
package com.quaterix.mylife.activity.index;

import com.quaterix.mylife.view.AutoListView;

final class ThemeLoadMoreListener implements AutoListView.OnLoadMoreListener {
    final IndexThemeAdActivity activity;

    ThemeLoadMoreListener(IndexThemeAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore() {
        this.activity.loadThemeShopPage(this.activity.currentPage, 1);
    }
}
