/*
 * Applies the outcome of the daily sentence fetch on the handler's thread. Message 1 shows the
 * content text and image from DailySentenceActivity.sentenceData and sets loaded. Message 2 clears
 * loaded and shows a failure toast.
 */
package com.quaterix.mylife.activity.find;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 获取每日一句数据
 *
 */
final class DailySentenceHandler extends Handler {

	final DailySentenceActivity activity;

	DailySentenceHandler(DailySentenceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		// sentenceData must already be filled by the response listener before message 1 is posted;
		// the image itself is fetched asynchronously by the shared ImageLoader.
		case 1:
			activity.contentText.setText((CharSequence) activity.sentenceData
					.get("content"));
			ImageLoader.getInstance().displayImage((String) activity.sentenceData.get("img"), activity.imageView);
			activity.loaded = true;
			break;
		case 2:
			activity.loaded = false;
			Toast.makeText(activity.context, "获取每日一句失败！", Toast.LENGTH_LONG).show();
			break;
		}
	}
}
