/*
 * Renders review rows from maps holding username, time, comment, star and Praise. The star text
 * becomes the RatingBar value. The Praise value is turned into JSON with JsonUtil and parsed back
 * as a list of string maps, whose first three entries fill three name and rating pairs. A holder
 * cached in each row's tag avoids repeated view lookups on recycled rows.
 */
package com.quaterix.mylife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.quaterix.mylife.R;
import com.quaterix.mylife.util.JsonUtil;

import java.util.List;
import java.util.Map;

/**
 * 评价页面列表适配器
 * 
 */
public final class CommentAdapter extends BaseAdapter {
	private Context context;
	private List<Map<String, Object>> items;

	public CommentAdapter(Context context, List<Map<String, Object>> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int arg0) {
		return arg0;
	}

	@Override
	public final long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		CommentViewHolder commentViewHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.all_comment_item, parent, false);
			commentViewHolder = new CommentViewHolder();
			commentViewHolder.username = (TextView) convertView
					.findViewById(R.id.test_username);
			commentViewHolder.date = (TextView) convertView
					.findViewById(R.id.evaluate_date);
			commentViewHolder.content = (TextView) convertView
					.findViewById(R.id.tv_context);
			commentViewHolder.ratingBar = (RatingBar) convertView
					.findViewById(R.id.ratingBar1);
			commentViewHolder.praiseName1 = (TextView) convertView
					.findViewById(R.id.textview1);
			commentViewHolder.praiseName2 = (TextView) convertView
					.findViewById(R.id.textview2);
			commentViewHolder.praiseName3 = (TextView) convertView
					.findViewById(R.id.textview3);
			commentViewHolder.praiseRating1 = (TextView) convertView
					.findViewById(R.id.textview11);
			commentViewHolder.praiseRating2 = (TextView) convertView
					.findViewById(R.id.textview22);
			commentViewHolder.praiseRating3 = (TextView) convertView
					.findViewById(R.id.textview33);

			convertView.setTag(commentViewHolder);
		} else {
			commentViewHolder = (CommentViewHolder) convertView.getTag();
		}

		commentViewHolder.username.setText("" + items.get(position).get(
				"username"));
		commentViewHolder.date.setText("" + items.get(position).get("time"));
		commentViewHolder.content
				.setText("" + items.get(position).get("comment"));

		// star must be a String holding a number, such as "4.5"; any other type fails the cast,
		// and non-numeric text makes Float.valueOf throw NumberFormatException.
		float starNo = Float.valueOf((String) items.get(position).get("star"));
		commentViewHolder.ratingBar.setRating(starNo);

		// 解析 Praise 字段的 Json
		String s = JsonUtil.toJson(items.get(position).get("Praise"));

		// The JSON round trip turns whatever object Praise holds into plain string maps that can
		// be read by key below.
		List<Map<String, String>> list = JsonUtil.parseStringMapList(s);

		// The list needs at least three entries, or List.get throws IndexOutOfBoundsException; a
		// missing name key shows as "null：", with the full-width colon.
		commentViewHolder.praiseName1.setText(list.get(0).get("name") + "：");
		commentViewHolder.praiseName2.setText(list.get(1).get("name") + "：");
		commentViewHolder.praiseName3.setText(list.get(2).get("name") + "：");

		// A missing rating key gives null, which setText shows as empty text.
		String textview11 = list.get(0).get("rating");
		String textview22 = list.get(1).get("rating");
		String textview33 = list.get(2).get("rating");

		commentViewHolder.praiseRating1.setText(textview11);
		commentViewHolder.praiseRating2.setText(textview22);
		commentViewHolder.praiseRating3.setText(textview33);
		return convertView;
	}

	final class CommentViewHolder {
		TextView username;
		TextView date;
		TextView content;
		RatingBar ratingBar;
		TextView praiseName1;
		TextView praiseName2;
		TextView praiseName3;
		TextView praiseRating1;
		TextView praiseRating2;
		TextView praiseRating3;
	}
}
