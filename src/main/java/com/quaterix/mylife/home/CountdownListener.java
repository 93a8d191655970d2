/*
 * Keeps a reference to the HomeFragment and overrides nothing of the countdown listener interface.
 */
package com.quaterix.mylife.home;

import com.quaterix.mylife.view.CustomCountdownView;

/***
 * 首页团购倒计时监听器
 * 
 *
 */
final class CountdownListener implements CustomCountdownView.CountdownListener {
	final HomeFragment fragment;

	CountdownListener(HomeFragment fragment) {
		this.fragment=fragment;
	}
}
