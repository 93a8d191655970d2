// Stand-in for the analytics agent (com.stats.agent.StatsAgent): no statistics are collected.
package com.stats.agent;

import android.content.Context;

public class StatsAgent {
	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
