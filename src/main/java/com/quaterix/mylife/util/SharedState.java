package com.quaterix.mylife.util;

public final class SharedState
{
	/**
	 * The PHPSESSID of the last registration answer, process-wide with no synchronization.
	 */
	public static String sessionId;
}
