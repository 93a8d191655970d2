/*
 * Links a sort menu of FindListActivity to its orderButton. The tapped row is highlighted, its
 * sortsName becomes the button label, and the menu closes before the new sort applies.
 */
package com.quaterix.mylife.activity.find;

import android.view.View;
import android.widget.AdapterView;

import com.quaterix.mylife.adapter.SortMenuAdapter;

import java.util.List;
import java.util.Map;

/**
 * Sort menu click: it stores the chosen sort id in sortId and reloads from page one.
 */
final class SortItemClickListener implements AdapterView.OnItemClickListener {
    private final SortMenuAdapter adapter;
    final FindListActivity activity;
    /**
     * Sort menu rows line up with sortList entries, and each map holds the sortsName label and the
     * sortsId value.
     */
    private final List sortList;

    SortItemClickListener(final FindListActivity act, SortMenuAdapter adapter, List sortList) {
        this.activity = act;
        this.adapter = adapter;
        this.sortList = sortList;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.adapter.setSelectedPosition(position);
        this.adapter.notifyDataSetChanged();
        this.activity.orderButton.setText((String) ((Map) this.sortList.get(position)).get("sortsName"));
        this.activity.orderButton.closeMenu();
        this.activity.sortId = (String) ((Map) this.sortList.get(position)).get("sortsId");
        // Page 1 with mode 0 restarts the list, because a new sort order makes the pages already
        // loaded out of date.
        this.activity.pageNumber = 1;
        this.activity.requestPage(this.activity.pageNumber, 0);
    }
}
