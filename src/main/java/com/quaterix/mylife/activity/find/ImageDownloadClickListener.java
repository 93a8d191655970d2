/*
 * Saves the selected gallery image. It records the selected item's text as imageUrl, shows an
 * indeterminate progress dialog, and then starts saveRunnable on a new thread. imageUrl is
 * assigned before the thread starts.
 */
package com.quaterix.mylife.activity.find;

import android.app.ProgressDialog;
import android.view.View;

final class ImageDownloadClickListener implements View.OnClickListener {
	final BigImageActivity activity;

	ImageDownloadClickListener(BigImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.imageUrl = activity.gallery.getSelectedItem() + "";
		activity.progressDialog = ProgressDialog.show(activity, "保存图片", "正在下载，请稍等...", true);
		// 图片的网络下载比较耗时，另开线程
		Thread thread = new Thread(activity.saveRunnable);
		thread.start();
	}
}
