/*
 * Keeps the dot indicator and the auto-scroll position in step with the banner pager whenever a
 * page becomes selected.
 */
package com.quaterix.mylife.activity.index;

import android.support.v4.view.ViewPager;

final class AdPageChangeListener implements ViewPager.OnPageChangeListener {
    final IndexThemeAdActivity activity;

    AdPageChangeListener(IndexThemeAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
        this.activity.dotIndicator.selectDot(position);
        // Storing the page here makes AdRotateTask advance from the page the user chose rather
        // than from the old timer position.
        this.activity.autoScrollIndex = position;
    }
}
