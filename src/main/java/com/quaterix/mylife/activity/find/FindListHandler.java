/*
 * Central UI dispatcher for FindListActivity, fed by the Volley listeners. Messages 0 and 1 show a
 * fetched shop batch from cachedShops: 0 replaces the list after a refresh, and 1 appends a page.
 * Messages 3 and 5 build the area and type popups, and 4 and 6 show network failure toasts.
 * Message 7 ends both refresh and load-more with a zero footer state.
 */
package com.quaterix.mylife.activity.find;

import android.os.Handler;
import android.os.Message;

/**
 * 主Handler，处理如下：<br>
 * 更新列表控件显示附近商家、获取类型、获取附近信息失败提示等
 *
 */
final class FindListHandler extends Handler {

	final FindListActivity activity;

	FindListHandler(FindListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			activity.listView.refreshComplete();
			activity.shopList.clear();
			// Case 0 clears first, so the list holds only the new batch; case 1 below keeps
			// earlier pages and appends.
			activity.shopList.addAll(activity.cachedShops);
			// The footer state receives the batch size, so an empty batch passes 0, as case 7
			// does.
			activity.listView.setFooterState(activity.cachedShops.size());
			activity.adapter.notifyDataSetChanged();
			// pageNumber advances only when a batch arrives; case 7 leaves it unchanged.
			activity.pageNumber ++;
			break;
		case 1:
			activity.listView.loadComplete();
			activity.shopList.addAll(activity.cachedShops);
			activity.listView.setFooterState(activity.cachedShops.size());
			activity.adapter.notifyDataSetChanged();
			activity.pageNumber ++;
			break;
		case 3:
			FindListActivity.setupAreaPopup(activity);
			break;
		case 4:
			activity.showToast("获取附近数据失败，请检查网络");
			break;
		case 5:
			FindListActivity.setupTypePopup(activity);
			break;
		case 6:
			activity.showToast("获取类型数据失败，请检查网络");
			break;
		case 7:
			activity.listView.refreshComplete();
			activity.listView.loadComplete();
			activity.listView.setFooterState(0);
			activity.adapter.notifyDataSetChanged();
			break;
		}
	}

}
