/*
 * Applies results for the theme ad screen. Messages 0 and 1 carry a fetched shop page in
 * shopItems, which either replaces or extends bannerItems, the list the shop adapter shows.
 * Message 2 moves the banner pager to autoScrollIndex. Message 500 builds the banner pages, the
 * dot indicator and the rotation timer from listItems. After each page, currentPage is advanced so
 * it names the next page to load.
 */
package com.quaterix.mylife.activity.index;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.quaterix.mylife.adapter.IndexAdAdapter;
import com.quaterix.mylife.adapter.ViewPagerAdapter;
import com.quaterix.mylife.util.DotIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;

final class ThemeAdHandler extends Handler {
    final IndexThemeAdActivity activity;

    ThemeAdHandler(IndexThemeAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                this.activity.themeShopList.refreshComplete();
                // bannerItems may still be null on the first load, so it is created before being
                // filled.
                if (this.activity.bannerItems == null) {
                    this.activity.bannerItems = new ArrayList();
                }
                // Only the first replacing load creates the adapter; later refreshes refill
                // bannerItems in place so that adapter keeps the same backing list.
                if (this.activity.shopAdapter == null) {
                    this.activity.bannerItems.clear();
                    this.activity.bannerItems.addAll(this.activity.shopItems);
                    this.activity.shopAdapter = new IndexAdAdapter(this.activity, this.activity.bannerItems);
                    this.activity.themeShopList.setAdapter(this.activity.shopAdapter);
                    this.activity.themeShopList.setFooterState(this.activity.shopItems.size());
                } else {
                    this.activity.bannerItems.clear();
                    this.activity.bannerItems.addAll(this.activity.shopItems);
                    this.activity.themeShopList.setFooterState(this.activity.shopItems.size());
                    this.activity.shopAdapter.notifyDataSetChanged();
                }
                this.activity.currentPage = this.activity.currentPage + 1;
                return;
            case 1:
                this.activity.themeShopList.loadComplete();
                // Appending needs an earlier case 0 to have built bannerItems and the adapter.
                this.activity.bannerItems.addAll(this.activity.shopItems);
                this.activity.themeShopList.setFooterState(this.activity.shopItems.size());
                this.activity.shopAdapter.notifyDataSetChanged();
                this.activity.currentPage = this.activity.currentPage + 1;
                return;
            case 2:
                this.activity.adPager.setCurrentItem(this.activity.autoScrollIndex);
                return;
            case 500:
                // pageIndex takes the ad count, which is passed to DotIndicator as its count; with
                // 4 ads, 4 is passed.
                this.activity.pageIndex = this.activity.listItems.size();
                this.activity.dotIndicator = new DotIndicator(this.activity, this.activity.dotLayout, this.activity.pageIndex);
                List<View> views = new ArrayList();
                for (int i = 0; i < this.activity.listItems.size(); i++) {
                    // themeAdUrl is overwritten on each pass and ends as the last ad's picture,
                    // the value AdDetailClickListener later sends.
                    this.activity.themeAdUrl = (String) ((Map) this.activity.listItems.get(i)).get("pic");
                    views.add(this.activity.showAdImage(this.activity.themeAdUrl, i));
                }
                ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(views);
                this.activity.adPager.setAdapter(pagerAdapter);
                // The daemon Timer runs scrollTask first after 5 seconds and then every 5 seconds;
                // a TimerTask can be scheduled only once, so a second 500 with the same task
                // throws IllegalStateException.
                this.activity.autoScrollTimer = new Timer(true);
                this.activity.autoScrollTimer.schedule(this.activity.scrollTask, 5000, 5000);
                return;
            default:
                return;
        }
    }
}
