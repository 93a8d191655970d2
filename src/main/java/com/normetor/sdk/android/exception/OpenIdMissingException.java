package com.normetor.sdk.android.exception;

/**
 * A checked exception; the message names the manifest key to add.
 */
public class OpenIdMissingException extends Exception {
	public OpenIdMissingException() {
		super("Meta-data com.normetor.juheapi.openid is missing in AndroidManifest.xml.");
	}
}
