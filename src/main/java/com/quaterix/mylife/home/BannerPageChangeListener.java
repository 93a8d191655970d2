/*
 * Keeps the banner's dot indicator in step with the ViewPager by reducing each selected page
 * position modulo the fragment's pageIndex.
 */
package com.quaterix.mylife.home;

import android.support.v4.view.ViewPager;

/***
 * 首页广告图切换监听器
 * 
 *
 */
final class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
	final HomeFragment fragment;

	BannerPageChangeListener(HomeFragment fragment) {
		this.fragment=fragment;
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {
		// E.g. with pageIndex 4, page 9 selects dot 1, so large page positions wrap back onto the
		// same dots.
		position = position%fragment.pageIndex ;//底部图片切换索引
		fragment.dotIndicator.selectDot(position );
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}
}
