/*
 * Opens the search screen on click only when a network connection is reported. Otherwise it shows
 * a toast asking the user to check the network and stays on the home screen.
 */
package com.quaterix.mylife.home;

import android.content.Intent;
import android.view.View;

import com.quaterix.mylife.activity.index.MainSearchActivity;
import com.quaterix.mylife.util.NetworkUtil;

//搜索点击监听
final class SearchClickListener implements View.OnClickListener{
	final HomeFragment fragment;

	SearchClickListener(HomeFragment homeFragment){
		this.fragment = homeFragment;
	}

	@Override
	public final void onClick(View v) {
		if (NetworkUtil.isNetworkConnected(fragment.getActivity())) {
			Intent intent= new Intent(fragment.getActivity(), MainSearchActivity.class);
			fragment.startActivity(intent);
		} else {
			HomeFragment.showToast(fragment.getActivity(), "网络不通畅，请检查网络！");
		}

	}
}
