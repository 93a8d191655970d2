/*
 * Builds the home screen: onCreateView inflates the layout and looks up the search bar, banner
 * pager, theme tiles, grids and lists, and onActivityCreated wires listeners, creates the shared
 * Volley queue and calls loadData. loadData first replays cached JSON from private files through
 * the parse methods, then sends five signed GET requests to listener objects built with this
 * fragment. The parse methods save the server's "newid" in SharedPreferences so the next request
 * can send it back, fill a static list and post a message code to the handler. Every request is
 * tagged with the fragment so onDestroy can cancel them together.
 */
package com.quaterix.mylife.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.quaterix.mylife.R;
import com.quaterix.mylife.activity.index.BusinessDetailedActivity;
import com.quaterix.mylife.activity.index.HostActivity;
import com.quaterix.mylife.adapter.HotListAdapter;
import com.quaterix.mylife.adapter.ShopLoveAdapter;
import com.quaterix.mylife.adapter.ViewPagerAdapter;
import com.quaterix.mylife.base.BaseFragment;
import com.quaterix.mylife.base.MyApplication;
import com.quaterix.mylife.bean.IndexClass;
import com.quaterix.mylife.bean.ShopLove;
import com.quaterix.mylife.util.ApiConfig;
import com.quaterix.mylife.util.DotIndicator;
import com.quaterix.mylife.util.JsonUtil;
import com.quaterix.mylife.util.NetworkUtil;
import com.quaterix.mylife.util.PhoneInfoUtil;
import com.quaterix.mylife.util.PrefUtils;
import com.quaterix.mylife.util.SignUtil;
import com.quaterix.mylife.util.StreamUtil;
import com.quaterix.mylife.view.CustomCountdownView;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as the click listener for the four theme tiles, the pull-to-refresh listener and the host
 * activity's dialog listener, which onActivityCreated registers with HostActivity.
 */
