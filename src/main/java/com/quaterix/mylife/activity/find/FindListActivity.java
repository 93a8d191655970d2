/*
 * Shows a paged list of shops for one category or search keyword in the current city, with three
 * popup filter buttons for area, category and sort order. onCreate reads the intent extras and
 * wires the list and the popups. It fills the area and category data first from per-city cache
 * files and then from signed GET requests on a static Volley queue, and finally requests page one.
 * The response and error listeners and FindListHandler get this activity and its package-private
 * fields, such as areaList, typeList, shopList and the id strings. setupAreaPopup and
 * setupTypePopup build the two filter popups from areaList and typeList.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.quaterix.mylife.R;
import com.quaterix.mylife.activity.index.MainSearchActivity;
import com.quaterix.mylife.adapter.SortMenuAdapter;
import com.quaterix.mylife.base.BaseActivity;
import com.quaterix.mylife.base.MyApplication;
import com.quaterix.mylife.util.ApiConfig;
import com.quaterix.mylife.util.JsonUtil;
import com.quaterix.mylife.util.PhoneInfoUtil;
import com.quaterix.mylife.util.PrefUtils;
import com.quaterix.mylife.util.SignUtil;
import com.quaterix.mylife.util.StreamUtil;
import com.quaterix.mylife.util.ToolConfig;
import com.quaterix.mylife.view.AutoListView;
import com.quaterix.mylife.view.PopupButton;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindListActivity extends BaseActivity implements View.OnClickListener {
	AutoListView listView;
	BaseAdapter adapter;
	/**
	 * Backing list for ShopListAdapter. The adapter keeps this same list object rather than a
	 * copy, so rows change only when this list changes.
	 */
	List<Map<String, Object>> shopList;
	List<Map<String, Object>> cachedShops;
	/**
	 * Starts at 1, and onCreate passes it to requestPage for the first page.
	 */
	int pageNumber = 1;
	String keyWord;
	String city;
	TextView titleText;
	private String categoryName;
	private LayoutInflater inflater;
	// 按钮
	PopupButton nearButton, typeButton, orderButton;
	// 按钮对应的弹出View
	View areaPopupView, typePopupView;
	private Button backButton;// 返回按钮
	private ImageView searchIcon;
	// ListView
	ListView areaParentList, areaChildList, typeParentList, typeChildList;
	List<Map<String, Object>> areaList, subAreaList, typeList, subTypeList;

	// 请求ID
	String nearId = "0", sortId = "0", categoryId = "0", cateId = "0";
	/**
	 * Each id starts as "0". onCreate replaces categoryId and cateId with the "cid" and "cateid"
	 * extras when they are present.
	 */
	String areaId = "0";
	String chosenCategoryId = "0";
	private String requestUrl, typeRequestUrl;
	// 请求队列
	public static RequestQueue requestQueue;

	static final String TAG = FindListActivity.class.getSimpleName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shoplist);
		Intent intent = getIntent();
		categoryId = intent.getStringExtra("cid");
		// Missing extras fall back to "0" for both ids and to an empty keyword, so later code
		// never sees null there. categoryName may stay null and is checked below.
		categoryId = (categoryId == null) ? "0" : categoryId;
		cateId = intent.getStringExtra("cateid");
		cateId = (cateId == null) ? "0" : cateId;
		categoryName = intent.getStringExtra("name");
		keyWord = intent.getStringExtra("keyWord");
		keyWord = (keyWord == null) ? "" : keyWord;
		city = MyApplication.getInstance().getCityId();
		new StringBuilder("传过来的参数：").append(categoryId).append(",").append(cateId).append(",")
				.append(categoryName).append(",").append(keyWord).append(",").append(city);
		backButton = (Button) this.findViewById(R.id.title_back);// 返回按钮
		searchIcon = (ImageView) this.findViewById(R.id.iv_search);// 搜索图标
		titleText = (TextView) findViewById(R.id.title_text);
		backButton.setOnClickListener(this);
		searchIcon.setOnClickListener(this);
		searchIcon.setVisibility(View.VISIBLE);
		nearButton = (PopupButton) this.findViewById(R.id.btn_near);
		typeButton = (PopupButton) this.findViewById(R.id.btn_type);
		orderButton = (PopupButton) this.findViewById(R.id.btn_order);
		// With no category name, the title shows the search keyword and the type button shows
		// "全部分类"; otherwise both show the category name.
		if (null == categoryName || categoryName.equals("")) {
			titleText.setText(keyWord);
			typeButton.setText("全部分类");
		} else {
			titleText.setText(categoryName);
			typeButton.setText(categoryName);
		}
		listView = (AutoListView) findViewById(R.id.alv_shop_list);
		shopList = new ArrayList<Map<String, Object>>();
		adapter = new ShopListAdapter(FindListActivity.this, shopList);
		listView.setAdapter(adapter);
		// Refresh, load-more and item-click listeners all receive the activity and act through its
		// fields.
		listView.setOnRefreshListener(new RefreshListener(this));
		listView.setOnLoadMoreListener(new LoadMoreListener(this));
		listView.setOnItemClickListener(new FindItemClickListener(this));
		inflater = LayoutInflater.from(this);
		// The area and category popups share the popup2 layout with a parent and a child list.
		// Neither is attached to its button until setupAreaPopup or setupTypePopup sets it as the
		// anchor view.
		areaPopupView = inflater.inflate(R.layout.popup2, null);
		areaParentList = (ListView) areaPopupView.findViewById(R.id.parent_lv);
		areaChildList = (ListView) areaPopupView.findViewById(R.id.child_lv);
		typePopupView = inflater.inflate(R.layout.popup2, null);
		typeParentList = (ListView) typePopupView.findViewById(R.id.parent_lv);
		typeChildList = (ListView) typePopupView.findViewById(R.id.child_lv);
		// 下面是orderButton
		View v3 = inflater.inflate(R.layout.popup, null);
		ListView v3ListView = (ListView) v3.findViewById(R.id.lv);
		// sortList must hold at least one entry, because its first item supplies the button text
		// and is preselected.
		List<Map<String, Object>> sortList = ToolConfig.sortList;
		SortMenuAdapter v3Adapter = new SortMenuAdapter(FindListActivity.this, R.layout.popup_item, sortList,
				R.drawable.press, 5);
		v3ListView.setAdapter(v3Adapter);
		v3ListView.setOnItemClickListener(new SortItemClickListener(FindListActivity.this, v3Adapter, sortList));
		orderButton.setAnchorView(v3);
		orderButton.setText((String) sortList.get(0).get("sortsName"));
		v3Adapter.setSelectedPosition(0);
		// 获取请求队列
		requestQueue = Volley.newRequestQueue(this);

		// 优先读取本地缓存
		FileInputStream fis;
		try {
			// The cache file is named by city id: city "12" reads filter_area_12.txt. A missing
			// file throws an IOException that is only printed, so the popup then waits for the
			// network response.
			fis = this.openFileInput("filter_area_" + city + ".txt");
			String result = StreamUtil.readAll(fis);
			fis.close();
			areaList = JsonUtil.parseObjectMapList(result);
			// The handler message is posted only after a successful cache parse. Message 5 below
			// plays the same role for the category cache.
			handler.sendEmptyMessage(3);
		} catch (IOException e) {
			e.printStackTrace();
		}
		/**
		 * 请求区域数据
		 */
		Map<String, String> mapParamsArea = new HashMap<String, String>();
		mapParamsArea.put("channel", MyApplication.channel);
		mapParamsArea.put("imei", PhoneInfoUtil.getDeviceInfo(this));
		mapParamsArea.put("city", city);
		// The stored newid is read under "newid1" plus the city id and defaults to "0". The
		// category request below uses "newid2" in the same way.
		mapParamsArea.put("newid", PrefUtils.getValue(context, "newid1" + city, "0").toString());
		String signParam = SignUtil.buildSign(mapParamsArea);
		String sign = SignUtil.md5(signParam);
		// The sign is the MD5 of the built parameter string. The URL carries that string with
		// every occurrence of SignUtil.SIGN_KEY removed, followed by "&sign=" and the hash.
		requestUrl = ApiConfig.shopAreaUrl + signParam.replace(SignUtil.SIGN_KEY, "") + "&sign=" + sign;
		new StringBuilder("----获取城市区域数据请求地址----:").append(requestUrl);
		StringRequest stringRequest = new StringRequest(Request.Method.GET, requestUrl, new FindAreaResponseListener(
				this), new FindAreaErrorListener(this));
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(this);
		}
		requestQueue.add(stringRequest);
		/**
		 * 优先读取本地缓存
		 */
		FileInputStream fisType;
		try {
			fisType = this.openFileInput("filter_type_" + city + ".txt");
			String result = StreamUtil.readAll(fisType);
			fisType.close();
			typeList = JsonUtil.parseObjectMapList(result);
			handler.sendEmptyMessage(5);
		} catch (IOException e) {
			e.printStackTrace();
		}
		/**
		 * 请求具体分类数据
		 */
		Map<String, String> mapParamsType = new HashMap<String, String>();
		mapParamsType.put("channel", MyApplication.channel);
		mapParamsType.put("imei", PhoneInfoUtil.getDeviceInfo(this));
		mapParamsType.put("city", city);
		mapParamsType.put("newid", PrefUtils.getValue(context, "newid2" + city, "0").toString());
		String signParamType = SignUtil.buildSign(mapParamsType);
		String signType = SignUtil.md5(signParamType);
		typeRequestUrl = ApiConfig.shopCategoryListUrl + signParamType.replace(SignUtil.SIGN_KEY, "") + "&sign="
				+ signType;
		new StringBuilder("----获取筛选类别数据请求地址----:").append(typeRequestUrl);
		StringRequest typeStringRequest = new StringRequest(Request.Method.GET, typeRequestUrl,
				new FindTypeResponseListener(this), new FindTypeErrorListener(this));
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(this);
		}
		requestQueue.add(typeStringRequest);
		// Page one is requested with LoadMore 0 after both filter requests are queued. The three
		// requests are independent, so shop rows may arrive before either popup is filled.
		requestPage(pageNumber, 0);

	}

	// 用区域数据填充区域弹出列表
	static void setupAreaPopup(FindListActivity activity) {
		// Does nothing when areaList is null or empty, and the area button then has no popup.
		// Otherwise each area adds a parent row holding only its zonename. A JSON round trip turns
		// the area's allzone value into a list of maps for its child list.
		if (activity.areaList != null && activity.areaList.size() > 0) {
			List<Map<String, Object>> parentItems = new ArrayList<Map<String, Object>>();
			// Raw list of child lists, kept index-aligned with parentItems.
			List childLists = new ArrayList();
			for (int i = 0; i < activity.areaList.size(); i++) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("zonename", activity.areaList.get(i).get("zonename"));
				parentItems.add(map);
				childLists.add(JsonUtil.parseObjectMapList(JsonUtil.toJson(activity.areaList.get(i).get(
						"allzone"))));
			}
			String zoneCities = MyApplication.defaultZoneCities;
			String cityName = MyApplication.getInstance().getCity();
			// This is a substring test of the current city name against defaultZoneCities. On a
			// match, a leading parent row named ToolConfig.defaultKeyword is added with
			// ToolConfig.zoneList as its children. Both inserts use index 0 so the two lists stay
			// aligned.
			if (zoneCities != null && !zoneCities.equals("") && zoneCities.contains(cityName)) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("zonename", ToolConfig.defaultKeyword);
				parentItems.add(0, map);
				childLists.add(0, ToolConfig.zoneList);
			}
			SortMenuAdapter parentAdapter = new SortMenuAdapter(activity, R.layout.popup_item, parentItems,
					R.drawable.press2, 3);
			activity.subAreaList = new ArrayList<Map<String, Object>>();
			// Starts with a copy of the first child list, matching parent row 0, which is
			// preselected just below.
			activity.subAreaList.addAll((Collection) childLists.get(0));
			SortMenuAdapter childAdapter = new SortMenuAdapter(activity, R.layout.popup_item2, activity.subAreaList,
					R.drawable.press, 4);
			parentAdapter.setSelectedPosition(0);
			activity.areaParentList.setAdapter(parentAdapter);
			activity.areaChildList.setAdapter(childAdapter);
			activity.areaParentList.setOnItemClickListener(new FindFilterItemClickListener(activity, parentAdapter,
					childLists, childAdapter));
			activity.areaChildList.setOnItemClickListener(new ZoneItemClickListener(activity, childAdapter));
			// The area popup becomes reachable from its button only here, after data exists.
			activity.nearButton.setAnchorView(activity.areaPopupView);
		}
	}

	// 用分类数据填充分类弹出列表
	static void setupTypePopup(FindListActivity activity) {
		// Has the same shape as setupAreaPopup, but each parent row keeps categoryid, categoryname
		// and categoryimg, and children come from allcategory. No extra leading row is added, and
		// the parent listener also receives parentItems.
		if (activity.typeList != null && activity.typeList.size() > 0) {
			List<Map<String, Object>> parentItems = new ArrayList<Map<String, Object>>();
			List childLists = new ArrayList();
			for (int i = 0; i < activity.typeList.size(); i++) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("categoryid", activity.typeList.get(i).get("categoryid"));
				map.put("categoryname", activity.typeList.get(i).get("categoryname"));
				map.put("categoryimg", activity.typeList.get(i).get("categoryimg"));
				parentItems.add(map);
				activity.typeList.get(i).get("allcategory").toString();
				childLists.add(JsonUtil.parseObjectMapList(JsonUtil.toJson(activity.typeList.get(i).get(
						"allcategory"))));
			}
			SortMenuAdapter parentAdapter = new SortMenuAdapter(activity, R.layout.popup_item, parentItems,
					R.drawable.press2, 1);
			activity.subTypeList = new ArrayList<Map<String, Object>>();
			activity.subTypeList.addAll((Collection) childLists.get(0));
			SortMenuAdapter childAdapter = new SortMenuAdapter(activity, R.layout.popup_item2, activity.subTypeList,
					R.drawable.press, 2);
			parentAdapter.setSelectedPosition(0);
			activity.typeParentList.setAdapter(parentAdapter);
			activity.typeChildList.setAdapter(childAdapter);
			activity.typeParentList.setOnItemClickListener(new CategoryItemClickListener(activity, parentAdapter,
					childLists, childAdapter, parentItems));
			activity.typeChildList.setOnItemClickListener(new SubCategoryItemClickListener(activity, childAdapter));
			activity.typeButton.setAnchorView(activity.typePopupView);
		}
	}

	@Override
	protected final boolean shouldConfirmExit() {
		return false;
	}

	// 加载页面数据
	final void requestPage(int pageNumber, int LoadMore) {
		// pageNumber goes into the request. LoadMore only reaches the response listener, and
		// onCreate passes 0. start() is called after every add.
		FindShopRequest request = new FindShopRequest(this, ApiConfig.shopListUrl, new FindShopResponseListener(this,
				LoadMore), new FindShopErrorListener(this), pageNumber);
		requestQueue.add(request);
		requestQueue.start();
	}

	/**
	 * Created by a field initializer, which runs before onCreate, so the cache reads in onCreate
	 * can already post to it.
	 */
	FindListHandler handler = new FindListHandler(this);

	@Override
	protected void onDestroy() {
		super.onDestroy();
		requestQueue.stop();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Cancels queued requests whose tag is this activity whenever it leaves the screen.
		requestQueue.cancelAll(this);
	}

	public final class ShopListAdapter extends BaseAdapter {
		LayoutInflater inflater;
		public List<Map<String, Object>> items;
		public Context context;

		public ShopListAdapter(Context context, List<Map<String, Object>> items) {
			// With a null list the adapter owns a fresh list that no longer matches the caller's
			// list.
			if (null == items) {
				this.items = new ArrayList<Map<String, Object>>();
			} else {
				this.items = items;
			}
			this.context = context;
			inflater = LayoutInflater.from(context);
		}

		@Override
		public final int getCount() {
			return items.size();
		}

		@Override
		public final Object getItem(int id) {
			return items.get(id);
		}

		@Override
		public final long getItemId(int id) {
			// The item id is simply the row position.
			return id;
		}

		@Override
		public final View getView(int position, View v, ViewGroup parent) {
			ShopViewHolder holder;
			// Only newly inflated rows look up their views. Recycled rows reuse the holder stored
			// in the tag.
			if (v == null) {
				v = inflater.inflate(R.layout.item_find, null);
				holder = new ShopViewHolder();
				// findItem内容
				holder.icon = (ImageView) v.findViewById(R.id.iv_item_icon);
				holder.titleView = (TextView) v.findViewById(R.id.tv_item_title);
				holder.priceView = (TextView) v.findViewById(R.id.tv_item_price);
				holder.addressView = (TextView) v.findViewById(R.id.tv_item_addr);
				holder.distanceView = (TextView) v.findViewById(R.id.tv_item_distance);
				v.setTag(holder);
			} else {
				holder = (ShopViewHolder) v.getTag();
			}
			// 修改商家名称
			holder.titleView.setText((String) items.get(position).get("shopname"));
			String price = (String) items.get(position).get("price");
			// A missing price or a value of 0 hides the price view instead of showing "0元"; any
			// other price shows it again, as the row may be a recycled hidden one.
			if (price == null || Double.parseDouble(price) == 0) {
				holder.priceView.setVisibility(View.GONE);
			} else {
				holder.priceView.setVisibility(View.VISIBLE);
				holder.priceView.setText((items.get(position).get("price") + "元").toString());
			}
			// subname is appended to zone with two spaces unless it is missing or the literal text
			// "null". For example, zone "A" and subname "B" show "A  B".
			if (items.get(position).get("subname") != null && !items.get(position).get("subname").equals("null")) {
				holder.addressView.setText((items.get(position).get("zone") + "  " + items.get(position).get("subname")).toString());
			} else {
				// 修改商家地址
				holder.addressView.setText((String) items.get(position).get("zone"));
			}
			// 修改商家距离
			holder.distanceView.setText((String) items.get(position).get("distance"));
			// 显示图片
			MyApplication.getInstance().displayImage((String) items.get(position).get("imgurl"), holder.icon);
			return v;
		}

		final class ShopViewHolder {
			TextView titleView, priceView, addressView, distanceView;
			ImageView icon;// imgurl
		}
	}

	@Override
	public void onClick(View v) {
		// Back closes the screen. Search opens MainSearchActivity and passes the current city id
		// as "cityid".
		switch (v.getId()) {
		case R.id.title_back:
			this.finish();
			break;
		case R.id.iv_search:// 搜索
			Intent intentSearch = new Intent(FindListActivity.this, MainSearchActivity.class);
			intentSearch.putExtra("cityid", city);
			startActivity(intentSearch);
			break;
		default:
			break;
		}
	}

}
