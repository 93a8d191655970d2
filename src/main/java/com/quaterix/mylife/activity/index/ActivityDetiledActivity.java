package com.quaterix.mylife.activity.index;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.quaterix.mylife.R;
import com.quaterix.mylife.adapter.IndexAdAdapter;
import com.quaterix.mylife.base.BaseActivity;
import com.quaterix.mylife.base.MyApplication;
import com.quaterix.mylife.util.ApiConfig;
import com.quaterix.mylife.util.PhoneInfoUtil;
import com.quaterix.mylife.util.SignUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.sharesdk.onekeyshare.OnekeyShare;

/**
 * 活动详情（extra "id"：活动id）
 */
public class ActivityDetiledActivity extends BaseActivity {
	Handler handler = new ActivityDetailHandler(this);
	Dialog loadingDialog;
	String shopName, address, phone, shareImageUrl, latitude, longitude, type, shopUrl;
	TextView shopAddressView, titleView;
	ImageView headImage;
	View moveShopLayout;
	ListView activityList;
	Map<String, Object> dataMap;
	List<Map<String, Object>> dataList;
	/**
	 * Static and replaced in every onCreate, so retryLoad always adds to the newest instance's
	 * queue.
	 */
	static RequestQueue requestQueue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detailed);
		requestQueue = Volley.newRequestQueue(this);
		shopAddressView = (TextView) findViewById(R.id.activity_address);
		titleView = (TextView) findViewById(R.id.activity_title);
		headImage = (ImageView) findViewById(R.id.head_image);
		moveShopLayout = findViewById(R.id.layout_move_shop);
		activityList = (ListView) findViewById(R.id.lv_activity_list);
		findViewById(R.id.button_back).setOnClickListener(new ActivityDetailBackListener(this));
		findViewById(R.id.call_phone).setOnClickListener(new CallClickListener(this));
		findViewById(R.id.map_navigation).setOnClickListener(new MapClickListener(this));
		findViewById(R.id.activity_url).setOnClickListener(new DetailUrlClickListener(this));
		findViewById(R.id.btn_retry).setOnClickListener(new DetailRetryClickListener(this));
		// The share content is not set here; ShareContentCallback fills it in when the share sheet
		// asks.
		findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				OnekeyShare share = new OnekeyShare();
				share.setShareContentCustomizeCallback(new ShareContentCallback(ActivityDetiledActivity.this));
				share.show(ActivityDetiledActivity.this);
			}
		});
		retryLoad(this);
	}

	@Override
	protected final boolean shouldConfirmExit() {
		return false;
	}

	/**
	 * Shows the loading dialog and requests the event again. The retry button calls this too.
	 */
	static void retryLoad(ActivityDetiledActivity activity) {
		activity.loadingDialog = ProgressDialog.show(activity, null, "加载中...");
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("channel", MyApplication.channel);
		params.put("imei", PhoneInfoUtil.getDeviceInfo(activity));
		params.put("id", activity.getIntent().getStringExtra("id"));
		String sign = SignUtil.buildSign(params);
		// SIGN_KEY stays in the string given to md5 but is cut out of the query; only its md5 is
		// sent as sign.
		requestQueue.add(new StringRequest(Request.Method.GET, ApiConfig.activityDetailsUrl + sign.replace(SignUtil.SIGN_KEY, "")
				+ "&sign=" + SignUtil.md5(sign), new ActivityDetailResponseListener(activity), new ActivityDetailErrorListener(activity)));
	}

	/** The event's goods: shop rows. */
	final class ActivityListAdapter extends IndexAdAdapter {
		ActivityListAdapter(Context context, List<Map<String, Object>> goods) {
			super(context, goods);
		}
	}
}
