/*
 * Second level of FindListActivity's category menu. It reads the row from subTypeList, which
 * CategoryItemClickListener refilled for the chosen category. It shows the subcategory name, sets
 * categoryId and cateId, and reloads from page one.
 */
package com.quaterix.mylife.activity.find;

import android.view.View;
import android.widget.AdapterView;

import com.quaterix.mylife.adapter.SortMenuAdapter;

import java.util.Map;

final class SubCategoryItemClickListener implements AdapterView.OnItemClickListener {
    private final SortMenuAdapter adapter;
    final FindListActivity activity;

    SubCategoryItemClickListener(final FindListActivity act, SortMenuAdapter adapter) {
        this.activity = act;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.adapter.setSelectedPosition(position);
        this.adapter.notifyDataSetChanged();
        // typeButton and titleText get the same subname, which keeps the menu label and the screen
        // title in agreement.
        this.activity.typeButton.setText((String) ((Map) this.activity.subTypeList.get(position)).get("subname"));
        this.activity.titleText.setText((String) ((Map) this.activity.subTypeList.get(position)).get("subname"));
        this.activity.typeButton.closeMenu();
        // categoryId takes the category chosen earlier in CategoryItemClickListener, so a category
        // must be picked first.
        this.activity.categoryId = this.activity.chosenCategoryId;
        this.activity.cateId = String.valueOf(((Map) this.activity.subTypeList.get(position)).get("subcategoryid"));
        // Resetting to page 1 with mode 0 drops pages loaded under the previous filter.
        this.activity.pageNumber = 1;
        this.activity.requestPage(this.activity.pageNumber, 0);
    }
}
