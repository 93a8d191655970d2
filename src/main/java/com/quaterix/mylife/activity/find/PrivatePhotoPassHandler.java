/*
 * Drives the two-entry password setup. Message 2 stores the first entry in firstPassword, clears
 * the input and rating, and advances mode. Message 1, sent on a mismatch, clears everything and
 * returns mode to 0.
 */
package com.quaterix.mylife.activity.find;

import android.os.Handler;
import android.os.Message;

final class PrivatePhotoPassHandler extends Handler {
	final PrivatePhotoPassActivity activity;
	PrivatePhotoPassHandler(PrivatePhotoPassActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
			switch (msg.what) {
			case 1: // 两次密码不相同，重新设置密码
					activity.input = "";
					activity.showToast("两次密码不相同！");
					activity.mode = 0;
					// input was just emptied, so the rating drops to 0.
					activity.ratingBar.setRating(activity.input.length());
					activity.resetInput();
				break;
			case 2: // 设置密码
				activity.ratingBar.setRating(0);
				activity.firstPassword = activity.input;
				activity.input = "";
				activity.mode++;
				activity.showToast("再输入一次");
				break;
			default:
				break;
			}
	}
	
}
