package com.quaterix.mylife.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.quaterix.mylife.activity.index.ActivityDetiledActivity;

/**
 * 活动列表点击：打开活动详情，extra "id" 为活动id
 */
final class ActivityItemClickListener implements AdapterView.OnItemClickListener {
	final ThemeListFragment fragment;

	ActivityItemClickListener(ThemeListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(fragment.getActivity(), ActivityDetiledActivity.class);
		// position indexes the static themes list, the same list ActivityListHandler built the
		// adapter from.
		intent.putExtra("id", ThemeListFragment.themes.get(position).get("id"));
		fragment.startActivity(intent);
	}
}
