package com.quaterix.mylife.activity.find;

import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh callbacks: pulling down reloads page 1 with code 100, pulling up loads the
 * current page with code 501.
 */
final class PhoneWallpaperRefreshListener implements
	PullToRefreshBase.OnRefreshListener2<GridView> {
	final PhoneWallpaperActivity activity;
	PhoneWallpaperRefreshListener(PhoneWallpaperActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
		// 刷新第一页
		activity.page = 1;
		activity.loadPage(activity.page, activity.typeId, 100);
	}

	@Override
	public final void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
		// 加载下一页
		activity.loadPage(activity.page, activity.typeId, 501);
	}

}
