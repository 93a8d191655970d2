package com.quaterix.mylife.activity.index;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.quaterix.mylife.R;
import com.quaterix.mylife.activity.find.FindListActivity;
import com.quaterix.mylife.adapter.SearchRecommendAdapter;
import com.quaterix.mylife.base.BaseActivity;
import com.quaterix.mylife.base.MyApplication;
import com.quaterix.mylife.bean.SearchHistoryInfo;
import com.quaterix.mylife.util.ApiConfig;
import com.quaterix.mylife.util.JsonUtil;
import com.quaterix.mylife.util.KeyboardUtil;
import com.quaterix.mylife.util.PhoneInfoUtil;
import com.quaterix.mylife.util.SignUtil;
import com.quaterix.mylife.util.StreamUtil;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索: hot keywords of the city, suggestions while typing, the search history (prefs
 * search_history/history, newest first, comma separated); every pick opens FindListActivity.
 */
public class MainSearchActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Set in onCreate; holds the most recently created search screen.
	 */
	static MainSearchActivity instance;
	/** suggestions for the typed text, shown in suggestListView */
	static List<Map<String, String>> suggestKeywords = new ArrayList<Map<String, String>>();
	/**
	 * Replaced in each onCreate; requestSuggestKeywords uses it, so it only works once a screen
	 * has been created.
	 */
	private static RequestQueue requestQueue;
	Handler resultHandler = new SearchHandler(this);
	ListView suggestListView;
	GridView hotKeywordGrid;
	SearchRecommendAdapter keywordAdapter;
	/** hot keywords, shown in hotKeywordGrid */
	List<Map<String, Object>> hotKeywords = new ArrayList<Map<String, Object>>();
	List<SearchHistoryInfo> historyList = new ArrayList<SearchHistoryInfo>();
	View clearSearchButton, cancelButton, searchButton;
	private EditText searchBox;
	private ListView historyListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_search_activity);
		instance = this;
		searchBox = (EditText) findViewById(R.id.auto_searchbox_et);
		clearSearchButton = findViewById(R.id.iv_del_search);
		cancelButton = findViewById(R.id.cancle_search_btn);
		searchButton = findViewById(R.id.tv_search_btn);
		suggestListView = (ListView) findViewById(R.id.lv_search_suggest);
		hotKeywordGrid = (GridView) findViewById(R.id.gv_hot_keyword);
		historyListView = (ListView) findViewById(R.id.lv_search_history);
		searchBox.addTextChangedListener(new SearchTextWatcher(this));
		clearSearchButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		// each list's listener reads the list that view shows
		suggestListView.setOnItemClickListener(new SuggestItemClickListener(this));
		hotKeywordGrid.setOnItemClickListener(new HotKeywordItemClickListener(this));
		historyListView.setOnItemClickListener(new HistoryItemClickListener(this));
		// Reads the saved history before any network call, so the list shows even offline.
		loadHistoryList();
		// Must exist before the hot keyword request at the end of onCreate.
		requestQueue = Volley.newRequestQueue(this);
		// Shows the cached keywords of the current city first ("hotKeyWord" + city id + ".txt"); a
		// missing file is only logged, and the fresh request below runs either way.
		try {
			FileInputStream fis = openFileInput("hotKeyWord" + MyApplication.getInstance().getCityId() + ".txt");
			handleKeywordResponse(StreamUtil.readAll(fis), this);
			fis.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// "?" is added here because signedUrl appends the query directly to the URL it is given.
		requestQueue.add(new StringRequest(Request.Method.GET, signedUrl(ApiConfig.hotListsUrl + "?", cityParams(this)),
				new HotKeywordResponseListener(this), new HotKeywordErrorListener(this)));
	}

	private static HashMap<String, String> cityParams(Context context) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("channel", MyApplication.channel);
		params.put("imei", PhoneInfoUtil.getDeviceInfo(context));
		params.put("city", MyApplication.getInstance().getCityId());
		return params;
	}

	/**
	 * The MD5 is taken before KeyboardUtil.processParams runs and the query is built after it, so
	 * the signature covers the values as they were passed in. Swapping these lines would sign the
	 * processed values instead.
	 */
	private static String signedUrl(String url, HashMap<String, String> params) {
		String sign = SignUtil.md5(SignUtil.buildSign(params));
		KeyboardUtil.processParams(params);
		return url + SignUtil.buildSign(params).replace(SignUtil.SIGN_KEY, "") + "&sign=" + sign;
	}

	static void requestSuggestKeywords(MainSearchActivity activity, String text) {
		HashMap<String, String> params = cityParams(activity);
		params.put("keyword", text);
		requestQueue.add(new StringRequest(Request.Method.GET, signedUrl(ApiConfig.keywordLxUrl, params),
				new SuggestResponseListener(activity), new SuggestErrorListener(activity)));
	}

	/** Takes the hot keywords ("list" of "name") from a successful answer; false when there are none. */
	boolean handleKeywordResponse(String response, Context context) {
		Map<String, Object> result = JsonUtil.parseObjectMap(response);
		if (result == null || result.get("code") == null || !result.get("code").toString().equals("1.0")) {
			return false;
		}
		hotKeywords = JsonUtil.parseObjectMapList(JsonUtil.toJson(result.get("list")));
		// Sent only after hotKeywords has been replaced, so the handler sees the new list.
		resultHandler.sendEmptyMessage(200);
		return true;
	}

	/** Puts the keyword first in the history, without repeats, keeping the 10 newest. */
	void saveSearchHistory(String keyword) {
		String history = keyword;
		// An empty preference splits into a single "", which the empty check below skips.
		String[] old = getSharedPreferences("search_history", Context.MODE_PRIVATE).getString("history", "").split(",");
		for (int i = 0; i < old.length && history.split(",").length < 10; i++) {
			if (!old[i].equals("") && !old[i].equals(keyword)) {
				history += "," + old[i];
			}
		}
		getSharedPreferences("search_history", Context.MODE_PRIVATE).edit().putString("history", history).commit();
	}

	/**
	 * Builds a new list and adapter on each call; empty names are skipped, so an empty preference
	 * gives an empty list.
	 */
	void loadHistoryList() {
		historyList = new ArrayList<SearchHistoryInfo>();
		for (String name : getSharedPreferences("search_history", Context.MODE_PRIVATE).getString("history", "").split(",")) {
			if (!name.equals("")) {
				SearchHistoryInfo info = new SearchHistoryInfo();
				info.setHistory_name(name);
				historyList.add(info);
			}
		}
		historyListView.setAdapter(new com.quaterix.mylife.adapter.SearchHistoryAdapter(this, historyList));
	}

	@Override
	public void onClick(View v) {
		if (v == clearSearchButton) {
			searchBox.setText("");
		} else if (v == cancelButton) {
			finish();
		} else if (v == searchButton) {
			// Not checked for emptiness: an empty keyword still opens FindListActivity and is
			// saved.
			String keyword = searchBox.getText().toString().trim();
			Intent intent = new Intent(this, FindListActivity.class);
			intent.putExtra("keyWord", keyword);
			startActivity(intent);
			// Saved after the search opens and before finish; commit writes synchronously, so the
			// history is stored before the screen closes.
			saveSearchHistory(keyword);
			finish();
		}
	}

	@Override
	protected boolean shouldConfirmExit() {
		return false;
	}

	/** Rows of the suggestion list. */
	final class SuggestAdapter extends BaseAdapter {
		private final List<Map<String, String>> words;

		SuggestAdapter(MainSearchActivity activity, List<Map<String, String>> words) {
			this.words = words;
		}

		@Override
		public int getCount() {
			return words.size();
		}

		@Override
		public Object getItem(int position) {
			return words.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Reuses convertView when the list offers one. Inflating with a null parent ignores
			// the layout params of the row's root.
			View row = convertView != null ? convertView : LayoutInflater.from(MainSearchActivity.this).inflate(R.layout.search_history_item, null);
			((TextView) row.findViewById(R.id.history_search_name)).setText(words.get(position).get("name"));
			return row;
		}
	}
}
