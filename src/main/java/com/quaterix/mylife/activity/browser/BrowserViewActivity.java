/*
 * Browser screen that reads a title, a start URL and a close flag from its launching Intent, then
 * hosts a WebViewContainer inside the layout's webview area. The title back button and the bottom
 * menu both finish the activity, while the forward, back and share buttons start disabled. Display
 * metrics are written to ApiConfig before the container is built, and the container receives
 * messageHandler and the bar, so a BrowserHandler can later load URLs or close the activity on
 * request. BACK key presses are handed to the container instead of closing the screen directly.
 */
package com.quaterix.mylife.activity.browser;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaterix.mylife.R;
import com.quaterix.mylife.base.BaseActivity;
import com.quaterix.mylife.util.ApiConfig;
import com.quaterix.mylife.view.WebViewContainer;

/**
 * 浏览器Activity
 */
public class BrowserViewActivity extends BaseActivity {

	public Button backButton;
	public ProgressBar progressBar;
	public TextView titleText;
	public RelativeLayout browserBar;
	public RelativeLayout webContainer;
	public WebViewContainer webView;

	/**
	 * Read from the "isclose" extra, false when that extra is absent; it is set only after the
	 * first URL has been handed to the web view.
	 */
	public boolean closeOnExit;
	private ImageButton browserBackButton;
	private ImageButton shareButton;
	
	/**
	 * Built during field initialisation with this activity, so it already exists when onCreate
	 * passes it to the WebViewContainer.
	 */
	@SuppressLint("HandlerLeak")
	private Handler messageHandler = new BrowserHandler(this);
	
	@Override
	protected final boolean shouldConfirmExit() {
		return false;
	}
	
	/**
	 * 重载onCreate方法
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.browser);
		backButton = (Button) findViewById(R.id.title_back);
		backButton.setOnClickListener(new BackButtonListener(this));
		progressBar = (ProgressBar) findViewById(R.id.searchbar_progress_bar);
		titleText = (TextView) findViewById(R.id.title_text);
		titleText.setText(getIntent().getStringExtra("titleName"));

		browserBar = (RelativeLayout) findViewById(R.id.browser_bar);
		browserBar.setVisibility(View.VISIBLE);
		// 禁止webview后退和前进按钮
		((ImageButton) browserBar.findViewById(R.id.browser_forward)).setEnabled(false);
		browserBackButton = (ImageButton) browserBar.findViewById(R.id.browser_back);
		browserBackButton.setEnabled(false);
		shareButton = (ImageButton) browserBar.findViewById(R.id.browser_share);
		shareButton.setEnabled(false);
		// The bottom menu uses CloseButtonListener, which has the same effect as the title back
		// button: the activity finishes.
		browserBar.findViewById(R.id.browser_bottom_menu).setOnClickListener(new CloseButtonListener(this));

		// 初始化参数
		DisplayMetrics dm = new DisplayMetrics();
		// The width in pixels goes to ApiConfig.listPage, the height to listSize and the density
		// to scale, all before the WebViewContainer is constructed below.
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		ApiConfig.listPage = dm.widthPixels;
		ApiConfig.listSize = dm.heightPixels;
		ApiConfig.scale = dm.density;

		webContainer = (RelativeLayout) findViewById(R.id.webview);
		webView = new WebViewContainer(BrowserViewActivity.this, messageHandler, browserBar);
		webContainer.addView(webView);

		// getStringExtra returns null when "detailurl" is missing, and that value is passed to
		// openUrl unchanged.
		String url = getIntent().getStringExtra("detailurl");
		webView.openUrl(url);
		closeOnExit = getIntent().getBooleanExtra("isclose", false);

	}

	/**
	 * 清空页面内容并禁用分享按钮
	 */
	public final void clearWebView() {
		// The page is blanked only when both the container and its inner web view exist; the share
		// button is disabled in either case.
		if (webView != null && webView.contentWebView != null) {
			webView.contentWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
		}
		shareButton.setEnabled(false);
	}

	/**
	 *  重载onKeyDown方法
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first BACK press goes to the web view, and repeats are ignored. The method
		// returns true for BACK alone, so the system never handles BACK itself; other keys, such
		// as volume, go on to the system.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			webView.handleBack();
		}
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
}
