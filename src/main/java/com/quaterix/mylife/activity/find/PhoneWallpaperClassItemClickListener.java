/*
 * Returns the tapped category's tid to the caller with result code 200 and closes the category
 * screen.
 */
package com.quaterix.mylife.activity.find;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class PhoneWallpaperClassItemClickListener implements AdapterView.OnItemClickListener {
	final PhoneWallpaperClassActivity activity;
	PhoneWallpaperClassItemClickListener(PhoneWallpaperClassActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Prefixing "" gives the string form of whatever object tid holds, and turns a missing tid
		// into the text null.
		String tid = "" + activity.classes.get(position).get("tid");
		// 返回所选分类
		Intent intent = new Intent(activity, PhoneWallpaperActivity.class);
		intent.putExtra("tid", tid);
		activity.setResult(200, intent);
		activity.finish();
	}
	
}
