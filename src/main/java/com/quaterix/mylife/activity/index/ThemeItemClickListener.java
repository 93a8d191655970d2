/*
 * Opens the business detail screen for a tapped theme shop row, sending that row's shopid and
 * imgurl values from bannerItems.
 */
package com.quaterix.mylife.activity.index;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

final class ThemeItemClickListener implements AdapterView.OnItemClickListener {
    final IndexThemeAdActivity activity;

    ThemeItemClickListener(IndexThemeAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // the list has a header row, so shift to the data index
        position--;
        Intent intent = new Intent(this.activity, BusinessDetailedActivity.class);
        // Tapping list position 3 reads bannerItems index 2; String.valueOf turns a missing key
        // into the text "null" and accepts numeric ids.
        intent.putExtra("shopid", new StringBuilder(String.valueOf(((Map) this.activity.bannerItems.get(position)).get("shopid"))).toString());
        intent.putExtra("minimgurl", new StringBuilder(String.valueOf(((Map) this.activity.bannerItems.get(position)).get("imgurl"))).toString());
        this.activity.startActivity(intent);
    }
}
