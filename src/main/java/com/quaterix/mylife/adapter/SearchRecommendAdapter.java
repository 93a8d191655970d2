/*
 * Lists search suggestions, showing each map's name entry as one text row and reusing rows through
 * a holder kept in the view's tag.
 */
package com.quaterix.mylife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quaterix.mylife.R;

import java.util.List;
import java.util.Map;

/**
 * 搜索推荐列表适配器
 */
public final class SearchRecommendAdapter extends BaseAdapter {
	private Context context;
	private List<Map<String, Object>> suggestions;

	public SearchRecommendAdapter(Context context,
			List<Map<String, Object>> suggestions) {
		this.context = context;
		this.suggestions = suggestions;
	}

	@Override
	public final int getCount() {
		return suggestions.size();
	}

	@Override
	public final Object getItem(int position) {
		// Returns the suggestion map at this position.
		return suggestions.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		SearchViewHolder searchViewHolder;
		// A recycled view already carries its holder from inflation, so only new views need
		// findViewById.
		if (convertView != null) {
			searchViewHolder = (SearchViewHolder) convertView.getTag();
		} else {
			searchViewHolder = new SearchViewHolder();
			// Inflated without a parent; the list attaches the returned row itself.
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.search_recommend_item, null);
			searchViewHolder.name = (TextView) convertView
					.findViewById(R.id.search_recommend_name);

			convertView.setTag(searchViewHolder);
		}

		// A missing name key shows as the text "null".
		searchViewHolder.name.setText("" + suggestions.get(position).get("name"));

		return convertView;
	}

	final class SearchViewHolder {
		TextView name;
	}
}
