/*
 * WebView client for the metro map: it hides the progress layout, which MetroCityClickListener
 * shows before loading a city, once any page finishes.
 */
package com.quaterix.mylife.activity.find;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class MetroWebViewClient extends WebViewClient {
	final MetroQueryActivity activity;
	MetroWebViewClient(MetroQueryActivity activity) {
		this.activity = activity;
	}
	
	 @Override
	 public final void onPageFinished(WebView view, String url){
         // html加载完成之后，隐藏进度条
		 activity.progressLayout.setVisibility(View.GONE);
     } 
}
