/*
 * Opens the business detail screen for one ad in the banner pager. It reads the shop id and
 * picture URL from the listItems row at the position fixed when this listener was made.
 */
package com.quaterix.mylife.activity.index;

import android.content.Intent;
import android.view.View;

import java.util.Map;

final class AdItemClickListener implements View.OnClickListener {
    private final int position;
    final IndexThemeAdActivity activity;

    AdItemClickListener(IndexThemeAdActivity activity, int position) {
        this.activity = activity;
        // The index is looked up in listItems at click time, so it refers to whatever list the
        // activity holds at that moment.
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.activity, BusinessDetailedActivity.class);
        intent.putExtra("shopid", (String) ((Map) this.activity.listItems.get(this.position)).get("shopid"));
        intent.putExtra("minimgurl", (String) ((Map) this.activity.listItems.get(this.position)).get("pic"));
        this.activity.startActivity(intent);
        new StringBuilder("----------------传过去的shopid是-------").append((String) ((Map) this.activity.listItems.get(this.position)).get("shopid"));
    }
}
