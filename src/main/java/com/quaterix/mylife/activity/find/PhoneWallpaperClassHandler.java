/*
 * Applies wallpaper category results on the handler's thread. Message 100 binds a new ClassAdapter
 * over classes to the category grid, and 200 shows a failure toast.
 */
package com.quaterix.mylife.activity.find;

import android.os.Handler;
import android.os.Message;

final class PhoneWallpaperClassHandler extends Handler {
	final PhoneWallpaperClassActivity activity;
	PhoneWallpaperClassHandler(PhoneWallpaperClassActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 100:
			activity.classAdapter = activity.new ClassAdapter(activity,
					activity.classes);
			activity.classGrid.setAdapter(activity.classAdapter);
			break;
		case 200:
			activity.showToast("获取数据失败!");
			break;
		default:
			break;
		}
	};
	
}
