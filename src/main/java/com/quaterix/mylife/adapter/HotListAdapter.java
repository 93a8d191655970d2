/*
 * List adapter that binds each map in items to a row built from index_hotlist_item, showing
 * "zt_name" and "zt_info" as text and passing the "zt_m_img" value to MyApplication's displayImage
 * for the thumbnail. Row views are recycled through a view holder stored in each view's tag, so
 * the child views are looked up only when a row view is first inflated.
 */
package com.quaterix.mylife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaterix.mylife.R;
import com.quaterix.mylife.base.MyApplication;

import java.util.List;
import java.util.Map;

public final class HotListAdapter extends BaseAdapter {
	
	/** 上下文 */
	private Context context;
	/** 数据 */
	private List<Map<String, String>> items;
	
	public HotListAdapter(Context context, List<Map<String, String>> items) {
		this.context = context;
		// The list is kept by reference and must not be null, since getCount calls size on it.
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
    public final View getView(int position, View view, ViewGroup parent) {
		HotListViewHolder holder = null;
		if (view == null) {  // 判断缓存是否存在
			// Passing parent with false applies the parent's layout parameters without attaching
			// the row; the list view attaches it itself.
			view = LayoutInflater.from(context).inflate(R.layout.index_hotlist_item, parent, false);
			holder = new HotListViewHolder();
			// 获取控件
			holder.thumbnail = (ImageView) view.findViewById(R.id.iv_index_love);
			holder.nameView = (TextView) view.findViewById(R.id.index_love_username);
			holder.infoView = (TextView) view.findViewById(R.id.index_love_info);
			// view添加holder标记
			view.setTag(holder);
		} else {
			// 获取view的标记
			holder = (HotListViewHolder) view.getTag();
		}

		
		// 设置数据
		holder.nameView.setText(items.get(position).get("zt_name"));
		holder.infoView.setText(items.get(position).get("zt_info"));
		// The image is loaded through the application singleton, so the row depends on
		// MyApplication having been created.
		MyApplication.getInstance().displayImage(items.get(position).get("zt_m_img"), holder.thumbnail);
		
		return view;
	}
	
	final class HotListViewHolder {
		ImageView thumbnail;  // 图片
		TextView  nameView;   // 名字
		TextView  infoView;   // 简介
	}

}
