// Stand-in for the AMap location SDK's fix result (AMapLocException): the result code of a fix, 0 when the
// fix carries a place.
package com.amap.api.location;

public class AMapLocException {
	public static final int ERROR_CODE_NO_PLACE = 1;

	private final int errorCode;

	AMapLocException(int errorCode) {
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
