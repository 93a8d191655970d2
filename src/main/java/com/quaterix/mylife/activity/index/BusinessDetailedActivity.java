package com.quaterix.mylife.activity.index;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.quaterix.mylife.R;
import com.quaterix.mylife.activity.login.MainLoginActivity;
import com.quaterix.mylife.base.BaseActivity;
import com.quaterix.mylife.base.MyApplication;
import com.quaterix.mylife.bean.TuangoBean;
import com.quaterix.mylife.util.ApiConfig;
import com.quaterix.mylife.util.JsonUtil;
import com.quaterix.mylife.util.KeyboardUtil;
import com.quaterix.mylife.util.PhoneInfoUtil;
import com.quaterix.mylife.util.SignUtil;
import com.quaterix.mylife.util.db.DatabaseHelper;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商家详情
 */
public class BusinessDetailedActivity extends BaseActivity implements View.OnClickListener {
	Handler handler = new BusinessDetailHandler(this);
	Context context2;
	View businessInfoLayout, moveShopLayout, tuangoLayout, moreTuangoLayout;
	TextView titleView, addressView, userInfoView, featuresView, priceView, evaluateNumberView, evaluateScoreView;
	RatingBar ratingBar;
	GridView evaluateGrid;
	ImageView collectImage;
	ListView tuangoList;
	String shopName, shopAddress, shopContent, features, price, msgNum, rating, type, collectStatus, hasDeal;
	// true: the next collect click adds, false: it removes
	boolean firstLoad = true;
	int progress;
	Map<String, Object> shopDetail;
	List<Map<String, Object>> evaluateList;
	List<TuangoBean> tuangoBeans;
	String shopId;
	String imageUrl;
	/**
	 * Static and replaced in every onCreate, shared with the listeners of the newest instance.
	 */
	static RequestQueue requestQueue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.business_detailed);
		context2 = this;
		requestQueue = Volley.newRequestQueue(this);
		shopId = getIntent().getStringExtra("shopid");
		imageUrl = getIntent().getStringExtra("minimgurl");

		businessInfoLayout = findViewById(R.id.business_info);
		moveShopLayout = findViewById(R.id.layout_move_shop);
		tuangoLayout = findViewById(R.id.layout_tuango);
		moreTuangoLayout = findViewById(R.id.more_tuango);
		titleView = (TextView) findViewById(R.id.business_title);
		addressView = (TextView) findViewById(R.id.business_address);
		userInfoView = (TextView) findViewById(R.id.business_content);
		featuresView = (TextView) findViewById(R.id.business_features);
		priceView = (TextView) findViewById(R.id.business_price);
		evaluateNumberView = (TextView) findViewById(R.id.evaluate_number);
		evaluateScoreView = (TextView) findViewById(R.id.evaluate_score);
		ratingBar = (RatingBar) findViewById(R.id.business_rating);
		evaluateGrid = (GridView) findViewById(R.id.gridview_evaluate);
		collectImage = (ImageView) findViewById(R.id.item_collection);
		tuangoList = (ListView) findViewById(R.id.lv_tuango);
		MyApplication.getInstance().displayImage(imageUrl, (ImageView) findViewById(R.id.head_image));

		tuangoList.setOnItemClickListener(new BusinessItemClickListener(this));
		collectImage.setOnClickListener(this);
		findViewById(R.id.call_phone).setOnClickListener(this);
		findViewById(R.id.friend_comment).setOnClickListener(this);
		findViewById(R.id.button_back).setOnClickListener(this);

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("channel", MyApplication.channel);
		params.put("imei", PhoneInfoUtil.getDeviceInfo(this));
		params.put("city", MyApplication.getInstance().getCityId());
		params.put("shopid", shopId);
		params.put("userid", MyApplication.userId + "");
		String sign = SignUtil.buildSign(params);
		requestQueue.add(new StringRequest(Request.Method.GET, ApiConfig.shopDetailsUrl + sign.replace(SignUtil.SIGN_KEY, "")
				+ "&sign=" + SignUtil.md5(sign), new BusinessDetailResponseListener(this), new BusinessDetailErrorListener(this)));
	}

	@Override
	protected final boolean shouldConfirmExit() {
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.item_collection:
			// Not logged in: opens login instead of sending the request, and firstLoad stays as it
			// is.
			if (!ApiConfig.loggedIn) {
				showToast("您还没有认证！");
				startActivity(new Intent(this, MainLoginActivity.class));
				break;
			}
			// Final because the anonymous request returns it from getParams, which Volley reads as
			// the POST body.
			final HashMap<String, String> params = new HashMap<String, String>();
			params.put("imei", PhoneInfoUtil.getDeviceInfo(this));
			params.put("channel", MyApplication.channel);
			params.put("userid", MyApplication.userId);
			params.put("shopid", shopId);
			// Follows firstLoad: "1" adds the shop, "2" removes it.
			params.put("type", firstLoad ? "1" : "2");
			// The sign covers the five params above and is added after them, so it must stay the
			// last put.
			params.put("sign", SignUtil.md5(SignUtil.buildSign(params)));
			requestQueue.add(new StringRequest(Request.Method.POST, ApiConfig.collectUrl,
					new BusinessCollectResponseListener(this), new BusinessCollectErrorListener(this)) {
				@Override
				protected Map<String, String> getParams() {
					return params;
				}
			});
			break;
		case R.id.call_phone:
			// Does nothing while shopDetail is still null.
			if (shopDetail != null) {
				// ACTION_CALL dials at once and needs the CALL_PHONE permission.
				startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + shopDetail.get("phone"))));
			}
			break;
		case R.id.friend_comment:
			Intent intent = new Intent(this, FriendCommentActivity.class);
			intent.putExtra("shopid", shopId);
			// The rating items go along as JSON under "Praise", the extra FriendCommentActivity
			// reads.
			intent.putExtra("Praise", JsonUtil.toJson(evaluateList));
			startActivity(intent);
			break;
		// Only the back button reaches the default branch.
		default:
			finish();
		}
	}

	/** Copies the detail fields and records the visit in the mark table read by MyMarkActivity. */
	static void bindShopDetail(BusinessDetailedActivity activity) {
		activity.shopName = (String) activity.shopDetail.get("shopname");
		activity.shopAddress = (String) activity.shopDetail.get("address");
		activity.shopContent = (String) activity.shopDetail.get("content");
		activity.features = (String) activity.shopDetail.get("features");
		activity.price = (String) activity.shopDetail.get("price");
		activity.msgNum = (String) activity.shopDetail.get("msgnum");
		activity.rating = (String) activity.shopDetail.get("rating");
		activity.type = (String) activity.shopDetail.get("type");
		activity.collectStatus = (String) activity.shopDetail.get("collect");
		activity.hasDeal = (String) activity.shopDetail.get("tuangou");
		// The next click removes only when logged in and "collect" is "1". When logged in, a
		// missing "collect" value throws here.
		activity.firstLoad = !(ApiConfig.loggedIn && activity.collectStatus.equals("1"));
		// Runs on every bind, so each visit adds another row, even for the same shop.
		DatabaseHelper.getInstance(activity).getWritableDatabase().execSQL(
				"insert into mark (shopname, shopurl, shopid, cityid, createDate) values (?, ?, ?, ?, ?)",
				new Object[] { activity.shopName, activity.imageUrl, activity.shopId, MyApplication.getInstance().getCityId(), KeyboardUtil.getCurrentTime() });
	}

	/**
	 * If "deals" is not a JSON array, the list is left empty rather than null.
	 */
	static void requestTuangoList(BusinessDetailedActivity activity) {
		try {
			activity.tuangoBeans = JsonUtil.parseTuangoBeans(new JSONArray(JsonUtil.toJson(activity.shopDetail.get("deals"))));
		} catch (JSONException e) {
			activity.tuangoBeans = new ArrayList<TuangoBean>();
		}
	}

	static void loadTuangoDeals(BusinessDetailedActivity activity) {
		activity.handler.sendEmptyMessage(400);
	}

	/** The server says the shop is already collected: the next click removes it. */
	static void resetCollectState(BusinessDetailedActivity activity) {
		activity.firstLoad = false;
		activity.collectImage.setImageResource(R.drawable.collect_false);
	}

	/** The shop's rating items (name, rating). */
	final class EvaluateAdapter extends SimpleAdapter {
		EvaluateAdapter(Context context, List<Map<String, Object>> list) {
			super(context, list, android.R.layout.simple_list_item_2, new String[] { "name", "rating" },
					new int[] { android.R.id.text1, android.R.id.text2 });
		}
	}
}
