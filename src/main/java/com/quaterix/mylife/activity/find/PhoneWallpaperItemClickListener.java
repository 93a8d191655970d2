package com.quaterix.mylife.activity.find;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class PhoneWallpaperItemClickListener implements AdapterView.OnItemClickListener {
	final PhoneWallpaperActivity activity;
	PhoneWallpaperItemClickListener(PhoneWallpaperActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(activity, BigImageActivity.class);
		// Sends the whole URL list plus the tapped index, so wallpaperIds must stay aligned with
		// the grid.
		intent.putStringArrayListExtra("imageList", activity.wallpaperIds);
		intent.putExtra("position", position);
		activity.startActivity(intent);
	}
}
