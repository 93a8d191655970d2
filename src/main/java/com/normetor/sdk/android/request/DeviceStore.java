package com.normetor.sdk.android.request;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the device, app and location info that the SDK sends with each request.
 */
final class DeviceStore {

	private final Context context;

	DeviceStore(Context context) {
		this.context = context;
	}

	/**
	 * Returns null when the telephony call throws. A null service throws NullPointerException,
	 * which is caught here too.
	 */
	String getImei() {
		try {
			return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		} catch (RuntimeException e) {
			// no phone-state permission (or no telephony): the fallback id is used
			return null;
		}
	}

	/**
	 * ANDROID_ID from the secure settings, used when getImei gives null.
	 */
	String getFallbackId() {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/**
	 * Returns null when the package, the meta-data bundle or the key is missing. Non-string values
	 * come back through toString.
	 */
	String getMetaData(String key) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			Object value = info.metaData == null ? null : info.metaData.get(key);
			return value == null ? null : value.toString();
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	String getPhoneInfo() {
		return Build.MANUFACTURER + " " + Build.MODEL;
	}

	/**
	 * Returns a new empty map on every call.
	 */
	Map<String, Integer> getExtras() {
		return new HashMap<String, Integer>();
	}

	String getSim() {
		TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// A missing telephony service gives null rather than throwing.
		return manager == null ? null : manager.getSimOperatorName();
	}

	String getNetwork() {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// Null when no network is active.
		return info == null ? null : info.getTypeName();
	}

	/**
	 * Stores the first non-null last-known fix, in the order the enabled providers come back. If
	 * no provider has a fix, the stored location is left unchanged.
	 */
	void updateLocation() {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		try {
			for (String provider : manager.getProviders(true)) {
				Location location = manager.getLastKnownLocation(provider);
				if (location != null) {
					DeviceInfo.setLocation(location);
					return;
				}
			}
		} catch (SecurityException e) {
			// no location permission: the request goes without lat/lon
		}
	}
}
