/*
 * Shows metro maps in a WebView and lets the user pick a city from a grid panel over it. The city
 * list comes from a file cached earlier when the getmetrolist preference is true, or otherwise
 * from a signed Volley GET request whose listeners are built with this activity. The cache path
 * fills cities and sends message 1 to handler; the network path hands the response to
 * MetroListResponseListener. The cityListShown flag mirrors whether the city panel is visible, and
 * the back button, back key, city choice text and panel clicks keep the two in step.
 */
package com.quaterix.mylife.activity.find;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.quaterix.mylife.R;
import com.quaterix.mylife.base.BaseActivity;
import com.quaterix.mylife.base.MyApplication;
import com.quaterix.mylife.util.ApiConfig;
import com.quaterix.mylife.util.JsonUtil;
import com.quaterix.mylife.util.PhoneInfoUtil;
import com.quaterix.mylife.util.PrefUtils;
import com.quaterix.mylife.util.SignUtil;
import com.quaterix.mylife.util.StreamUtil;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MetroQueryActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Package-visible fields such as handler, cities, adapter and the layouts are visible to other
     * classes in this package, including the listeners and handler created here with this
     * activity.
     */
    Handler handler = new MetroQueryHandler(MetroQueryActivity.this);
	private Button backButton;
    private TextView titleText;
	TextView cityChoiceText;
	WebView mapWebView;
	GridView cityGridView;
	List<Map<String, Object>> cities;
    CityAdapter adapter;
    private RelativeLayout metroMapLayout;
    RelativeLayout cityChoiceLayout;
    RelativeLayout progressLayout;
	/**
	 * True while cityChoiceLayout is visible. Every path that shows or hides the panel also flips
	 * this flag, except resetCityList, which only clears it.
	 */
	boolean cityListShown=false;
	public static RequestQueue requestQueue;
    static final String TAG =  MetroQueryActivity.class.getSimpleName();
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.metro_map_activity);
        backButton = (Button) findViewById(R.id.title_back);
        titleText = (TextView) findViewById(R.id.title_text);
		cityChoiceText = (TextView) findViewById(R.id.tv_city_choice);
        mapWebView = (WebView) findViewById(R.id.webview_metro);
        cityGridView = (GridView) findViewById(R.id.gv_metro_city);
        metroMapLayout = (RelativeLayout) findViewById(R.id.rl_metro_map);
        cityChoiceLayout = (RelativeLayout) findViewById(R.id.rl_metro_city_choice);
        progressLayout = (RelativeLayout) findViewById(R.id.rlProgressBar);
        cityChoiceLayout.setOnTouchListener(new MetroTouchListener(this));
        titleText.setText("地铁查询");
        cityChoiceText.setVisibility(View.VISIBLE);
        cityChoiceText.setOnClickListener(this);
        backButton.setOnClickListener(this);
        cityChoiceLayout.setOnClickListener(this);
        cityGridView.setOnItemClickListener(new MetroCityClickListener(this));
        //定义网页基本设置
        WebSettings webSettings = mapWebView.getSettings();
        // JavaScript, database, DOM storage and geolocation are enabled for the map page;
        // geolocation data is kept in the app's private "database" directory.
        webSettings.setJavaScriptEnabled(true);
        // 启用数据库
        webSettings.setDatabaseEnabled(true);
        // 设置定位的数据库路径
        String dir = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        // 启用地理定位
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(dir);
        webSettings.setDomStorageEnabled(true);
        // 启用内置缩放控件
        webSettings.setBuiltInZoomControls(true); 
        webSettings.setSupportZoom(true); // 支持缩放
        // A wide viewport with overview mode loads the page zoomed out to fit the screen width,
        // and built-in zoom lets the user zoom in.
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        webSettings.setUseWideViewPort(true); // 使用宽视口
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        mapWebView.setWebViewClient(new MetroWebViewClient(this));
        // The progress overlay is shown before either load path starts; this method does not hide
        // it.
        progressLayout.setVisibility(View.VISIBLE);
        requestQueue = Volley.newRequestQueue(this);
        // The cached flag chooses between reading getmetrolist.txt and going to the network; only
        // one path runs.
        boolean isCached = (Boolean) PrefUtils.getValue(
                context, "getmetrolist",false);
		if (isCached) {
			// 读取上次的缓存
			try {
				FileInputStream fis = openFileInput("getmetrolist.txt");
				String cacheStrCatClass = StreamUtil.readAll(fis);
				fis.close();
				cities = JsonUtil.parseObjectMapList(cacheStrCatClass);
				// Message 1 tells the handler that the cities list is ready. If reading the file
				// throws IOException, the trace is printed and no message is sent.
				handler.sendEmptyMessage(1);
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("channel", MyApplication.channel);
			params.put("imei", PhoneInfoUtil.getDeviceInfo(this));
			// sign is the parameter string built by SignUtil and md5 is its hash. The URL carries
			// sign with SIGN_KEY removed, plus that hash, so the hash covers the key text while
			// the key itself is left out of the query.
			String sign = SignUtil.buildSign(params);
			String md5 = SignUtil.md5(sign);
			String newUrl = ApiConfig.subwayUrl + sign.replace(SignUtil.SIGN_KEY, "")
					+ "&sign=" + md5;
			StringRequest stringRequest = new StringRequest(Request.Method.GET, newUrl,
					new MetroListResponseListener(MetroQueryActivity.this),
					new MetroErrorListener(MetroQueryActivity.this));
			if (requestQueue == null) {
				requestQueue = Volley.newRequestQueue(MetroQueryActivity.this);
			}
			requestQueue.add(stringRequest);
		}
    }
    
	/**
	 * Clears only the flag and leaves cityChoiceLayout as it is, so the caller must hide the panel
	 * itself to keep the two in step.
	 */
	void resetCityList() {
		cityListShown = false;
	}

	@Override
	protected final boolean shouldConfirmExit() {
		return false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the static queue's dispatchers; each onCreate creates a new queue.
		requestQueue.stop();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		requestQueue.cancelAll(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			// With the city panel open, the title back button closes the panel instead of leaving.
			if(cityListShown){
				cityListShown=!cityListShown;
				cityChoiceLayout.setVisibility(View.GONE);
			}else{
				finish();
			}
			break;
		case R.id.tv_city_choice:
			if(cityListShown){
				cityChoiceLayout.setVisibility(View.GONE);
			}else{
				cityChoiceLayout.setVisibility(View.VISIBLE);
			}
			// Flipped after the visibility change, so one tap opens the panel and the next closes
			// it.
			cityListShown=!cityListShown;
			break;
		// A click on the panel's own background closes it; nothing happens when the panel is
		// already hidden.
		case R.id.rl_metro_city_choice:
			if(cityListShown){
				cityChoiceLayout.setVisibility(View.GONE);
				cityListShown=!cityListShown;
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back event of a press is handled, so holding the key does not close the
		// panel and then finish at once. Other keys and repeats return false without reaching the
		// base class.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			if(cityListShown){
				cityListShown=!cityListShown;
				cityChoiceLayout.setVisibility(View.GONE);
			}else{
				finish();
			}
			return true;
		}
		return false;
	}

	public final class CityAdapter extends BaseAdapter {

		public Context context;
		public List<Map<String, Object>> cities;

		LayoutInflater inflater;

		/**
		 * Keeps the given list itself; its field named cities belongs to this adapter, not the
		 * activity.
		 */
		public CityAdapter(Context context, List<Map<String, Object>> objects) {

			if (objects == null) {
				cities = new ArrayList<Map<String, Object>>();
			} else {
				cities = objects;
			}
			this.context = context;
			inflater = LayoutInflater.from(context);
		}

		@Override
		public final int getCount() {
			return cities.size();
		}

		@Override
		public final Object getItem(int position) {
			return cities.get(position);
		}

		@Override
		public final long getItemId(int position) {
			return position;
		}

		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {
			CityViewHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_metro_city, null);
				holder = new CityViewHolder();
				holder.cityName = (TextView) convertView.findViewById(R.id.tv_item_metro_city_name);
				convertView.setTag(holder);
			} else {
				holder = (CityViewHolder) convertView.getTag();
			}
			// String.valueOf turns a missing or null "cityname" into the text "null".
			String cityname = String.valueOf(cities.get(position).get("cityname"));
			holder.cityName.setText(cityname);
			return convertView;
		}

		final class CityViewHolder {
			TextView cityName;
		}
	}
}
