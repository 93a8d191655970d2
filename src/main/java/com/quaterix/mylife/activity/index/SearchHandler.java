/*
 * Applies search screen results: message 100 shows fresh suggestions, 200 fills the hot keyword
 * grid, and 300 shows a load-failure toast.
 */
package com.quaterix.mylife.activity.index;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quaterix.mylife.adapter.SearchRecommendAdapter;

final class SearchHandler extends Handler {
    final MainSearchActivity activity;

    SearchHandler(MainSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                // Shows the suggestions held in the static suggestKeywords.
                this.activity.suggestListView.setAdapter(this.activity.new SuggestAdapter(this.activity, MainSearchActivity.suggestKeywords));
                return;
            case 200:
                this.activity.hotKeywordGrid.requestFocus();
                // A new adapter is built over hotKeywords on each 200, so the grid shows the list
                // the activity holds at that moment.
                this.activity.keywordAdapter = new SearchRecommendAdapter(this.activity, this.activity.hotKeywords);
                this.activity.hotKeywordGrid.setAdapter(this.activity.keywordAdapter);
                return;
            case 300:
                // The toast takes the static MainSearchActivity.instance as its context rather
                // than this handler's activity; duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(MainSearchActivity.instance, "加载数据失败！", 0).show();
                return;
            default:
                return;
        }
    }
}
