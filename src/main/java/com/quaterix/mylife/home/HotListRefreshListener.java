/*
 * Resets the page counter to 1 and requests that page tagged 0, the refresh code, so the handler
 * replaces the list contents.
 */
package com.quaterix.mylife.home;

import com.quaterix.mylife.view.AutoListView;

/***
 * 热门商家refresh listener
 * 
 *
 */
final class HotListRefreshListener implements AutoListView.OnRefreshListener {
	final HotListFragment fragment;
	HotListRefreshListener(HotListFragment hotListFragment) {
		this.fragment=hotListFragment;
	}

	@Override
	public void onRefresh() {
		fragment.page = 1;
		fragment.loadShops(fragment.page, 0);
	}
	
}
