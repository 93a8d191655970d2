/*
 * Merges a fetched wallpaper page into the grid. Message 100 replaces wallpapers with
 * pendingWallpapers and binds a new WallpaperAdapter, while 501 appends them to the existing
 * adapter. Both end the refresh and advance page, and 200 shows a failure toast.
 */
package com.quaterix.mylife.activity.find;

import android.os.Handler;
import android.os.Message;

final class PhoneWallpaperHandler extends Handler {
	final PhoneWallpaperActivity activity;
	PhoneWallpaperHandler(PhoneWallpaperActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 100: // 第一次加载第一页和下拉刷新
			activity.gridView.onRefreshComplete();
			activity.wallpapers.clear();
			activity.wallpapers.addAll(activity.pendingWallpapers);
			activity.wallpaperAdapter = activity.new WallpaperAdapter(activity,
					activity.wallpapers);
			activity.gridView.setAdapter(activity.wallpaperAdapter);
			// page holds the next page to fetch: after page 1 loads it becomes 2, which a pull-up
			// then requests.
			activity.page++;
			break;
		case 200: // 数据请求错误
			activity.showToast("获取数据失败!");
			break;
		case 501: // 上拉刷新
			activity.gridView.onRefreshComplete();
			activity.wallpapers.addAll(activity.pendingWallpapers);
			activity.wallpaperAdapter.notifyDataSetChanged();
			activity.page++;
			break;
		default:
			break;
		}
	}
	
}
