/*
 * Opens one web page in a WebView. The "detailurl" extra is the address to load and "titleName" is
 * the header text. JavaScript, wide viewport and overview mode are enabled, FindWebViewClient is
 * set as the page client, and CloseClickListener handles the close button.
 */
package com.quaterix.mylife.activity.find;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.quaterix.mylife.R;
import com.quaterix.mylife.base.BaseActivity;

public class FindWebViewActivity extends BaseActivity{
	private String detailUrl;
	private String titleName;
	private ImageButton backButton;// 关闭按钮
	private WebView webView;// 文章内容
	private TextView titleText;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.find_web_view_activity);
		// 获取传过来的值
		Intent intent = getIntent();
		detailUrl = intent.getStringExtra("detailurl");
		titleName = intent.getStringExtra("titleName");
		new StringBuilder("传过来的标题和地址：").append(detailUrl).append(titleName);
		// 找到控件
		titleText = (TextView) findViewById(R.id.tv_title_name);
		webView = (WebView) findViewById(R.id.mWebView1);
		// 设置标题
		titleText.setText(titleName);
		// 设置按钮监听器
		backButton = (ImageButton) findViewById(R.id.button_back);
		backButton.setOnClickListener(new CloseClickListener(this));
		// 附加需要的webview
		WebSettings wvcss = webView.getSettings();
		// Wide viewport with overview mode lays the page out at its own viewport width and zooms
		// out to fit the screen.
		webView.getSettings().setUseWideViewPort(true);// 设置此属性，可任意比例缩放。
		webView.getSettings().setLoadWithOverviewMode(true);
		wvcss.setJavaScriptEnabled(true);
		webView.setWebViewClient(new FindWebViewClient(this));
		// 访问文章
		webView.loadUrl(detailUrl);
	}
	@Override
	protected final boolean shouldConfirmExit() {
		return false;
	}
}
