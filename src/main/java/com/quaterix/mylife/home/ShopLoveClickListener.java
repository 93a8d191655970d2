package com.quaterix.mylife.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.quaterix.mylife.activity.index.BusinessDetailedActivity;
import com.quaterix.mylife.bean.ShopLove;

/***
 * 首页商家点击事件
 * 
 *
 */
final class ShopLoveClickListener implements AdapterView.OnItemClickListener {
	final HomeFragment fragment;

	ShopLoveClickListener(HomeFragment homeFragment) {
		this.fragment = homeFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The shop id is also stored on the fragment as shopId, and that field is then sent
		// as the extra.
		fragment.shopId = ((ShopLove) HomeFragment.loveList.get(position)).shopid;
		// The position is used directly, which assumes the list has no header view.
		String  imgUrl = ((ShopLove) HomeFragment.loveList.get(position)).imgurl;
		Intent intent = new Intent(fragment.getActivity(),
				BusinessDetailedActivity.class);

		intent.putExtra("shopid", fragment.shopId);
		intent.putExtra("minimgurl", imgUrl);
		fragment.startActivity(intent);
	}
}
