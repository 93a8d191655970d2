/*
 * Opens the business detail screen for the theme's own banner. It passes the activity's
 * themeDescription as the shop id and themeAdUrl as the image URL.
 */
package com.quaterix.mylife.activity.index;

import android.content.Intent;
import android.view.View;

final class AdDetailClickListener implements View.OnClickListener {
    final IndexThemeAdActivity activity;

    AdDetailClickListener(IndexThemeAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.activity, BusinessDetailedActivity.class);
        // The shop id is read from themeDescription rather than from any list row, so whatever
        // that field holds at click time is what gets sent.
        intent.putExtra("shopid", this.activity.themeDescription);
        intent.putExtra("minimgurl", this.activity.themeAdUrl);
        this.activity.startActivity(intent);
        new StringBuilder("--------------------图片地址和shopid是-------").append(this.activity.themeAdUrl).append(this.activity.themeDescription);
    }
}
