package com.quaterix.mylife.activity.login;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.quaterix.mylife.R;
import com.quaterix.mylife.base.BaseActivity;

/**
 * Shows the agreement page shipped with the app.
 */
public class AgreementActivity extends BaseActivity implements View.OnClickListener{
	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_agreement);
		findViewById(R.id.agreement_return_button).setOnClickListener(this);
		webView = (WebView)findViewById(R.id.mWebView);
		// Set before loadUrl, so the first page load already goes through this client.
		webView.setWebViewClient(new AgreementWebViewClient(this));
		// Loaded from the app's own assets, so no network is needed.
		webView.loadUrl("file:///android_asset/agreement.html");
	}

	@Override
	public void onClick(View v) {
		// The return button is the only view using this listener, so any click closes the screen.
		finish();
	}

	@Override
	protected final boolean shouldConfirmExit() {
		return false;
	}
}
