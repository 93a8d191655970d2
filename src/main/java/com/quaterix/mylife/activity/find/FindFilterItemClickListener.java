/*
 * Links the two columns of a filter popup. Tapping a row in the first column marks it in
 * typeAdapter and replaces subAreaList with the matching sub-list from items. The second column,
 * fed by areaAdapter, then shows that row's children with no child selected and is scrolled to the
 * top.
 */
package com.quaterix.mylife.activity.find;

import android.view.View;
import android.widget.AdapterView;

import com.quaterix.mylife.adapter.SortMenuAdapter;

import java.util.Collection;
import java.util.List;

/**
 * 筛选类型列表的每一项点击监听
 *
 */
final class FindFilterItemClickListener implements AdapterView.OnItemClickListener {

	final FindListActivity activity;
	private final SortMenuAdapter typeAdapter;
	private final List items;
	private final SortMenuAdapter areaAdapter;

	FindFilterItemClickListener(FindListActivity activity,
			SortMenuAdapter typeAdapter, List items, SortMenuAdapter areaAdapter) {
		this.activity = activity;
		this.typeAdapter = typeAdapter;
		this.items = items;
		this.areaAdapter = areaAdapter;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1,
			int arg2, long arg3) {
		typeAdapter.setSelectedPosition(arg2);
		typeAdapter.notifyDataSetChanged();
		activity.subAreaList.clear();
		// items must hold one collection per first-column row at the same index; subAreaList is
		// refilled in place so areaAdapter keeps working on the same list.
		activity.subAreaList.addAll((Collection) items.get(arg2));
		areaAdapter.notifyDataSetChanged();
		// Position -1 matches no row, so no child stays highlighted from the previously chosen
		// row.
		areaAdapter.setSelectedPosition(-1);
		activity.areaChildList.setSelection(0);
	}
}
