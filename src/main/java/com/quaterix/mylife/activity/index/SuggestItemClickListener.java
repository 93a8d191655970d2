/*
 * Starts a search for a tapped suggestion. It passes the suggestion's name to the result list,
 * records it in search history, reloads the history and closes the search screen.
 */
package com.quaterix.mylife.activity.index;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.quaterix.mylife.activity.find.FindListActivity;

import java.util.Map;

/**
 * Takes the keyword from the static suggestKeywords by position.
 */
final class SuggestItemClickListener implements AdapterView.OnItemClickListener {
    final MainSearchActivity activity;

    SuggestItemClickListener(MainSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The index must fall within suggestKeywords, the list the suggestions show.
        String keyword = (String) ((Map) MainSearchActivity.suggestKeywords.get(position)).get("name");
        Intent intent = new Intent(this.activity, FindListActivity.class);
        intent.putExtra("keyWord", keyword);
        this.activity.startActivity(intent);
        // History is saved before it is reloaded, the same order the hot keyword tap uses.
        this.activity.saveSearchHistory(keyword);
        this.activity.loadHistoryList();
        this.activity.finish();
    }
}
