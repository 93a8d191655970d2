package com.quaterix.mylife.activity.index;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Reacts after each edit; the other two callbacks do nothing.
 */
final class SearchTextWatcher implements TextWatcher {
    final MainSearchActivity activity;

    SearchTextWatcher(MainSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Suggestions are requested even for empty text.
        MainSearchActivity.requestSuggestKeywords(this.activity, s.toString());
        if (s.toString().equals("")) {
            // 8 is GONE and 0 is VISIBLE.
            this.activity.suggestListView.setVisibility(8);
        } else {
            this.activity.suggestListView.setVisibility(0);
        }
        // With no text, cancel shows in place of clear and search.
        if (s.length() == 0) {
            this.activity.clearSearchButton.setVisibility(8);
            this.activity.cancelButton.setVisibility(0);
            this.activity.searchButton.setVisibility(8);
            return;
        }
        this.activity.clearSearchButton.setVisibility(0);
        this.activity.cancelButton.setVisibility(8);
        this.activity.searchButton.setVisibility(0);
    }
}
