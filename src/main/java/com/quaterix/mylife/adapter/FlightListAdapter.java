/*
 * Lists flights from maps keyed DepCity, ArrCity, DepTerminal, ArrTerminal, FlightNum, DepTime,
 * ArrTime, Airline and OnTimeRate. It fills a row layout whose view ids reuse train and airdrome
 * names. Each row's views are looked up once on inflation and kept in a holder in the view's tag.
 * The status and second flight-number views are hidden at that point and stay hidden on every
 * reuse, because getView never shows them again.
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
 * 航班列表适配器
 */
public final class FlightListAdapter extends BaseAdapter {
	private Context context;
	private List<Map<String, Object>> flights;

	public FlightListAdapter(Context context,
			List<Map<String, Object>> flightInfo) {
		this.context = context;
		this.flights = flightInfo;
	}

	@Override
	public final int getCount() {
		return flights.size();
	}

	@Override
	public final Object getItem(int position) {
		// Returns the flight map itself.
		return flights.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		FlightListViewHolder flightNumberViewHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.flight_nulber_item, parent, false);
			flightNumberViewHolder = new FlightListViewHolder();
			flightNumberViewHolder.depCity = (TextView) convertView
					.findViewById(R.id.tv_train_start);

			flightNumberViewHolder.arrCity = (TextView) convertView
					.findViewById(R.id.tv_train_end);

			flightNumberViewHolder.depTerminal = (TextView) convertView
					.findViewById(R.id.tv_airdrome_start);

			flightNumberViewHolder.arrTerminal = (TextView) convertView
					.findViewById(R.id.tv_airdrome_end);

			flightNumberViewHolder.flightNumber = (TextView) convertView
					.findViewById(R.id.tv_airdrome_number);

			flightNumberViewHolder.depTime = (TextView) convertView
					.findViewById(R.id.tv_airdrome_date);

			flightNumberViewHolder.arrTime = (TextView) convertView
					.findViewById(R.id.tv_airdrome_date_end);

			flightNumberViewHolder.company = (TextView) convertView
					.findViewById(R.id.tv_airdrome_company);

			flightNumberViewHolder.companyEnd = (TextView) convertView
					.findViewById(R.id.tv_airdrome_company_end);

			flightNumberViewHolder.statusEnd = (TextView) convertView
					.findViewById(R.id.tv_airdrome_status_end);

			flightNumberViewHolder.status = (TextView) convertView
					.findViewById(R.id.tv_airdrome_status);

			flightNumberViewHolder.flightNumberEnd = (TextView) convertView
					.findViewById(R.id.tv_airdrome_number_end);

			// Hidden once here; nothing in getView sets them visible, so recycled rows keep them
			// hidden.
			flightNumberViewHolder.status.setVisibility(View.GONE);
			flightNumberViewHolder.flightNumberEnd.setVisibility(View.GONE);
			convertView.setTag(flightNumberViewHolder);
		} else {
			flightNumberViewHolder = (FlightListViewHolder) convertView.getTag();
		}

		// Concatenation with "" turns absent keys into the text "null" rather than failing.
		flightNumberViewHolder.depCity.setText(""
				+ flights.get(position).get("DepCity"));
		flightNumberViewHolder.arrCity.setText(""
				+ flights.get(position).get("ArrCity"));
		// Terminal and time values get Chinese label prefixes for terminal, departure and arrival.
		flightNumberViewHolder.depTerminal.setText("航站楼:"
				+ flights.get(position).get("DepTerminal"));
		flightNumberViewHolder.arrTerminal.setText("航站楼:"
				+ flights.get(position).get("ArrTerminal"));

		String depTime = "" + flights.get(position).get("DepTime");
		String arrTime = "" + flights.get(position).get("ArrTime");

		flightNumberViewHolder.flightNumber.setText(""
				+ flights.get(position).get("FlightNum"));
		flightNumberViewHolder.depTime.setText("起飞:" + depTime);
		flightNumberViewHolder.arrTime.setText("到达:" + arrTime);

		// Airline is shown twice, in both the company and companyEnd views.
		flightNumberViewHolder.company.setText(""
				+ flights.get(position).get("Airline"));
		flightNumberViewHolder.companyEnd.setText(""
				+ flights.get(position).get("Airline"));
		// OnTimeRate is shown as given, after the on-time rate label.
		flightNumberViewHolder.statusEnd.setText("准点率:"
				+ flights.get(position).get("OnTimeRate"));
		

		return convertView;
	}

	/**
	 * Holds the twelve row views, so findViewById runs only when a row is first inflated.
	 */
	final class FlightListViewHolder {
		TextView depCity;
		TextView arrCity;
		TextView depTerminal;
		TextView arrTerminal;
		TextView flightNumber;
		TextView depTime;
		TextView arrTime;
		TextView company;
		TextView statusEnd;
		TextView status;
		TextView flightNumberEnd;
		TextView companyEnd;
	}
}
