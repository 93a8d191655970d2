/*
 * Reacts to each edit of the search box by requesting suggestions for the new text. It then
 * switches the visibility of the suggestion list and the clear, cancel and search buttons.
 */
package com.quaterix.mylife.activity.index;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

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
        // A suggestion request goes out on every change, including when the box is cleared to
        // empty.
        MainSearchActivity.requestSuggestKeywords(this.activity, s.toString());
        if (s.toString().equals("")) {
            this.activity.suggestListView.setVisibility(View.GONE);
        } else {
            this.activity.suggestListView.setVisibility(View.VISIBLE);
        }
        // Empty text shows cancel and hides clear and search, while any text does the reverse, so
        // exactly one of cancel or search is visible.
        if (s.length() == 0) {
            this.activity.clearSearchButton.setVisibility(View.GONE);
            this.activity.cancelButton.setVisibility(View.VISIBLE);
            this.activity.searchButton.setVisibility(View.GONE);
            return;
        }
        this.activity.clearSearchButton.setVisibility(View.VISIBLE);
        this.activity.cancelButton.setVisibility(View.GONE);
        this.activity.searchButton.setVisibility(View.VISIBLE);
    }
}
