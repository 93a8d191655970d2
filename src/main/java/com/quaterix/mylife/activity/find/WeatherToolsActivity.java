/*
 * Shows weather for a chosen city and lets the user pick another city from a panel of 31 names.
 * initView wires the views, then gets the weather-type table either from a cached file or from the
 * weather API. parseWeatherTypes turns that table into maps from weather id to name and to icon.
 * requestCityWeather asks the API about cityName, and parseWeatherData splits the reply into the
 * realtimeWeather, today and futureList fields. The handler, the callbacks and
 * FutureWeatherAdapter read these fields, and the icon map must be filled before any forecast row
 * is drawn.
 */
package com.quaterix.mylife.activity.find;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quaterix.mylife.R;
import com.quaterix.mylife.base.BaseActivity;
import com.quaterix.mylife.base.MyApplication;
import com.quaterix.mylife.util.JsonUtil;
import com.quaterix.mylife.util.PrefUtils;
import com.quaterix.mylife.util.StreamUtil;
import com.normetor.sdk.android.JuheData;
import com.normetor.sdk.android.Parameters;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class WeatherToolsActivity extends BaseActivity implements View.OnClickListener {

	static final String TAG = WeatherToolsActivity.class.getSimpleName();

	private TextView titleText;
	/**
	 * Swapped with cityChoiceLayout: opening the panel hides this text and closing the panel shows
	 * it again.
	 */
	TextView cityChoiceText;
	private Button backButton;

	ScrollView weatherScroll;
	private LinearLayout cityChoiceLayout;
	private ListView cityListView;
	EditText cityInput;

	// 处理网络请求更新天气
	Handler handler = new WeatherUpdateHandler(this);

	// 城市名称
	List<String> cityNames;

	// 无数据显示
	View includePublic;
	private ImageView clearImage;
	TextView noticeText;

	/**
	 * City that requestCityWeather asks about; it starts as the application's saved city and is
	 * sent URL-encoded.
	 */
	String cityName;

	// 出错时的原因
	String errorMessage;

	String weatherJson;

	// 天气信息
	Map<String, Object> realtimeWeather;
	Map<String, Object> today;
	/**
	 * One map per forecast day, replaced as a whole by parseWeatherData.
	 */
	List<Map<String, Object>> futureList;

	// 天气图标名称对应
	private Map<String, String> weatherNames = new HashMap<String, String>();
	/**
	 * Maps a weather id, as text, to a drawable id; parseWeatherTypes fills it and
	 * FutureWeatherAdapter reads it for each row's icon.
	 */
	Map<String, Integer> weatherIcons = new HashMap<String, Integer>();

	FutureWeatherAdapter futureAdapter;
	private CityAdapter cityAdapter;

	// 本地，今天细节
	ImageView currentDetailImage;
	TextView currentTemperature;
	TextView yearMonthText;
	TextView weekHourMinuteText;
	TextView temperatureText;
	TextView detailText;
	TextView windText;
	TextView windDescribeText;

	// 湿度
	TextView humidityText;

	// 穿衣指数
	TextView adviseText;

	// 其他指数
	TextView ultravioletText;
	TextView washCarText;
	TextView tourismText;
	TextView activityText;

	// 未来几天预报
	ListView futureWeatherList;

	// 选择城市布局打开状态
	boolean cityChoiceOpen = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weather_tools_activity);
		initView();

	}

	/**
	 * Runs from onCreate after setContentView, since every findViewById here needs the inflated
	 * layout.
	 */
	private void initView() {
		cityName = MyApplication.getInstance().getCity();// 获取城市
		titleText = (TextView) findViewById(R.id.title_text);
		titleText.setText("天气");
		cityChoiceText = (TextView) findViewById(R.id.tv_city_choice);
		cityChoiceText.setVisibility(View.VISIBLE);
		cityChoiceText.setOnClickListener(this);
		cityChoiceText.setText(cityName);
		backButton = (Button) findViewById(R.id.title_back);
		backButton.setBackgroundResource(R.drawable.back_big_view);
		backButton.setOnClickListener(this);
		weatherScroll = (ScrollView) findViewById(R.id.sv_weather);
		currentDetailImage = (ImageView) findViewById(R.id.current_weather_detail_image);
		currentTemperature = (TextView) findViewById(R.id.current_temperature);
		yearMonthText = (TextView) findViewById(R.id.current_year_month_text);
		weekHourMinuteText = (TextView) findViewById(R.id.current_week_hour_minute_text);
		temperatureText = (TextView) findViewById(R.id.current_temperature_text);
		detailText = (TextView) findViewById(R.id.current_weather_detail_text);
		windText = (TextView) findViewById(R.id.current_weather_detail_wind_text);
		windDescribeText = (TextView) findViewById(R.id.current_weather_detail_wind_describe_text);
		humidityText = (TextView) findViewById(R.id.current_weather_detail_humidity_value_text);
		adviseText = (TextView) findViewById(R.id.new_weather_advise_text);
		ultravioletText = (TextView) findViewById(R.id.current_weather_detail_ultraviolet_text);
		washCarText = (TextView) findViewById(R.id.current_weather_detail_wash_car_text);
		tourismText = (TextView) findViewById(R.id.current_weather_detail_tourism_text);
		activityText = (TextView) findViewById(R.id.current_weather_detail_activity_text);
		futureWeatherList = (ListView) findViewById(R.id.lv_feture_weather);
		cityChoiceLayout = (LinearLayout) findViewById(R.id.ll_choice_city);
		cityListView = (ListView) findViewById(R.id.lv_city_name);
		cityInput = (EditText) findViewById(R.id.et_input_city_name);
		cityChoiceLayout.setOnTouchListener(new ConsumeTouchListener(this));

		String cityStrings[] = { "上海", "北京", "天津", "重庆", "广州", "深圳", "武汉", "杭州", "成都", "南京", "沈阳", "郑州", "长沙",
				"西安", "济南", "福州", "昆明", "合肥", "哈尔滨", "长春", "石家庄", "乌鲁木齐", "南昌", "贵阳", "太原", "苏州", "大连", "宁波", "青岛",
				"无锡" };
		cityNames = new LinkedList<String>();
		// The loop copies exactly 30 names, which matches the array's length. Changing the array
		// without changing this bound either drops names or throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < 30; i++) {
			cityNames.add(cityStrings[i]);
		}
		// Falls back to a fixed default city when the located city is null or empty.
		String location = MyApplication.locationCity;
		if (location == null || location.equals("")) {
			location = "长沙";
		}
		// The located city goes first with a label suffix, so the list holds 31 entries and every
		// fixed city moves down by one position.
		cityNames.add(0, location + " (定位城市)");
		cityAdapter = new CityAdapter(context, cityNames);
		cityListView.setAdapter(cityAdapter);
		cityListView.setOnItemClickListener(new CityItemClickListener(this));
		cityInput.setOnEditorActionListener(new CitySearchEditorListener(this));
		includePublic = findViewById(R.id.include_public);
		clearImage = (ImageView) findViewById(R.id.iv_default_clear);
		noticeText = (TextView) findViewById(R.id.tv_action_notice);
		includePublic.setVisibility(View.GONE);
		clearImage.setImageDrawable(getResources().getDrawable(R.drawable.new_wifi_seller_info_image));
		noticeText.setText("");

		// The flag defaults to false, so on first run the type table comes from the network
		// instead of the file.
		boolean hadGetType = (Boolean) PrefUtils.getValue(this.context, "getweathertype", false);
		if (hadGetType) {
			try {
				// openFileInput reads from the app's private files directory. If the file is
				// missing or unreadable, the IOException is only printed, weatherIcons stays empty
				// and message 1 is not sent.
				FileInputStream fInStream = openFileInput("getweathertype.txt");
				String content = StreamUtil.readAll(fInStream);
				fInStream.close();
				parseWeatherTypes(content);
				// Posted after parseWeatherTypes has filled both maps. The handler runs it later
				// on its looper, so the table is complete by then.
				handler.sendEmptyMessage(1);
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			// This branch posts no message; the reply goes to WeatherTypeCallback, which holds
			// this activity.
			WeatherTypeCallback weatherTypeCallback = new WeatherTypeCallback(this);
			Parameters params = new Parameters();
			params.add("dtype", "json");
			JuheData.executeWithAPI(this.context, 39, "http://v.juhe.cn/weather/uni", "get", params,
					weatherTypeCallback);
		}
	}

	final void loadWeather() {
		requestCityWeather(this);
	}

	// 按城市名请求天气
	static void requestCityWeather(WeatherToolsActivity activity) {
		String encodedCity = "";
		try {
			// UTF-8 is a charset every Java platform must support, so the catch is not expected to
			// run. For example, "上海" becomes "%E4%B8%8A%E6%B5%B7".
			encodedCity = URLEncoder.encode(activity.cityName, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		Parameters params = new Parameters();
		params.add("cityname", encodedCity);
		params.add("dtype", "json");
		params.add("format", "2");
		// cityName is read when this method runs, so set it before calling. The reply goes to a
		// new WeatherDataCallback holding this activity.
		JuheData.executeWithAPI(activity.context, 39, "http://v.juhe.cn/weather/index", "get", params,
				new WeatherDataCallback(activity));
	}

	/**
	 * Pairs each entry of the type list with an icon by position, not by its wid value: the first
	 * entry gets the first drawable, the second gets the next, and so on. The list must therefore
	 * come in the order the icon array expects and hold at most 33 entries, or icons[index++]
	 * throws ArrayIndexOutOfBoundsException.
	 */
	final void parseWeatherTypes(String responseString) {
		List<Map<String, Object>> dataList = JsonUtil.parseObjectMapList(responseString);
		Integer[] icons = {
				R.drawable.weather00, R.drawable.weather01, R.drawable.weather02, R.drawable.weather03,
				R.drawable.weather04, R.drawable.weather05, R.drawable.weather06, R.drawable.weather07,
				R.drawable.weather08, R.drawable.weather09, R.drawable.weather10, R.drawable.weather11,
				R.drawable.weather12, R.drawable.weather13, R.drawable.weather14, R.drawable.weather15,
				R.drawable.weather16, R.drawable.weather17, R.drawable.weather18, R.drawable.weather19,
				R.drawable.weather20, R.drawable.weather21, R.drawable.weather22, R.drawable.weather23,
				R.drawable.weather24, R.drawable.weather25, R.drawable.weather26, R.drawable.weather27,
				R.drawable.weather28, R.drawable.weather29, R.drawable.weather30, R.drawable.weather31,
				R.drawable.weather53 };
		int index = 0;
		for (Map<String, Object> map : dataList) {
			weatherNames.put(String.valueOf(map.get("wid")), String.valueOf(map.get("weather")));
			weatherIcons.put(String.valueOf(map.get("wid")), icons[index++]);
		}
	}

	// 解析实况、今天和未来几天的天气
	static void parseWeatherData(WeatherToolsActivity activity, String responseString) {
		// Each section is turned back into JSON text and parsed again, so the fields get plain Map
		// and List forms. All three fields are overwritten in this call, so readers should wait
		// until it returns.
		Map<String, Object> result = JsonUtil.parseObjectMap(responseString);
		activity.realtimeWeather = JsonUtil.parseObjectMap(JsonUtil.toJson(result.get("sk")));
		activity.today = JsonUtil.parseObjectMap(JsonUtil.toJson(result.get("today")));
		activity.futureList = JsonUtil.parseObjectMapList(JsonUtil.toJson(result.get("future")));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.title_back:
			if (cityChoiceOpen) {
				this.closeCityChoice();
			} else {
				this.finish();
			}
			break;
		case R.id.tv_city_choice:
			// Opens the panel only when it is closed, so the toggle here always sets the flag to
			// true.
			if (!cityChoiceOpen) {
				cityChoiceOpen = !cityChoiceOpen;
				cityChoiceLayout.setVisibility(View.VISIBLE);
				cityChoiceText.setVisibility(View.GONE);
			}
			break;
		}
	}

	/**
	 * Flips the flag instead of clearing it, so call it only while the panel is open. Both callers
	 * in this class check cityChoiceOpen first.
	 */
	final void closeCityChoice() {
		cityChoiceOpen = !cityChoiceOpen;
		cityChoiceLayout.setVisibility(View.GONE);
		cityChoiceText.setVisibility(View.VISIBLE);
	}

	@Override
	protected final boolean shouldConfirmExit() {
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press is handled, not key repeats. Every other key goes to the
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (cityChoiceOpen) {
				this.closeCityChoice();
			} else {
				this.finish();
			}
			// Returning true marks the key as handled, so the default back behaviour does not also
			// run after closeCityChoice.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		JuheData.cancelRequests(context);
	}

	/**
	 * Rows for the forecast list, one per map in weatherList. As an inner class, it reads the
	 * activity's weatherIcons when binding icons.
	 */
	public final class FutureWeatherAdapter extends BaseAdapter {

		public List<Map<String, Object>> weatherList;

		public Context context;

		LayoutInflater inflater;

		@Override
		public final Object getItem(final int position) {
			return (Map<String, Object>) weatherList.get(position);
		}

		public FutureWeatherAdapter(final Context context, final List<Map<String, Object>> weatherList) {
			if (weatherList == null) {
				this.weatherList = new ArrayList<Map<String, Object>>();
			} else {
				this.weatherList = weatherList;
			}
			this.context = context;
			inflater = LayoutInflater.from(context);
		}

		@Override
		public final int getCount() {
			return weatherList.size();
		}

		@Override
		public final long getItemId(int position) {
			return position;
		}

		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {
			FutureViewHolder wholderItem;
			// Recycles row views: a new row is inflated and its views are cached in a holder
			// stored as the tag. A recycled row reuses that holder instead of searching again.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.new_future_weather_item, null);
				wholderItem = new FutureViewHolder();
				wholderItem.dateText = (TextView) convertView.findViewById(R.id.new_future_weather_date_text);
				wholderItem.weekText = (TextView) convertView.findViewById(R.id.new_future_weather_week_text);
				wholderItem.temperatureText = (TextView) convertView
						.findViewById(R.id.new_future_weather_temperature_text);
				wholderItem.weatherText = (TextView) convertView.findViewById(R.id.new_future_weather_image_text);
				wholderItem.iconImage = ((ImageView) convertView.findViewById(R.id.new_future_weather_date_image));
				convertView.setTag(wholderItem);
			} else {
				wholderItem = (FutureViewHolder) convertView.getTag();
			}
			String dateStr = String.valueOf(weatherList.get(position).get("date")).trim();
			// Takes characters 4-5 and 6-7 of the trimmed date text, e.g. "12345678" becomes
			// "56/78". A date shorter than 8 characters throws StringIndexOutOfBoundsException.
			wholderItem.dateText.setText(dateStr.substring(4, 6) + "/" + dateStr.substring(6, 8));
			wholderItem.weekText.setText(String.valueOf(weatherList.get(position).get("week")));
			wholderItem.temperatureText.setText(String.valueOf(weatherList.get(position).get("temperature")));
			wholderItem.weatherText.setText(String.valueOf(weatherList.get(position).get("weather")));
			// weather_id is itself an object; its fb value, as text, is the key into weatherIcons.
			Map<String, Object> weatherInfo = JsonUtil
					.parseObjectMap(JsonUtil.toJson(weatherList.get(position).get("weather_id")));
			// If weatherIcons has no entry for that key, get returns null and unboxing it for
			// setImageResource throws NullPointerException, so parseWeatherTypes must run before
			// rows are drawn.
			wholderItem.iconImage.setImageResource(weatherIcons.get(String.valueOf(weatherInfo.get("fb"))));

			return convertView;
		}

		final class FutureViewHolder {

			TextView dateText;
			TextView weekText;
			TextView temperatureText;
			TextView weatherText;
			ImageView iconImage;
		}
	}

	public final class CityAdapter extends BaseAdapter {
		LayoutInflater inflater;
		public List<String> cityNames;
		public Context context;

		@Override
		public final Object getItem(final int position) {
			return cityNames.get(position);
		}

		public CityAdapter(final Context context, final List<String> cityNames) {
			if (cityNames == null) {
				this.cityNames = new ArrayList<String>();
			} else {
				// The given list is kept, not copied, so later changes to the activity's cityNames
				// show here once notifyDataSetChanged is called.
				this.cityNames = cityNames;
			}
			this.context = context;
			inflater = LayoutInflater.from(context);
		}

		@Override
		public final int getCount() {
			return cityNames.size();
		}

		@Override
		public final long getItemId(int position) {
			return position;
		}

		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {
			CityViewHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_city_name, null);
				holder = new CityViewHolder();
				holder.cityText = (TextView) convertView.findViewById(R.id.tv_allcity);
				convertView.setTag(holder);
			} else {
				holder = (CityViewHolder) convertView.getTag();
			}
			holder.cityText.setText(cityNames.get(position));

			return convertView;
		}

		final class CityViewHolder {
			TextView cityText;
		}
	}
}
