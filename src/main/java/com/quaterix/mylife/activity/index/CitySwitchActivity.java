package com.quaterix.mylife.activity.index;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListView;
import android.widget.TextView;

import com.quaterix.mylife.R;
import com.quaterix.mylife.adapter.CityAdapter;
import com.quaterix.mylife.base.BaseActivity;
import com.quaterix.mylife.base.MyApplication;
import com.quaterix.mylife.bean.AllCity;

import java.util.ArrayList;

/**
 * 城市切换: the located city, recent and hot cities, all cities and a search box. Every pick ends
 * in selectCity, which stores the city and returns it with result 100.
 */
public class CitySwitchActivity extends BaseActivity {
	/** recent picks followed by the hot cities (the list under the located-city header) */
	static ArrayList<AllCity> cityList = new ArrayList<AllCity>();
	/**
	 * Static so the listeners and the search filter can read it; showCities replaces it with
	 * MyApplication.allCities.
	 */
	static ArrayList<AllCity> allCities = new ArrayList<AllCity>();
	/** 2 list failed, 3 lists loaded (MyApplication.fetchHotCities), 4 show the lists (CitySwitchDelayRunnable) */
	static Handler cityHandler;
	AutoCompleteTextView searchBar;
	View clearButton;
	String locatedCityId;
	private TextView locatedCityView;
	private ListView historyListView;
	private ListView cityListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.city_switch_activity);
		searchBar = (AutoCompleteTextView) findViewById(R.id.city_searchbar);
		searchBar.setHint("当前城市：" + getIntent().getStringExtra("city"));
		// Suggestions start after one typed character.
		searchBar.setThreshold(1);
		searchBar.addTextChangedListener(new CitySearchTextWatcher(this));
		clearButton = findViewById(R.id.iv_city_search_clear);
		clearButton.setOnClickListener(new CitySearchClearListener(this));
		findViewById(R.id.tv_city_switch_close).setOnClickListener(new CitySwitchCloseListener(this));
		locatedCityView = new TextView(this);
		locatedCityView.setPadding(20, 20, 20, 20);
		locatedCityView.setOnClickListener(new CurrentCityClickListener(this));
		historyListView = (ListView) findViewById(R.id.lv_city_history);
		// Not selectable, so a tap on the header doesn't reach CityHistoryClickListener; the
		// header has its own click listener.
		historyListView.addHeaderView(locatedCityView, null, false);
		historyListView.setOnItemClickListener(new CityHistoryClickListener(this));
		cityListView = (ListView) findViewById(R.id.lv_city_list);
		cityListView.setOnItemClickListener(new CityListItemClickListener(this));
		// Kept in a static field so MyApplication.fetchHotCities can answer this screen with 3 or
		// 2.
		cityHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// 3, or 4 when MyApplication already holds the lists, shows them. 4 without lists
				// starts the fetch instead.
				if (msg.what == 3 || (msg.what == 4 && MyApplication.allCities != null)) {
					showCities();
				} else if (msg.what == 4) {
					MyApplication.getInstance().fetchHotCities(cityHandler);
				} else if (msg.what == 2 && allCities.isEmpty()) {
					showToast("获取城市列表失败，请检查网络");
				}
			}
		};
		// Posted, so the first check runs after onCreate has returned.
		cityHandler.post(new CitySwitchDelayRunnable(this));
	}

	private void showCities() {
		allCities = MyApplication.allCities;
		cityList = new ArrayList<AllCity>();
		// Recent ids first in stored order, then the hot cities. addCity skips a city already
		// listed, so a recent hot city appears once.
		for (String id : getSharedPreferences("cityInfo", Context.MODE_PRIVATE).getString("history", "").split(",")) {
			addCity(cityList, allCities, id);
		}
		for (AllCity city : MyApplication.hotCities) {
			addCity(cityList, allCities, city.getCityid());
		}
		locatedCityId = null;
		// The located text only has to start with a city's name. There is no break, so the last
		// matching city in allCities wins.
		for (AllCity city : allCities) {
			if (MyApplication.locationCity != null && MyApplication.locationCity.startsWith(city.getCityname())) {
				locatedCityId = city.getCityid();
			}
		}
		// Shows the located text itself, not the matched city's name.
		locatedCityView.setText("定位城市：" + (locatedCityId == null ? "未定位" : MyApplication.locationCity));
		CityAdapter historyAdapter = new CityAdapter(this, cityList);
		historyAdapter.setLargeText();
		historyListView.setAdapter(historyAdapter);
		CityAdapter cityAdapter = new CityAdapter(this, allCities);
		cityAdapter.setLargeText();
		cityListView.setAdapter(cityAdapter);
		searchBar.setAdapter(new CitySearchAdapter(this));
	}

	/** Adds the city of that id (once) from all cities. */
	private static void addCity(ArrayList<AllCity> list, ArrayList<AllCity> cities, String id) {
		for (AllCity city : cities) {
			if (city.getCityid().equals(id) && !list.contains(city)) {
				list.add(city);
			}
		}
	}

	/** Stores the city for every screen after this one, puts it first among the 3 recent picks, returns it. */
	static void selectCity(CitySwitchActivity activity, String city, String cityId) {
		MyApplication.getInstance().setCity(city);
		MyApplication.getInstance().setCityId(cityId);
		SharedPreferences prefs = activity.getSharedPreferences("cityInfo", Context.MODE_PRIVATE);
		String history = cityId;
		// Keeps at most three ids, newest first. With history "5,8,2", picking 8 gives "8,5,2" and
		// picking 9 gives "9,5,8". Empty ids are skipped.
		for (String id : prefs.getString("history", "").split(",")) {
			if (!id.equals("") && !id.equals(cityId) && history.split(",").length < 3) {
				history += "," + id;
			}
		}
		// commit writes before finish, so the next opening sees the new order.
		prefs.edit().putString("history", history).commit();
		Intent intent = new Intent();
		intent.putExtra("city", city);
		intent.putExtra("cityid", cityId);
		// Result 100 carries "city" and "cityid" back to the caller.
		activity.setResult(100, intent);
		activity.finish();
	}

	@Override
	protected boolean shouldConfirmExit() {
		return false;
	}

	/** Suggestions of the search box: cities whose name contains the text or whose letter it is. */
	final class CitySearchAdapter extends BaseAdapter implements Filterable {
		final CitySwitchActivity activity;
		private ArrayList<AllCity> found = new ArrayList<AllCity>();

		CitySearchAdapter(CitySwitchActivity activity) {
			this.activity = activity;
		}

		@Override
		public int getCount() {
			return found.size();
		}

		@Override
		public Object getItem(int position) {
			// The name is what the search box shows for a suggestion.
			return found.get(position).getCityname();
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView view = new TextView(activity);
			view.setPadding(20, 20, 20, 20);
			view.setText(found.get(position).getCityname());
			// Each row handles its own click with its city, not through the search box's item
			// click.
			view.setOnClickListener(new CityItemClickListener(this, found.get(position)));
			return view;
		}

		@Override
		public Filter getFilter() {
			return new Filter() {
				// Runs on a worker thread over the static allCities. A null text gives no
				// suggestions. A match needs the text inside the name, or the text equal to the
				// city's letter, case ignored.
				@Override
				protected FilterResults performFiltering(CharSequence text) {
					ArrayList<AllCity> list = new ArrayList<AllCity>();
					for (AllCity city : allCities) {
						if (text != null && (city.getCityname().contains(text) || text.toString().equalsIgnoreCase(city.getCityFirstName()))) {
							list.add(city);
						}
					}
					FilterResults results = new FilterResults();
					results.values = list;
					results.count = list.size();
					return results;
				}

				@Override
				@SuppressWarnings("unchecked")
				protected void publishResults(CharSequence text, FilterResults results) {
					// Replaces the list on the UI thread, then redraws.
					found = (ArrayList<AllCity>) results.values;
					notifyDataSetChanged();
				}
			};
		}
	}
}
