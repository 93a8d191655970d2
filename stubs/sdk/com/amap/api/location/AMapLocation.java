// Stand-in for the AMap location SDK (com.amap.api.location.AMapLocation): an android.location.Location
// with the place it names (province, city, address).
package com.amap.api.location;

import android.location.Address;
import android.location.Location;

public class AMapLocation extends Location {
	private String province;
	private String city;
	private String address;
	private final AMapLocException exception;

	AMapLocation(Location location, Address place) {
		super(location);
		if (place != null) {
			province = place.getAdminArea();
			city = place.getLocality();
			address = place.getAddressLine(0);
		}
		exception = new AMapLocException(city == null ? AMapLocException.ERROR_CODE_NO_PLACE : 0);
	}

	public AMapLocException getAMapException() {
		return exception;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	public String getAddress() {
		return address;
	}
}
