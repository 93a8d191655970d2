/*
 * Shows the user's favourite shops, each row read from a map with keys such as shopname, zone,
 * price, distance, subname, imgurl and shopid. In edit mode each row shows a checkbox.
 * CollectCheckListener writes the checked state back into the row map under isChecked and keeps
 * checkedShopIds in step, so the caller can read the chosen shop ids from getCheckedShopIds. The
 * fields are package-private so that listener can reach them.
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

/**
 * 用户个人中心收藏列表适配器
 */
public final class CollectAdapter extends BaseAdapter {
	Context context;
	List<Map<String, Object>> items;
	boolean editMode = false;
	/**
	 * Shop ids of checked rows, each stored as both key and value; filled and emptied by
	 * CollectCheckListener, and getCheckedShopIds hands out this same map rather than a copy.
	 */
	HashMap<String, String> checkedShopIds = new HashMap<String, String>();

	public CollectAdapter(Context context, List<Map<String, Object>> items) {
		this.context = context;
		this.items = items;
	}



	public final HashMap<String, String> getCheckedShopIds() {
		return checkedShopIds;
	}



	/**
	 * 对外方法：设置编辑模式I：false，II: true
	 * 
	 * @param isEditMode
	 *            是否编辑模式
	 */
	public final void setEditMode(boolean isEditMode) {
		// Only changes checkbox visibility on redraw; checked states and checkedShopIds stay as
		// they are.
		editMode = isEditMode;
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		CollectViewHolder collectViewHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.my_collect_list_item, parent, false);
			collectViewHolder = new CollectViewHolder();
			collectViewHolder.icon = (ImageView) convertView
					.findViewById(R.id.icon);
			collectViewHolder.title = (TextView) convertView
					.findViewById(R.id.tittle);
			collectViewHolder.address = (TextView) convertView
					.findViewById(R.id.product_list_address);
			collectViewHolder.price = (TextView) convertView
					.findViewById(R.id.product_list_price);
			collectViewHolder.distance = (TextView) convertView
					.findViewById(R.id.product_list_distance);

			collectViewHolder.subName = (TextView) convertView
					.findViewById(R.id.product_list_name);

			collectViewHolder.checkBox = (CheckBox) convertView
					.findViewById(R.id.my_collect_checkbox);

			convertView.setTag(collectViewHolder);
		} else {
			collectViewHolder = (CollectViewHolder) convertView.getTag();
		}
		// String concatenation turns a missing key into the text "null" instead of throwing.
		collectViewHolder.title.setText("" + items.get(position).get("shopname"));
		collectViewHolder.address.setText("" + items.get(position).get("zone"));

		collectViewHolder.price.setText("" + items.get(position).get("price"));
		collectViewHolder.distance.setText(""
				+ items.get(position).get("distance"));
		// Subname is hidden both when it is absent and when it holds the literal string "null".
		if (items.get(position).get("subname") == null
				|| items.get(position).get("subname").equals("null")) {
			collectViewHolder.subName.setVisibility(View.GONE);
		} else {
			collectViewHolder.subName
					.setText((String) items.get(position).get("subname"));
			collectViewHolder.subName.setVisibility(View.VISIBLE);
		}

		String url = "" + items.get(position).get("imgurl");

		MyApplication.getInstance().displayImage(url, collectViewHolder.icon);

		// The listener must be replaced before setChecked below, because setChecked fires the
		// current listener when the state changes. Otherwise a recycled checkbox would write this
		// row's state into the row it showed before. With the new listener, setChecked simply
		// rewrites the same isChecked value and syncs checkedShopIds.
		collectViewHolder.checkBox
				.setOnCheckedChangeListener(new CollectCheckListener(this,
						position));

		// A fresh row listener gets this row's checkbox and position on every bind.
		convertView.setOnClickListener(new BusinessRowClickListener(this, collectViewHolder.checkBox, position));

		// 未保存选中状态时默认不选中
		if (items.get(position).get("isChecked") != null
				&& (Boolean) items.get(position).get("isChecked")) {
			collectViewHolder.checkBox.setChecked(true);
		} else {
			collectViewHolder.checkBox.setChecked(false);
		}
		// 只有编辑模式下才显示checkbox
		if (editMode) {
			collectViewHolder.checkBox.setVisibility(View.VISIBLE);
		} else {
			collectViewHolder.checkBox.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * Caches the row's views in the row tag, so findViewById runs only on inflation.
	 */
	final class CollectViewHolder {
		ImageView icon;
		TextView title;
		TextView distance;
		TextView address;
		TextView price;
		TextView subName;
		CheckBox checkBox;
	}
}
