// Stand-in for the AMap location SDK (com.amap.api.location.LocationManagerProxy): takes the fixes of
// android.location.LocationManager's network provider (the last known one, then updates) and names
// their place with android.location.Geocoder.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class LocationManagerProxy {
	private final Context context;
	private final LocationManager manager;

	private LocationManagerProxy(Context context) {
		this.context = context;
		this.manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public static LocationManagerProxy getInstance(Context context) {
		return new LocationManagerProxy(context);
	}

	// Only network ("lbs") fixes are used.
	public void setGpsEnable(boolean enable) {
	}

	public void requestLocationData(String provider, long minTime, float minDistance, final AMapLocationListener listener) {
		LocationListener relay = new LocationListener() {
			@Override
			public void onLocationChanged(Location location) {
				listener.onLocationChanged(new AMapLocation(location, placeOf(location)));
			}
		};
		try {
			manager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, minTime, minDistance, relay, Looper.getMainLooper());
			Location last = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			if (last != null) {
				relay.onLocationChanged(last);
			}
		} catch (RuntimeException e) {
			// no location permission or no network provider: no fix is reported
		}
	}

	private Address placeOf(Location location) {
		try {
			List<Address> places = new Geocoder(context, Locale.CHINA).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
			return places == null || places.isEmpty() ? null : places.get(0);
		} catch (IOException e) {
			return null;
		}
	}
}
