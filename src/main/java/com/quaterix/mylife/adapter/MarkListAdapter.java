/*
 * Lists saved shops, with an optional check box on each row for picking several at once. Selection
 * is held in two places that MarkCheckedChangeListener keeps together: an "isChecked" flag in each
 * row's map and the selectedIds map of shop ids. setEditMode shows or hides the boxes and redraws.
 * MarkRowClickListener either opens the shop or toggles the box, depending on that mode.
 */
package com.quaterix.mylife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaterix.mylife.R;
import com.quaterix.mylife.base.MyApplication;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MarkListAdapter extends BaseAdapter {

	Context context;
	List<Map<String, Object>> shops;
	boolean editMode = false;
	/**
	 * Uses each shop id as both key and value, so selecting the same id twice leaves one entry;
	 * getSelectedIds returns this same map object.
	 */
	HashMap<String, String> selectedIds = new HashMap<String, String>();
	public HashMap<String, String> getSelectedIds() {
		return selectedIds;
	}
	public void setEditMode(boolean editMode) {
		this.editMode = editMode;
		// Redraws the visible rows so getView applies the new check box visibility.
		notifyDataSetChanged();
	}

	public MarkListAdapter(Context context, List<Map<String, Object>> shops) {
		this.context = context;
		this.shops = shops;
	}

	@Override
	public int getCount() {
		return shops.size();
	}

	@Override
	public Object getItem(int position) {
		return shops.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MarkViewHolder holder = null;

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.my_mark_list_item, parent, false);
			holder = new MarkViewHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.title = (TextView) convertView.findViewById(R.id.tittle);
			holder.date = (TextView) convertView.findViewById(R.id.product_list_date);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.my_collect_checkbox);

			convertView.setTag(holder);
		} else {
			holder = (MarkViewHolder) convertView.getTag();
		}

		holder.title.setText("" + shops.get(position).get("shopname"));
		holder.date.setText("" + shops.get(position).get("createDate"));
		String shopUrl = "" + shops.get(position).get("shopurl");
		MyApplication.getInstance().displayImage(shopUrl, holder.icon);
		// The new listener must be attached before setChecked below. On a recycled row the old
		// listener still points at its former position, so a state change would be written into
		// that row's data instead.
		holder.checkBox.setOnCheckedChangeListener(new MarkCheckedChangeListener(this, position));
		convertView.setOnClickListener(new MarkRowClickListener(this,holder.checkBox,position));
		//设置默认状态
		if(shops.get(position).get("isChecked") != null && (Boolean)shops.get(position).get("isChecked")){
			holder.checkBox.setChecked(true);
		}else{
			holder.checkBox.setChecked(false);
		}
		//设置checkbox是否显示
		if(editMode){
			holder.checkBox.setVisibility(View.VISIBLE);
		}else{
			holder.checkBox.setVisibility(View.GONE);
		}
		return convertView;
	}

	final class MarkViewHolder {
		ImageView icon;
		TextView title;
		TextView date;
		CheckBox checkBox;
	}

}
