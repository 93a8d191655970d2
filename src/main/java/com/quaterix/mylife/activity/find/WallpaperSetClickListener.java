/*
 * Records the selected gallery item as imageUrl, then starts shareRunnable on a new thread.
 * imageUrl is assigned before the thread starts.
 */
package com.quaterix.mylife.activity.find;

import android.view.View;

final class WallpaperSetClickListener implements View.OnClickListener {
	final BigImageActivity activity;

	WallpaperSetClickListener(BigImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.imageUrl = activity.gallery.getSelectedItem() + "";
		// 将图片设为壁纸的网络下载比较耗时，另开线程
		Thread thread = new Thread(activity.shareRunnable);
		thread.start();
	}
}
