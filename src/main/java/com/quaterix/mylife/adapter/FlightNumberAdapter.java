/*
 * Shows one flight's details as a one-row list, filled from a single map keyed from, to,
 * from_simple, to_simple, fno, company and zql. getCount is fixed at 1, so getView is only asked
 * for position 0, and it reads the map without using the position.
 */
package com.quaterix.mylife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quaterix.mylife.R;

import java.util.Map;

/**
 * 航班适配器
 * 
 */
public final class FlightNumberAdapter extends BaseAdapter {
	private Context context;
	private Map<String, Object> flightInfo;

	public FlightNumberAdapter(Context context, Map<String, Object> flightInfo) {
		this.context = context;
		this.flightInfo = flightInfo;
	}

	@Override
	public final int getCount() {
		// Always one row, even if the map is empty; missing keys then show as "null".
		return 1;
	}

	@Override
	public final Object getItem(int position) {
		// Returns the same map for any position.
		return flightInfo;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		FlightNumberViewHolder flightNumberViewHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.flight_nulber, parent, false);
			flightNumberViewHolder = new FlightNumberViewHolder();
			flightNumberViewHolder.trainStart = (TextView) convertView
					.findViewById(R.id.tv_train_start);

			flightNumberViewHolder.trainEnd = (TextView) convertView
					.findViewById(R.id.tv_train_end);

			flightNumberViewHolder.airdromeStart = (TextView) convertView
					.findViewById(R.id.tv_airdrome_start);

			flightNumberViewHolder.airdromeEnd = (TextView) convertView
					.findViewById(R.id.tv_airdrome_end);

			flightNumberViewHolder.number = (TextView) convertView
					.findViewById(R.id.tv_number);

			flightNumberViewHolder.onTimeRate = (TextView) convertView
					.findViewById(R.id.tv_OnTimeRate);

			flightNumberViewHolder.name = (TextView) convertView
					.findViewById(R.id.tv_name);

			convertView.setTag(flightNumberViewHolder);
		} else {
			flightNumberViewHolder = (FlightNumberViewHolder) convertView
					.getTag();
		}

		// from and to fill the city views, and from_simple and to_simple fill the airport views;
		// the tv_train_* ids serve as the flight endpoints.
		flightNumberViewHolder.trainStart.setText("" + flightInfo.get("from"));
		flightNumberViewHolder.trainEnd.setText("" + flightInfo.get("to"));
		flightNumberViewHolder.airdromeStart.setText(""
				+ flightInfo.get("from_simple"));
		flightNumberViewHolder.airdromeEnd.setText(""
				+ flightInfo.get("to_simple"));
		flightNumberViewHolder.number.setText("" + flightInfo.get("fno"));
		flightNumberViewHolder.name.setText("" + flightInfo.get("company"));
		// The zql value is shown after the on-time rate label.
		flightNumberViewHolder.onTimeRate.setText("准点率:"
				+ flightInfo.get("zql"));

		return convertView;
	}

	/**
	 * Caches the seven views of the single row in its tag.
	 */
	final class FlightNumberViewHolder {
		TextView trainStart;
		TextView trainEnd;
		TextView airdromeStart;
		TextView airdromeEnd;
		TextView number;
		TextView name;
		TextView onTimeRate;
	}
}
