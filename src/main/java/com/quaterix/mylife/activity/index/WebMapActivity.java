/*
 * Screen that shows navigation to a shop in a WebView. onCreate reads the shop's coordinates and
 * name from the intent, builds a navigation URL for the map service, and loads it with JavaScript
 * enabled.
 */
package com.quaterix.mylife.activity.index;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;

import com.quaterix.mylife.R;
import com.quaterix.mylife.base.BaseActivity;

/**
 * 地图导航界面
 */
public class WebMapActivity extends BaseActivity{
	
	  private Button backButton;

	    //business variable
	    private WebView mapView;
	    private String longitude;
	    private String shopName;
	    private String latitude;
	    /**
	     * Sent as the key parameter of the navigation URL.
	     */
	    private String apiKey = "YOUR_AMAP_KEY";
	    private String navigationUrl;

	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.web_map_activity);
	        
	        // 获取地图经纬度和店铺名称
	        latitude = getIntent().getStringExtra("latitude");
	        // The longitude extra is read under the key longtitude, so callers must use that exact
	        // spelling.
	        longitude = getIntent().getStringExtra("longtitude");
	        shopName = getIntent().getStringExtra("shopname");
	        new StringBuilder("传过来的经韦度和名字：").append(this.latitude).append("::").append(this.longitude).append("---").append(this.shopName);

	        this.mapView = ((WebView) findViewById(R.id.mWebView));
	        
	        this.backButton = ((Button) findViewById(R.id.back_button));
	        backButton.setOnClickListener(new WebMapCloseClickListener(this));
	        //建立导航请求的url地址
	        navigationUrl = new StringBuilder("http://m.amap.com/navi/?dest=")
	                .append(this.longitude).append(",").append(this.latitude).append("&destName=")
	                .append(this.shopName).append("&hideRouteIcon=1&key=")
	                .append(this.apiKey).toString();
	                
	        new StringBuilder("请求地址：").append(this.navigationUrl);
	        // 跳转到地图
	        	this.mapView.getSettings().setJavaScriptEnabled(true);
                // The URL's dest parameter lists longitude first: latitude 30.5 and longitude
                // 114.3 give dest=114.3,30.5, followed by destName, hideRouteIcon=1 and apiKey as
                // key.
                this.mapView.loadUrl(navigationUrl);
 }
	    
	    
	    @Override
		protected final boolean shouldConfirmExit() {
			return false;
		}
}
