/*
 * Lists cities as centred text rows 40 dp high, building a fresh TextView on each call instead of
 * reusing convertView. Each row stores its AllCity object as the view's tag, so a click handler
 * can read back the chosen city.
 */
package com.quaterix.mylife.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quaterix.mylife.R;
import com.quaterix.mylife.bean.AllCity;
import com.quaterix.mylife.util.DensityUtil;

import java.util.ArrayList;

/**
 * 城市列表的时候所用
 * 
 */
public final class CityAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<AllCity> cities;
	/**
	 * Size passed to setTextSize; holds 0 until setLargeText sets it to 16.
	 */
	private int textSize;

	public CityAdapter(Context context, ArrayList<AllCity> cities) {
		this.context = context;
		this.cities = cities;
	}

	@Override
	public final int getCount() {
		return cities.size();
	}

	@Override
	public final Object getItem(int position) {
		return cities.size();
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public final View getView(final int position, View convertView,
			ViewGroup parent) {
		TextView textview = new TextView(context);
		// The bounds check leaves the row text empty for any position past the end of the list.
		if (position < cities.size()) {
			textview.setText(cities.get(position).getCityname());
			textview.setTag(cities.get(position));
		}

		textview.setTextColor(context.getResources().getColor(
				R.color.home_city_item_text_color));
		textview.setTextSize(textSize);

		// DensityUtil turns 40 dp into pixels for this device, so the row keeps the same physical
		// height on screens of different densities.
		AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
				new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT,
						DensityUtil.dipToPx(context, 40.0F)));
		textview.setLayoutParams(lp);
		textview.setGravity(Gravity.CENTER);
		textview.setBackgroundResource(R.drawable.selector_city_choice);
		return textview;
	}

	public final void setLargeText() {
		this.textSize = 16;
	}

}
