/*
 * Lists the saved countdown days and opens the add screen from the title bar. On every onResume
 * the list is reloaded by running ReciprocalDayLoadTask on the application's executor, so a day
 * added on the detail screen appears on return. The adapter shares the activity's items list. For
 * each row it compares the saved day with today's date and shows a "today" layout, a countdown
 * with the number of days left, or nothing.
 */
package com.quaterix.mylife.activity.find;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaterix.mylife.R;
import com.quaterix.mylife.base.BaseActivity;
import com.quaterix.mylife.base.MyApplication;
import com.quaterix.mylife.util.DateUtil;
import com.quaterix.mylife.util.db.ReciprocalDayDao;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class ReciprocalDayListActivity extends BaseActivity implements View.OnClickListener{
	
	private static final String TAG = ReciprocalDayListActivity.class.getSimpleName();
	
	private Button backButton;
	private TextView titleText;
	private TextView editButton;
	private ListView listView;
	
	ReciprocalDayDao dao;
	List<Map<String, String>> items;
	ReciprocalDayAdapter adapter;
	Handler handler = new ReciprocalDayListHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reciprocal_day_list_activity);
		
		backButton = (Button)findViewById(R.id.title_back);
		titleText = (TextView)findViewById(R.id.title_text);
		backButton.setOnClickListener(this);
		titleText.setText("倒数日");
		editButton = (TextView)findViewById(R.id.tv_edit);
		editButton.setText("添加");
		editButton.setVisibility(View.VISIBLE);
		editButton.setOnClickListener(this);
		listView = (ListView) findViewById(R.id.lv_express_state);
		
		items = new ArrayList<Map<String,String>>();
		// The adapter keeps this same list object, so the loaded days can refill items and have it
		// shown after a data-set change.
		adapter = new ReciprocalDayAdapter(context, items);
		listView.setAdapter(adapter);
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		MyApplication.getInstance().getExecutorService().execute(new ReciprocalDayLoadTask(this));
		
	}
	
	@Override
	protected final boolean shouldConfirmExit() {
		return false;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_edit:
			startActivity(new Intent(context, ReciprocalDayDetailActivity.class));
			break;
		case R.id.title_back:
			finish();
			break;
		}
	}
	
	/**
	 * Binds each day map to a row, reading the keys "recipday", "reciptitle" and "recipdrawable"
	 * written by the detail screen.
	 */
	public final class ReciprocalDayAdapter extends BaseAdapter {
		
		LayoutInflater inflater;
		private List<Map<String, String>> items;
		private String currentDate;
		private Context context;
		
		@Override
		public final Object getItem(int position) {
			return items.get(position);
		}

		public ReciprocalDayAdapter(Context context,List<Map<String, String>> items) {
      
	   // A null list is replaced by a new empty one, so getCount returns 0 instead of failing. In
	   // that case the adapter no longer shares the caller's list.
	   if (items == null) {
		   this.items = new ArrayList<Map<String,String>>();
			} else {
		   this.items = items;
			} 
			
			this.context = context;
			inflater = LayoutInflater.from(context);
			Calendar calendar = Calendar.getInstance();
			int year = calendar.get(Calendar.YEAR);
			int month = calendar.get(Calendar.MONTH);
			int day = calendar.get(Calendar.DAY_OF_MONTH);
			// Today is captured once, when the adapter is built in onCreate, in the same
			// unpadded-day form the detail screen saves. Later reloads in onResume do not refresh
			// it.
			currentDate = year+"-"+(month+1>=10?(month + 1):"0"+(month + 1))+"-"+day;
		}

		
		
		@Override
		public final int getCount() {
			return items.size();
		}

		@Override
		public final long getItemId(int position) {
			return position;
		}

		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Rows are inflated once and their child views cached in a ViewHolder tag. Recycled
			// rows reuse them, so every branch below sets both layouts' visibility.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_recip_day, null);
				holder = new ViewHolder();
				holder.countdownLayout = (RelativeLayout) convertView.findViewById(R.id.ll_item_recip1);
				holder.todayLayout = (RelativeLayout) convertView.findViewById(R.id.ll_item_recip2);
				holder.countdownTitle = (TextView) convertView.findViewById(R.id.tv_item_event_day);
				holder.todayTitle = (TextView) convertView.findViewById(R.id.tv_item_event_day2);
				holder.dayCount = (TextView) convertView.findViewById(R.id.tv_item_count_day);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			String recipDay = items.get(position).get("recipday");
			// compareDate picks the row form: 0 shows the today layout, a negative result shows
			// the countdown, and anything else hides both layouts and leaves an empty row.
			if (DateUtil.compareDate(currentDate, recipDay) == 0) {
				holder.countdownLayout.setVisibility(View.GONE);
				holder.todayLayout.setVisibility(View.VISIBLE);
				holder.todayTitle.setText(items.get(position).get("reciptitle"));
				// Throws NumberFormatException if the stored text is not a number.
				int background = Integer.parseInt(items.get(position).get("recipdrawable"));
				holder.todayLayout.setBackgroundResource(background);
			} else if (DateUtil.compareDate(currentDate, recipDay) < 0) {
				holder.countdownLayout.setVisibility(View.VISIBLE);
				holder.todayLayout.setVisibility(View.GONE);
				holder.countdownTitle.setText(items.get(position).get("reciptitle"));
				int background = Integer.parseInt(items.get(position).get("recipdrawable"));
				holder.countdownLayout.setBackgroundResource(background);
				String countDay = "";
				try {
					// Whole days from today until the event day
					SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
					Calendar calendar = Calendar.getInstance();
					calendar.setTime(format.parse(currentDate));
					long startMillis = calendar.getTimeInMillis();
					calendar.setTime(format.parse(recipDay));
					// Both dates are parsed as midnight, so days three apart differ by 3 ×
					// 86400000 ms, which divides to "3".
					countDay = Integer.parseInt(String.valueOf((calendar.getTimeInMillis() - startMillis) / 86400000L))+"";
				} catch (ParseException e) {
					e.printStackTrace();
				}
				holder.dayCount.setText(countDay);
			} else {
				holder.countdownLayout.setVisibility(View.GONE);
				holder.todayLayout.setVisibility(View.GONE);
			}
			return convertView;
		}
		
		/**
		 * Caches a row's views so getView skips findViewById on recycled rows.
		 */
		final class ViewHolder {
			RelativeLayout countdownLayout;
			RelativeLayout todayLayout;
			TextView dayCount;
			TextView countdownTitle;
			TextView todayTitle;
		}
		
	}
	
	
}
