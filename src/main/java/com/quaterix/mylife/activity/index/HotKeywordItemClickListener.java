/*
 * Starts a search for a tapped hot keyword. The row's name value goes to the result list as the
 * keyword and is saved to search history, and then the search screen closes.
 */
package com.quaterix.mylife.activity.index;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.quaterix.mylife.activity.find.FindListActivity;

import java.util.Map;

/**
 * Reads the tapped row from hotKeywords.
 */
final class HotKeywordItemClickListener implements AdapterView.OnItemClickListener {
    final MainSearchActivity activity;

    HotKeywordItemClickListener(MainSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        String keyword = (String) ((Map) this.activity.hotKeywords.get(position)).get("name");
        Intent intent = new Intent(this.activity, FindListActivity.class);
        intent.putExtra("keyWord", keyword);
        this.activity.startActivity(intent);
        // History is saved after startActivity but before finish, so the keyword is recorded even
        // though this screen is leaving.
        this.activity.saveSearchHistory(keyword);
        this.activity.loadHistoryList();
        this.activity.finish();
    }
}
