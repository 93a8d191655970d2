package com.quaterix.mylife.home;

import com.quaterix.mylife.view.CustomDigitalClock;

/**
 * 活动倒计时监听器
 */
final class ThemeClockListener implements CustomDigitalClock.ClockListener {
	/**
	 * Only held: ClockListener declares no methods.
	 */
	final ThemeListFragment.ThemeAdapter adapter;

	ThemeClockListener(ThemeListFragment.ThemeAdapter adapter) {
		this.adapter = adapter;
	}
}
