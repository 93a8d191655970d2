package com.quaterix.mylife.activity.find;

import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh callbacks: a reloads page 1 with code 100, b loads the current page with code
 * 501.
 */
final class PhoneWallpaperRefreshListener implements
	PullToRefreshBase.e<GridView> {
	final PhoneWallpaperActivity activity;
	PhoneWallpaperRefreshListener(PhoneWallpaperActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void a() {
		// 刷新第一页
		activity.page = 1;
		activity.loadPage(activity.page, activity.typeId, 100);
	}

	@Override
	public final void b() {
		// 加载下一页
		activity.loadPage(activity.page, activity.typeId, 501);
	}

}
