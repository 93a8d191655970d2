/*
 * Opens the city switch screen on click, passing the currently shown city name under "city" with
 * request code 100, so the result comes back to the fragment's onActivityResult.
 */
package com.quaterix.mylife.home;

import android.content.Intent;
import android.view.View;

import com.quaterix.mylife.activity.index.CitySwitchActivity;

//城市切换
final class CityClickListener implements View.OnClickListener{
	final HomeFragment fragment;

	CityClickListener(HomeFragment homeFragment){
		this.fragment = homeFragment;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), CitySwitchActivity.class);
		intent.putExtra("city", fragment.cityTextView.getText().toString());
		fragment.startActivityForResult(intent, 100);
	}
}
