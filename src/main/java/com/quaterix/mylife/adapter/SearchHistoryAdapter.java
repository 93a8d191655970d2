/*
 * Shows past search terms as list rows, one per SearchHistoryInfo. getView reuses the holder
 * stored on a recycled row, or inflates search_history_item and caches its name text and arrow
 * image. It then sets only the name, from the entry at that position.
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
import com.quaterix.mylife.bean.SearchHistoryInfo;

import java.util.List;

public class SearchHistoryAdapter extends BaseAdapter {

	private List<SearchHistoryInfo> histories;
	private Context context;

	private final class SearchHistoryViewHolder {
		TextView name;
		ImageView arrow;
	}

	public SearchHistoryAdapter(Context context,List<SearchHistoryInfo> histories) {
		this.context = context;
		this.histories = histories;
	}

	@Override
	public int getCount() {
		return histories.size();
	}

	@Override
	public Object getItem(int position) {
		return histories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		SearchHistoryInfo info = histories.get(position);
		SearchHistoryViewHolder holder = null;

		if (convertView != null) {
			// A recycled row is expected to carry the SearchHistoryViewHolder tag set below; any
			// other tag makes the cast throw.
			holder = (SearchHistoryViewHolder) convertView.getTag();
		} else {
			holder = new SearchHistoryViewHolder();

			// With no parent passed, the root layout parameters of the row layout are not applied.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.search_history_item, null);

			holder.name = (TextView) convertView.findViewById(R.id.history_search_name);
			holder.arrow = (ImageView) convertView.findViewById(R.id.list_tonext);
			
			convertView.setTag(holder);
		}
		
		holder.name.setText(info.getHistory_name());
		return convertView;
	}

}
