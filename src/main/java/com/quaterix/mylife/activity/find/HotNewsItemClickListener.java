/*
 * Opens a tapped news item in BrowserViewActivity, passing the entry's "url" as detailurl and its
 * "title" as titleName.
 */
package com.quaterix.mylife.activity.find;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.quaterix.mylife.activity.browser.BrowserViewActivity;

import java.util.Map;

final class HotNewsItemClickListener implements AdapterView.OnItemClickListener {
    final HotNewsActivity activity;

    HotNewsItemClickListener(final HotNewsActivity act) {
        this.activity = act;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this.activity, BrowserViewActivity.class);
        // The click position is used directly as the newsList index, with no header offset.
        intent.putExtra("detailurl", (String) ((Map) this.activity.newsList.get(position)).get("url"));
        intent.putExtra("titleName", (String) ((Map) this.activity.newsList.get(position)).get("title"));
        this.activity.startActivity(intent);
    }
}
