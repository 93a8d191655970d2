/*
 * Shows three tabs of service icons in a ViewPager, where each page is a GridView with its own
 * list and ServiceGridAdapter. Every onResume calls loadServiceData for type ids "3", "4" and "5".
 * Each call first fills the matching list from a cache file and posts handler message 100, 101 or
 * 102, then queues a signed GET request whose response listener gets the same type id. currentTab
 * holds the selected page index, 0 to 2. onClick moves the pager and highlights the header;
 * selectTab records and highlights a tab without moving the pager.
 */
package com.quaterix.mylife.activity.find;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quaterix.mylife.R;
import com.quaterix.mylife.adapter.ViewPagerAdapter;
import com.quaterix.mylife.base.BaseActivity;
import com.quaterix.mylife.base.MyApplication;
import com.quaterix.mylife.util.ApiConfig;
import com.quaterix.mylife.util.JsonUtil;
import com.quaterix.mylife.util.PhoneInfoUtil;
import com.quaterix.mylife.util.PrefUtils;
import com.quaterix.mylife.util.SignUtil;
import com.quaterix.mylife.util.StreamUtil;
import com.quaterix.mylife.util.ToolConfig;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindMainActivity extends BaseActivity implements
		View.OnClickListener {
	private String requestUrl;
	private Button backButton;// 返回按钮
	private TextView titleText;
	private RelativeLayout liveServiceLayout, dayUseLayout, queryServiceLayout;
	private TextView liveServiceText, dayUseText, queryServiceText, liveServiceLine, dayUseLine, queryServiceLine;
	private GridView liveServiceGrid, dayUseGrid, queryServiceGrid;
	private ViewPager viewPager;
	private ViewPagerAdapter pagerAdapter;
	/**
	 * Starts at 0, matching the pager's first page. A tap on the tab already selected does
	 * nothing.
	 */
	private int currentTab = 0;
	/**
	 * Static, so every instance shares it. Each onCreate replaces it with a new queue.
	 */
	public static RequestQueue requestQueue;// 请求队列
	List<Map<String, Object>> liveServiceList, dayUseList, queryServiceList;
	ServiceGridAdapter liveServiceAdapter, dayUseAdapter, queryServiceAdapter;
	/**
	 * Built by a field initializer, so it exists before onResume posts cache messages to it.
	 */
	FindMainHandler handler = new FindMainHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.find_fragment);
		LayoutInflater inflater = LayoutInflater.from(this);
		//UI实例化
		backButton = (Button) this.findViewById(R.id.title_back);//返回按钮
		backButton.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.title_text);
		titleText.setText("实用工具");
		liveServiceLayout = (RelativeLayout) findViewById(R.id.rl_liveservice);
		dayUseLayout = (RelativeLayout) findViewById(R.id.rl_dayuse);
		queryServiceLayout = (RelativeLayout) findViewById(R.id.rl_queryservice);
		liveServiceText = (TextView) findViewById(R.id.tv_liveservice);
		dayUseText = (TextView) findViewById(R.id.tv_dayuse);
		queryServiceText = (TextView) findViewById(R.id.tv_queryservice);
		liveServiceLine = (TextView) findViewById(R.id.tv_liveservice_line);
		dayUseLine = (TextView) findViewById(R.id.tv_dayuse_line);
		queryServiceLine = (TextView) findViewById(R.id.tv_queryservice_line);
		// ViewPager内容,找到View的ID
		viewPager = (ViewPager) findViewById(R.id.viewpager_find);
		// Pages are added in order: live service at index 0, day use at 1 and query service at 2.
		// These indexes are the tab numbers used by onClick and highlightTab.
		List<View> viewList = new ArrayList<View>();
		// 生活服务
		View liveServiceView = inflater.inflate(R.layout.find_gridview, null);
		liveServiceGrid = (GridView) liveServiceView.findViewById(R.id.gv_find);
		liveServiceList = new ArrayList<Map<String, Object>>();
		liveServiceAdapter = new ServiceGridAdapter(this, liveServiceList);
        liveServiceGrid.setAdapter(liveServiceAdapter);
		viewList.add(liveServiceView); //生活服务列表
		// 民生服务
		View dayUseView = inflater.inflate(R.layout.find_gridview, null);
		dayUseGrid = (GridView) dayUseView.findViewById(R.id.gv_find);
		dayUseList = new ArrayList<Map<String, Object>>();
		dayUseAdapter = new ServiceGridAdapter(this, dayUseList);
		dayUseGrid.setAdapter(dayUseAdapter);
		viewList.add(dayUseView); //民生服务列表
		// 便民查询
		View queryServiceView = inflater.inflate(R.layout.find_gridview, null);
		queryServiceGrid = (GridView) queryServiceView.findViewById(R.id.gv_find);
		queryServiceList = new ArrayList<Map<String, Object>>();
		queryServiceAdapter = new ServiceGridAdapter(this, queryServiceList);
		queryServiceGrid.setAdapter(queryServiceAdapter);
		viewList.add(queryServiceView); //便民查询列表
		//ViewPager适配器
		pagerAdapter = new ViewPagerAdapter(viewList);
		viewPager.setAdapter(pagerAdapter);
		// ******************************************
		// 请求数据
		// ******************************************
		requestQueue = Volley.newRequestQueue(this);
		// *************************************************************************
		// 绑定点击监听器
		// ************************************************************************
		liveServiceLayout.setOnClickListener(this);
		dayUseLayout.setOnClickListener(this);
		queryServiceLayout.setOnClickListener(this);
		// Each grid has its own listener class, and each receives the activity.
		liveServiceGrid.setOnItemClickListener(new MainItemClickListener(this));
		dayUseGrid.setOnItemClickListener(new TypeItemClickListener(this));
		queryServiceGrid.setOnItemClickListener(new ListItemClickListener(this));
		// *****************************
		// 绑定滑动侦听
		// *****************************
		viewPager.setOnPageChangeListener(new PageChangeListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, after onCreate has built the lists and the queue. Each return to
		// the screen re-reads the caches and queues three fresh requests.
		loadServiceData("3");
		loadServiceData("4");
		loadServiceData("5");
	}
	
	@Override
	protected final boolean shouldConfirmExit() {
		return false;
	}

	// *****************************
	// 定义GridView的Adapter
	// *****************************
	public final class ServiceGridAdapter extends BaseAdapter {
		private List<Map<String, Object>> items;
		private Context context;

		public ServiceGridAdapter(Context context,
				List<Map<String, Object>> items) {
			this.context = context;
			// Keeps the caller's list rather than a copy. loadServiceData clears and refills these
			// same lists, and the grids show the new contents when their adapters are next asked
			// for views.
			this.items = items;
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
			return id;
		}

		@Override
		public final View getView(int position, View v, ViewGroup parent) {
			ServiceViewHolder serviceViewHolder = null;
			if (null == v) {
				LayoutInflater serviceInflater = LayoutInflater.from(context);
				// Inflating with the parent but without attaching lets the grid's layout
				// parameters apply to the cell.
				v = serviceInflater.inflate(R.layout.item_gv_find, parent, false);
				serviceViewHolder = new ServiceViewHolder();
				//找到View控件
				serviceViewHolder.icon = (ImageView) v.findViewById(R.id.iv_find_icon);
				serviceViewHolder.titleView = (TextView) v.findViewById(R.id.tv_find_title);
				serviceViewHolder.itemLayout = (LinearLayout) v.findViewById(R.id.ll_gridview_item);
				v.setTag(serviceViewHolder);
			} else {
				serviceViewHolder = (ServiceViewHolder) v.getTag();
			}
			//显示标题和图片
			Map<String, Object> gridItem = items.get(position);
			serviceViewHolder.titleView.setText((String) gridItem.get("typename"));
			String iconUrl = (String) gridItem.get("typeicon");
			// Each icon loads from the typeicon URL through Universal Image Loader's shared
			// instance.
			ImageLoader.getInstance().displayImage(iconUrl, serviceViewHolder.icon);
			return v;
		}

		final class ServiceViewHolder {
			TextView titleView;// 标题
			ImageView icon;// 图标
			LinearLayout itemLayout;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			this.finish(); //返回按钮
			break;
		case R.id.rl_liveservice:
			// Only a tap on a different tab moves the pager and recolors the headers.
			if (currentTab != 0){
				currentTab = 0;
				viewPager.setCurrentItem(currentTab);
				highlightTab(currentTab);
			}
			break;
		case R.id.rl_dayuse:
			if (currentTab != 1){
				currentTab = 1;
				viewPager.setCurrentItem(currentTab);
				highlightTab(currentTab);
			}
			break;
		case R.id.rl_queryservice:
			if (currentTab != 2){
				currentTab = 2;
				viewPager.setCurrentItem(currentTab);
				highlightTab(currentTab);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Records and highlights a tab without calling setCurrentItem.
	 */
	final void selectTab(int tab) {
		currentTab = tab;
		highlightTab(tab);
	}

	@SuppressLint("NewApi")
	private void highlightTab(int tab){
		// The chosen tab's label turns sn_color_blue and its line gets bg_find_line. The other two
		// labels return to whiteff, and their lines lose their background (resource 0). Any index
		// other than 0, 1 or 2 changes nothing.
		switch (tab) {
		case 0:
			liveServiceText.setTextColor(this.context.getResources().getColor(R.color.sn_color_blue));
			liveServiceLine.setBackgroundResource(R.drawable.bg_find_line);
			dayUseText.setTextColor(this.context.getResources().getColor(R.color.whiteff));
			dayUseLine.setBackgroundResource(0);
			queryServiceText.setTextColor(this.context.getResources().getColor(R.color.whiteff));
			queryServiceLine.setBackgroundResource(0);
			break;
		case 1:
			dayUseText.setTextColor(this.context.getResources().getColor(R.color.sn_color_blue));
			dayUseLine.setBackgroundResource(R.drawable.bg_find_line);
			liveServiceText.setTextColor(this.context.getResources().getColor(R.color.whiteff));
			liveServiceLine.setBackgroundResource(0);
			queryServiceText.setTextColor(this.context.getResources().getColor(R.color.whiteff));
			queryServiceLine.setBackgroundResource(0);
			break;
		case 2:
			queryServiceText.setTextColor(this.context.getResources().getColor(R.color.sn_color_blue));
			queryServiceLine.setBackgroundResource(R.drawable.bg_find_line);
			dayUseText.setTextColor(this.context.getResources().getColor(R.color.whiteff));
			dayUseLine.setBackgroundResource(0);
			liveServiceText.setTextColor(this.context.getResources().getColor(R.color.whiteff));
			liveServiceLine.setBackgroundResource(0);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Reads the cache file named "findserver" plus the type id, for example findserver4.txt for
	 * "4". Type "3" fills liveServiceList. Type "4" fills dayUseList with ToolConfig.typeList
	 * first and the cached entries after it. Any other id fills queryServiceList. A missing file
	 * throws before any list is cleared, so the old entries stay. The network request is queued
	 * either way.
	 */
	private void loadServiceData(String typeId) {
		FileInputStream fis;
		try {
			fis = context.openFileInput("findserver" + typeId + ".txt");
			String resultService = StreamUtil.readAll(fis);
			//生活服务
			if (typeId.equals("3")) {
				liveServiceList.clear();
				liveServiceList.addAll(JsonUtil.parseObjectMapList(resultService));
				handler.sendEmptyMessage(100);
			} else if (typeId.equals("4")) {
				dayUseList.clear();
				dayUseList.addAll(ToolConfig.typeList);
				dayUseList.addAll(JsonUtil.parseObjectMapList(resultService));
				handler.sendEmptyMessage(101);
			} else {
				queryServiceList.clear();
				queryServiceList.addAll(JsonUtil.parseObjectMapList(resultService));
				handler.sendEmptyMessage(102);
			}
			fis.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// 请求
		Map<String, String> mapParams = new HashMap<String, String>();
		mapParams.put("channel", MyApplication.channel);
		mapParams.put("imei", PhoneInfoUtil.getDeviceInfo(context));
		mapParams.put("city", MyApplication.getInstance().getCityId());
		mapParams.put("typeid", typeId);
		// The newid preference key is the bare type id, with "0" as the default.
		mapParams.put("newid", (String) PrefUtils.getValue(context, typeId, "0"));
		new StringBuilder("----取出来的newid：").append(PrefUtils.getValue(context, typeId, "0"))
				.append("----typeid:").append(typeId);
		String signParam = SignUtil.buildSign(mapParams);
		String sign = SignUtil.md5(signParam);
		// Signing works as in FindListActivity. The MD5 covers the full parameter string, and the
		// URL carries it with SignUtil.SIGN_KEY removed, plus "&sign=".
		requestUrl = ApiConfig.serverUrl + signParam.replace(SignUtil.SIGN_KEY, "") + "&sign=" + sign;
		new StringBuilder("---发现服务请求地址：").append(requestUrl);
		// The type id goes to the response listener so the result can reach the matching tab.
		StringRequest stringRequest = new StringRequest(Request.Method.GET, requestUrl, new FindDataResponseListener(this, typeId), new FindErrorResponseListener(this));
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(this);
		}
		requestQueue.add(stringRequest);
	}
}
