package com.quaterix.mylife.activity.index;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.quaterix.mylife.R;
import com.quaterix.mylife.adapter.CollectAdapter;
import com.quaterix.mylife.base.BaseActivity;
import com.quaterix.mylife.base.MyApplication;
import com.quaterix.mylife.util.ApiConfig;
import com.quaterix.mylife.util.PhoneInfoUtil;
import com.quaterix.mylife.util.SignUtil;
import com.quaterix.mylife.view.AutoListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的收藏
 */
public class MyCollectActivity extends BaseActivity {
	Handler handler = new CollectHandler(this);
	AutoListView collectList;
	List<Map<String, Object>> collectItems;
	List<Map<String, Object>> selectedItems;
	CollectAdapter collectAdapter;
	/**
	 * Page of the next request; it starts at 1.
	 */
	int currentPage = 1;
	TextView editView;
	View delCollectLayout;
	boolean editMode;
	HashMap<String, String> requestParams;
	/**
	 * StringBuffer, so ids can be appended one at a time to build a single value.
	 */
	StringBuffer selectedIds;
	/**
	 * Static and replaced on every onCreate; deleteCollects uses the queue of the latest screen.
	 */
	static RequestQueue requestQueue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_collect_activity);
		requestQueue = Volley.newRequestQueue(this);
		collectList = (AutoListView) findViewById(R.id.lv_my_collect);
		editView = (TextView) findViewById(R.id.tv_edit_collect);
		delCollectLayout = findViewById(R.id.bt_del_collect);
		collectList.setOnRefreshListener(new CollectRefreshListener(this));
		collectList.setOnLoadMoreListener(new CollectLoadMoreListener(this));
		editView.setOnClickListener(new CollectEditClickListener(this));
		delCollectLayout.setOnClickListener(new CollectClickListener(this));
		findViewById(R.id.button_back).setOnClickListener(new CollectBackClickListener(this));
		// The first page is loaded with what 0.
		loadCollectPage(currentPage, 0);
	}

	@Override
	protected final boolean shouldConfirmExit() {
		return false;
	}

	/**
	 * what goes to both the success and the error listener, so a failure is reported with the same
	 * tag as its request.
	 */
	void loadCollectPage(int page, int what) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("channel", MyApplication.channel);
		params.put("imei", PhoneInfoUtil.getDeviceInfo(this));
		params.put("userid", MyApplication.userId);
		params.put("page", page + "");
		String sign = SignUtil.buildSign(params);
		// Same signing as elsewhere: the query leaves out SignUtil.SIGN_KEY and the MD5 covers the
		// full string. collectListUrl must already end where the query starts.
		requestQueue.add(new StringRequest(Request.Method.GET, ApiConfig.collectListUrl + sign.replace(SignUtil.SIGN_KEY, "")
				+ "&sign=" + SignUtil.md5(sign), new CollectListResponseListener(this, what), new CollectListErrorListener(this, what)));
	}

	/**
	 * Static so listener classes can call it; the request is built from the activity passed in.
	 */
	static void deleteCollects(MyCollectActivity activity) {
		requestQueue.add(new CollectDeleteRequest(activity, ApiConfig.collectUrl,
				new CollectActionResponseListener(activity), new CollectDeleteErrorListener(activity)));
	}
}
