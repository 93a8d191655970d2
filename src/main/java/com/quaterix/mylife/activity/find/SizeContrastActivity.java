package com.quaterix.mylife.activity.find;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.quaterix.mylife.R;
import com.quaterix.mylife.base.BaseActivity;

/**
 * 尺码对照：随应用发布的页面（assets/size.html），链接都在本页内打开
 */
public class SizeContrastActivity extends BaseActivity implements View.OnClickListener {

	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.size_contrast_activity);
		findViewById(R.id.title_back).setOnClickListener(this);
		((TextView) findViewById(R.id.title_text)).setText("尺码对照");
		webView = (WebView) findViewById(R.id.webView);
		// Set before loadUrl, so links are kept in this WebView from the first page on.
		webView.setWebViewClient(new UrlLoadingClient(this));
		webView.loadUrl("file:///android_asset/size.html");
	}

	@Override
	protected final boolean shouldConfirmExit() {
		return false;
	}

	/**
	 * Only the back button uses this listener, so every click finishes.
	 */
	@Override
	public void onClick(View v) {
		finish();
	}
}
