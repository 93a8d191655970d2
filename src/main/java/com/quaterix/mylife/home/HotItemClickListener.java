/*
 * Opens the shop detail activity for a tapped hot-list row. It passes that row's shopid and imgurl
 * from the fragment's shopList as the string extras shopid and minimgurl.
 */
package com.quaterix.mylife.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.quaterix.mylife.activity.index.BusinessDetailedActivity;

/***
 * 首页热门推荐item点击事件
 * 
 *
 */
final class HotItemClickListener implements AdapterView.OnItemClickListener {
	final HotListFragment fragment;

	HotItemClickListener(HotListFragment hotListFragment) {
		this.fragment=hotListFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 列表带有头部视图，位置减一
		position = position-1 ;
		// E.g. the first row under the header arrives as position 1 and reads shopList index 0.
		Intent intent = new Intent(fragment.getActivity(),
				BusinessDetailedActivity.class);

		// Appending "" turns whatever object the map holds into its string form.
		intent.putExtra("shopid", fragment.shopList.get(position).get("shopid")
				+ "");
		intent.putExtra("minimgurl", fragment.shopList.get(position).get("imgurl")
				+ "");
		
		fragment.startActivity(intent);

	}
}
