/*
 * Applies a fetched page to the hot list on the handler's thread. REFRESH replaces the contents of
 * shopList with fetchedShops and LOADMORE appends them. Both end the matching list indicator,
 * report the page size to the footer and advance page.
 */
package com.quaterix.mylife.home;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.Map;

final class HotListHandler extends Handler {
	final HotListFragment fragment;
	static final int REFRESH = 0;
	static final int LOADMORE = 1;

	HotListHandler(HotListFragment hotListFragment) {
		this.fragment = hotListFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case REFRESH:
			fragment.listView.refreshComplete();
			if (fragment.shopList == null) {
				fragment.shopList = new ArrayList<Map<String, Object>>();
			}
			if (fragment.adapter == null) {

				// On first use the list is filled before the adapter is built over it and
				// attached.
				fragment.shopList.clear();
				fragment.shopList.addAll(fragment.fetchedShops);
				fragment.adapter = fragment.new HotListAdapter(
						fragment.getActivity(), fragment.shopList);
				fragment.listView.setAdapter(fragment.adapter);
				fragment.listView.setFooterState(fragment.fetchedShops.size());
			} else {
				fragment.shopList.clear();
				fragment.shopList.addAll(fragment.fetchedShops);
				fragment.listView.setFooterState(fragment.fetchedShops.size());
				fragment.adapter.notifyDataSetChanged();
			}
			// E.g. page 1 has just loaded, so the next request asks for page 2.
			fragment.page++;
			break;
		case LOADMORE:
			fragment.listView.loadComplete();
			// This branch expects a REFRESH to have been handled first, because shopList and
			// adapter are used without null checks.
			fragment.shopList.addAll(fragment.fetchedShops);
			fragment.listView.setFooterState(fragment.fetchedShops.size());
			fragment.adapter.notifyDataSetChanged();
			fragment.page++;
			break;

		default:
			break;
		}
	}
}
