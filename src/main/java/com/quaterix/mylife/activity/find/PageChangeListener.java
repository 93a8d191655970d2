/*
 * Keeps FindMainActivity's tab bar in step with its ViewPager. Each newly selected page index is
 * passed to selectTab, while scroll progress and scroll state changes are ignored.
 */
package com.quaterix.mylife.activity.find;

import android.support.v4.view.ViewPager;

final class PageChangeListener implements ViewPager.OnPageChangeListener {
    final FindMainActivity activity;

    PageChangeListener(final FindMainActivity act) {
        this.activity = act;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int index) {
        this.activity.selectTab(index);
    }
}
