/*
 * Fills the rows of a drop-down sort menu from a list of maps, with one row highlighted. The
 * resource id passed to the constructor serves as the row layout. getView reads a different map
 * key for the label depending on menuType and shows an icon only for categories. The selected row
 * gets the background the caller supplied; the other rows get R.drawable.normal.
 */
package com.quaterix.mylife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.quaterix.mylife.R;

import java.util.List;
import java.util.Map;

public class SortMenuAdapter extends ArrayAdapter<Map<String, Object>> {

	private int layoutRes;
	private int normalBackground;
	private int selectedBackground;
	private int selectedPosition;
	private int menuType;

	public SortMenuAdapter(Context context, int textViewResourceId,
			List<Map<String, Object>> items, int selectedBackground,
			int menuType) {
		super(context, textViewResourceId, items);
		layoutRes = textViewResourceId;
		this.normalBackground = R.drawable.normal;
		this.selectedBackground = selectedBackground;
		// -1 matches no position, so no row is highlighted until setSelectedPosition is called.
		selectedPosition = -1;
		this.menuType = menuType;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		Map<String, Object> item = getItem(position);
		SortMenuViewHolder holder = null;

		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(layoutRes,
					null);
			holder = new SortMenuViewHolder();
			holder.text = (TextView) convertView.findViewById(R.id.tv);
			holder.icon = (ImageView) convertView.findViewById(R.id.iv);
			convertView.setTag(holder);
		} else {
			holder = (SortMenuViewHolder) convertView.getTag();
		}

		// 按菜单类型取不同的字段显示
		if (menuType == 1) {
			// Type 1 uses categoryname with the categoryimg icon, 2 uses subname, 3 zonename, 4
			// zone and 5 sortsName; only type 1 shows the icon. Any other type sets neither text
			// nor icon, so a recycled row keeps its old label.
			holder.text.setText((String) item.get("categoryname"));

			String icon = (String) item.get("categoryimg");
			ImageLoader.getInstance().displayImage(icon, holder.icon);
			holder.icon.setVisibility(View.VISIBLE);
		} else if (menuType == 2) {
			holder.text.setText((String) item.get("subname"));

			holder.icon.setVisibility(View.GONE);
		}
		else if (menuType == 5) {
			holder.text.setText((String) item.get("sortsName"));

			holder.icon.setVisibility(View.GONE);
		}
		else if (menuType == 3) {
			holder.text.setText((String) item.get("zonename"));

			holder.icon.setVisibility(View.GONE);
		}
		else if (menuType == 4) {
			holder.text.setText((String) item.get("zone"));

			holder.icon.setVisibility(View.GONE);
		}
		// Both branches set a background, so a recycled row loses any old highlight.
		if (position == selectedPosition) {
			holder.text.setBackgroundResource(this.selectedBackground);

		} else {
			holder.text.setBackgroundResource(this.normalBackground);
		}

		return convertView;
	}

	/**
	 * Only stores the index; the menu shows the change after the caller redraws it, for example
	 * with notifyDataSetChanged.
	 */
	public void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	final class SortMenuViewHolder {
		TextView text;
		ImageView icon;
	}
}
