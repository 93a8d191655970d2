/*
 * Feeds a grid of discovery menu entries, each showing an IndexClass name and an icon loaded by
 * Universal Image Loader. A tap on a cell's inner layout opens that entry's list through
 * FindItemClickListener. That listener reads the adapter's context field, so context is
 * package-private.
 */
package com.quaterix.mylife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.quaterix.mylife.R;
import com.quaterix.mylife.bean.IndexClass;

import java.util.List;

/**
 * 发现页面gridview适配器
 * 
 */
public final class FindGridAdapter extends BaseAdapter {
	Context context;
	private List<IndexClass> menuItems;

	public FindGridAdapter(Context context, List<IndexClass> menuItems) {
		this.context = context;
		this.menuItems = menuItems;
	}

	@Override
	public final int getCount() {
		return menuItems.size();
	}

	@Override
	public final Object getItem(int position) {
		// Unlike getItemId, returns the IndexClass itself, so callers can read the entry directly.
		return menuItems.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		FindViewHolder findViewHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.adapter_find_gridview_item, parent, false);
			findViewHolder = new FindViewHolder();
			findViewHolder.icon = (ImageView) convertView
					.findViewById(R.id.iv_menu_find_icon);
			findViewHolder.name = (TextView) convertView
					.findViewById(R.id.tv_menu_find_name);
			findViewHolder.item = (LinearLayout) convertView
					.findViewById(R.id.ll_gridview_item);
			convertView.setTag(findViewHolder);
		} else {
			findViewHolder = (FindViewHolder) convertView.getTag();
		}
		IndexClass indexClass = menuItems.get(position);
		findViewHolder.name.setText(indexClass.getLifename());

		String url = indexClass.getLifeicon();
		// The loader fetches the image off the UI thread and sets it on this ImageView when it is
		// ready.
		ImageLoader.getInstance().displayImage(url, findViewHolder.icon);
		// A new listener on each bind ties the click to this position's entry, not the entry a
		// recycled cell showed before.
		findViewHolder.item.setOnClickListener(new FindItemClickListener(this,
				indexClass));
		return convertView;
	}

	final class FindViewHolder {
		ImageView icon;
		TextView name;
		LinearLayout item;
	}
}
