package com.quaterix.mylife.activity.index;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.quaterix.mylife.util.DotIndicator;
import com.quaterix.mylife.util.PhoneInfoUtil;
import com.quaterix.mylife.util.SignUtil;
import com.quaterix.mylife.view.AutoListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import cn.sharesdk.onekeyshare.OnekeyShare;

/**
 * 专题页：轮播广告和专题商家
 */
public class IndexThemeAdActivity extends BaseActivity {
	/**
	 * Created with the field initialisers, before onCreate, and bound to this activity.
	 */
	Handler scrollHandler = new ThemeAdHandler(this);
	TimerTask scrollTask;
	Timer autoScrollTimer;
	/**
	 * Used by the rotation and page-change code; only its declaration is kept in this class.
	 */
	int autoScrollIndex;
	int pageIndex;
	int currentPage = 1;
	ViewPager adPager;
	DotIndicator dotIndicator;
	LinearLayout dotLayout;
	List<Map<String, Object>> listItems, shopItems, bannerItems;
	IndexAdAdapter shopAdapter;
	AutoListView themeShopList;
	String themeAdUrl, themeDescription, themeImage;
	private String ztId;
	/**
	 * Static and replaced on every onCreate, so the static helpers always send through the queue
	 * of the latest screen.
	 */
	static RequestQueue requestQueue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.index_theme_ad);
		// Must be set before handleRetry at the end of onCreate, which adds the first two requests
		// to this queue.
		requestQueue = Volley.newRequestQueue(this);
		ztId = getIntent().getStringExtra("ztid");
		themeImage = getIntent().getStringExtra("themeMimg");
		((TextView) findViewById(R.id.theme_name)).setText(getIntent().getStringExtra("themeName"));
		adPager = (ViewPager) findViewById(R.id.ad_photo);
		dotLayout = (LinearLayout) findViewById(R.id.dot_list_layout);
		themeShopList = (AutoListView) findViewById(R.id.theme_shop_list);
		adPager.setOnPageChangeListener(new AdPageChangeListener(this));
		themeShopList.setOnRefreshListener(new ThemeRefreshListener(this));
		themeShopList.setOnLoadMoreListener(new ThemeLoadMoreListener(this));
		themeShopList.setOnItemClickListener(new ThemeItemClickListener(this));
		findViewById(R.id.button_back).setOnClickListener(new FinishClickListener(this));
		findViewById(R.id.btn_retry).setOnClickListener(new RetryClickListener(this));
		findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				OnekeyShare share = new OnekeyShare();
				share.setShareContentCustomizeCallback(new ShareContentCustomizer(IndexThemeAdActivity.this,
						"http://share.example/nApi/app_share.php?cpid="));
				share.show(IndexThemeAdActivity.this);
			}
		});
		// Runs after every listener is registered, so the first ad and shop replies find their
		// views wired.
		handleRetry(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the auto-scroll timer so its task does not keep running after the screen is gone.
		if (autoScrollTimer != null) {
			autoScrollTimer.cancel();
		}
	}

	@Override
	protected final boolean shouldConfirmExit() {
		return false;
	}

	/**
	 * FIT_XY stretches the picture to the pager page and ignores its aspect ratio; index tells the
	 * click listener which ad was tapped.
	 */
	View showAdImage(String url, int index) {
		ImageView image = new ImageView(this);
		image.setScaleType(ImageView.ScaleType.FIT_XY);
		MyApplication.getInstance().displayImage(url, image);
		image.setOnClickListener(new AdItemClickListener(this, index));
		return image;
	}

	/**
	 * what is passed on to the response listener, which uses it to tell this load apart from the
	 * others; latitude and longitude go as their string form.
	 */
	void loadThemeShopPage(int page, int what) {
		HashMap<String, String> params = params();
		params.put("page", page + "");
		params.put("latitude", MyApplication.latitude + "");
		params.put("longitude", MyApplication.longitude + "");
		requestQueue.add(new StringRequest(Request.Method.GET, url(ApiConfig.shopSpecialListUrl, params),
				new ThemeListResponseListener(this, what), new ThemeListErrorListener(this)));
	}

	/** Loads the ads and the first page of shops again; the rotation restarts with the new ads. */
	static void handleRetry(IndexThemeAdActivity activity) {
		// A cancelled java.util.Timer accepts no new tasks, so whatever restarts the rotation has
		// to create a new Timer.
		if (activity.autoScrollTimer != null) {
			activity.autoScrollTimer.cancel();
		}
		// A TimerTask can be scheduled only once, so each retry needs a fresh one.
		activity.scrollTask = new AdRotateTask(activity);
		requestQueue.add(new StringRequest(Request.Method.GET, url(ApiConfig.adsUrl, activity.params()),
				new AdListResponseListener(activity), new AdListErrorListener(activity)));
		// A retry always starts again from page 1; what 0 marks this first-page load.
		activity.currentPage = 1;
		activity.loadThemeShopPage(activity.currentPage, 0);
	}

	/**
	 * Shared by the ad and shop requests; ztId is null when the "ztid" extra was missing.
	 */
	private HashMap<String, String> params() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("channel", MyApplication.channel);
		params.put("imei", PhoneInfoUtil.getDeviceInfo(this));
		params.put("city", MyApplication.getInstance().getCityId());
		params.put("ztid", ztId);
		return params;
	}

	/**
	 * The query is the sign string with SignUtil.SIGN_KEY removed, and the signature is the MD5 of
	 * the full string, so the key text never appears in the query. base is used as given, so it
	 * must already end where the query starts.
	 */
	private static String url(String base, HashMap<String, String> params) {
		String sign = SignUtil.buildSign(params);
		return base + sign.replace(SignUtil.SIGN_KEY, "") + "&sign=" + SignUtil.md5(sign);
	}
}
