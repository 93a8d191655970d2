/*
 * Opens the search result list for a tapped search history row, passing the row's stored name as
 * the keyword, then closes the search screen.
 */
package com.quaterix.mylife.activity.index;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.quaterix.mylife.activity.find.FindListActivity;
import com.quaterix.mylife.bean.SearchHistoryInfo;

final class HistoryItemClickListener implements AdapterView.OnItemClickListener {
    final MainSearchActivity activity;

    HistoryItemClickListener(MainSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Unlike hot and suggested keyword taps, a history tap calls neither saveSearchHistory nor
        // loadHistoryList.
        String mSearch = ((SearchHistoryInfo) this.activity.historyList.get(position)).getHistory_name();
        Intent intent = new Intent(this.activity, FindListActivity.class);
        intent.putExtra("keyWord", mSearch);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
