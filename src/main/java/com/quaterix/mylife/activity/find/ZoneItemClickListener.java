/*
 * Area menu handler for FindListActivity. The tapped row from subAreaList is highlighted, its zone
 * name labels nearButton and its zoneid becomes areaId. The list then reloads from page 1 with
 * mode 0.
 */
package com.quaterix.mylife.activity.find;

import android.view.View;
import android.widget.AdapterView;

import com.quaterix.mylife.adapter.SortMenuAdapter;

import java.util.Map;

final class ZoneItemClickListener implements AdapterView.OnItemClickListener {
    private final SortMenuAdapter adapter;
    final FindListActivity activity;

    ZoneItemClickListener(final FindListActivity act, SortMenuAdapter adapter) {
        this.activity = act;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.adapter.setSelectedPosition(position);
        this.adapter.notifyDataSetChanged();
        this.activity.nearButton.setText((String) ((Map) this.activity.subAreaList.get(position)).get("zone"));
        this.activity.nearButton.closeMenu();
        // Only the exact text "0.0" is rewritten; any other id keeps the form String.valueOf gives
        // it, so a Double 12.0 stays "12.0".
        String tempareaid = String.valueOf(((Map) this.activity.subAreaList.get(position)).get("zoneid"));
        // the server sends the "all areas" id as a double
        if (tempareaid.equals("0.0")) {
            tempareaid = "0";
        }
        this.activity.areaId = tempareaid;
        new StringBuilder(FindListActivity.TAG).append("------area:").append(this.activity.areaId);
        this.activity.pageNumber = 1;
        this.activity.requestPage(this.activity.pageNumber, 0);
    }
}
