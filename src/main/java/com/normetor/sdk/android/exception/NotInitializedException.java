package com.normetor.sdk.android.exception;

/**
 * A checked exception, so callers must catch or declare it.
 */
public class NotInitializedException extends Exception {
	public NotInitializedException() {
		// The message names the call that must come first.
		super("JuheSDK is not initialized: call JuheSDKInitializer.initialize(context) first.");
	}
}
