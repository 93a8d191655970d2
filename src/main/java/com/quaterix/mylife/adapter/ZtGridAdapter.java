/*
 * Grid adapter that binds each map in items to a cell built from index_zt_gridview_item, showing
 * "zt_name" and "zt_info" and loading "zt_s_img" through the ImageLoader singleton. Cells are
 * recycled through a view holder kept in the view tag, and only the first four positions get their
 * own text colours.
 */
package com.quaterix.mylife.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.quaterix.mylife.R;

import java.util.List;
import java.util.Map;

@SuppressLint("ResourceAsColor")
public final class ZtGridAdapter extends BaseAdapter {
	
	/** 上下文 */
	private Context context;
	/** 数据 */
	private List<Map<String, String>> items;
	
	public ZtGridAdapter(Context context, List<Map<String, String>> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}
	
	/**
	 * 重载getView方法
	 */
	@Override
	@SuppressLint("ResourceAsColor")
    public final View getView(int position, View view, ViewGroup parent) {
		ZtGridViewHolder holder = null;
		if (view == null) {  // 判断缓存是否存在
			view = LayoutInflater.from(context).inflate(R.layout.index_zt_gridview_item, parent, false);
			holder = new ZtGridViewHolder();
			// 获取控件
			holder.thumbnail = (ImageView) view.findViewById(R.id.iv_index_zt);
			holder.nameView = (TextView) view.findViewById(R.id.index_zt_username);
			holder.infoView = (TextView) view.findViewById(R.id.index_zt_info);
			// view添加holder标记
			view.setTag(holder);
		} else {
			// 获取view的标记
			holder = (ZtGridViewHolder) view.getTag();
		}
		
		// Only positions 0 to 3 set colours: names use zt_name1 to zt_name4 and info always uses
		// zt_info. A cell at position 4 or later sets no colour, so if it reuses the view last
		// shown at position 1, its name keeps zt_name2.
		if (position == 0) {
			holder.nameView.setTextColor(context.getResources().getColor(R.color.zt_name1));
			holder.infoView.setTextColor(context.getResources().getColor(R.color.zt_info));
		} else if (position == 1) {
			holder.nameView.setTextColor(context.getResources().getColor(R.color.zt_name2));
			holder.infoView.setTextColor(context.getResources().getColor(R.color.zt_info));
		} else if (position == 2) {
			holder.nameView.setTextColor(context.getResources().getColor(R.color.zt_name3));
			holder.infoView.setTextColor(context.getResources().getColor(R.color.zt_info));
		} else if (position == 3) {
			holder.nameView.setTextColor(context.getResources().getColor(R.color.zt_name4));
			holder.infoView.setTextColor(context.getResources().getColor(R.color.zt_info));
		}
		
		// 设置数据
		holder.nameView.setText(items.get(position).get("zt_name"));
		holder.infoView.setText(items.get(position).get("zt_info"));
		// The image is loaded through the shared ImageLoader instance, which therefore has to be
		// set up before the grid is shown.
		ImageLoader.getInstance().displayImage(items.get(position).get("zt_s_img"), holder.thumbnail);
		
		return view;
	}
	
	final class ZtGridViewHolder {
		ImageView thumbnail;  // 图片
		TextView  nameView;   // 名字
		TextView  infoView;   // 简介
	}

}
