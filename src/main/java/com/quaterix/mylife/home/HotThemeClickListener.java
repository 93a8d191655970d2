/*
 * When a theme item is tapped, opens IndexHotListActivity with that item's zt_m_img and zt_id,
 * taken from HomeFragment's static themeItems, as the extras themeMimg and ztid. Without a network
 * connection it only shows a toast.
 */
package com.quaterix.mylife.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.quaterix.mylife.activity.index.IndexHotListActivity;
import com.quaterix.mylife.util.NetworkUtil;

import java.util.Map;

/***
 * 首页商家专题点击事件
 * 
 *
 */
final class HotThemeClickListener implements AdapterView.OnItemClickListener {
	final HomeFragment fragment;

	HotThemeClickListener(HomeFragment homeFragment) {
		this.fragment = homeFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The network check runs before any item lookup, so a tap while offline never reads
		// themeItems.
		if (NetworkUtil.isNetworkConnected(fragment.getActivity())) {
			Intent intent = new Intent(fragment.getActivity(),
					IndexHotListActivity.class);
			// Values are cast to String, so each map must hold strings under these keys.
			intent.putExtra("themeMimg",
					(String) ((Map) HomeFragment.themeItems.get(position)).get("zt_m_img"));
			intent.putExtra("ztid", (String) ((Map) HomeFragment.themeItems.get(position)).get("zt_id"));

			new StringBuilder("--------------传过去的专题ID：")
					.append((String) ((Map) HomeFragment.themeItems
							.get(position)).get("zt_id"));

			fragment.startActivity(intent);
		} else {
			HomeFragment.showToast(fragment.getActivity(), "网络不通畅，请检查网络！");
		}

	}
}
