/*
 * Opens the violation detail screen for a tapped row of the query results. Each row is a map in
 * activity.results, and its fields are copied as strings into the launching Intent along with the
 * queried plate number.
 */
package com.quaterix.mylife.activity.find;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

final class BreakRuleItemClickListener implements AdapterView.OnItemClickListener {
	final BreakRulesQueryActivity activity;

	BreakRuleItemClickListener(BreakRulesQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(activity, BreakRulesDetailActivity.class);
		// position indexes results directly, so the adapter must list results in the same order,
		// with no header rows.
		Map<String, Object> item = activity.results.get(position);
		intent.putExtra("hphm", activity.plateNumber);
		// String.valueOf turns an absent key into the text "null", so the detail screen always
		// receives a string extra.
		intent.putExtra("date", String.valueOf(item.get("date")));
		intent.putExtra("area", String.valueOf(item.get("area")));
		intent.putExtra("act", String.valueOf(item.get("act")));
		intent.putExtra("code", String.valueOf(item.get("code")));
		intent.putExtra("fen", String.valueOf(item.get("fen")));
		intent.putExtra("money", String.valueOf(item.get("money")));
		intent.putExtra("handled", String.valueOf(item.get("handled")));
		activity.startActivity(intent);
	}
}