@SuppressLint({"ShowToast", "InflateParams"})
public final class HomeFragment extends BaseFragment
		implements View.OnClickListener,
		PullToRefreshBase.OnRefreshListener<ScrollView>,
		HostActivity.DialogActionListener {
	LinearLayout dotIndicatorLayout;
	ViewPager bannerPager;
	private LinearLayout noNetworkLayout;
	ViewPagerAdapter categoryPagerAdapter;
	ShopLoveAdapter shopLoveAdapter;
	HotListAdapter hotListAdapter;
	// Static and shared by every instance; onDestroy cancels this fragment's requests on it.
	public static RequestQueue requestQueue;

	// 支持下拉刷新的PullToRefreshScrollView控件
	PullToRefreshScrollView refreshScrollView;
	LayoutInflater layoutInflater;
	static List<Map<String, String>> themeItems;
	// Filled by parseThemeJson. Being static, the last parsed themes outlive this fragment
	// instance.
	static List<Map<String, String>> themeEntries;
	// 频道数据List
	static ArrayList<IndexClass> classifyList;
	// Created on the first successful parse and afterwards cleared and refilled, so the same list
	// object is kept across refreshes.
	static ArrayList<ShopLove> loveList;
	private String classifyUrl;
	private String loveUrl;
	GridView categoryGrid;
	GridView loveGrid;
	ListView hotZoneListView;
	ListView productListView;
	private View searchBarView;
	private EditText searchBox;
	private LinearLayout addressLayout;
	private ImageView searchMessageIcon;
	String newType;
	String shopId;
	// Set by buildFirstThreeKeywords, which has to run before loadData reads it for the love
	// request.
	private StringBuffer firstThreeKeywords;
	private String cityId;
	private String cityName;
	ImageView messageRedDot;

	// Receives code 1 from parseClassifyJson, 2 from parseLoveJson and 200 from parseThemeJson,
	// plus a delayed 272 from onRefresh.
	Handler handler = new HomeHandler(this);
	int pageIndex;
	TextView cityTextView;
	// 首页主题
	ImageView theme2Image;
	ImageView theme3Image;
	ImageView theme4Image;

	RelativeLayout themeMaxLayout;
	RelativeLayout theme2Layout;
	LinearLayout theme3Layout;
	LinearLayout theme4Layout;

	CustomCountdownView themeMaxCountdown;
	TextView themeMaxTitle;
	TextView themeMaxPrice;
	TextView themeMaxName;

	TextView theme2Name;
	TextView theme2Title;

	TextView theme3Name;
	TextView theme4Name;

	// Read by onClick for the "shopid" and "zt_s_img" values of the tapped tile.
	Map<String, String> themeMaxData;
	Map<String, String> theme2Data;
	Map<String, String> theme3Data;
	Map<String, String> theme4Data;
	
	DotIndicator dotIndicator;

	// Replaces the static queue with a new one built on the current activity. It runs from
	// onActivityCreated, and again before any add in loadData that finds the queue null.
	private void initRequestQueue() {
		requestQueue = Volley.newRequestQueue(getActivity());
	}

	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		this.layoutInflater = inflater;
		// Inflated with no parent, so the root LinearLayout gets no layout params from the
		// container.
		LinearLayout view = (LinearLayout) inflater.inflate(R.layout.home_activity, null);
		searchBarView = view.findViewById(R.id.search_edit_frame);
		searchBox = (EditText) searchBarView.findViewById(R.id.searchbox_et);
		searchBox.setHint("快来这里搜索你想要的");
		addressLayout = (LinearLayout) searchBarView
				.findViewById(R.id.index_address);
		searchMessageIcon = (ImageView) searchBarView
				.findViewById(R.id.searchbox_search_messag);
		messageRedDot = (ImageView) searchBarView
				.findViewById(R.id.home_message_red_point_image);
		// The message dot starts hidden.
		messageRedDot.setVisibility(View.GONE);

		cityTextView = (TextView) searchBarView.findViewById(R.id.index_city);
		// The city label starts from the application-wide city and changes only in
		// onActivityResult.
		cityTextView.setText(MyApplication.getInstance().getCity());


		refreshScrollView = (PullToRefreshScrollView) view
				.findViewById(R.id.id_swipe_ly);
		// Only a pull from the top of the scroll view triggers onRefresh.
		refreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

		refreshScrollView.setOnRefreshListener(this);
		noNetworkLayout = (LinearLayout) view
				.findViewById(R.id.index_no_network);
		bannerPager = (ViewPager) view.findViewById(R.id.viewpager);
		dotIndicatorLayout = (LinearLayout) view
				.findViewById(R.id.viewGroup_fragmentIndex);
		themeMaxLayout = (RelativeLayout) view.findViewById(R.id.rl_index_theme_max);
		themeMaxTitle = (TextView) view.findViewById(R.id.index_theme_max_title);
		themeMaxPrice = (TextView) view.findViewById(R.id.tv_index_theme_max_prices);
		themeMaxName = (TextView) view.findViewById(R.id.index_theme_max_name);
		themeMaxCountdown = (CustomCountdownView) view.findViewById(R.id.index_theme_max_digital);
		
		
		theme2Image = (ImageView) view.findViewById(R.id.index_theme_2);
		theme2Layout = (RelativeLayout) view.findViewById(R.id.rl_index_theme_2);
		theme2Name = (TextView) view.findViewById(R.id.index_theme_2_name);
		theme2Title = (TextView) view.findViewById(R.id.index_theme_2_title);
		
		theme3Image = (ImageView) view.findViewById(R.id.index_theme_3);
		theme3Layout = (LinearLayout) view.findViewById(R.id.ll_index_theme_3);
		theme3Name = (TextView) view.findViewById(R.id.index_theme_3_name);
		
		theme4Image = (ImageView) view.findViewById(R.id.index_theme_4);
		theme4Name = (TextView) view.findViewById(R.id.index_theme_4_name);
		theme4Layout = (LinearLayout) view.findViewById(R.id.ll_index_theme_4);

		
		loveGrid = (GridView) view.findViewById(R.id.gridview2);
		hotZoneListView = (ListView) view
				.findViewById(R.id.lv_index_hotzt_list);
		productListView = (ListView) view
				.findViewById(R.id.lv_index_product_list);

		return view;
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Must come before loadData, because loadData calls firstThreeKeywords.toString() while
		// building the love request.
		buildFirstThreeKeywords();
		addressLayout.setOnClickListener(new CityClickListener(this));
		searchMessageIcon.setOnClickListener(new MessageClickListener(this));
		searchBox.setOnClickListener(new SearchClickListener(this));
		hotZoneListView.setOnItemClickListener(new HotThemeClickListener(this));
		loveGrid.setOnItemClickListener(new ThemeAdClickListener(this));
		productListView.setOnItemClickListener(new ShopLoveClickListener(this));
		bannerPager.setOnPageChangeListener(new BannerPageChangeListener(this));
		themeMaxCountdown.setCountdownListener(new CountdownListener(this));

		// The queue is created before loadData, so the requests it adds go onto a queue bound to
		// this activity.
		initRequestQueue();
		loadData();
		((HostActivity)getActivity()).setDialogListener(this);
		
	}

	@Override
	public final void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// 刷新数据的操作
		handler.sendEmptyMessageDelayed(272, 2000);
	}

	// Does nothing once the fragment has no activity. The no-network panel is only toggled, so
	// requests are queued either way. Each cached file is parsed before its own request is sent,
	// so cached content can appear before the server answers.
	final void loadData() {
		if (getActivity() != null) {
			if (NetworkUtil.isNetworkConnected(getActivity())) {
				noNetworkLayout.setVisibility(View.GONE);
			} else {
				noNetworkLayout.setVisibility(View.VISIBLE);
			}

			// 首页数据缓存
			try {
				// The cache name includes the city id, for example "indexclass12.txt" for city 12.
				// On the first visit to a city the file is missing, and the IOException is caught,
				// so only the request runs.
				FileInputStream inputStream = getActivity()
						.openFileInput(
								"indexclass"
										+ MyApplication.getInstance()
												.getCityId() + ".txt");
				String json = StreamUtil.readAll(inputStream);
				getActivity();
				parseClassifyJson(json);
				inputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

			HashMap<String, String> params = new HashMap<String, String>();
			params.put("channel", MyApplication.channel);
			params.put("imei", PhoneInfoUtil.getDeviceInfo(getActivity()));
			params.put("city", MyApplication.getInstance().getCityId());
			params.put("typeid", "2");
			SharedPreferences sharedPreferences = getActivity()
					.getSharedPreferences(
							"indexclass"
									+ MyApplication.getInstance().getCityId(),
							Context.MODE_PRIVATE);
			// The prefs file is per city, and a city with no saved value sends newid "0".
			params.put("newid",
					sharedPreferences.getString("newid", "0"));
			params.put("version", PhoneInfoUtil.getVersionName(getActivity()));
			// The md5 is taken over the whole built string, which includes SignUtil.SIGN_KEY. The
			// key is then cut out of the query, so the URL carries the parameters and the sign but
			// not the key.
			String presign = SignUtil.buildSign(params);
			String md5Str = SignUtil.md5(presign);
			classifyUrl = ApiConfig.shopLifeUrl
					+ presign.replace(SignUtil.SIGN_KEY, "")
					+ "&sign=" + md5Str;
			new StringBuilder("首页分类请求地址------:").append(classifyUrl);

			JsonObjectRequest jsonRequest = new JsonObjectRequest(
					Request.Method.GET, classifyUrl, (JSONObject) null,
					new IndexClassResponseListener(this),
					new IndexClassErrorListener(this));
			// The fragment is the tag that onDestroy passes to cancelAll.
			jsonRequest.setTag(this);
			if (requestQueue == null) {
				initRequestQueue();
			}
			requestQueue.add(jsonRequest);

			// 首页数据缓存
				try {
					FileInputStream inputStream = getActivity().openFileInput(
							"indexlove.txt");
					String json = StreamUtil.readAll(inputStream);
					getActivity();
					parseLoveJson(json);
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}


			HashMap<String, String> params2 = new HashMap<String, String>();
			params2.put("channel", MyApplication.channel);
			params2.put("imei", PhoneInfoUtil.getDeviceInfo(getActivity()));
			params2.put("city", MyApplication.getInstance().getCityId());
			SharedPreferences sharedPreferences2 = getActivity()
					.getSharedPreferences("indexlove", Context.MODE_PRIVATE);
			// Unlike the classify prefs, "indexlove" is a single file shared by all cities.
			params2.put("newid", sharedPreferences2.getString("newid", "0"));
			if (getKeywords().length > 0) {
				params2.put("keyword", firstThreeKeywords.toString());
			} else {
				params2.put("keyword", "");
			}
			params2.put("latitude", MyApplication.latitude + "");
			params2.put("longitude", MyApplication.longitude + "");
			
			String presign2 = SignUtil.buildSign(params2);
			String md5Str2 = SignUtil.md5(presign2);
			try {
				// The md5 was already taken over the raw keywords; only the URL gets the UTF-8
				// encoded form. For example, "tea,rice," becomes "tea%2Crice%2C".
				presign2 = presign2.replace(firstThreeKeywords.toString(), URLEncoder.encode(firstThreeKeywords.toString(), "UTF-8"));
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			}
			loveUrl = ApiConfig.shopLoveUrl
					+ presign2.replace(SignUtil.SIGN_KEY, "") + "&sign=" + md5Str2;
			
			new StringBuilder("猜你喜欢请求参数------:").append(loveUrl);
			JsonObjectRequest jsonRequest2 = new JsonObjectRequest(
					Request.Method.GET, loveUrl, (JSONObject) null,
					new LoveResponseListener(this),
					new LoveErrorListener(this));
			jsonRequest2.setTag(this);
			if (requestQueue == null) {
				initRequestQueue();
			}
			requestQueue.add(jsonRequest2);

			HashMap<String, String> params4 = new HashMap<String, String>();
			// The banner request takes its newid from PrefUtils rather than from a per-request
			// prefs file.
			String newId = PrefUtils.getNewId(getActivity());
			params4.put("channel", MyApplication.channel);
			params4.put("imei", PhoneInfoUtil.getDeviceInfo(getActivity()));
			params4.put("city", MyApplication.getInstance().getCityId());
			params4.put("newid", newId);

			String indexKeySort = SignUtil.buildSign(params4);
			String md54 = SignUtil.md5(indexKeySort);
			String indexFlashUrl = ApiConfig.indexFlashUrl
					+ indexKeySort.replace(SignUtil.SIGN_KEY, "")
					+ "&sign=" + md54;
			JsonObjectRequest jsonRequest4 = new JsonObjectRequest(
					Request.Method.GET, indexFlashUrl, (JSONObject) null,
					new BannerResponseListener(this),
					new BannerErrorListener(this));
			jsonRequest4.setTag(this);
			if (requestQueue == null) {
				initRequestQueue();
			}
			requestQueue.add(jsonRequest4);

			
			HashMap<String, String> params5 = new HashMap<String, String>();
			params5.put("channel", MyApplication.channel);
			params5.put("imei", PhoneInfoUtil.getDeviceInfo(getActivity()));
			params5.put("city", MyApplication.getInstance().getCityId());
			String presign5 = SignUtil.buildSign(params5);
			String indexHotListSignUrl = SignUtil.md5(presign5);
			String indexHotListUrl = ApiConfig.indexHotUrl
					+ presign5.replace(SignUtil.SIGN_KEY, "")
					+ "&sign=" + indexHotListSignUrl;
			// The hot-list and theme answers arrive as raw strings, while the classify, love and
			// banner answers arrive as JSONObject.
			StringRequest brandListRequest = new StringRequest(Request.Method.GET, indexHotListUrl, new HotResponseListener(this),
					new HotErrorListener(this));
			brandListRequest.setTag(this);
			if (requestQueue == null) {
				initRequestQueue();
			}
			requestQueue.add(brandListRequest);
			
			// The theme cache is replayed only after the hot-list request is queued, just before
			// the theme request.
			try {
				FileInputStream inputStream = getActivity().openFileInput(
						"indexzt.txt");
				String json = StreamUtil.readAll(inputStream);
				getActivity();
				parseThemeJson(json);
					new StringBuilder("--------读取主题缓存数据---------------:")
							.append(inputStream);
				inputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

			HashMap<String, String> params6 = new HashMap<String, String>();
			params6.put("channel", MyApplication.channel);
			params6.put("imei", PhoneInfoUtil.getDeviceInfo(getActivity()));
			params6.put("city", MyApplication.getInstance().getCityId());
			SharedPreferences sharedPreferences6 = getActivity()
					.getSharedPreferences("indexzt", Context.MODE_PRIVATE);
			params6.put("newid",
					sharedPreferences6.getString("newid", "0"));
			String presign6 = SignUtil.buildSign(params6);
			String md56 = SignUtil.md5(presign6);
			String newUrl = ApiConfig.indexSpecialUrl
					+ presign6.replace(SignUtil.SIGN_KEY, "")
					+ "&sign=" + md56;
			StringRequest jsonRequest6 = new StringRequest(Request.Method.GET, newUrl, 
					new NewsResponseListener(this),
					new NewsErrorListener(this));
			jsonRequest6.setTag(this);
			if (requestQueue == null) {
				initRequestQueue();
			}
			requestQueue.add(jsonRequest6);
		}
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// cityId is re-read from prefs on every result, whatever the result code.
		cityId = PrefUtils.getCityId(getActivity());
		new StringBuilder("------------cityid:").append(cityId);
		// Only result code 100 carries a picked city, in the extras "city" and "cityid". loadData
		// then rebuilds every request from MyApplication's city id.
		if (100 == resultCode) {
			cityName = intent.getExtras().getString("city");
			cityId = intent.getExtras().getString("cityid");
			cityTextView.setText(cityName);
			new StringBuilder(String.valueOf(cityName)).append("------------返回的城市id是:").append(cityId);
			// 重新加载新城市数据
			loadData();
		}
		super.onActivityResult(requestCode, resultCode, intent);
	}

	// Returns false for null or empty input, and for code 0, which is also what a missing "code"
	// counts as. Any other input returns true, even when parsing throws. For example,
	// {"code":"abc"} throws NumberFormatException, which is caught, and the method returns true.
	// Only code 1 changes state.
	public final boolean parseClassifyJson(String indexJson) {
		boolean isCached = false;
		if ((indexJson != null) && (!"".equals(indexJson))) {
			try {
				JSONObject jsonObject = new JSONObject(indexJson);
				int statusCode = 0;

				if (jsonObject.has("code")) {
					statusCode = Integer.valueOf(jsonObject.getString("code"))
							.intValue();
				}
				if (statusCode == 0) {
					return isCached;
				}
				if (statusCode == 1) {
					if (jsonObject.has("newid")) {
						String newId = jsonObject.getString("newid");
						SharedPreferences preferences = getActivity()
								.getSharedPreferences(
										"indexclass"
												+ MyApplication
														.getInstance()
														.getCityId(),
										Context.MODE_PRIVATE);
						// newid is saved before "lifelist" is read. A missing array therefore
						// throws after the save, leaving the new newid stored while classifyList
						// stays unchanged.
						SharedPreferences.Editor editor = preferences
								.edit();
						editor.putString("newid", newId);
						editor.commit();
					}

					JSONArray categoryArray = jsonObject
							.getJSONArray("lifelist");
					// The list is replaced with a new object, unlike loveList, which is refilled
					// in place.
					classifyList = JsonUtil
							.parseIndexClasses(categoryArray);
					new StringBuilder("首页分类---------------:")
							.append(classifyList.size());
					handler.sendEmptyMessage(1);
				}

			} catch (Exception e) {

				e.printStackTrace();
			}
			isCached = true;
		}
		return isCached;
	}

	// Follows the same return rules as parseClassifyJson: false for null, empty or code 0, true
	// otherwise. With code 1 it saves newid to "indexlove", refills loveList from "shop" and posts
	// 2.
	public final boolean parseLoveJson(String indexJson) {
		boolean isCached = false;
		if ((indexJson != null) && (!"".equals(indexJson))) {
			try {
				JSONObject jsonObject = new JSONObject(indexJson);
				int statusCode = 0;

				if (jsonObject.has("code")) {
					statusCode = Integer.valueOf(jsonObject.getString("code"))
							.intValue();
				}
				if (statusCode == 0) {
					return isCached;
				}
				if (statusCode == 1) {
					if (jsonObject.has("newid")) {
						String newid = jsonObject.getString("newid");
						SharedPreferences preferences = getActivity()
								.getSharedPreferences("indexlove",
										Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = preferences
								.edit();
						editor.putString("newid", newid);
						editor.commit();
					}

					JSONArray productArray = jsonObject
							.getJSONArray("shop");
					if (loveList == null) {
						loveList = new ArrayList<ShopLove>();
					} else {
						loveList.clear();
					}
					loveList
							.addAll(JsonUtil.parseShopLoves(productArray));
					new StringBuilder("猜你喜欢---------------:")
							.append(loveList.size());
					handler.sendEmptyMessage(2);
				}

			} catch (Exception e) {

				e.printStackTrace();
			}
			isCached = true;
		}

		return isCached;
	}

	// Returns false only for null or empty input. Only a "code" whose string form is exactly "1.0"
	// is acted on. newid is written to prefs even when it is empty, which overwrites any earlier
	// value.
	public final boolean parseThemeJson(String indexJson) {
		boolean isCached = false;
		if ((indexJson != null) && (!"".equals(indexJson))) {
			Map<String, Object> datMap = null;
			datMap = JsonUtil.parseObjectMap(indexJson);
			if ((datMap.get("code") != null)
					&& (datMap.get("code").toString().equals("1.0"))) {
				// A missing "newid" counts as empty, so the answer is shown but not cached.
				String newid = datMap.get("newid") == null ? "" : datMap.get("newid").toString();
				SharedPreferences preferences = getActivity()
						.getSharedPreferences("indexzt", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = preferences.edit();
				editor.putString("newid", newid);
				editor.commit();
				if (!newid.equals("")) {
					try {
						FileOutputStream outputStream = getActivity()
								.openFileOutput("indexzt.txt", 0);
						outputStream.write(indexJson.toString().getBytes());
						outputStream.flush();
						outputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

				// "list" is serialized back to JSON and then re-parsed as a list of string maps.
				String themeLists = JsonUtil.toJson(datMap.get("list"));
				themeEntries = JsonUtil.parseStringMapList(themeLists);
					handler.sendEmptyMessage(200);
			}
			isCached = true;
		}
		return isCached;
	}

	// Splits the stored search history on commas; trailing empty pieces are dropped. An empty
	// history gives one empty string rather than an empty array.
	private String[] getKeywords() {
		String history = PrefUtils.getSearchHistory(getActivity());
		return history.split(",");
	}

	// Keeps at most the first three keywords, each followed by a comma. For example,
	// "tea,rice,fish,soup" gives "tea,rice,fish,". Each call to getKeywords reads the prefs again.
	final void buildFirstThreeKeywords() {
		firstThreeKeywords = new StringBuffer();
		if (getKeywords().length > 0) {
			for (int i = 0; i < getKeywords().length; i++) {
				if (i < 3) {
					firstThreeKeywords.append(getKeywords()[i] + ",");
				}
			}
		}
		new StringBuilder("------------取前三条数据是：").append(firstThreeKeywords.toString());
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		if (requestQueue != null) {
			// Cancels only the requests tagged with this fragment; the static queue itself is
			// kept.
			requestQueue.cancelAll(this);
		}
	}

	// Each of the four tiles opens BusinessDetailedActivity with "shopid" and "minimgurl", both
	// taken from that tile's data map. Without a network connection it only shows a toast.
	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_index_theme_max:
			if (NetworkUtil.isNetworkConnected(getActivity())) {
				Intent mainIntent = new Intent(getActivity(),
						BusinessDetailedActivity.class);
				mainIntent.putExtra("shopid", themeMaxData.get("shopid"));
				mainIntent.putExtra("minimgurl", themeMaxData.get("zt_s_img"));  
				startActivity(mainIntent);
			} else {
				showToast(getActivity(), "网络不通畅，请检查网络！");
			}

			break;
		case R.id.rl_index_theme_2:
			if (NetworkUtil.isNetworkConnected(getActivity())) {
				Intent mainIntent = new Intent(getActivity(),
						BusinessDetailedActivity.class);
				mainIntent.putExtra("shopid", theme2Data.get("shopid"));
				mainIntent.putExtra("minimgurl", theme2Data.get("zt_s_img"));  
				startActivity(mainIntent);
			} else {
				showToast(getActivity(), "网络不通畅，请检查网络！");
			}

			break; 
		case R.id.ll_index_theme_3:
			if (NetworkUtil.isNetworkConnected(getActivity())) {
				Intent mainIntent = new Intent(getActivity(),
						BusinessDetailedActivity.class);
				mainIntent.putExtra("shopid", theme3Data.get("shopid"));
				mainIntent.putExtra("minimgurl", theme3Data.get("zt_s_img")); 
				startActivity(mainIntent);
			} else {
				showToast(getActivity(), "网络不通畅，请检查网络！");
			}

			break;
		case R.id.ll_index_theme_4:
			if (NetworkUtil.isNetworkConnected(getActivity())) {
				Intent mainIntent = new Intent(getActivity(),
						BusinessDetailedActivity.class);
				mainIntent.putExtra("shopid", theme4Data.get("shopid"));
				mainIntent.putExtra("minimgurl", theme4Data.get("zt_s_img")); 
				startActivity(mainIntent);
			} else {
				showToast(getActivity(), "网络不通畅，请检查网络！");
			}

			break;
		default:
			break;
		}
		
	}


	@Override
	public final void onCancel() {
		// Called when the host's dialog is cancelled: the no-network panel is shown and nothing is
		// requested.
		noNetworkLayout.setVisibility(View.VISIBLE);
		
	}

	@Override
	public final void onConfirm() {
		// Called when the host's dialog is confirmed: the whole cache-then-request sequence runs
		// again.
		loadData();
	}

}
