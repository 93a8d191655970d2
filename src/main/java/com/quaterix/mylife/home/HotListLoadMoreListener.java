/*
 * Requests the page that the fragment's counter points to and tags it 1, the load-more code, so
 * the result is appended.
 */
package com.quaterix.mylife.home;

import com.quaterix.mylife.view.AutoListView;

/***
 * 热门商家load more listener
 * 
 *
 */
final class HotListLoadMoreListener implements AutoListView.OnLoadMoreListener {
	final HotListFragment fragment;

	HotListLoadMoreListener(HotListFragment hotListFragment) {
		this.fragment = hotListFragment;
	}

	@Override
	public void onLoadMore() {
		fragment.loadShops(fragment.page, 1);
	}
}
