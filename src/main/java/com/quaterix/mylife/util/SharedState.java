package com.quaterix.mylife.util;

public final class SharedState
{
	/**
	 * Process-wide mutable value with no synchronization.
	 */
	public static String sharedPath;
}
