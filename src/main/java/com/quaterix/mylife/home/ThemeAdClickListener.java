/*
 * When a theme ad is tapped, opens IndexThemeAdActivity with the item's zt_id, zt_m_img and
 * zt_name from HomeFragment's static themeEntries as the extras ztid, themeMimg and themeName.
 * Without a network connection it only shows a toast.
 */
package com.quaterix.mylife.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.quaterix.mylife.activity.index.IndexThemeAdActivity;
import com.quaterix.mylife.util.NetworkUtil;

import java.util.Map;

/***
 * 首页商家专题点击事件
 * 
 *
 */
final class ThemeAdClickListener implements AdapterView.OnItemClickListener {
	final HomeFragment fragment;

	ThemeAdClickListener(HomeFragment homeFragment) {
		this.fragment = homeFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (NetworkUtil.isNetworkConnected(fragment.getActivity())) {
			Intent intent = new Intent(fragment.getActivity(),
					IndexThemeAdActivity.class);
			// position indexes themeEntries directly, so that list must match the adapter's rows
			// in order, and each value must be a String.
			intent.putExtra("ztid", (String) ((Map) HomeFragment.themeEntries.get(position)).get("zt_id"));
			intent.putExtra("themeMimg", (String) ((Map) HomeFragment.themeEntries.get(position)).get("zt_m_img"));
			intent.putExtra("themeName", (String) ((Map) HomeFragment.themeEntries.get(position)).get("zt_name"));
			fragment.startActivity(intent);
		} else {
			HomeFragment.showToast(fragment.getActivity(), "网络不通畅，请检查网络！");
		}

	}
}
