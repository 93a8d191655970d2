/*
 * Sets up a traffic-violation query screen. On create it loads the plate-type list and the
 * province/city list, either from files cached in app-private storage when a saved preference flag
 * is true, or through JuheData requests whose callbacks take the responses. loadCityList fills
 * parallel lists indexed by province position, which the province and city pick dialogs read.
 * selectCity then sets the city code, the plate prefix and which engine and frame number fields
 * are required. The check button validates those fields and sends a query with cityCode and
 * plateType, and BreakRulesAdapter shows the entries of the shared results list as rows.
 */
package com.quaterix.mylife.activity.find;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quaterix.mylife.R;
import com.quaterix.mylife.base.BaseActivity;
import com.quaterix.mylife.util.JsonUtil;
import com.quaterix.mylife.util.KeyboardUtil;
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
import java.util.List;
import java.util.Map;

public class BreakRulesQueryActivity extends BaseActivity implements
		View.OnClickListener {

	static final String TAG = BreakRulesQueryActivity.class.getSimpleName();
	private Button backButton;
	private TextView titleText;
	private ListView resultList;

	private ImageView defaultImage;
	TextView provinceText;// 省
	TextView cityText;// 城市
	String cityCode;
	TextView carTypeText;// 车牌类型
	EditText carNoInput;// 车牌号
	EditText engineNoInput;// 发动机号
	EditText classNoInput;// 车架号
	TextView noticeText;
	View loadingView;
	/**
	 * provinceNames, provinceList, cityNames and cityList are filled together, so index i in each
	 * refers to the same province, in the key order of the parsed city JSON.
	 */
	List<String> provinceNames = new ArrayList<String>();// 省份集合
	private List<Map<String, Object>> provinceList = new ArrayList<Map<String, Object>>();
	List<List<String>> cityNames = new ArrayList<List<String>>();// 每个省份下面的城市名集合
	List<List<Map<String, Object>>> cityList = new ArrayList<List<Map<String, Object>>>();
	/**
	 * Used as the checked item in the province dialog and as the index into cityNames when the
	 * city dialog is built.
	 */
	int provinceIndex = 0;// 省选中的索引
	int cityIndex = 0;// 城市选中的索引
	List<String> carTypes;// 车牌类型
	/**
	 * Starts at 1, so the second plate type is preselected the first time the type dialog opens.
	 */
	int carTypeIndex = 1;// 车牌选中的索引
	RelativeLayout classNoLayout;// 车架号
	RelativeLayout engineLayout;// 车发动机
	private TextView checkText;
	/**
	 * Gates the city dialog, which cannot be built until a province index has a meaning.
	 */
	boolean provinceSelected = false;
	List<Map<String, Object>> carTypeRecords = new ArrayList<Map<String, Object>>();// 车牌对象
	BreakRulesAdapter resultAdapter;
	/**
	 * The same list object is handed to the adapter in onCreate, so entries placed here become
	 * list rows after the adapter is notified.
	 */
	List<Map<String, Object>> results;// 结果集合

	String errorMessage;
	/**
	 * Shown in the plate column of every result row, rather than a value taken from each row's
	 * map.
	 */
	String plateNumber;
	/**
	 * Sent as the hpzl parameter of the query. "02" is used until another value is stored here.
	 */
	String plateType = "02";// 车辆类型

	// create Handler for message processing
	Handler handler = new BreakRulesHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.breakrules_query_activity);
		backButton = (Button) findViewById(R.id.title_back);
		titleText = (TextView) findViewById(R.id.title_text);
		backButton.setOnClickListener(this);
		titleText.setText("违章查询");
		checkText = (TextView) findViewById(R.id.tv_break_check);
		checkText.setOnClickListener(this);

		resultList = (ListView) findViewById(R.id.lv_express_state);
		// Created before the adapter so the adapter keeps this list instead of making its own
		// empty one.
		results = new ArrayList<Map<String, Object>>();

		resultAdapter = new BreakRulesAdapter(context, results);
		resultList.setAdapter(resultAdapter);
		resultList
				.setOnItemClickListener(new BreakRuleItemClickListener(this));

		carNoInput = (EditText) findViewById(R.id.et_car_no);// 车牌号
		engineNoInput = (EditText) findViewById(R.id.et_engine_no);// 发动机号
		classNoInput = (EditText) findViewById(R.id.et_class_no);// 车架号

		provinceText = (TextView) findViewById(R.id.tv_breakrules_province);
		cityText = (TextView) findViewById(R.id.tv_breakrules_city);
		carTypeText = (TextView) findViewById(R.id.tv_breakrules_cartype);

		provinceText.setOnClickListener(this);
		cityText.setOnClickListener(this);
		carTypeText.setOnClickListener(this);

		classNoLayout = (RelativeLayout) findViewById(R.id.rl_class_no);
		engineLayout = (RelativeLayout) findViewById(R.id.rl_engine);

		loadingView = findViewById(R.id.include_public);
		defaultImage = (ImageView) findViewById(R.id.iv_default_clear);
		noticeText = (TextView) findViewById(R.id.tv_action_notice);
		loadingView.setVisibility(View.GONE);
		defaultImage.setImageDrawable(getResources().getDrawable(
				R.drawable.new_wifi_seller_info_image));
		noticeText.setText("");

		// When the flag is false, the list is requested over the network instead of read from the
		// file.
		boolean isloadhpzl = (Boolean) PrefUtils.getValue(context,
				"isloadhpzl", false);// 是否加载过车牌
		if (isloadhpzl) {// 加载过,则读取文件
			try {
				// If the file is missing, the IOException is caught and printed and carTypes stays
				// null, so the type dialog shows the wait toast instead of opening.
				FileInputStream inStream = this.openFileInput("carhpzl.txt");
				String carTypeResult = StreamUtil.readAll(inStream);// json
				inStream.close();
				loadCarTypes(carTypeResult);// 解析车牌类型并加载到carTypes集合中
				// On this cached path the handler is notified here, only after carTypes has been
				// built.
				handler.sendEmptyMessage(5);// 车牌已经加载完成

			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			// 车牌类型
			JuheData.executeWithAPI(context, 36,
					"http://v.juhe.cn/wz/hpzl", "get", null,
					new CarPlateCallback(this));// 回调
		}

		// Same cache-or-request choice for the city list. Here loadCityList itself posts the
		// handler message.
		boolean isloadcitylist = (Boolean) PrefUtils.getValue(context,
				"isloadcitylist", false);// 是否加载过城市列表
		if (isloadcitylist) {// 加载过
			try {
				FileInputStream inStream = this
						.openFileInput("cancheckcitylist.txt");
				String cityList = StreamUtil.readAll(inStream);// json
				inStream.close();
				// loadCityList appends to the province and city lists without clearing them, so
				// they are meant to be filled once per activity instance.
				loadCityList(cityList);

			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			// 省份+城市
			JuheData.executeWithAPI(context, 36,
					"http://v.juhe.cn/wz/citys", "get", null,
					new CityListLoadCallback(this));
		}

	}

	@Override
	protected final boolean shouldConfirmExit() {
		return false;
	}

	/**
	 * 加载车牌类型
	 * 
	 * @param carTypeResult
	 */
	protected final void loadCarTypes(String carTypeResult) {
		// Replaces both lists on each call. Each record's "car" value becomes a dialog label, and
		// String.valueOf turns a missing key into the text "null".
		carTypes = new ArrayList<String>();
		carTypeRecords = JsonUtil.parseObjectMapList(carTypeResult);
		for (Map<String, Object> carTypeRecord : carTypeRecords) {
			carTypes.add(String.valueOf(carTypeRecord.get("car")));
		}
	}

	/**
	 * 加载有城市信息的省份
	 * 
	 * @param cityContent
	 */
	final void loadCityList(String cityContent) {
		// The root is a JSON object keyed per province. For example, a key K whose value is
		// {"province":"P","citys":[{"city_name":"C"}]} adds {pjx:K, pname:P} to provinceList, "P"
		// to provinceNames, the one-city map list to cityList and ["C"] to cityNames.
		Map<String, Object> rootMap = JsonUtil.parseObjectMap(cityContent);// 根元素
		Map<String, Object> cityMap;// 城市
		List<String> citiesList;// 城市名
		List<Map<String, Object>> citiesMapList;// 城市
		Map<String, Object> province;// 省份
		for (String key : rootMap.keySet()) {
			// Each value is serialized back to JSON and parsed again so that it is read as a Map
			// whatever type the first parse produced.
			cityMap = JsonUtil.parseObjectMap(JsonUtil.toJson(rootMap.get(key)));
			province = new HashMap<String, Object>();
			province.put("pjx", key);
			province.put("pname", cityMap.get("province"));
			provinceList.add(province);// 省份
			provinceNames.add(String.valueOf(cityMap.get("province")));

			citiesMapList = JsonUtil.parseObjectMapList(JsonUtil.toJson(cityMap
					.get("citys")));// 根据key获取城市列表
			cityList.add(citiesMapList);// 城市

			// 城市名字
			citiesList = new ArrayList<String>();
			for (Map<String, Object> cityNameMap : citiesMapList) {
				citiesList.add(String.valueOf(cityNameMap.get("city_name")));
			}
			cityNames.add(citiesList);
		}
		// Posted only after every province has been appended, so the handler sees complete lists.
		handler.sendEmptyMessage(3);// 城市列表已经加载完成
		new StringBuilder("rootMap.size():").append(rootMap.size());
	}

	// create class for adaptation
	public final class BreakRulesAdapter extends BaseAdapter {

		final class ViewHolder {// 存放控件 的ViewHolder

			TextView carNoView;
			TextView timeView;
			TextView stateView;
		}

		public List<Map<String, Object>> items;
		public Context context;
		LayoutInflater inflater;

		@Override
		public final Object getItem(int position) {
			return this.items.get(position);
		}

		public BreakRulesAdapter(Context context,
				List<Map<String, Object>> items) {
			// A null list is replaced by an empty one, so getCount returns 0 instead of failing.
			if (items == null) {
				this.items = new ArrayList<Map<String, Object>>();
			} else {
				this.items = items;
			}
			this.context = context;
			this.inflater = LayoutInflater.from(this.context);
		}

		@Override
		public final int getCount() {
			return this.items.size();
		}

		@Override
		public final long getItemId(int position) {
			return position;
		}

		@Override
		public final View getView(int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder;
			// Inflates the row only when there is no view to recycle, and caches its three
			// TextViews in a ViewHolder tag. Recycled rows reuse that tag instead of looking the
			// views up again.
			if (convertView == null) {
				convertView = this.inflater.inflate(R.layout.item_break_rules,
						null);
				holder = new ViewHolder();
				holder.carNoView = (TextView) convertView
						.findViewById(R.id.tv_car_no);// 车牌
				holder.timeView = (TextView) convertView
						.findViewById(R.id.tv_event_time);// 发生时间
				holder.stateView = (TextView) convertView
						.findViewById(R.id.tv_event_state);// 处理状态

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// String.valueOf shows a missing "date" as "null" instead of throwing.
			String time = String.valueOf(items.get(position).get("date"));
			String state = String.valueOf(items.get(position).get("handled"));

			holder.carNoView.setText(plateNumber);
			holder.timeView.setText(time);
			// Only the exact string "1" is shown as handled. Any other value, including a missing
			// key ("null"), is shown as not handled.
			holder.stateView.setText(state.equals("1") ? "已处理" : "未处理");

			return convertView;
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 取消请求
		JuheData.cancelRequests(context);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	// 为TextView设置监听开启dialog
	@Override
	public void onClick(View v) {

		// Each click builds a new dialog from the current lists. The case is chosen by the clicked
		// view's id.
		AlertDialog.Builder builder;
		AlertDialog ad;
		switch (v.getId()) {
		case R.id.tv_breakrules_province://省
			// Items come from provinceNames, which are empty until the city list has loaded.
			builder = new AlertDialog.Builder(BreakRulesQueryActivity.this);
			// 设置属性
			ad = builder
					.setTitle("选择省份")
					.setSingleChoiceItems(
							provinceNames
									.toArray(new String[provinceNames.size()]),
							provinceIndex, new ProvincePickerListener(this))
					.create();
			ad.show();
			break;
		case R.id.tv_breakrules_city://城市
			// The city dialog indexes cityNames by provinceIndex, so it is refused until a
			// province has been picked.
			if (!provinceSelected) {
				Toast.makeText(context, "请先选择省份！", Toast.LENGTH_LONG).show();
				// 错误提示
				break;
			}
			builder = new AlertDialog.Builder(BreakRulesQueryActivity.this);
			ad = builder
					.setTitle("选择城市")
					.setSingleChoiceItems(
							cityNames.get(provinceIndex).toArray(
									new String[cityNames.get(provinceIndex)
											.size()]), cityIndex,
							new CityPickerListener(this)).create();
			ad.show();
			break;
		case R.id.tv_breakrules_cartype://汽车类型
			// carTypes is null until the plate types have been parsed, from the file or from the
			// request callback.
			if (carTypes == null || carTypes.size() < 0) {
				Toast.makeText(context, "请等待数据加载完成后再试！", Toast.LENGTH_LONG)
						.show();
				break;

			}

			builder = new AlertDialog.Builder(BreakRulesQueryActivity.this);
			ad = builder.setTitle("选择汽车类型")
					.setSingleChoiceItems(
							carTypes.toArray(new String[carTypes.size()]),
							carTypeIndex, new CarTypePickerListener(this))
					.create();
			ad.show();
			break;
		case R.id.tv_break_check://检验
			KeyboardUtil.hideKeyboard(this);// 隐藏软键盘
			// The plate must be exactly 7 characters, counting the one-character abbreviation that
			// selectCity puts in front.
			if (TextUtils.isEmpty(carNoInput.getText())
					|| carNoInput.getText().length() != 7) {
				Toast.makeText(context, "请先输入七位车牌号！", Toast.LENGTH_LONG).show();
				break;
			}
			// Engine and frame numbers are required only when selectCity has made their rows
			// visible for the chosen city.
			if (engineLayout.getVisibility() == View.VISIBLE) {//可见
				if (TextUtils.isEmpty(engineNoInput.getText())) {//内容为空
					Toast.makeText(context, "请先输入发动机号！", Toast.LENGTH_LONG).show();
					break;
				}
			}
			if (classNoLayout.getVisibility() == View.VISIBLE) {//可见
				if(TextUtils.isEmpty(classNoInput.getText())){//内容为空
					Toast.makeText(context, "请先输入车架号！", Toast.LENGTH_LONG).show();
					break;
				}
				
			}

			// 请求数据
			String plate = "";
			// The plate is URL-encoded as UTF-8 because its prefix is a non-ASCII character.
			try {
				plate = URLEncoder.encode(carNoInput.getText().toString(),
						"utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// 创建请求参数实例
			Parameters params = new Parameters();
			params.add("dtype", "json");
			params.add("city", cityCode);// 城市对应代码
			params.add("hphm", plate);// 汉字进行编码
			params.add("hpzl", plateType);// 车牌类型
			// Both numbers are sent as whatever the fields hold, even when their rows are hidden.
			params.add("engineno", engineNoInput.getText().toString());
			params.add("classno", classNoInput.getText().toString());

			// 发送请求
			JuheData.executeWithAPI(context, 36,
					"http://v.juhe.cn/wz/query", "get", params,
					new QueryResultCallback(this));
			break;
		case R.id.title_back:
			this.finish();
			break;

		default:
			break;
		}

	}

	/**
	 * Marks a province as chosen, which lets the city dialog open.
	 */
	final void onProvinceChanged() {
		provinceSelected = true;
	}

	final void resetDetails() {
		provinceSelected = true;
	}

	/**
	 * Applies the city at the given positions through selectCity.
	 */
	final void onCityChanged(int provincePosition, int cityPosition) {
		selectCity(provincePosition, cityPosition);
	}

	final void saveCitySelection(int provincePosition, int cityPosition) {
		selectCity(provincePosition, cityPosition);
	}

	/**
	 * 选中城市后，设置城市代码、车牌前缀以及发动机号、车架号的输入要求
	 */
	final void selectCity(int provincePosition, int cityPosition) {
		// Both positions must be valid for cityList, otherwise get throws
		// IndexOutOfBoundsException.
		Map<String, Object> city = cityList.get(provincePosition).get(
				cityPosition);
		cityCode = (String) city.get("city_code");
		// Replaces the whole plate text with the city abbreviation, and puts the cursor after its
		// first character so typing continues after the prefix.
		carNoInput.setText((String) city.get("abbr"));
		carNoInput.setSelection(1);
		// An "engine" value of "0" hides the field. Otherwise an "engineno" value of "0" asks for
		// the full number, and any other value N asks for the last N digits. For example, 6 gives
		// the hint "输入发动机号后6位".
		if (String.valueOf(city.get("engine")).equals("0")) {// 不需要发动机号
			engineLayout.setVisibility(View.GONE);
		} else {
			engineLayout.setVisibility(View.VISIBLE);
			if (String.valueOf(city.get("engineno")).equals("0")) {
				engineNoInput.setHint("输入完整发动机号");
			} else {
				engineNoInput.setHint("输入发动机号后" + city.get("engineno") + "位");
			}
		}
		// The frame number follows the same rule with "classa" and "classno".
		if (String.valueOf(city.get("classa")).equals("0")) {// 不需要车架号
			classNoLayout.setVisibility(View.GONE);
		} else {
			classNoLayout.setVisibility(View.VISIBLE);
			if (String.valueOf(city.get("classno")).equals("0")) {
				classNoInput.setHint("输入完整车架号");
			} else {
				classNoInput.setHint("输入车架号后" + city.get("classno") + "位");
			}
		}
	}
}
