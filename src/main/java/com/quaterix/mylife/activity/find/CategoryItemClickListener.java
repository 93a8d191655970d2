/*
 * First level of a two-level category menu in FindListActivity. A click swaps the shared
 * subTypeList for the chosen category's subcategories and records the category id. It starts no
 * request; the list reloads only when SubCategoryItemClickListener handles the second-level click.
 */
package com.quaterix.mylife.activity.find;

import android.view.View;
import android.widget.AdapterView;

import com.quaterix.mylife.adapter.SortMenuAdapter;

import java.util.Collection;
import java.util.List;
import java.util.Map;

final class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    private final SortMenuAdapter adapter;
    final FindListActivity activity;
    private final SortMenuAdapter categoryAdapter;
    private final List categoryList;
    /**
     * categoryList and subLists line up with the menu rows, so row n's id comes from categoryList
     * entry n and its subcategories from subLists entry n.
     */
    private final List subLists;

    CategoryItemClickListener(final FindListActivity act, SortMenuAdapter adapter, List subLists, SortMenuAdapter categoryAdapter, List categoryList) {
        this.activity = act;
        this.adapter = adapter;
        this.subLists = subLists;
        this.categoryAdapter = categoryAdapter;
        this.categoryList = categoryList;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.adapter.setSelectedPosition(position);
        this.adapter.notifyDataSetChanged();
        this.activity.subTypeList.clear();
        this.activity.subTypeList.addAll((Collection) this.subLists.get(position));
        // Clearing the second-level selection and scrolling typeChildList to the top means no row
        // left over from the previous category stays highlighted or scrolled away.
        this.categoryAdapter.notifyDataSetChanged();
        this.categoryAdapter.setSelectedPosition(-1);
        this.activity.typeChildList.setSelection(0);
        // The chosen category id is held in chosenCategoryId until SubCategoryItemClickListener
        // copies it into categoryId.
        this.activity.chosenCategoryId = String.valueOf(((Map) this.categoryList.get(position)).get("categoryid"));
        new StringBuilder(FindListActivity.TAG).append("------tempcid:").append(this.activity.chosenCategoryId);
    }
}
