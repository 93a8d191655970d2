/*
 * Opens the web map for the activity's location, passing the shop name and coordinates as extras.
 */
package com.quaterix.mylife.activity.index;

import android.content.Intent;
import android.view.View;

final class MapClickListener implements View.OnClickListener {
	private final ActivityDetiledActivity activity;

	MapClickListener(final ActivityDetiledActivity activity) {
		this.activity = activity;
	}

	public final void onClick(final View v) {
		// A coordinate of exactly "0" means no location; latitude and longitude must be non-null
		// strings.
		if (this.activity.latitude.equals("0") || this.activity.longitude.equals("0")) {
			this.activity.showToast("该商家没有在地图上定位！");
		} else {
			final Intent intent = new Intent(this.activity,WebMapActivity.class);
			intent.putExtra("shopname", this.activity.shopName);
			intent.putExtra("latitude", this.activity.latitude);
			// The key is spelled "longtitude"; the map activity must read that same key.
			intent.putExtra("longtitude", this.activity.longitude);
			this.activity.startActivity(intent);
		}
	}
}
